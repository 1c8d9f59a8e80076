package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class BurnoutEffectStartProcedure {
	/**
	 * Three seconds of fire, which BurnoutEffectActiveProcedure renews every second.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Burnout sets its target alight (DragonbornSpeedBoostProcedure pairs it with burning targets).
		entity.m_20254_(3);
	}
}
