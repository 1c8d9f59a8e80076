/*
 * Routes button presses from the debug menu to server procedures. Each message is a button ID and
 * a block position, encoded by buffer and decoded by the FriendlyByteBuf constructor as four ints.
 * handler queues handleButtonAction. That method first applies the world position check, then a
 * gate on ShowDebugOptionsProcedure, before it dispatches to cooldown reset, rank-up, points,
 * points reset or screen opening.
 */
package mc.sayda.creraces.network;

import java.util.HashMap;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.DebugCooldownResetProcedure;
import mc.sayda.creraces.procedures.DebugPointsProcedure;
import mc.sayda.creraces.procedures.DebugPointsResetProcedure;
import mc.sayda.creraces.procedures.DebugRankupProcedure;
import mc.sayda.creraces.procedures.OpenGUIProcedure;
import mc.sayda.creraces.procedures.ShowDebugOptionsProcedure;
import mc.sayda.creraces.world.inventory.DebugMenuMenu;
import mc.sayda.creraces.world.inventory.MenuGUIMenu;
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
public class DebugMenuButtonMessage {
	/**
	 * The button ID selects one of six debug actions; x, y, z are only used for the world check
	 * and for opening screens.
	 */
	private final int buttonID, x, y, z;

	/**
	 * The read order (ID, x, y, z) must match buffer.
	 */
	public DebugMenuButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public DebugMenuButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(DebugMenuButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * The queued task runs later, and setPacketHandled(true) is set right after queueing.
	 */
	public static void handler(DebugMenuButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
		HashMap guistate = DebugMenuMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Every ID except 5 needs ShowDebugOptionsProcedure to return true for the sender. For
		// example, ID 3 with a false result returns here and adds no points, while ID 5 still
		// opens the main menu. An unknown ID such as 9 that passes the gate matches no branch
		// below.
		if (buttonID != 5 && !ShowDebugOptionsProcedure.execute(entity))
			return;
		// IDs 0 to 5 are each tested separately, so a single press triggers at most one action.
		if (buttonID == 0) {
			DebugCooldownResetProcedure.execute(entity);
		}
		if (buttonID == 1) {
			DebugRankupProcedure.execute(entity);
		}
		if (buttonID == 2) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "TestingMenu", TestingMenuMenu::new);
		}
		// IDs 3 and 4 call DebugPointsProcedure and DebugPointsResetProcedure, and take only the
		// player.
		if (buttonID == 3) {
			DebugPointsProcedure.execute(entity);
		}
		if (buttonID == 4) {
			DebugPointsResetProcedure.execute(entity);
		}
		// This is the one branch reachable without passing the debug options check, because the
		// gate above exempts ID 5.
		if (buttonID == 5) {
			OpenGUIProcedure.execute(world, x, y, z, entity, "MenuGUI", MenuGUIMenu::new);
		}
	}

	/**
	 * Registered at common setup via CreracesMod.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(DebugMenuButtonMessage.class, DebugMenuButtonMessage::buffer, DebugMenuButtonMessage::new, DebugMenuButtonMessage::handler);
	}
}
