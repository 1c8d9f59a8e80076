/*
 * Receives button presses, each a number plus a block position, from a client player on the server
 * and turns them into screen changes. buffer and the FriendlyByteBuf constructor share the
 * four-int format, handler queues the work, and handleButtonAction checks the position and then
 * picks one of six branches. Buttons 0 and 1 only open a screen, and buttons 2 to 5 first run an
 * InGUI9f procedure on the player and then open a screen. No branch here runs a Make procedure.
 * registerMessage registers the codec and handler with CreracesMod during common setup.
 */
package mc.sayda.creraces.network;

import java.util.HashMap;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.InGUI9f1Procedure;
import mc.sayda.creraces.procedures.InGUI9f2Procedure;
import mc.sayda.creraces.procedures.InGUI9f3Procedure;
import mc.sayda.creraces.procedures.InGUI9f4Procedure;
import mc.sayda.creraces.procedures.OpenGUIProcedure;
import mc.sayda.creraces.world.inventory.Race2GUIMenu;
import mc.sayda.creraces.world.inventory.RaceAuraiGUIMenu;
import mc.sayda.creraces.world.inventory.RaceDryadGUIMenu;
import mc.sayda.creraces.world.inventory.RaceNaiadGUIMenu;
import mc.sayda.creraces.world.inventory.RaceNymphGUIMenu;
import mc.sayda.creraces.world.inventory.RaceOreadGUIMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class RaceNymphGUIButtonMessage {
	/**
	 * Four ints, 16 bytes, written and read in the order buttonID, x, y, z.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Read order must mirror buffer's write order exactly.
	 */
	public RaceNymphGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public RaceNymphGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(RaceNymphGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * The work is queued with enqueueWork, and the packet is marked handled right after queuing,
	 * before the work has run.
	 */
	public static void handler(RaceNymphGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
	 * IDs 0 to 5 each map to one branch; the ifs test distinct values, so a packet runs one branch
	 * at most, and a value such as 6 or -1 does nothing.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// The world is read from the sender, so the entity must be non-null.
		Level world = entity.f_19853_;
		HashMap guistate = RaceNymphGUIMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "Race2GUI", Race2GUIMenu::new);
		}
		if (buttonID == 1) {
			// Buttons 1 and 2 open the same oread screen; they differ only in that button 2 first
			// runs InGUI9f1Procedure.
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceOreadGUI", RaceOreadGUIMenu::new);
		}
		if (buttonID == 2) {
			// The player procedure runs before the screen opens, so whatever it changes on the
			// player is already in place when OpenGUIProcedure runs.
			InGUI9f1Procedure.execute(entity);
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceOreadGUI", RaceOreadGUIMenu::new);
		}
		if (buttonID == 3) {
			InGUI9f2Procedure.execute(entity);
			// Example: buttonID 3 at (0, 64, 0) first runs InGUI9f2Procedure on the player, then
			// opens "RaceNaiadGUI" at that position.
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceNaiadGUI", RaceNaiadGUIMenu::new);
		}
		if (buttonID == 4) {
			InGUI9f3Procedure.execute(entity);
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceDryadGUI", RaceDryadGUIMenu::new);
		}
		if (buttonID == 5) {
			// Same pattern for the last button: InGUI9f4Procedure first, then the aurai screen.
			InGUI9f4Procedure.execute(entity);
			OpenGUIProcedure.execute(world, x, y, z, entity, "RaceAuraiGUI", RaceAuraiGUIMenu::new);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered once at common setup on the mod bus; all three codec and handler pieces must
		// stay in step.
		CreracesMod.addNetworkMessage(RaceNymphGUIButtonMessage.class, RaceNymphGUIButtonMessage::buffer, RaceNymphGUIButtonMessage::new, RaceNymphGUIButtonMessage::handler);
	}
}
