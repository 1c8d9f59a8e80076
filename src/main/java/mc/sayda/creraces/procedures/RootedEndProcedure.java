/*
 * Sets a Mob's AI flag back to false, undoing the true set by RootedActiveProcedure; other
 * entities are left alone.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class RootedEndProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Frees the mob that RootedActiveProcedure held.
		if (entity instanceof Mob _mob)
			_mob.m_21557_(false);
	}
}
