/*
 * Reacts to a player right-clicking an entity. When the interacting entity's IsRace is 1 and the
 * target has the creraces:undead_harass tag, the target receives damage of 1. The damage source is
 * an EntityDamageSource with the message id "player", credited to the interacting entity. Its
 * overridden message method builds a translatable text from the target, the source, and the
 * source's held item.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.Registry;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class UndeadHurtEntitiesProcedure {
	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		// Events whose hand differs from the one returned by the player's m_7655_ are dropped, so
		// only one hand's interaction event reaches the logic.
		if (event.getHand() != event.getPlayer().m_7655_()) {
			return;
		}
		execute(event, event.getWorld(), event.getTarget(), event.getPlayer());
	}

	/**
	 * Entry point for callers that have no event, using a null event.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		// Both the target and the interacting entity are needed, so a null for either one stops
		// the handler.
		if (entity == null || sourceentity == null)
			return;
		// The race value is read from the interacting entity, not from the target. Without the
		// capability, the default PlayerVariables is used.
		if (((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1 == true)) {
			if ((entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_harass"))))) {
				if (new EntityDamageSource("player", sourceentity) {
					@Override
					public Component m_6157_(LivingEntity _entity) {
						Component comp1 = null;
						Component comp2 = _entity.m_5446_();
						Component comp3 = null;
						Entity source = this.m_7639_();
						ItemStack stack = ItemStack.f_41583_;
						if (source != null) {
							comp1 = source.m_5446_();
						}
						if (source instanceof LivingEntity source_livingentity) {
							stack = source_livingentity.m_21205_();
						}
						if (!stack.m_41619_() && stack.m_41788_()) {
							comp3 = stack.m_41611_();
						}
						if (source != null && comp3 != null) {
							return new TranslatableComponent("death.attack.player.item", comp2, comp1, comp3);
						}
						if (source != null) {
							return new TranslatableComponent("death.attack.player", comp2, comp1);
						}
						return new TranslatableComponent("death.attack.player", comp2);
					}
				} != null) {
					// The damage amount is fixed at 1, and sourceentity is passed so the damage is
					// attributed to it.
					entity.m_6469_(new EntityDamageSource("player", sourceentity) {
						// Uses the translation key death.attack.player.item when a source exists
						// and its m_21205_ stack passes both checks. Otherwise it uses
						// death.attack.player with the source's component, or with only the
						// target's component when there is no source.
						@Override
						public Component m_6157_(LivingEntity _entity) {
							Component comp1 = null;
							Component comp2 = _entity.m_5446_();
							Component comp3 = null;
							Entity source = this.m_7639_();
							ItemStack stack = ItemStack.f_41583_;
							if (source != null) {
								comp1 = source.m_5446_();
							}
							if (source instanceof LivingEntity source_livingentity) {
								stack = source_livingentity.m_21205_();
							}
							if (!stack.m_41619_() && stack.m_41788_()) {
								comp3 = stack.m_41611_();
							}
							if (source != null && comp3 != null) {
								return new TranslatableComponent("death.attack.player.item", comp2, comp1, comp3);
							}
							if (source != null) {
								return new TranslatableComponent("death.attack.player", comp2, comp1);
							}
							return new TranslatableComponent("death.attack.player", comp2);
						}
					}, (float) 1);
				}
			}
		}
	}
}
