/*
 * Runs a two-step confirmation before resetting a summoning session. The first use sets the
 * stack's "warn" tag to 1 and shows a prompt. A second use while the tag is still 1 calls
 * UndeadChangeSessionProcedure and clears it. A one-shot Forge event bus listener puts the tag
 * back to 0 after 60 server ticks, so the confirmation must come within that window.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EssenceLanternUseProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Both steps happen only when the entity passes m_6144_; otherwise the use does nothing.
		if (entity.m_6144_()) {
			if (itemstack.m_41784_().m_128459_("warn") != 1) {
				itemstack.m_41784_().m_128347_("warn", 1);
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
					_player.m_5661_(new TextComponent("Are you sure you want to reset your summoning session?"), (true));
				}
				{
					// Clears the reset warning again after 60 server ticks
					new Object() {
						private int ticks = 0;
						private float waitTicks;
						private LevelAccessor world;

						public void start(LevelAccessor world, int waitTicks) {
							this.waitTicks = waitTicks;
							MinecraftForge.EVENT_BUS.register(this);
							this.world = world;
						}

						@SubscribeEvent
						public void tick(TickEvent.ServerTickEvent event) {
							if (event.phase == TickEvent.Phase.END) {
								this.ticks += 1;
								// With waitTicks set to 60, run fires on the 60th END-phase server
								// tick after start.
								if (this.ticks >= this.waitTicks)
									run();
							}
						}

						private void run() {
							if (itemstack.m_41784_().m_128459_("warn") == 1) {
								itemstack.m_41784_().m_128347_("warn", 0);
							}
							// Without unregistering, run would fire again on every later tick.
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(world, 60);
				}
			} else {
				UndeadChangeSessionProcedure.execute(entity);
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
					_player.m_5661_(new TextComponent("Summoning session reset!"), (true));
				}
				itemstack.m_41784_().m_128347_("warn", 0);
			}
		}
	}
}
