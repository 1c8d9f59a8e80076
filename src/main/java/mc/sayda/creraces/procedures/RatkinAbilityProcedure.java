/*
 * The rat's second ability sets A2CD from RATKINA2 and derives UltimateCooldown2 from it using AH.
 * It then spawns a poison emitter at the given spot and poisons nearby living foes. The cooldown
 * writes sync immediately and must run in order, because the second reads the first. Foes are
 * found in a box around x, y, z and sorted nearest first.
 */
package mc.sayda.creraces.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import mc.sayda.creraces.configuration.RatkinCommonConfiguration;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class RatkinAbilityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// A poison emitter (POISON_EMITTER, which lasts the config's PoisonEmitter ticks) and rat venom (scaled by RatVenom) on the foes around.
		{
			double _setval = RatkinCommonConfiguration.RATKINA2.get();
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A2CD = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// For example, A2CD 500 with AH 20 gives 500 × 0.8 = 400.
			double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A2CD * (1 - ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / 100));
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.UltimateCooldown2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		if (world instanceof ServerLevel _level) {
			Entity entityToSpawn = CreracesModEntities.POISON_EMITTER.get().m_20615_(_level);
			// The emitter is placed at x, y, z with a random yaw between 0 and 360 degrees and a
			// pitch of 0.
			entityToSpawn.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360F, 0);
			if (entityToSpawn instanceof Mob _mobToSpawn)
				_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
			entityToSpawn.m_20331_(true);
			_level.m_7967_(entityToSpawn);
		}
		{
			final Vec3 _center = new Vec3(x, y, z);
			// A zero-size box inflated by 5 on every side, a cube 10 blocks wide centred on x, y,
			// z. Matches are sorted by squared distance, nearest first.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(5), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
			for (Entity entityiterator : _entfound) {
				// The caster is skipped. Let A be "tamed, or same raceTeam as the caster", and B
				// be "tamed with an owner whose raceTeam differs". Venom lands when A and B are
				// equal. An untamed stranger has both false and is hit; an untamed teammate has
				// only A and is spared. A tamed pet with a foreign owner has both true and is hit,
				// while a pet of a teammate is spared.
				if (entityiterator != entity && entityiterator instanceof LivingEntity _foe
						&& !((entityiterator instanceof TamableAnimal _tamEnt && _tamEnt.m_21824_()
								|| entityiterator.getPersistentData().m_128461_("raceTeam").equals(entity.getPersistentData().m_128461_("raceTeam")))
								^ (entityiterator instanceof TamableAnimal _tamEnt2 && _tamEnt2.m_21824_() && _tamEnt2.m_142480_() != null
										&& !_tamEnt2.m_142480_().getPersistentData().m_128461_("raceTeam").equals(entity.getPersistentData().m_128461_("raceTeam"))))) {
					// The venom lasts 100 ticks (five seconds) at amplifier 0.
					_foe.m_7292_(new MobEffectInstance(CreracesModMobEffects.RAT_VENOM.get(), 100, 0));
				}
			}
		}
	}
}
