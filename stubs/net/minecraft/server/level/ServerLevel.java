// Stand-in of Minecraft's ServerLevel: keeps the level's entities and ticks them (removed ones
// are dropped), keeps its saved data, and fires Forge's level tick events.
package net.minecraft.server.level;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.fml.LogicalSide;

public class ServerLevel extends Level implements ServerLevelAccessor {
	private final MinecraftServer server;
	private final List<Entity> entities = new ArrayList<>();
	private final DimensionDataStorage dataStorage;

	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, Path dataFolder) {
		super(dimension, false);
		this.server = server;
		this.dataStorage = new DimensionDataStorage(dataFolder);
	}

	@Override
	public MinecraftServer m_142572_() {
		return server;
	}

	@Override
	public ServerLevel m_6018_() {
		return this;
	}

	public DimensionDataStorage m_8895_() {
		return dataStorage;
	}

	@Override
	public List<Entity> entities() {
		return entities;
	}

	public Iterable<Entity> m_8583_() {
		return new ArrayList<>(entities);
	}

	@Override
	public boolean m_7967_(Entity entity) {
		if (entities.contains(entity))
			return false;
		entity.f_19853_ = this;
		entities.add(entity);
		return true;
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	/** Sends the particles to each player of this level within 32 blocks (512 for a type that
	 * overrides the limiter) whose client is connected; returns how many were sent them. */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		double range = particle.m_6012_().m_123742_() ? 512 : 32;
		ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
		int sent = 0;
		for (Entity entity : new ArrayList<>(entities)) {
			if (entity instanceof ServerPlayer player && player.m_20238_(new Vec3(x, y, z)) < range * range) {
				// Only the player tied to the client connection is handed the particles; other
				// players in range are counted but receive nothing, whereas vanilla sends a packet
				// to each of them.
				if (connection != null && connection.player() == player)
					connection.handleParticles(particle, x, y, z, dx, dy, dz, speed, count);
				sent++;
			}
		}
		return sent;
	}

	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, this));
		// The day time moves on with every tick here, while vanilla holds it still when the
		// daylight cycle game rule is off.
		dayTime++;
		for (Entity entity : new ArrayList<>(entities)) {
			if (!entity.m_146910_() && entity.f_19853_ == this)
				entity.m_8119_();
		}
		entities.removeIf(Entity::m_146910_);
		MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, this));
	}

	@Override
	public String toString() {
		return "ServerLevel[" + m_46472_().m_135782_() + "]";
	}
}
