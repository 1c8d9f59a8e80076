/*
 * Runs the secondary action of the rat den center screen, using the px, py and pz values in the
 * entity's player variables rather than dx, dy and dz. When all three are zero it shows a warning
 * in the "text:label" EditBox and registers a one-shot server tick listener that empties it after
 * 60 ticks. Otherwise it moves the entity to the stored point, also sends it through a server
 * player's connection, and calls m_6915_ on a Player.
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

public class RatDenCenterSecondaryProcedure {
	public static void execute(LevelAccessor world, Entity entity, HashMap guistate) {
		if (entity == null || guistate == null)
			return;
		double random = 0;
		// Only a point of exactly (0, 0, 0) is treated as missing; for example (12, 0, 0) takes
		// the else branch. A missing capability falls back to a new PlayerVariables on every read.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).px == 0 && (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).py == 0 && (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).pz == 0) {
			if (guistate.get("text:label") instanceof EditBox _tf)
				_tf.m_94144_("This hole seems to be missing!");
			// Clears the label again after 60 server ticks
			{
				// Every call creates a separate listener object, so repeated calls produce
				// independent timers that each clear the label when they expire.
				new Object() {
					private int ticks = 0;
					private float waitTicks;
					private LevelAccessor world;

					public void start(LevelAccessor world, int waitTicks) {
						this.waitTicks = waitTicks;
						// The listener stays on the event bus until run unregisters it. That
						// unregister is what keeps the clear from repeating once ticks reaches 60.
						MinecraftForge.EVENT_BUS.register(this);
						this.world = world;
					}

					@SubscribeEvent
					public void tick(TickEvent.ServerTickEvent event) {
						// The END-phase check stops one server tick from being counted twice.
						// After 60 ticks, ticks >= 60 holds and run executes.
						if (event.phase == TickEvent.Phase.END) {
							this.ticks += 1;
							if (this.ticks >= (int) this.waitTicks)
								run();
						}
					}

					private void run() {
						// guistate is read at expiry, so the box cleared is whichever EditBox is
						// stored under "text:label" at that moment.
						if (guistate.get("text:label") instanceof EditBox _tf)
							_tf.m_94144_("");
						MinecraftForge.EVENT_BUS.unregister(this);
					}
				}.start(world, (int) 60);
			}
		} else {
			{
				Entity _ent = entity;
				// px, py and pz are passed to m_6021_ and, for a ServerPlayer, to m_9774_ on
				// f_8906_ along with the entity's m_146908_ and m_146909_, so those values pass
				// through unchanged.
				_ent.m_6021_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).px, (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).py,
						(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).pz);
				if (_ent instanceof ServerPlayer _serverPlayer)
					_serverPlayer.f_8906_.m_9774_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).px, (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).py,
							(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).pz, _ent.m_146908_(), _ent.m_146909_());
			}
			// Applies to any Player once the move is done, independent of the ServerPlayer check
			// above.
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
	}
}
