/*
 * Passes true to m_6842_ on the given entity and does nothing for a null entity.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class TrueInvisibilityActiveProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		entity.m_6842_(true);
	}
}
