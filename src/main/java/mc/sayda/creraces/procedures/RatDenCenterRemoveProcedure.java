/*
 * Removes the rat den center when the acting entity's m_20149_ value equals the world's RatKing
 * map variable. In that case it calls m_46961_ on the block at x, y, z, sends a chat message,
 * resets ratdenX, ratdenY and ratdenZ to zero and calls m_6915_. Any other entity only gets a
 * warning in the "text:label" EditBox, which a one-shot server tick listener empties 60 ticks
 * later.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class RatDenCenterRemoveProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		// equals is called on the entity's value, so a null RatKing makes the check fail and takes
		// the warning branch.
		if (entity.m_20149_().equals(CreracesModVariables.MapVariables.get(world).RatKing)) {
			world.m_46961_(new BlockPos(x, y, z), false);
			// The message is sent only when m_5776_ on the player's f_19853_ returns false.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("Rat den center block §cRemoved§f!"), (false));
			// Each coordinate is zeroed and then synced separately, so one removal sends three
			// syncData calls.
			CreracesModVariables.MapVariables.get(world).ratdenX = 0;
			CreracesModVariables.MapVariables.get(world).syncData(world);
			CreracesModVariables.MapVariables.get(world).ratdenY = 0;
			CreracesModVariables.MapVariables.get(world).syncData(world);
			CreracesModVariables.MapVariables.get(world).ratdenZ = 0;
			CreracesModVariables.MapVariables.get(world).syncData(world);
			if (entity instanceof Player _player)
				_player.m_6915_();
		} else {
			// A non-matching entity leaves the block and map variables unchanged; only the label
			// text changes.
			if (guistate.get("text:label") instanceof EditBox _tf)
				_tf.m_94144_("You're not the Rat King!");
			// Clears the label again after 60 server ticks
			{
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
						// Only END-phase events count, so ticks grows by one per server tick until
						// it reaches 60.
						if (event.phase == TickEvent.Phase.END) {
							this.ticks += 1;
							if (this.ticks >= (int) this.waitTicks)
								run();
						}
					}

					private void run() {
						if (guistate.get("text:label") instanceof EditBox _tf)
							_tf.m_94144_("");
						MinecraftForge.EVENT_BUS.unregister(this);
					}
				}.start(world, (int) 60);
			}
		}
	}
}
