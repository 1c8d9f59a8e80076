// Stand-in of Minecraft's PlayerInfo: an online player's game mode as the client sees it.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;

public class PlayerInfo {
	private final ServerPlayer player;

	PlayerInfo(ServerPlayer player) {
		this.player = player;
	}

	/**
	 * Read live from the server player; the game's keeps the mode last sent.
	 */
	public GameType m_105325_() {
		return player.f_8941_.m_9290_();
	}
}
