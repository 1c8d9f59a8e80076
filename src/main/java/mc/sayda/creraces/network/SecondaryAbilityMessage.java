/*
 * Relays a secondary ability key event from a client to the server as a single int type. buffer
 * writes that int, and the FriendlyByteBuf constructor reads it back. handler queues pressAction
 * for the sender. Type 0 runs the key-pressed procedure with the player's world and coordinates,
 * and type 1 runs the release procedure. Unlike the button messages, no position is sent and no
 * position check is made.
 */
package mc.sayda.creraces.network;

import java.util.function.Supplier;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.procedures.SecondaryAbilityOnKeyPressedProcedure;
import mc.sayda.creraces.procedures.SecondaryAbilityReleasedProcedure;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SecondaryAbilityMessage {
	/**
	 * The only payload; 0 means pressed and 1 means released, and other values cause no action.
	 */
	int type;

	public SecondaryAbilityMessage(int type) {
		this.type = type;
	}

	public SecondaryAbilityMessage(FriendlyByteBuf buffer) {
		this.type = buffer.readInt();
	}

	public static void buffer(SecondaryAbilityMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.type);
	}

	/**
	 * Queues pressAction with the sender instead of acting in the network callback, then marks the
	 * packet handled.
	 */
	public static void handler(SecondaryAbilityMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		context.enqueueWork(() -> {
			pressAction(context.getSender(), message.type);
		});
		context.setPacketHandled(true);
	}

	/**
	 * Reads x, y, z from the player itself through m_20185_, m_20186_ and m_20189_. Only the
	 * pressed branch uses them; the released branch needs just the entity.
	 */
	public static void pressAction(Player entity, int type) {
		Level world = entity.f_19853_;
		double x = entity.m_20185_();
		double y = entity.m_20186_();
		double z = entity.m_20189_();
		if (type == 0)
			SecondaryAbilityOnKeyPressedProcedure.execute(world, x, y, z, entity);
		if (type == 1)
			SecondaryAbilityReleasedProcedure.execute(entity);
	}

	/**
	 * Adds this message to the channel at common setup through the mod event bus.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CreracesMod.addNetworkMessage(SecondaryAbilityMessage.class, SecondaryAbilityMessage::buffer, SecondaryAbilityMessage::new, SecondaryAbilityMessage::handler);
	}
}
