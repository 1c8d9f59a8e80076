/*
 * Grants the attacker a 140-tick hidden effect at amplifier 1 when it attacks a suitable target.
 * Forge's living-attack event supplies the victim, and the damage source's m_7639_ entity is used
 * as the attacker. The attacker's IsRace value picks which of four effects to grant and which
 * target condition to require, and only the first matching branch runs.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class DragonbornSpeedBoostProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		Entity entity = event.getEntity();
		if (event == null || entity == null)
			return;
		// An attack whose source gives no m_7639_ entity passes null here and is dropped by the
		// null check in the private method.
		execute(event, entity, event.getSource().m_7639_());
	}

	public static void execute(Entity entity, Entity sourceentity) {
		// Lets other code run the same checks without an event.
		execute(null, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// IsRace is compared with ==, so it matches only when the stored double equals the literal
		// 3.1, 3.2, 3.3 or 3.4 exactly; a value such as 3 or 3.15 grants nothing. Value 3.1 needs
		// the target's m_6060_ to return true. The other three need the target to carry Burnout,
		// and a non-living target never counts as carrying it.
		if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 3.1
				&& entity.m_6060_() == true) {
			// The effect goes on the attacker, not the target. It is added only when the attacker
			// is living and its level's m_5776_ check is false, and with both flags false it is
			// neither ambient nor visible.
			if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 140, 1, false, false));
		} else if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 3.2
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(CreracesModMobEffects.BURNOUT.get()) : false) == true) {
			if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 140, 1, false, false));
		} else if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 3.3
				&& (entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(CreracesModMobEffects.BURNOUT.get()) : false) == true) {
			if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 140, 1, false, false));
		} else if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 3.4
				&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(CreracesModMobEffects.BURNOUT.get()) : false) == true)) {
			if (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 140, 1, false, false));
		}
	}
}
