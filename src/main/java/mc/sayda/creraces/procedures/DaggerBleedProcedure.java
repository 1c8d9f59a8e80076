/*
 * Adds a 40-tick Bleeding effect at amplifier 0 to a target that counts as an enemy of the source,
 * and first records who caused it.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModMobEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class DaggerBleedProcedure {
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Skips self-hits by comparing the two entities' string forms, then XORs two tests. The
		// left test is true for an untamed target whose raceTeam differs from the source's; the
		// right test is true for a tamed target whose owner's raceTeam differs. An untamed rival
		// or a rival's pet is affected; a same-team mob, a same-team owner's pet or an ownerless
		// tamed target is not.
		if ((("" + sourceentity).equals("" + entity) == false) && (!((entity instanceof TamableAnimal _tamTarget6 && _tamTarget6.m_21824_())
				|| entity.getPersistentData().m_128461_("raceTeam").equals(sourceentity.getPersistentData().m_128461_("raceTeam"))) ^ ((entity instanceof TamableAnimal _tamEntity4 && _tamEntity4.m_21824_()
						&& (entity instanceof TamableAnimal _tamTarget5 ? _tamTarget5.m_142480_() : null) != null)
						&& (!((entity instanceof TamableAnimal _tamTarget3 ? _tamTarget3.m_142480_() : null).getPersistentData().m_128461_("raceTeam").equals(sourceentity.getPersistentData().m_128461_("raceTeam"))))
						? true
						: false))) {
			// Stores the source's m_20149_ string under "source" in the target's persistent data
			// before the effect is added.
			entity.getPersistentData().m_128359_("source", sourceentity.m_20149_());
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.BLEEDING.get(), 40, 0));
		}
	}
}
