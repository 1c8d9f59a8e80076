/*
 * Sends a Player entity the values of m_20206_() and m_20205_(), labelled "H / W", as a message,
 * but only when its f_19853_ reports m_5776_() false; a null entity returns at once.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class Testing3Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("H / W: " + entity.m_20206_() + " / " + entity.m_20205_()), (false));
	}
}
