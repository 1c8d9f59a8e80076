package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class EntityHasTargetProcedure {
	/**
	 * Only a Mob can hold a target here, so any other entity gives false.
	 */
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// The WraithRenderer's second render condition: true while the mob has a target.
		return (entity instanceof Mob _mobEnt ? (Entity) _mobEnt.m_5448_() : null) != null;
	}
}
