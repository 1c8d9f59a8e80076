/*
 * Gives a short blessing to an entity whose faction value is above zero, or that is a tamed
 * animal. The entity gets two hidden 10-tick effects. A regeneration cloud is then summoned, and
 * everything within 2.6 blocks gets a five-second regeneration effect. Each step runs only when
 * the entity's level is not the client side.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FairyBlessingActiveProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Faction must be strictly positive, so 0 or a negative value fails; a tamed animal
		// qualifies whatever its faction.
		if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Faction > 0)
				|| ((entity instanceof TamableAnimal _tamIsTam) && _tamIsTam.m_21824_())) {
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 10, 0, false, false));
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(MobEffects.f_19617_, 10, 0, false, false));
			{
				Entity _ent = entity;
				// The command runs from the entity's position through a source raised to
				// permission level 4. The server reference is checked for null before use.
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
					_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4),
							"summon area_effect_cloud ~ ~0.1 ~ {Particle:bubble_pop,Radius:2f,Duration:1,Potion:\"minecraft:regeneration\"}");
			}
			{
				Entity _ent = entity;
				// The @e selector matches every entity within 2.6 blocks, the caller included,
				// which reaches past the cloud's radius of 2.
				if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null)
					_ent.m_20194_().m_129892_().m_82117_(_ent.m_20203_().m_81324_().m_81325_(4),
							"effect give @e[distance=..2.6] minecraft:regeneration 5 0 true");
			}
		}
	}
}
