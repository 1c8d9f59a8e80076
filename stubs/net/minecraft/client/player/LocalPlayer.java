// Stand-in of Minecraft's LocalPlayer: the client's own copy of the logged-in player, in the
// client level. Closing its container closes the screen and tells the server.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
	private final Minecraft minecraft;
	public final List<String> chat = new ArrayList<>();
	public final List<String> actionBar = new ArrayList<>();

	public LocalPlayer(Minecraft minecraft, ClientLevel level, GameProfile profile) {
		super(level, profile);
		this.minecraft = minecraft;
	}

	/** What the client shows its player by itself, apart from what the server sends. */
	@Override
	public void m_5661_(Component message, boolean actionBar) {
		(actionBar ? this.actionBar : chat).add(message.getString());
	}

	/** The server tells the client its player's permission level: that of the server player it joins as. */
	@Override
	protected int m_8088_() {
		return minecraft.m_91403_().player().m_8088_();
	}

	@Override
	public boolean m_7500_() {
		return minecraft.m_91403_().player().m_7500_();
	}

	@Override
	public boolean m_5833_() {
		return minecraft.m_91403_().player().m_5833_();
	}

	@Override
	public void m_6915_() {
		m_108762_();
		if (minecraft.m_91403_() != null)
			minecraft.m_91403_().player().m_9230_();
	}

	/** The client's half of closing: its menu and screen. */
	public void m_108762_() {
		super.m_6915_();
		minecraft.m_91152_(null);
	}
}
