/*
 * Reacts to each living entity's death by checking the killer for one of two mod effects.
 * onEntityDeath takes the dead entity's level, the entity itself and the damage source's m_7639_
 * result, and hands them to the private execute. That method either raises a Life Steal killer's
 * health by 4, or, for Friend of the Forest, hurts the killer with a "cruelty" damage source whose
 * amount depends on the victim's type.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.init.CreracesModMobEffects;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Cat;
import net.minecraft.world.entity.animal.Ocelot;
import net.minecraft.world.entity.animal.Wolf;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.WanderingTrader;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge registers the static handler below on its event bus, so no instance of this class is
 * needed.
 */
@Mod.EventBusSubscriber
public class LifeEffectModifierProcedure {
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event != null && event.getEntity() != null) {
			// The killer is whatever m_7639_ returns for the source. When it returns null, execute
			// returns at once and nothing happens.
			execute(event, event.getEntity().f_19853_, event.getEntity(), event.getSource().m_7639_());
		}
	}

	/**
	 * Overload for callers with no event at hand. The body never reads the event argument, so
	 * passing null changes nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Life Steal heals the killer; Friend of the Forest punishes killing animals and villagers
		if ((sourceentity instanceof LivingEntity _livEnt4 && _livEnt4.m_21023_(CreracesModMobEffects.LIFE_STEAL.get()))) {
			// Life Steal is tested first, so a killer with both effects is only healed. Example: a
			// killer at 12 health is set to 16.
			if (sourceentity instanceof LivingEntity _entity)
				_entity.m_21153_((float) ((sourceentity instanceof LivingEntity _living ? _living.m_21223_() : -1) + (4)));
		} else if ((sourceentity instanceof LivingEntity _livEnt11 && _livEnt11.m_21023_(CreracesModMobEffects.FRIEND_OF_THE_FOREST.get()))) {
			// Branches are tried in order and only the first match applies. Killing an Animal
			// costs the killer 6, and killing a Villager or WanderingTrader that is not an Animal
			// costs 4.
			if (entity instanceof Animal) {
				if (new DamageSource("cruelty") != null)
					sourceentity.m_6469_(new DamageSource("cruelty"), 6);
			} else if (entity instanceof AgeableMob || entity instanceof WanderingTrader || entity instanceof Villager) {
				if (new DamageSource("cruelty") != null)
					sourceentity.m_6469_(new DamageSource("cruelty"), 4);
			} else if (entity instanceof TamableAnimal || entity instanceof Wolf || entity instanceof Ocelot || entity instanceof Cat) {
				if (new DamageSource("cruelty") != null)
					sourceentity.m_6469_(new DamageSource("cruelty"), 8);
			}
		}
	}
}
