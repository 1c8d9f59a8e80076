/*
 * Lets the Rat King, a race 18 player whose id matches the RatKing map variable, place the single
 * rat den center block one above the target position and record it as the den location. Anyone
 * else is passed to RatKingCheckProcedure, which sends the matching message and can crown a
 * sneaking race 18 player while the title is empty. A new den is refused while the stored
 * coordinates are not all zero.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.network.CreracesModVariables;
import mc.sayda.creraces.network.CreracesModVariables.MapVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;

public class RatSceptreSetCenterProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18) {
			if ((MapVariables.get(world).RatKing.equals("") || MapVariables.get(world).RatKing.equals("None"))) {
				RatKingCheckProcedure.execute(world, entity);
			} else {
				if (entity.m_20149_().equals(MapVariables.get(world).RatKing)) {
					// All-zero den coordinates mean no den, the same test the rat hole makes
					// before sending players to the den.
					if ((MapVariables.get(world).ratdenX == 0 && MapVariables.get(world).ratdenY == 0 && MapVariables.get(world).ratdenZ == 0)) {
						if (!entity.m_6144_()) {
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
								_player.m_5661_(new TextComponent("Do you want to set this location as the Rat den? (Sneak + right-click to set)"), (true));
							}
						} else {
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
								// Unlike the other messages this passes false for the action bar
								// flag, so it goes to chat.
								_player.m_5661_(new TextComponent("Rat den center block \u00a7aPlaced\u00a7f!"), (false));
							}
							// The block goes at y + 1, and ratdenY below gets the same offset, so
							// the rat hole's den teleport uses this block's height.
							world.m_7731_(new BlockPos(x, y + 1, z), ((Block) CreracesModBlocks.RAT_DEN_CENTER.get()).m_49966_(), 3);
							{
								// Each axis is written and synced on its own; x and z are stored
								// as given, and the rat hole rounds them when it teleports.
								MapVariables _vars = MapVariables.get(world);
								_vars.ratdenX = x;
								_vars.syncData(world);
							}
							{
								MapVariables _vars = MapVariables.get(world);
								_vars.ratdenY = y + 1;
								_vars.syncData(world);
							}
							{
								MapVariables _vars = MapVariables.get(world);
								_vars.ratdenZ = z;
								_vars.syncData(world);
							}
						}
					} else {
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
							_player.m_5661_(new TextComponent("A Rat den already exists, remove that one first!"), (true));
						}
					}
				} else if (!entity.m_20149_().equals(MapVariables.get(world).RatKing)) {
					// A race 18 player who is not the king gets the not-the-king message from the
					// shared check.
					RatKingCheckProcedure.execute(world, entity);
				}
			}
		} else {
			// Other races reach the same check only to get its cannot-use message.
			RatKingCheckProcedure.execute(world, entity);
		}
	}
}
