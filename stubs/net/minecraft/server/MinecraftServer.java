// Stand-in of Minecraft's MinecraftServer: one overworld level in a world folder, the player
// list, commands, advancements and functions; each tick fires Forge's server tick events around
// the level's tick. Its own log lines go to standard output.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class MinecraftServer implements CommandSource {
	private final Path worldFolder;
	private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
	private final PlayerList playerList;
	private final ServerAdvancementManager advancements = new ServerAdvancementManager();
	private final ServerFunctionManager functions = new ServerFunctionManager(this);
	private final Commands commands;
	private int tickCount;

	public MinecraftServer(Path worldFolder) {
		this.worldFolder = worldFolder;
		// Only the overworld and data-pack dimensions are made here; Minecraft also makes the
		// nether and the end.
		levels.put(Level.f_46428_, new ServerLevel(this, Level.f_46428_, worldFolder.resolve("data")));
		// The dimensions that data packs add (data/<namespace>/dimension/<name>.json), each a level of its own.
		for (ResourceLocation id : ResourceManager.listData("dimension")) {
			ResourceKey<Level> key = ResourceKey.m_135785_(Registry.f_122819_, id);
			levels.put(key, new ServerLevel(this, key, worldFolder.resolve("dimensions").resolve(id.m_135827_()).resolve(id.m_135815_()).resolve("data")));
		}
		this.playerList = new PlayerList(this, worldFolder.resolve("playerdata"));
		this.commands = new Commands();
	}

	public Path getWorldFolder() {
		return worldFolder;
	}

	@Nullable
	public ServerLevel m_129880_(ResourceKey<Level> dimension) {
		return levels.get(dimension);
	}

	public ServerLevel m_129783_() {
		return levels.get(Level.f_46428_);
	}

	public Iterable<ServerLevel> m_129785_() {
		return levels.values();
	}

	public PlayerList m_6846_() {
		return playerList;
	}

	public Commands m_129892_() {
		return commands;
	}

	public ServerAdvancementManager m_129889_() {
		return advancements;
	}

	public ServerFunctionManager m_129890_() {
		return functions;
	}

	/** One game tick: server tick start, each level's tick, server tick end. */
	public void tick() {
		tickCount++;
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		for (ServerLevel level : levels.values())
			level.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
	}

	/** Writes the players and every level's saved data to the world folder. */
	public void save() {
		playerList.saveAll();
		for (ServerLevel level : levels.values())
			level.m_8895_().m_78151_();
	}

	@Override
	public void m_6352_(Component message, UUID sender) {
		System.out.println("[Server] " + message.getString());
	}
}
