/*
 * Dispatches button presses from the human selector screen on the server. A message holds a button
 * ID and block position. buffer writes these four ints, and the FriendlyByteBuf constructor reads
 * them back in the same order. handler queues handleButtonAction, which checks the position and
 * then does one of three things. It opens another screen, runs MakeHumanProcedure, or runs one of
 * several numpad procedures, the last of which gets the world and position. registerMessage adds
 * the type to CreracesMod at common setup.
 */
package mc.sayda.creraces.network;

import java.util.HashMap;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.MakeHumanProcedure;
import mc.sayda.creraces.procedures.OpenGUIProcedure;
import mc.sayda.creraces.procedures.SecretNumpadAProcedure;
import mc.sayda.creraces.procedures.SecretNumpadBProcedure;
import mc.sayda.creraces.procedures.SecretNumpadDownProcedure;
import mc.sayda.creraces.procedures.SecretNumpadLeftProcedure;
import mc.sayda.creraces.procedures.SecretNumpadOkProcedure;
import mc.sayda.creraces.procedures.SecretNumpadRightProcedure;
import mc.sayda.creraces.procedures.SecretNumpadUpProcedure;
import mc.sayda.creraces.world.inventory.DebugMenuMenu;
import mc.sayda.creraces.world.inventory.HumanSelectorGUIMenu;
import mc.sayda.creraces.world.inventory.Race1GUIMenu;
import mc.sayda.creraces.world.inventory.SpecialRaceAccessGUIMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class HumanSelectorGUIButtonMessage {
	/**
	 * The button ID ranges over a sparse set of values, and x, y, z are the screen's block
	 * position.
	 */
	private final int buttonID, x, y, z;

	/**
	 * The fields must be read in buffer's write order: ID, x, y, z.
	 */
	public HumanSelectorGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public HumanSelectorGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(HumanSelectorGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * Queues handleButtonAction for later and marks the packet handled before it runs.
	 */
	public static void handler(HumanSelectorGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
	 * Returns early with no effect when the world check on the sent position fails, for every
	 * button ID.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		HashMap guistate = HumanSelectorGUIMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// IDs 0 and 5 both open Race1GUI with identical arguments, so either button leads to the
		// same screen.
		if (buttonID == 0) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "Race1GUI", Race1GUIMenu::new);
		}
		// ID 2 runs MakeHumanProcedure with the world, the position and the player.
		if (buttonID == 2) {
			MakeHumanProcedure.execute(world, x, y, z, entity);
		}
		// IDs 3 and 4 open the debug menu and the special race access screen. Unlike
		// DebugMenuButtonMessage, no ShowDebugOptionsProcedure check is applied here before
		// opening the debug menu.
		if (buttonID == 3) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "DebugMenu", DebugMenuMenu::new);
		}
		if (buttonID == 4) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "SpecialRaceAccessGUI", SpecialRaceAccessGUIMenu::new);
		}
		if (buttonID == 5) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "Race1GUI", Race1GUIMenu::new);
		}
		// IDs 7 to 12 each call one numpad procedure with only the player: up, right, left, down,
		// B, then A.
		if (buttonID == 7) {
			SecretNumpadUpProcedure.execute(entity);
		}
		if (buttonID == 8) {
			SecretNumpadRightProcedure.execute(entity);
		}
		if (buttonID == 9) {
			SecretNumpadLeftProcedure.execute(entity);
		}
		if (buttonID == 10) {
			SecretNumpadDownProcedure.execute(entity);
		}
		if (buttonID == 11) {
			SecretNumpadBProcedure.execute(entity);
		}
		if (buttonID == 12) {
			SecretNumpadAProcedure.execute(entity);
		}
		// ID 15 runs the OK procedure, the only numpad call that also receives the world and
		// position. IDs 1, 6, 13 and 14, and any unlisted value, match no branch and do nothing.
		if (buttonID == 15) {
			SecretNumpadOkProcedure.execute(world, x, y, z, entity);
		}
	}

	/**
	 * Runs at common setup and registers the encoder, the constructor reference for decoding and
	 * the handler.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(HumanSelectorGUIButtonMessage.class, HumanSelectorGUIButtonMessage::buffer, HumanSelectorGUIButtonMessage::new, HumanSelectorGUIButtonMessage::handler);
	}
}
