/*
 * On the OK key, checks whether numNumpad holds one of two finished codes. At 10 it opens the
 * MareInfoGUI menu for a server-side player at the given position; at 10.1 it spawns an
 * AmogusEntity in a server level. In every case numNumpad is then set back to 0 and synced. Any
 * other value simply resets, so OK also works as a clear.
 */
package mc.sayda.creraces.procedures;

import io.netty.buffer.Unpooled;

import mc.sayda.creraces.entity.AmogusEntity;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;
import mc.sayda.creraces.world.inventory.MareInfoGUIMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.NetworkHooks;

public class SecretNumpadOkProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 10) {
			// Only a ServerPlayer gets the menu; for other entities this step is skipped, but the
			// reset below still runs.
			if (entity instanceof ServerPlayer _ent) {
				// BlockPos floors each double, so x = -0.5 gives -1. The same position goes to
				// openGui and, written into a fresh buffer, to the MareInfoGUIMenu constructor.
				BlockPos _bpos = new BlockPos(x, y, z);
				NetworkHooks.openGui(_ent, new MenuProvider() {
					@Override
					public Component m_5446_() {
						// Title text for the opened menu.
						return new TextComponent("MareInfoGUI");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						return new MareInfoGUIMenu(id, inventory,
								new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
					}
				}, _bpos);
			}
			{
				// The reset after opening means the full code must be entered again for the next
				// use.
				double _setval = 0;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.numNumpad = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		} else {
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).numNumpad == 10.1) {
				// Spawning happens only on a ServerLevel; elsewhere the code is still consumed by
				// the reset below.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = new AmogusEntity((EntityType) CreracesModEntities.AMOGUS.get(), _level);
					// The new entity is placed two blocks above y, at the given x and z.
					entityToSpawn.m_7678_(x, (y + 2), z, 0, 0);
					entityToSpawn.m_5618_(0);
					entityToSpawn.m_5616_(0);
					entityToSpawn.m_20334_(0, 0, 0);
					// Only a Mob gets this setup call, with MOB_SUMMONED as the spawn reason and
					// null for the last two arguments.
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED,
								null, null);
					// The entity is added to the world last, after position and setup are done.
					world.m_7967_(entityToSpawn);
				}
				{
					double _setval = 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.numNumpad = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			} else {
				{
					// Any unfinished value clears to 0.
					double _setval = 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.numNumpad = _setval;
								capability.syncPlayerVariables(entity);
							});
				}
			}
		}
	}
}
