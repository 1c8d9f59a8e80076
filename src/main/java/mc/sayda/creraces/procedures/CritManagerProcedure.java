/*
 * Rolls an extra critical strike each time Forge reports a player critical-hit check. The
 * attacker's CR value from the race capability is read as a percent chance. On success the target
 * takes a second hit worth twice the event's damage modifier, and a crit sound plays at the
 * attacker's position. The public overload lets other code run the same roll without an event.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.CriticalHitEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Registered on the Forge event bus so every melee hit by a player can trigger an extra crit roll:
 * Forge fires the critical-hit event for each attack, whether or not it is a vanilla critical.
 */
@Mod.EventBusSubscriber
public class CritManagerProcedure {
	@SubscribeEvent
	public static void onPlayerCriticalHit(CriticalHitEvent event) {
		// The event's target becomes entity and the attacking player becomes sourceentity; the
		// target may be any entity, not only a living one.
		execute(event, event.getPlayer().f_19853_, event.getPlayer().m_20185_(), event.getPlayer().m_20186_(), event.getPlayer().m_20189_(), event.getTarget(), event.getPlayer(),
				event.getDamageModifier());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, double damagemodifier) {
		execute(null, world, x, y, z, entity, sourceentity, damagemodifier);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity, double damagemodifier) {
		if (entity == null || sourceentity == null)
			return;
		// CR is scaled by 0.01, so CR 25 gives a 0.25 chance. The random roll is taken before the
		// Player check. A source without the capability is read through a fresh PlayerVariables
		// default.
		if (Math.random() < (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).CR * 0.01
				&& (sourceentity instanceof Player || sourceentity instanceof ServerPlayer)) {
			// A newly built damage source is never null, so this test always passes and the damage
			// call below always runs once the roll succeeds. The amount is twice the modifier, so
			// a modifier of 1.5 deals 3.0 extra damage.
			if (new EntityDamageSource("player", sourceentity) {
				@Override
				public Component m_6157_(LivingEntity _livingEntity) {
					Component _attackerName = null;
					Component _entityName = _livingEntity.m_5446_();
					Component _itemName = null;
					Entity _attacker = m_7639_();
					ItemStack _itemStack = ItemStack.f_41583_;
					if (_attacker != null)
						_attackerName = _attacker.m_5446_();
					if (_attacker instanceof LivingEntity _livingAttacker)
						_itemStack = _livingAttacker.m_21205_();
					if (!_itemStack.m_41619_() && _itemStack.m_41788_())
						_itemName = _itemStack.m_41611_();
					if (_attacker != null && _itemName != null) {
						return new TranslatableComponent("death.attack.player.item", _entityName, _attackerName, _itemName);
					} else if (_attacker != null) {
						return new TranslatableComponent("death.attack.player", _entityName, _attackerName);
					} else {
						return new TranslatableComponent("death.attack.player", _entityName);
					}
				}
			} != null)
				entity.m_6469_(new EntityDamageSource("player", sourceentity) {
					@Override
					public Component m_6157_(LivingEntity _livingEntity) {
						Component _attackerName = null;
						Component _entityName = _livingEntity.m_5446_();
						Component _itemName = null;
						Entity _attacker = m_7639_();
						ItemStack _itemStack = ItemStack.f_41583_;
						if (_attacker != null)
							_attackerName = _attacker.m_5446_();
						if (_attacker instanceof LivingEntity _livingAttacker)
							_itemStack = _livingAttacker.m_21205_();
						if (!_itemStack.m_41619_() && _itemStack.m_41788_())
							_itemName = _itemStack.m_41611_();
						if (_attacker != null && _itemName != null) {
							return new TranslatableComponent("death.attack.player.item", _entityName, _attackerName, _itemName);
						} else if (_attacker != null) {
							return new TranslatableComponent("death.attack.player", _entityName, _attackerName);
						} else {
							return new TranslatableComponent("death.attack.player", _entityName);
						}
					}
				}, (float) (2 * damagemodifier));
			// Plays the crit sound at volume 1 and pitch 1.4. When the level's m_5776_ check is
			// false it uses m_5594_ with no excluded player; otherwise it uses m_7785_ at the
			// given coordinates. A world that is not a Level gets no sound.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.crit")),
							SoundSource.PLAYERS, (float) 1, (float) 1.4);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.crit")), SoundSource.PLAYERS, (float) 1, (float) 1.4,
							false);
				}
			}
		}
	}
}
