/*
 * Defines the two ability key bindings and tells the server about each change in their state. The
 * outer class registers both bindings during client setup on the mod bus. The nested listener runs
 * on the game event bus at the end of each client tick and compares each binding's m_90857_ value
 * with a static flag holding the last value it sent. It sends a message only when the two differ,
 * so the server gets one message per change rather than one per tick.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.PrimaryAbilityMessage;
import mc.sayda.creraces.network.SecondaryAbilityMessage;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ClientRegistry;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = {Dist.CLIENT})
public class CreracesModKeyMappings {
	// 82 and 86 are the default key codes; players can rebind both keys, and both share the
	// creraces category.
	public static final KeyMapping PRIMARY_ABILITY = new KeyMapping("key.creraces.primary_ability", 82, "key.categories.creraces");
	public static final KeyMapping SECONDARY_ABILITY = new KeyMapping("key.creraces.secondary_ability", 86, "key.categories.creraces");
	// Both flags are read and written only by onClientTick, and they start false, so the first
	// message for a key is sent when m_90857_ first reports true.
	private static boolean PRIMARY_ABILITY_DOWN = false;
	private static boolean SECONDARY_ABILITY_DOWN = false;

	@SubscribeEvent
	public static void registerKeyBindings(FMLClientSetupEvent event) {
		ClientRegistry.registerKeyBinding(PRIMARY_ABILITY);
		ClientRegistry.registerKeyBinding(SECONDARY_ABILITY);
	}

	@Mod.EventBusSubscriber({Dist.CLIENT})
	public static class KeyEventListener {
		@SubscribeEvent
		public static void onClientTick(TickEvent.ClientTickEvent event) {
			// The early return also skips updating the flags. A change that happens while f_91080_
			// is non-null is sent on the first tick after it becomes null, as long as the value
			// still differs from the flag then.
			if (event.phase != TickEvent.Phase.END || Minecraft.m_91087_().f_91080_ != null || Minecraft.m_91087_().f_91074_ == null)
				return;
			if (PRIMARY_ABILITY.m_90857_() != PRIMARY_ABILITY_DOWN) {
				PRIMARY_ABILITY_DOWN = PRIMARY_ABILITY.m_90857_();
				// The message carries 0 when the new flag is true and 1 when it is false.
				CreracesMod.PACKET_HANDLER.sendToServer(new PrimaryAbilityMessage(PRIMARY_ABILITY_DOWN ? 0 : 1));
			}
			if (SECONDARY_ABILITY.m_90857_() != SECONDARY_ABILITY_DOWN) {
				SECONDARY_ABILITY_DOWN = SECONDARY_ABILITY.m_90857_();
				CreracesMod.PACKET_HANDLER.sendToServer(new SecondaryAbilityMessage(SECONDARY_ABILITY_DOWN ? 0 : 1));
			}
		}
	}
}
