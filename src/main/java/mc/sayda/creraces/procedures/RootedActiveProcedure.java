package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class RootedActiveProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Rooted: held in place, and a mob's AI stops until RootedEndProcedure frees it.
		entity.m_20334_(0, Math.min(entity.m_20184_().m_7098_(), 0), 0);
		// Non-Mob entities, players included, get only the clamp above: 0.4 becomes 0 and -0.3
		// stays.
		if (entity instanceof Mob _mob)
			_mob.m_21557_(true);
	}
}
