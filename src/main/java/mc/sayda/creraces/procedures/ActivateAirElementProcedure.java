/*
 * Switches an entity to the air element, but only when its capability race value is exactly 12.1
 * or 7; any other value, including that of default variables when the capability is absent, does
 * nothing. On a match it grants the air element effect, shows the air rune item through the
 * Minecraft client, removes the water, earth and fire element effects, and sends a player the
 * Caeli rune message.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ActivateAirElementProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 12.1)
				|| ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 7)) {
			if (entity instanceof LivingEntity) {
				// The effect, 1000000 ticks at amplifier 0, is added only when the entity level's
				// m_5776_ is false, while the rune display below needs the world's m_5776_ to be
				// true.
				if (!((LivingEntity) entity).f_19853_.m_5776_())
					((LivingEntity) entity).m_7292_(new MobEffectInstance((MobEffect) CreracesModMobEffects.AIR_ELEMENT_EFFECT.get(), (int) 1000000, (int) 0, (true), (true)));
			}
			if (world.m_5776_())
				Minecraft.m_91087_().f_91063_.m_109113_(new ItemStack(CreracesModItems.AIR_RUNE.get()));
			// These removals have no side check, so they run on every call that passes the race
			// test; the air effect itself is never removed here.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_((MobEffect) CreracesModMobEffects.WATER_ELEMENT_EFFECT.get());
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_((MobEffect) CreracesModMobEffects.EARTH_ELEMENT_EFFECT.get());
			if (entity instanceof LivingEntity _entity)
				_entity.m_21195_((MobEffect) CreracesModMobEffects.FIRE_ELEMENT_EFFECT.get());
			// The message is sent only to players, and only when m_5776_ is false, which matches
			// the branch that grants the effect.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("The \u00A7bCaeli \u00A7frune is now active!"), true);
		}
	}
}
