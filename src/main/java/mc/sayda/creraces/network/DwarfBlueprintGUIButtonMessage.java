/*
 * Applies dwarf blueprint screen button presses on the server. The message is a button ID plus
 * block position. buffer writes it as four ints, and the FriendlyByteBuf constructor reads them
 * back in the same order. handler queues handleButtonAction, which, once the position passes the
 * world check, either calls m_6915_ on the player or runs a landmine or throwable barrel recipe
 * procedure.
 */
package mc.sayda.creraces.network;

import java.util.HashMap;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.LandmineRecipeProcedure;
import mc.sayda.creraces.procedures.ThrowableBarrelRecipeProcedure;
import mc.sayda.creraces.world.inventory.DwarfBlueprintGUIMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class DwarfBlueprintGUIButtonMessage {
	/**
	 * Button ID and block position; the position is only used for the world check here, since no
	 * branch forwards it.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Must read in the order buffer writes: ID, x, y, z.
	 */
	public DwarfBlueprintGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public DwarfBlueprintGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(DwarfBlueprintGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * The action runs from the work queue, while the packet is marked handled immediately.
	 */
	public static void handler(DwarfBlueprintGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
		HashMap guistate = DwarfBlueprintGUIMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// IDs start at 2 in this screen, so IDs 0 and 1, like any ID above 4, match no branch and
		// do nothing.
		if (buttonID == 2) {
			// Button 2 calls m_6915_ on the sending player and runs no procedure.
			entity.m_6915_();
		}
		if (buttonID == 3) {
			// IDs 3 and 4 run the landmine and throwable barrel recipe procedures for the player.
			LandmineRecipeProcedure.execute(entity);
		}
		if (buttonID == 4) {
			ThrowableBarrelRecipeProcedure.execute(entity);
		}
	}

	/**
	 * Registered on the mod event bus at common setup.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(DwarfBlueprintGUIButtonMessage.class, DwarfBlueprintGUIButtonMessage::buffer, DwarfBlueprintGUIButtonMessage::new, DwarfBlueprintGUIButtonMessage::handler);
	}
}
