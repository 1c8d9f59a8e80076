/*
 * Reports or claims the world-wide Rat King title for a player whose race value is 18, with the
 * holder kept as a string id in the RatKing map variable. While nobody holds it, a non-sneaking
 * player is prompted and a sneaking one takes it; once held, the player is told whether they are
 * the holder. Other races only get a message.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;
import mc.sayda.creraces.network.CreracesModVariables.MapVariables;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class RatKingCheckProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18) {
			// Either an empty string or the literal None counts as nobody holding the title.
			if ((MapVariables.get(world).RatKing.equals("") || MapVariables.get(world).RatKing.equals("None"))) {
				if (!entity.m_6144_()) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
						_player.m_5661_(new TextComponent("Do you want to become the Rat King? (Sneak + right-click to claim the crown)"), (true));
					}
				} else {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
						_player.m_5661_(new TextComponent("You are now the Rat King!"), (true));
					}
					{
						// The claim overwrites RatKing with this entity's id and calls syncData at
						// once, so the sceptre and later checks see the new king.
						MapVariables _vars = MapVariables.get(world);
						_vars.RatKing = entity.m_20149_();
						_vars.syncData(world);
					}
				}
			} else {
				// With a king set only an exact id match counts; every other race 18 entity is
				// told to defeat the holder.
				if (entity.m_20149_().equals(MapVariables.get(world).RatKing)) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
						_player.m_5661_(new TextComponent("You are the Rat King!"), (true));
					}
				} else if (!entity.m_20149_().equals(MapVariables.get(world).RatKing)) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
						_player.m_5661_(new TextComponent("You're not the Rat King, take them down to claim their crown!"), (true));
					}
				}
			}
		} else {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
				_player.m_5661_(new TextComponent("You can't seem figure out how to use it..."), (true));
			}
		}
	}
}
