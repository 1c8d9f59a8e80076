package mc.sayda.creraces.procedures;

import io.netty.buffer.Unpooled;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.network.IContainerFactory;
import net.minecraftforge.network.NetworkHooks;

/**
 * Opens a GUI for a server-side player at x, y, z, as SecretNumpadOkProcedure opens MareInfoGUI:
 * the navigation buttons of the race-selection, shop and book screens run it with their target.
 */
public class OpenGUIProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, String title, IContainerFactory<?> menu) {
		if (entity == null)
			return;
		// Any entity other than a ServerPlayer is ignored, so nothing opens.
		if (entity instanceof ServerPlayer _ent) {
			// The double coordinates become a block position, so fractional parts are dropped.
			BlockPos _bpos = new BlockPos(x, y, z);
			NetworkHooks.openGui(_ent, new MenuProvider() {
				@Override
				public Component m_5446_() {
					// The title is shown as literal text, as passed in, not as a translation key.
					return new TextComponent(title);
				}

				@Override
				public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
					// The server-side menu gets a buffer that holds only the block position, the
					// same position passed to openGui.
					return menu.create(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).m_130064_(_bpos));
				}
			}, _bpos);
		}
	}
}
