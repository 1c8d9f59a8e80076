/*
 * Receives button presses from the screen tied to Race2GUIMenu and, on the server, opens the
 * screen each button maps to. The two constructors build or decode a message, buffer encodes it as
 * four ints, and handler defers handleButtonAction to the main thread. Every handled button ends
 * in a call to OpenGUIProcedure with the pressed position. The class registers itself with
 * CreracesMod at common setup.
 */
package mc.sayda.creraces.network;

import java.util.HashMap;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.OpenGUIProcedure;
import mc.sayda.creraces.world.inventory.CR1SelectorGUIMenu;
import mc.sayda.creraces.world.inventory.Race1GUIMenu;
import mc.sayda.creraces.world.inventory.Race2GUIMenu;
import mc.sayda.creraces.world.inventory.RaceBeastmenGUIMenu;
import mc.sayda.creraces.world.inventory.RaceElvesGUIMenu;
import mc.sayda.creraces.world.inventory.RaceGiantGUIMenu;
import mc.sayda.creraces.world.inventory.RaceKitsuneGUIMenu;
import mc.sayda.creraces.world.inventory.RaceNymphGUIMenu;
import mc.sayda.creraces.world.inventory.RaceOrcGUIMenu;
import mc.sayda.creraces.world.inventory.RacePixieGUIMenu;
import mc.sayda.creraces.world.inventory.RaceTrollGUIMenu;
import mc.sayda.creraces.world.inventory.RaceVeloxGUIMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Listens on the mod bus, where FMLCommonSetupEvent is fired.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Race2GUIButtonMessage {
	/**
	 * Four ints: the button number, then the block position that is passed unchanged to
	 * OpenGUIProcedure.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Decoder: its read order must mirror the write order in buffer. With the order buttonID, x,
	 * y, z, a press of button 4 at (10, 64, -3) reads back as the same four values.
	 */
	public Race2GUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public Race2GUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Encoder counterpart of the buffer constructor; adding a field means adding it in the same
	 * position in both places.
	 */
	public static void buffer(Race2GUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * enqueueWork moves the world access onto the main thread. The packet is marked handled
	 * immediately, not after the queued work finishes.
	 */
	public static void handler(Race2GUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// The sending player is used as both the source of the level and the target of the
			// screen change; handleButtonAction does not check it for null.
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
	 * The button number is matched by separate ifs, not a switch. Only one can match, and numbers
	 * with no branch do nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		HashMap guistate = Race2GUIMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Button 0 returns to Race1GUI and button 1 opens CR1SelectorGUI. Buttons 2 through 10
		// each open one named race screen.
		if (buttonID == 0) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "Race1GUI", Race1GUIMenu::new);
		}
		if (buttonID == 1) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "CR1SelectorGUI", CR1SelectorGUIMenu::new);
		}
		if (buttonID == 2) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceNymphGUI", RaceNymphGUIMenu::new);
		}
		if (buttonID == 3) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceBeastmenGUI", RaceBeastmenGUIMenu::new);
		}
		if (buttonID == 4) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceGiantGUI", RaceGiantGUIMenu::new);
		}
		if (buttonID == 5) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceElvesGUI", RaceElvesGUIMenu::new);
		}
		if (buttonID == 6) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceVeloxGUI", RaceVeloxGUIMenu::new);
		}
		if (buttonID == 7) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "RacePixieGUI", RacePixieGUIMenu::new);
		}
		if (buttonID == 8) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceTrollGUI", RaceTrollGUIMenu::new);
		}
		if (buttonID == 9) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceOrcGUI", RaceOrcGUIMenu::new);
		}
		if (buttonID == 10) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceKitsuneGUI", RaceKitsuneGUIMenu::new);
		}
	}

	/**
	 * Hands encoder, decoder and handler to CreracesMod once at common setup, so messages of this
	 * class can be sent and received after that.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(Race2GUIButtonMessage.class, Race2GUIButtonMessage::buffer, Race2GUIButtonMessage::new, Race2GUIButtonMessage::handler);
	}
}
