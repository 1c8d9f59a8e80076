/*
 * The login handler passes the player's own level and position into execute. Execute checks the
 * config flag and the stored HasChoosenRace, and only when both call for it does it open MenuGUI
 * through OpenGUIProcedure.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;
import mc.sayda.creraces.world.inventory.MenuGUIMenu;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * "Force players to select a race?" (ForceSelect): a player who has not chosen a race is shown the
 * race-selection menu when logging in.
 */
@Mod.EventBusSubscriber
public class ForceSelectOnLoginProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		// The event carries only the player, so the level and the coordinates are all read from
		// it.
		execute(event.getPlayer().f_19853_, event.getPlayer().m_20185_(), event.getPlayer().m_20186_(), event.getPlayer().m_20189_(), event.getPlayer());
	}

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Without the capability, orElse supplies a fresh PlayerVariables, and its HasChoosenRace
		// default decides the test.
		if (CreracesCommonConfiguration.FORCESELECT.get()
				&& !(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace)
			OpenGUIProcedure.execute(world, x, y, z, entity, "MenuGUI", MenuGUIMenu::new);
	}
}
