// Stand-in of Minecraft's ClientPacketListener: what the client knows of the online players.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
	private final Minecraft minecraft;

	public ClientPacketListener(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	@Nullable
	public PlayerInfo m_104949_(UUID id) {
		if (!(minecraft.f_91074_ instanceof ServerPlayer player))
			return null;
		ServerPlayer found = player.f_8924_.m_6846_().m_11259_(id);
		return found == null ? null : new PlayerInfo(found);
	}
}
