/*
 * Runs the primary action of the rat den center screen, using the dx, dy and dz values stored in
 * the entity's player variables. When all three are zero it writes a warning into the "text:label"
 * EditBox and starts a one-shot server tick listener that empties that box 60 ticks later.
 * Otherwise it passes the stored point to the entity, and also to a server player's connection,
 * then calls m_6915_ on a Player.
 */
package mc.sayda.creraces.procedures;

import java.util.HashMap;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class RatDenCenterPrimaryProcedure {
	public static void execute(LevelAccessor world, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		double random = 0;
		// The point counts as missing only when all three values are zero, so a stored (0, 64, 0)
		// still takes the else branch. Each read queries the capability again and falls back to a
		// new PlayerVariables when it is absent.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx == 0 && (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy == 0 && (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz == 0) {
			if (guistate.get("text:label") instanceof EditBox _tf)
				_tf.m_94144_("This hole seems to be missing!");
			// Clears the label again after 60 server ticks
			{
				// Each call to execute builds its own listener with its own tick count, so
				// overlapping calls run separate 60-tick timers that each clear the label.
				new Object() {
					private int ticks = 0;
					private float waitTicks;
					private LevelAccessor world;

					public void start(LevelAccessor world, int waitTicks) {
						this.waitTicks = waitTicks;
						// Once registered, tick gets every server tick until run unregisters it.
						// Without that unregister, ticks stays at or above waitTicks and run would
						// repeat every tick.
						MinecraftForge.EVENT_BUS.register(this);
						this.world = world;
					}

					@SubscribeEvent
					public void tick(TickEvent.ServerTickEvent event) {
						// Counting only the END phase adds one per server tick. With waitTicks at
						// 60, run fires on the 60th tick.
						if (event.phase == TickEvent.Phase.END) {
							this.ticks += 1;
							if (this.ticks >= (int) this.waitTicks)
								run();
						}
					}

					private void run() {
						// The label is read from guistate again, so the timer clears whatever
						// EditBox is stored under that key when it expires.
						if (guistate.get("text:label") instanceof EditBox _tf)
							_tf.m_94144_("");
						MinecraftForge.EVENT_BUS.unregister(this);
					}
				}.start(world, (int) 60);
			}
		} else {
			{
				Entity _ent = entity;
				// The same stored values go to m_6021_ and, for a ServerPlayer, to m_9774_ on
				// f_8906_, together with the entity's current m_146908_ and m_146909_ values.
				_ent.m_6021_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx, (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy,
						(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx, (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy,
							(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz, _ent.m_146908_(), _ent.m_146909_());
			}
			// Runs after the move for any Player, whether or not the ServerPlayer branch ran.
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
