/*
 * Sends the calling player four fixed messages for the Throwable Barrel recipe: a heading, then
 * three rows labelled TR, MR and BR, each naming three slots.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ThrowableBarrelRecipeProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Every line repeats the Player test and the m_5776_ check, so other entities, or calls
		// where that check is true, receive nothing.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("Throwable Barrel: "), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(" TR: Planks / Wood Slab / Planks"), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(" MR: Planks / None / Planks"), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(" BR: Planks / Wood Slab / Planks"), false);
	}
}
