// Stand-in of Minecraft's ClientLevel: the client's level, which holds the client's own player.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
	private final List<Entity> entities = new ArrayList<>();

	public ClientLevel(ResourceKey<Level> dimension) {
		super(dimension, true);
	}

	public void m_104630_(int id, Entity player) {
		// The id is ignored; Minecraft first removes any entity already holding it.
		entities.add(player);
	}

	@Override
	public boolean m_7967_(Entity entity) {
		return entities.add(entity);
	}

	/** A particle the client adds is made by the client's particle engine. */
	@Override
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
		Minecraft.m_91087_().f_91061_.createParticle(particle, x, y, z, xSpeed, ySpeed, zSpeed);
	}

	public Iterable<Entity> m_104735_() {
		return entities();
	}

	@Override
	public MinecraftServer m_142572_() {
		return null;
	}

	@Override
	public List<Entity> entities() {
		return entities;
	}
}
