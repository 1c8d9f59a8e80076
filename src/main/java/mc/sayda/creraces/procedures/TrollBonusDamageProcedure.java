/*
 * Handles every CriticalHitEvent by passing the player's level, the hit target and the player to
 * execute. A Troll passive fires when the player has race 15, PassiveCooldown is at most 0 and the
 * target passes an m_21023_ check for MAUL, the effect TrollApplyMaulProcedure adds. It then
 * stores the TROLLPASSIVE config value in PCD, deals AD-scaled damage under a custom player damage
 * source, sets the player's m_21153_ value, spawns particles and restarts PassiveCooldown from PCD
 * reduced by AH percent. While that cooldown stays above 0, TrollApplyMaulProcedure skips its MAUL
 * branch.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.configuration.TrollCommonConfiguration;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class TrollBonusDamageProcedure {
	@SubscribeEvent
	public static void onPlayerCriticalHit(CriticalHitEvent event) {
		// The target may be any Entity; execute returns early when either side is null.
		execute(event, event.getPlayer().f_19853_, event.getTarget(), event.getPlayer());
	}

	/**
	 * Forwards a null event, which the private overload does not read.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Each field is read through its own getCapability lookup with a new PlayerVariables
		// fallback.
		if (((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables()).IsRace == 15)
				&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables()).PassiveCooldown <= 0)
				&& (entity instanceof LivingEntity _livEnt5 && _livEnt5.m_21023_(CreracesModMobEffects.MAUL.get())))) {
			{
				// PCD is written first so the cooldown computed at the end uses the current
				// TROLLPASSIVE value.
				double _setval = (TrollCommonConfiguration.TROLLPASSIVE.get());
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
			{
				// The death message uses death.attack.player.item with victim, killer and item
				// names when the killer is a LivingEntity whose stack passes both checks. It uses
				// death.attack.player with victim and killer when there is a killer but no such
				// stack, and with the victim alone when there is no killer.
				DamageSource _dsrc = new EntityDamageSource("player", sourceentity) {
					public Component m_6157_(LivingEntity _entity) {
						Component _component = null;
						Component _entityName = _entity.m_5446_();
						Component _itemName = null;
						Entity _killer = this.m_7639_();
						ItemStack _itemstack = ItemStack.f_41583_;
						if (_killer != null) {
							_component = _killer.m_5446_();
						}
						if (_killer instanceof LivingEntity _livingKiller) {
							_itemstack = _livingKiller.m_21205_();
						}
						if (!_itemstack.m_41619_() && _itemstack.m_41788_()) {
							_itemName = _itemstack.m_41611_();
						}
						if (_killer != null && _itemName != null) {
							return new TranslatableComponent("death.attack.player.item", _entityName, _component, _itemName);
						} else if (_killer != null) {
							return new TranslatableComponent("death.attack.player", _entityName, _component);
						} else {
							return new TranslatableComponent("death.attack.player", _entityName);
						}
					}
				};
				// The damage call builds an inline source with the same message logic; the amount
				// is 2 + AD * 0.02, so AD 50 gives 3.0 and AD 0 gives 2.0.
				if (_dsrc != null)
					entity.m_6469_(new EntityDamageSource("player", sourceentity) {
						public Component m_6157_(LivingEntity _entity) {
							Component _component = null;
							Component _entityName = _entity.m_5446_();
							Component _itemName = null;
							Entity _killer = this.m_7639_();
							ItemStack _itemstack = ItemStack.f_41583_;
							if (_killer != null) {
								_component = _killer.m_5446_();
							}
							if (_killer instanceof LivingEntity _livingKiller) {
								_itemstack = _livingKiller.m_21205_();
							}
							if (!_itemstack.m_41619_() && _itemstack.m_41788_()) {
								_itemName = _itemstack.m_41611_();
							}
							if (_killer != null && _itemName != null) {
								return new TranslatableComponent("death.attack.player.item", _entityName, _component, _itemName);
							} else if (_killer != null) {
								return new TranslatableComponent("death.attack.player", _entityName, _component);
							} else {
								return new TranslatableComponent("death.attack.player", _entityName);
							}
						}
					}, (float) (2 + (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).AD * 0.02)));
			}
			// The new value is the attacker's m_21223_ plus a tenth of the target's m_21233_; for
			// example, 12 + 30 * 0.1 = 15.
			if (sourceentity instanceof LivingEntity _entity)
				_entity.m_21153_((float) ((sourceentity instanceof LivingEntity _livEnt44 ? _livEnt44.m_21223_() : -1) + (entity instanceof LivingEntity _livEnt45 ? _livEnt45.m_21233_() : -1) * 0.1));
			// Ten particles with a 0.01 spread are sent at the target, only on a ServerLevel.
			if (world instanceof ServerLevel _level)
				_level.m_8767_(ParticleTypes.f_123750_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 10, 0.01, 0.01, 0.01, 0.1);
			{
				// Cooldown = PCD * (1 - AH / 100): PCD 200 with AH 25 gives 150, AH 0 keeps 200,
				// and AH 100 gives 0.
				double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables()).PCD * (1 - (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables()).AH / 100)));
				sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PassiveCooldown = _setval;
					capability.syncPlayerVariables(sourceentity);
				});
			}
		}
	}
}
