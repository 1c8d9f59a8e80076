/*
 * Sets the fairy's secondary-ability cooldown and starts the healing prayer. The subrace code
 * IsRace picks one of six configured cooldowns, which is stored as A2CD. That value is then scaled
 * by the AH percentage into UltimateCooldown2, and each write is synced to the client as it
 * happens. Last, the entity gets the HEALING_PRAYER effect, on the server side only.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.FairyCommonConfiguration;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class FairyAbilityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The fairies' healing prayer (HEALING_PRAYER, FairyBlessingActiveProcedure), which nothing else gives.
		{
			// Exact double matches on 5.1 to 5.5 pick the light, dark, spring, summer or autumn
			// value. Any other code, including a non-fairy race, falls through to the winter
			// value. For example, IsRace 5.3 gives SPRINGFAIRYA2.
			double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.1 ? FairyCommonConfiguration.LIGHTFAIRYA2.get() : (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.2 ? FairyCommonConfiguration.DARKFAIRYA2.get() : (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.3 ? FairyCommonConfiguration.SPRINGFAIRYA2.get()
					: (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.4 ? FairyCommonConfiguration.SUMMERFAIRYA2.get() : (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.5 ? FairyCommonConfiguration.AUTUMNFAIRYA2.get() : FairyCommonConfiguration.WINTERFAIRYA2.get();
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A2CD = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// This reads back the A2CD written just above, so this block must stay after that one.
			// For example, A2CD 60 with AH 25 gives 60 × 0.75 = 45, and AH 100 gives 0.
			double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A2CD * (1 - ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / 100));
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.UltimateCooldown2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The effect is added on the server only: 200 ticks (ten seconds) at amplifier 0, not
		// ambient, with particles hidden.
		if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
			_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.HEALING_PRAYER.get(), 200, 0, false, false));
	}
}
