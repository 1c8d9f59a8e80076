// Stand-in of Minecraft's Level: block states by position (air elsewhere), time of day, weather,
// one biome; entities are kept by the server level. Sounds, particles and level events are not
// played; the sounds are kept in a list.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Level implements LevelAccessor {
	public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("overworld"));
	private final ResourceKey<Level> dimension;
	private final boolean isClientSide;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final DimensionType dimensionType = new DimensionType();
	private final Random random = new Random();
	protected long dayTime;
	private boolean raining;
	/** The sounds played in this level so far, in order. */
	public final List<SoundEvent> sounds = new ArrayList<>();
	private Holder<Biome> biome = Holder.m_205709_(new Biome(0.8F));

	protected Level(ResourceKey<Level> dimension, boolean isClientSide) {
		this.dimension = dimension;
		this.isClientSide = isClientSide;
	}

	/** The stand-in keeps no chunks: every position's chunk is there. */
	public boolean m_46805_(BlockPos pos) {
		return true;
	}

	public ResourceKey<Level> m_46472_() {
		return dimension;
	}

	@Override
	public boolean m_5776_() {
		return isClientSide;
	}

	@Override
	public Random m_5822_() {
		return random;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	/** Sets the block; a block entity goes with the old block, and an entity block gets a new one. */
	@Override
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// Flags are ignored and true is always returned; Minecraft uses flags for updates and
		// returns false when nothing changed.
		if (state.m_60795_() && state.m_60734_() == Blocks.f_50016_)
			blocks.remove(pos);
		else
			blocks.put(pos, state);
		blockEntities.remove(pos);
		if (state.m_60734_() instanceof EntityBlock entityBlock)
			blockEntities.put(pos, entityBlock.m_142194_(pos, state));
		return true;
	}

	public boolean m_46597_(BlockPos pos, BlockState state) {
		return m_7731_(pos, state, 3);
	}

	@Override
	public boolean m_46961_(BlockPos pos, boolean drop) {
		// The drop argument is ignored and nothing drops, unlike Minecraft.
		if (m_8055_(pos).m_60795_())
			return false;
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	@Nullable
	@Override
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	/** Walks the ray in small steps and stops at the first block that isn't air. */
	@Override
	public BlockHitResult m_45547_(ClipContext context) {
		Vec3 from = context.m_45702_(), to = context.m_45693_();
		Vec3 step = to.m_82546_(from);
		int steps = (int) Math.ceil(step.m_82553_() / 0.05);
		for (int i = 0; i <= steps; i++) {
			Vec3 point = from.m_82549_(step.m_82490_(steps == 0 ? 0 : (double) i / steps));
			BlockPos pos = new BlockPos(point.f_82479_, point.f_82480_, point.f_82481_);
			if (!m_8055_(pos).m_60795_())
				return new BlockHitResult(point, pos, false);
		}
		return new BlockHitResult(to, new BlockPos(to.f_82479_, to.f_82480_, to.f_82481_), true);
	}

	@Override
	public Holder<Biome> m_204166_(BlockPos pos) {
		return biome;
	}

	public void setBiome(Biome biome) {
		this.biome = Holder.m_205709_(biome);
	}

	@Override
	public DimensionType m_6042_() {
		return dimensionType;
	}

	@Override
	public long m_8044_() {
		return dayTime;
	}

	public boolean m_46461_() {
		long time = dayTime % 24000L;
		return time < 12542L || time > 23460L;
	}

	public boolean m_46471_() {
		return raining;
	}

	public void setRaining(boolean raining) {
		this.raining = raining;
	}

	@Override
	public DifficultyInstance m_6436_(BlockPos pos) {
		// Fixed here; Minecraft's depends on game difficulty, world time, chunk inhabited time and
		// moon phase.
		return new DifficultyInstance(2.0F);
	}

	/** Entities of the level; the server level keeps them, other levels have none. */
	public abstract List<Entity> entities();

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB area, Predicate<? super T> filter) {
		return entities().stream().filter(type::isInstance).map(entity -> (T) entity).filter(entity -> !entity.m_146910_() && entity.m_142469_().m_82381_(area))
				.filter(filter).toList();
	}

	/**
	 * Hurts living entities within twice the radius, more the nearer they are (vanilla's formula,
	 * with nothing shielding them), and, unless the interaction is NONE, clears the blocks within
	 * the radius.
	 */
	public Explosion m_46518_(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, Explosion.BlockInteraction interaction) {
		// The fire argument is ignored; in Minecraft it sets fires.
		Vec3 center = new Vec3(x, y, z);
		double diameter = radius * 2.0;
		for (LivingEntity living : m_6443_(LivingEntity.class, new AABB(center, center).m_82400_(diameter + 1), entity -> entity != source)) {
			double distance = Math.sqrt(living.m_20238_(center)) / diameter;
			if (distance > 1.0)
				continue;
			double impact = 1.0 - distance;
			living.m_6469_(new EntityDamageSource("explosion", source), (float) ((int) ((impact * impact + impact) / 2.0 * 7.0 * diameter + 1.0)));
		}
		if (interaction != Explosion.BlockInteraction.NONE) {
			// A plain sphere, regardless of blast resistance, unlike Minecraft.
			int reach = (int) Math.ceil(radius);
			for (int dx = -reach; dx <= reach; dx++)
				for (int dy = -reach; dy <= reach; dy++)
					for (int dz = -reach; dz <= reach; dz++)
						if (dx * dx + dy * dy + dz * dz <= radius * radius)
							m_46961_(new BlockPos(x + dx, y + dy, z + dz), interaction == Explosion.BlockInteraction.BREAK);
		}
		return new Explosion();
	}

	/** A sound played to those near; the stand-in plays none and keeps its event (null when unknown). */
	public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(sound);
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		sounds.add(sound);
	}

	/** Adds a particle: nothing on the server (the client level makes it). */
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
	}

	@Override
	public void m_46796_(int type, BlockPos pos, int data) {
	}

	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}
}
