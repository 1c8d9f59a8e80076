/*
 * A Forge event subscriber runs this logic once per player tick. It counts the three cooldowns
 * down by one, clamping them at zero, and checks every equipped stack against the race-locked item
 * rules. It then hands the player to at most one per-race tick procedure chosen by IsRace. The
 * public overload runs the same work without an event.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RaceTickProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase runs, so the work happens once per tick rather than twice.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player.f_19853_, event.player.m_20185_(), event.player.m_20186_(), event.player.m_20189_(), event.player);
		}
	}

	/**
	 * This overload passes a null event, which the private body never reads.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		execute(null, world, x, y, z, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null || world.m_5776_())
			return;
		// The cooldowns are set in ticks (the key procedures report them divided by 20) and nothing else counts them down.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			// Syncing happens only while some cooldown is still positive, so idle players cause no
			// sync each tick. A value of 3 reaches 0 after three ticks, and a negative value is
			// lifted to 0.
			if (capability.UltimateCooldown > 0 || capability.UltimateCooldown2 > 0 || capability.PassiveCooldown > 0) {
				capability.UltimateCooldown = Math.max(0, capability.UltimateCooldown - 1);
				capability.UltimateCooldown2 = Math.max(0, capability.UltimateCooldown2 - 1);
				capability.PassiveCooldown = Math.max(0, capability.PassiveCooldown - 1);
				capability.syncPlayerVariables(entity);
			}
		});
		// The race-locked items (FairyAllowProcedure and its siblings take the stack) hurt a holder or
		// wearer of another race: each stack in the hands and armour slots is checked every tick.
		if (entity instanceof LivingEntity _livEnt) {
			for (EquipmentSlot _slot : EquipmentSlot.values()) {
				ItemStack _stack = _livEnt.m_6844_(_slot);
				FairyAllowProcedure.execute(world, entity, _stack);
				KitsuneAllowProcedure.execute(world, entity, _stack);
				PixieAllowProcedure.execute(world, entity, _stack);
				DragonbornAllowProcedure.execute(world, entity, _stack);
				MermaidAllowProcedure.execute(world, entity, _stack);
			}
		}
		double race = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace;
		// Exact double equality is used, so IsRace must hold these same literals. The else-if
		// chain runs at most one branch; any race not listed gets nothing here.
		if (race == 12.2) {
			IfVeloxProcedure.execute(entity);
		} else if (race == 5.1) {
			IfDayFairyProcedure.execute(world, x, y, z, entity);
		} else if (race == 5.5) {
			IfAutumnFairyProcedure.execute(world, x, y, z, entity);
		} else if (race == 5.6) {
			IfWinterFairyProcedure.execute(world, x, y, z, entity);
		} else if (race == -1) {
			IfCR1Procedure.execute(entity);
		} else if (race == -2) {
			IfCR2Procedure.execute(entity);
		} else if (race == 11) {
			IfGiantProcedure.execute(world, x, y, z, entity);
		}
	}
}
