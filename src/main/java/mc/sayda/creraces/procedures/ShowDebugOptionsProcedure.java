package mc.sayda.creraces.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ShowDebugOptionsProcedure {
	public static boolean execute(Entity entity) {
		// Non-player entities never see these buttons, whatever their permissions.
		if (entity == null)
			return false;
		// The debug menu's reset/rank/points buttons are for operators only.
		return entity instanceof Player _plr && _plr.m_20310_(2);
	}
}
