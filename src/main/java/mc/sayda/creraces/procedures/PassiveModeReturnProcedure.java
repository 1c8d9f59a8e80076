/*
 * Returns false when the persistent "mode" value is 2 or the entity is null, and true otherwise.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;

public class PassiveModeReturnProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		if (entity.getPersistentData().m_128459_("mode") == 2) {
			return false;
		}
		return true;
	}
}
