/*
 * Runs the second ability for the Elf and, when IsRace is 7, for the Elementalist. It picks the
 * matching A2 config value and derives UltimateCooldown2 from it and AH. It then moves the entity
 * to the next element. The cycle goes fire, water, earth, air and back to fire, judged by which
 * element effect the entity has now.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.ElementalistCommonConfiguration;
import mc.sayda.creraces.configuration.ElfCommonConfiguration;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class ElfAbilityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Races 7 and 12.1 switch element: the Activate*Element procedures take those races and nothing else calls them.
		{
			// Any IsRace other than 7 uses ELFA2.
			double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 7 ? ElementalistCommonConfiguration.ELEMENTALISTA2.get() : ElfCommonConfiguration.ELFA2.get();
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A2CD = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// A2CD × (1 − AH/100), read after the write above: 50 with AH 20 gives 40.
			double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A2CD * (1 - ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / 100));
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.UltimateCooldown2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The checks run fire, water, earth in that order, so if several element effects are
		// present the first match decides. An entity with none of them, with air only, or that is
		// not living, gets fire.
		if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.FIRE_ELEMENT_EFFECT.get())) {
			ActivateWaterElementProcedure.execute(world, entity);
		} else if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.WATER_ELEMENT_EFFECT.get())) {
			ActivateEarthElementProcedure.execute(world, entity);
		} else if (entity instanceof LivingEntity _livEnt && _livEnt.m_21023_(CreracesModMobEffects.EARTH_ELEMENT_EFFECT.get())) {
			ActivateAirElementProcedure.execute(world, entity);
		} else {
			ActivateFireElementProcedure.execute(world, entity);
		}
	}
}
