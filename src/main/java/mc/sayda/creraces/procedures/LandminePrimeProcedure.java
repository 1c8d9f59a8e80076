/*
 * Arms a landmine when the stack m_21205_ returns (the empty stack for non-living entities) is the
 * item of Blocks.f_50077_. The block at x, y, z becomes the LANDMINE_ACTIVE default state with the
 * old state's matching properties carried over, a player gets an overlay message, and one such
 * item is taken from the player's inventory.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class LandminePrimeProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50077_.m_5456_()) {
			{
				BlockPos _bp = new BlockPos(x, y, z);
				BlockState _bs = (CreracesModBlocks.LANDMINE_ACTIVE.get()).m_49966_();
				BlockState _bso = world.m_8055_(_bp);
				// Carry over matching block state properties to the armed landmine
				for (java.util.Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
					// Properties are matched by name on the armed block; names it lacks give null
					// and are skipped, and a value the new property rejects throws and is ignored,
					// keeping the earlier state. For example, an old "facing" value is copied only
					// if the armed block also defines "facing".
					Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
					if (_property != null && _bs.m_61143_(_property) != null)
						try {
							_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
						} catch (Exception e) {
						}
				}
				// Flag 3 both updates neighbours and sends the change to clients.
				world.m_7731_(_bp, _bs, 3);
			}
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("Landmine \u00A7aArmed\u00A7f!"), true);
			if (entity instanceof Player _plr) {
				ItemStack _stktoremove = new ItemStack(Blocks.f_50077_);
				// Removes at most one item of that type from the player's inventory; unlike the
				// message above, this is not limited to the server side.
				_plr.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _plr.f_36095_.m_39730_());
			}
		}
	}
}
