package mc.sayda.creraces.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * SpecialRaceAccessGUI's validate: an access gate for which no code is given, so every entered code is
 * refused.
 */
public class SpecialRaceAccessValidateProcedure {
	/**
	 * The entity is the only input. Nothing here reads the entered code, so the outcome never
	 * depends on it.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("§cInvalid code"), false);
	}
}
