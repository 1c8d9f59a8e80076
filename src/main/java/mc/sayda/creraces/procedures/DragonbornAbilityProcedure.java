/*
 * Runs the Dragonborn's second ability. It sets A2CD from config, then derives UltimateCooldown2
 * from it and AH, then scans the area around the given point for foes. The cooldown write must
 * come first, because the second block reads A2CD back. Foes are picked by comparing raceTeam
 * strings in persistent data, and tamed animals are judged by their owner's team.
 */
package mc.sayda.creraces.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import mc.sayda.creraces.configuration.DragonbornCommonConfiguration;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class DragonbornAbilityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Burnout, which DragonbornSpeedBoostProcedure looks for on the Dragonborn's targets and nothing else gives, falls on the foes around.
		{
			double _setval = DragonbornCommonConfiguration.DRAGONBORNA2.get();
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A2CD = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// UltimateCooldown2 = A2CD × (1 − AH/100): an A2CD of 60 with AH 25 gives 45, and AH 0
			// keeps the full 60.
			double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A2CD * (1 - ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / 100));
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.UltimateCooldown2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			final Vec3 _center = new Vec3(x, y, z);
			// The box grows a single point by 4 each way, giving an 8-block cube centred on x, y,
			// z; the entities in it are sorted nearest first by squared distance.
			List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(4), e -> true).stream()
					.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
			for (Entity entityiterator : _entfound) {
				// The caster is skipped. The effect lands only when both sides of the XOR agree.
				// An untamed entity on another team passes, and so does a tamed pet whose owner is
				// on another team. Untamed teammates, and tamed pets with a same-team owner or no
				// owner, are skipped.
				if (entityiterator != entity && entityiterator instanceof LivingEntity _foe
						&& !((entityiterator instanceof TamableAnimal _tamEnt && _tamEnt.m_21824_()
								|| entityiterator.getPersistentData().m_128461_("raceTeam").equals(entity.getPersistentData().m_128461_("raceTeam")))
								^ (entityiterator instanceof TamableAnimal _tamEnt2 && _tamEnt2.m_21824_() && _tamEnt2.m_142480_() != null
										&& !_tamEnt2.m_142480_().getPersistentData().m_128461_("raceTeam").equals(entity.getPersistentData().m_128461_("raceTeam"))))) {
					_foe.m_7292_(new MobEffectInstance(CreracesModMobEffects.BURNOUT.get(), 100, 0));
				}
			}
		}
	}
}
