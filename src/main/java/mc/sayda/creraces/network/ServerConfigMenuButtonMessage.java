/*
 * Carries button presses from the ServerConfigMenu screen to the server. Each message is a button
 * ID and an x, y, z position, sent as four ints written and read in the same order. handler queues
 * handleButtonAction for the sender, and registerMessage registers the codec at common setup.
 * Button 0 calls entity.m_6915_(). Buttons 1 to 3 each run a procedure that toggles a world-wide
 * setting, but only for senders for whom entity.m_20310_(2) holds.
 */
package mc.sayda.creraces.network;

import java.util.HashMap;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.ToggleAllowA1Procedure;
import mc.sayda.creraces.procedures.ToggleAllowA2Procedure;
import mc.sayda.creraces.procedures.ToggleCustomRacesProcedure;
import mc.sayda.creraces.world.inventory.ServerConfigMenuMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class ServerConfigMenuButtonMessage {
	/**
	 * Immutable per message; the declared order is the wire order.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Reads in the order buffer writes; the two methods must stay in step.
	 */
	public ServerConfigMenuButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public ServerConfigMenuButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(ServerConfigMenuButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * Defers the action through enqueueWork and reports the packet as handled at once.
	 */
	public static void handler(ServerConfigMenuButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
	 * Quits when world.m_46805_ is false for the sent position before any button runs.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		HashMap guistate = ServerConfigMenuMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Sits before the m_20310_(2) gate, so every sender can trigger it.
		if (buttonID == 0) {
			entity.m_6915_();
		}
		// Gates the toggle buttons: if a sender sends ID 2 while m_20310_(2) is false, the method
		// returns and ToggleAllowA2Procedure never runs.
		if (!entity.m_20310_(2))
			return;
		if (buttonID == 1) {
			ToggleAllowA1Procedure.execute(world);
		}
		if (buttonID == 2) {
			ToggleAllowA2Procedure.execute(world);
		}
		if (buttonID == 3) {
			ToggleCustomRacesProcedure.execute(world);
		}
	}

	/**
	 * Registers the encoder, decoder and handler on the mod event bus at common setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(ServerConfigMenuButtonMessage.class, ServerConfigMenuButtonMessage::buffer, ServerConfigMenuButtonMessage::new, ServerConfigMenuButtonMessage::handler);
	}
}
