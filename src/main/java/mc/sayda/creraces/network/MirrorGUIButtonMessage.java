/*
 * Applies choices made on the mirror screen to the sending player. Each press arrives as a button
 * id plus x, y and z, encoded by buffer and decoded by the buffer constructor in one shared order.
 * The handler queues handleButtonAction and marks the packet handled. After the m_46805_ position
 * check, the id selects either a call to m_6915_ on the player or a style number for
 * SetRaceStyleProcedure.
 */
package mc.sayda.creraces.network;

import java.util.HashMap;
import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.SetRaceStyleProcedure;
import mc.sayda.creraces.world.inventory.MirrorGUIMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class MirrorGUIButtonMessage {
	private final int buttonID, x, y, z;

	public MirrorGUIButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public MirrorGUIButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(MirrorGUIButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(MirrorGUIButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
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
	 * Here the position is used only for the m_46805_ check; no branch passes x, y or z on.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.f_19853_;
		HashMap guistate = MirrorGUIMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// Id 0 calls m_6915_ on the player and sets no style.
		if (buttonID == 0) {
			entity.m_6915_();
		}
		// Ids 1 to 6 pass their own value as the style, so id 4 gives style 4.
		if (buttonID == 1) {
			SetRaceStyleProcedure.execute(entity, 1);
		}
		if (buttonID == 2) {
			SetRaceStyleProcedure.execute(entity, 2);
		}
		if (buttonID == 3) {
			SetRaceStyleProcedure.execute(entity, 3);
		}
		if (buttonID == 4) {
			SetRaceStyleProcedure.execute(entity, 4);
		}
		if (buttonID == 5) {
			SetRaceStyleProcedure.execute(entity, 5);
		}
		if (buttonID == 6) {
			SetRaceStyleProcedure.execute(entity, 6);
		}
		// Id 7 breaks the pattern and passes style 0, so style 0 comes from button 7, not button
		// 0. Ids above 7 or below 0 do nothing.
		if (buttonID == 7) {
			SetRaceStyleProcedure.execute(entity, 0);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(MirrorGUIButtonMessage.class, MirrorGUIButtonMessage::buffer, MirrorGUIButtonMessage::new, MirrorGUIButtonMessage::handler);
	}
}
