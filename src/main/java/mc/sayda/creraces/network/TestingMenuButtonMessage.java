/*
 * Carries button presses from the TestingMenu screen to the server. Each message packs a button ID
 * and an x, y, z position into four ints, read back in the same order as written. handler queues
 * handleButtonAction for the sender, and registerMessage registers it all at common setup. IDs 0,
 * 1 and 2 each run one procedure, ID 5 opens DebugMenu at the sent position, and any other ID does
 * nothing.
 */
package mc.sayda.creraces.network;

import java.util.HashMap;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenGUIProcedure;
import mc.sayda.creraces.procedures.Testing1Procedure;
import mc.sayda.creraces.procedures.Testing3Procedure;
import mc.sayda.creraces.procedures.TotalRacesProcedure;
import mc.sayda.creraces.world.inventory.DebugMenuMenu;
import mc.sayda.creraces.world.inventory.TestingMenuMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class TestingMenuButtonMessage {
	/**
	 * Fixed at construction, in wire order.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Read order matches buffer, which a change to either method must keep.
	 */
	public TestingMenuButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public TestingMenuButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(TestingMenuButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * Hands the action to enqueueWork and marks the packet handled immediately.
	 */
	public static void handler(TestingMenuButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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

	/**
	 * Exits when world.m_46805_ is false for the position. IDs 3 and 4 have no branch, so they
	 * pass the check and do nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		HashMap guistate = TestingMenuMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {
			// Called with no arguments, so it gets neither the world nor the player.
			Testing1Procedure.execute();
		}
		if (buttonID == 1) {
			TotalRacesProcedure.execute(world, entity);
		}
		if (buttonID == 2) {
			Testing3Procedure.execute(entity);
		}
		if (buttonID == 5) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "DebugMenu", DebugMenuMenu::new);
		}
	}

	/**
	 * Registers this message's codec and handler at common setup on the mod event bus.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(TestingMenuButtonMessage.class, TestingMenuButtonMessage::buffer, TestingMenuButtonMessage::new, TestingMenuButtonMessage::handler);
	}
}
