/*
 * Prints a landmine recipe to a player's chat as four plain lines, a header followed by the TR, MR
 * and BR rows, each sent only when the player's level is not client side; entities that are not
 * players receive nothing.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class LandmineRecipeProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("Landmine: "), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(" TR: None / None / None"), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(" MR: Sand / None / Sand"), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(" BR: Redstone / Iron Ingot / Redstone"), false);
	}
}
