/*
 * Carries a button press from the screen tied to Race1GUIMenu to the server and acts on it there.
 * The four-int constructor builds a message, and buffer writes it as four ints. The buffer
 * constructor reads them back in the same order, and handler queues handleButtonAction onto the
 * main game thread. handleButtonAction turns the button number into one of two things: opening
 * another screen through OpenGUIProcedure, or running a race procedure on the player.
 * registerMessage ties the encoder, decoder and handler together once during common setup.
 */
package mc.sayda.creraces.network;

import java.util.HashMap;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.MakeDwarfProcedure;
import mc.sayda.creraces.procedures.MakeHarpyProcedure;
import mc.sayda.creraces.procedures.OpenGUIProcedure;
import mc.sayda.creraces.world.inventory.HumanSelectorGUIMenu;
import mc.sayda.creraces.world.inventory.MenuGUIMenu;
import mc.sayda.creraces.world.inventory.Race1GUIMenu;
import mc.sayda.creraces.world.inventory.Race2GUIMenu;
import mc.sayda.creraces.world.inventory.RaceDragonbornGUIMenu;
import mc.sayda.creraces.world.inventory.RaceElementalistGUIMenu;
import mc.sayda.creraces.world.inventory.RaceFairyGUIMenu;
import mc.sayda.creraces.world.inventory.RaceGolemGUIMenu;
import mc.sayda.creraces.world.inventory.RaceMermaidGUIMenu;
import mc.sayda.creraces.world.inventory.RaceUndeadGUIMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

/**
 * Subscribes on the mod event bus because FMLCommonSetupEvent is posted there, not on the game
 * bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class Race1GUIButtonMessage {
	/**
	 * The button number comes first, then the x, y, z block position; every procedure call below
	 * receives that same position.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Decoder: reads buttonID, x, y, z in exactly the order buffer writes them. Changing the order
	 * on only one side would shift every field, for example landing the button number in x.
	 */
	public Race1GUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public Race1GUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Encoder: four ints, 16 bytes in all, must stay in step with the buffer constructor above.
	 */
	public static void buffer(Race1GUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * Packets arrive off the main thread, so the world-touching work goes through enqueueWork.
	 * setPacketHandled is set at once, before the queued work has run.
	 */
	public static void handler(Race1GUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			// handleButtonAction reads this player's level without a null check, so this path
			// relies on the packet having a sending player.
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
	 * Each button number has its own if. At most one matches, and any number outside 0 to 10 falls
	 * through without effect.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		HashMap guistate = Race1GUIMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Button 0 leads to MenuGUI and 1 to Race2GUI. Buttons 2, 3, 5, 7, 8, 9 and 10 open their
		// named race screens.
		if (buttonID == 0) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "MenuGUI", MenuGUIMenu::new);
		}
		if (buttonID == 1) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "Race2GUI", Race2GUIMenu::new);
		}
		if (buttonID == 2) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "HumanSelectorGUI", HumanSelectorGUIMenu::new);
		}
		if (buttonID == 3) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceUndeadGUI", RaceUndeadGUIMenu::new);
		}
		if (buttonID == 4) {
			// Buttons 4 and 6 open no screen; they call their race procedure on the player
			// directly.
			MakeDwarfProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 5) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceDragonbornGUI", RaceDragonbornGUIMenu::new);
		}
		if (buttonID == 6) {
			MakeHarpyProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 7) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceFairyGUI", RaceFairyGUIMenu::new);
		}
		if (buttonID == 8) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceMermaidGUI", RaceMermaidGUIMenu::new);
		}
		if (buttonID == 9) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceElementalistGUI", RaceElementalistGUIMenu::new);
		}
		if (buttonID == 10) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceGolemGUI", RaceGolemGUIMenu::new);
		}
	}

	/**
	 * Runs once at common setup. All three handlers passed here are this class's own, so the
	 * writer and reader always agree on the byte layout.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(Race1GUIButtonMessage.class, Race1GUIButtonMessage::buffer, Race1GUIButtonMessage::new, Race1GUIButtonMessage::handler);
	}
}
