// Stand-in of Minecraft's ClientLevel. The stand-in runs client and server in one JVM on the
// server's levels, so no client level is ever made; the class exists for the mod's type checks.
package net.minecraft.client.multiplayer;

import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public abstract class ClientLevel extends Level {
	protected ClientLevel(ResourceKey<Level> dimension) {
		super(dimension, true);
	}

	public Iterable<Entity> m_104735_() {
		return entities();
	}

	@Override
	public MinecraftServer m_142572_() {
		return null;
	}

	@Override
	public abstract List<Entity> entities();
}
