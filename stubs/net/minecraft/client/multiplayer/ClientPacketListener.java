// Stand-in of Minecraft's ClientPacketListener: the client's connection to its player on the
// stand-in server; what the client knows of the online players, and the menus the server opens.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class ClientPacketListener {
	private final Minecraft minecraft;
	private final ServerPlayer player;
	private final List<Runnable> outgoing = new ArrayList<>();
	private final Random random = new Random();

	public ClientPacketListener(Minecraft minecraft, ServerPlayer player) {
		this.minecraft = minecraft;
		this.player = player;
	}

	/** The server's player at the other end of this connection. */
	public ServerPlayer player() {
		return player;
	}

	/** A message to the server goes out with the connection's next flush, after what the client does now. */
	public void send(Runnable delivery) {
		outgoing.add(delivery);
	}

	/** The server receives what the client sent, in order. */
	public void flush() {
		while (!outgoing.isEmpty())
			outgoing.remove(0).run();
	}

	/** The server sent particles: with a count of 0 one particle whose motion is the spread times the
	 * speed, otherwise count particles spread by a gaussian times the spread, with gaussian motions
	 * times the speed, as the game does. */
	public void handleParticles(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz, double speed, int count) {
		if (count == 0) {
			minecraft.f_91073_.m_7106_(particle, x, y, z, speed * dx, speed * dy, speed * dz);
			return;
		}
		for (int i = 0; i < count; i++)
			minecraft.f_91073_.m_7106_(particle, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy, z + random.nextGaussian() * dz,
					random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
	}

	@Nullable
	public PlayerInfo m_104949_(UUID id) {
		// Unlike Minecraft, which keeps the infos the server sent, this asks the server directly
		// and makes a new info on each call.
		ServerPlayer found = player.f_8924_.m_6846_().m_11259_(id);
		return found == null ? null : new PlayerInfo(found);
	}

	/** The server opened a menu: the client makes its own from the type and the extra data, and its screen. */
	public void openScreen(MenuType<?> type, int containerId, Component title, FriendlyByteBuf extraData) {
		LocalPlayer client = minecraft.f_91074_;
		AbstractContainerMenu menu = type.create(containerId, client.m_150109_(), extraData);
		Screen screen = MenuScreens.create(type, menu, client.m_150109_(), title);
		if (screen != null) {
			client.f_36096_ = menu;
			minecraft.m_91152_(screen);
		}
	}
}
