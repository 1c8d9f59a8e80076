// The stand-in server's start (the host's part, not the mod's): loads the mod through the
// stand-in loader, starts a server with one level in ./world, logs one player in, then runs each
// line of standard input as a command typed by that player and prints what the player is told.
// It saves the world and ends at the end of input.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.fml.ModLoader;

public class Main {
	public static void main(String[] args) throws IOException {
		ModLoader.load();
		MinecraftServer server = new MinecraftServer(Paths.get("world"));
		// The first argument names the player; Minecraft's main reads options such as --nogui
		// instead.
		String name = args.length > 0 ? args[0] : "Player";
		ServerPlayer player = server.m_6846_().login(new GameProfile(UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name), 4);
		System.out.println(name + " joined the game");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			if (line.isBlank())
				continue;
			int chat = player.chat.size(), actionBar = player.actionBar.size();
			server.m_129892_().m_82117_(player.m_20203_(), line.trim());
			server.tick();
			player.chat.subList(chat, player.chat.size()).forEach(System.out::println);
			player.actionBar.subList(actionBar, player.actionBar.size()).forEach(text -> System.out.println("[action bar] " + text));
		}
		server.m_6846_().logout(player);
		server.save();
	}
}
