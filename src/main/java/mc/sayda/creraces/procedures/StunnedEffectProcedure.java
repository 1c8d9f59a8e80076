package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class StunnedEffectProcedure {
	/**
	 * Same clamp as RootedActiveProcedure, but without its Mob call.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A stunned entity is held in place (TrollApplyMaulProcedure stuns; SecondaryAbilityOnKeyPressedProcedure refuses abilities meanwhile).
		entity.m_20334_(0, Math.min(entity.m_20184_().m_7098_(), 0), 0);
	}
}
