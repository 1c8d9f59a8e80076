// Stand-in of Minecraft's PlayerList: the players online; logging in (with their saved data read
// back), respawning (a new player object, as vanilla makes one) and saving them to
// <world>/playerdata/<uuid>.dat (as SNBT).
package net.minecraft.server.players;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;

public class PlayerList {
	private final MinecraftServer server;
	private final Path playerDataFolder;
	private final List<ServerPlayer> players = new ArrayList<>();

	public PlayerList(MinecraftServer server, Path playerDataFolder) {
		this.server = server;
		this.playerDataFolder = playerDataFolder;
	}

	public List<ServerPlayer> m_11314_() {
		return players;
	}

	@Nullable
	public ServerPlayer m_11259_(UUID id) {
		for (ServerPlayer player : players)
			if (player.m_20148_().equals(id))
				return player;
		return null;
	}

	public void m_11264_(Component message, ChatType type, UUID sender) {
		server.m_6352_(message, sender);
		for (ServerPlayer player : players)
			player.m_6352_(message, sender);
	}

	/** A player joins the overworld at its spawn, or where its saved data puts it. */
	public ServerPlayer login(GameProfile profile, int permissionLevel) {
		ServerLevel level = server.m_129783_();
		ServerPlayer player = new ServerPlayer(server, level, profile);
		player.setPermissionLevel(permissionLevel);
		Path file = playerDataFolder.resolve(profile.getId() + ".dat");
		try {
			if (Files.exists(file))
				player.m_20258_(TagParser.m_129359_(Files.readString(file, StandardCharsets.UTF_8)));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		players.add(player);
		level.m_7967_(player);
		// Logging in attaches this player to the client only when no client is connected yet, so
		// players who join later have no client behind them.
		if (Minecraft.m_91087_().m_91403_() == null)
			Minecraft.m_91087_().connect(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public void logout(ServerPlayer player) {
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		save(player);
		players.remove(player);
		player.m_9236_().removeEntity(player);
		if (Minecraft.m_91087_().m_91403_() != null && Minecraft.m_91087_().m_91403_().player() == player)
			Minecraft.m_91087_().disconnect();
	}

	/** Makes the player anew after death (or on leaving the End); mods copy what they keep on Clone. */
	public ServerPlayer m_11236_(ServerPlayer old, boolean keepEverything) {
		players.remove(old);
		old.m_9236_().removeEntity(old);
		old.m_146870_();
		// The new player always goes to the overworld, where vanilla uses the player's respawn
		// point and dimension when it has one.
		ServerLevel level = server.m_129783_();
		ServerPlayer player = new ServerPlayer(server, level, old.m_36316_());
		player.f_8906_ = old.f_8906_;
		player.setPermissionLevel(old.m_8088_());
		if (Minecraft.m_91087_().m_91403_() != null && Minecraft.m_91087_().m_91403_().player() == old)
			Minecraft.m_91087_().connect(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, !keepEverything));
		players.add(player);
		level.m_7967_(player);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player, keepEverything));
		return player;
	}

	public void saveAll() {
		for (ServerPlayer player : players)
			save(player);
	}

	private void save(ServerPlayer player) {
		try {
			Files.createDirectories(playerDataFolder);
			Files.writeString(playerDataFolder.resolve(player.m_20149_() + ".dat"), player.m_20240_(new CompoundTag()).toString(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
