/*
 * Handles presses from the mysterious device shop screen: two buttons move to other shop menus and
 * a third buys the device. A press is sent as four ints, the id then x, y and z, written by buffer
 * and read back by the buffer constructor in that order. The handler queues handleButtonAction on
 * the context with the sending player and marks the packet handled. handleButtonAction returns
 * early when m_46805_ fails for the sent position, and otherwise matches ids 0 to 2.
 */
package mc.sayda.creraces.network;

import java.util.HashMap;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.procedures.BuyItemProcedure;
import mc.sayda.creraces.procedures.OpenGUIProcedure;
import mc.sayda.creraces.world.inventory.AncientKeyShopGUIMenu;
import mc.sayda.creraces.world.inventory.MysteriousDeviceShopGUIMenu;
import mc.sayda.creraces.world.inventory.VoidTearShopGUIMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MysteriousDeviceShopGUIButtonMessage {
	private final int buttonID, x, y, z;

	public MysteriousDeviceShopGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public MysteriousDeviceShopGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(MysteriousDeviceShopGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(MysteriousDeviceShopGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		HashMap guistate = MysteriousDeviceShopGUIMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Ids 0 and 1 pass the world, the sent position, the player, a menu name and a matching
		// menu constructor reference to OpenGUIProcedure.
		if (buttonID == 0) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "AncientKeyShopGUI", AncientKeyShopGUIMenu::new);
		}
		if (buttonID == 1) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "VoidTearShopGUI", VoidTearShopGUIMenu::new);
		}
		// The purchase passes the player, 860 and CreracesModItems.MYSTERIOUS_DEVICE_ITEM to
		// BuyItemProcedure. The position is not passed on, so the sent position matters only for
		// the chunk check.
		if (buttonID == 2) {
			BuyItemProcedure.execute(entity, 860, CreracesModItems.MYSTERIOUS_DEVICE_ITEM.get());
		}
	}

	/**
	 * Registration uses the constructor reference MysteriousDeviceShopGUIButtonMessage::new as the
	 * decoder.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(MysteriousDeviceShopGUIButtonMessage.class, MysteriousDeviceShopGUIButtonMessage::buffer, MysteriousDeviceShopGUIButtonMessage::new, MysteriousDeviceShopGUIButtonMessage::handler);
	}
}
