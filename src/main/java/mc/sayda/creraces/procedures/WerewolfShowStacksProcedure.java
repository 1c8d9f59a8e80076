/*
 * Sends a player a text line pairing its PassiveStacks with the WOLFMANSTACKLIMIT setting, both
 * rounded, so 2.6 stacks against a limit of 5 reads "Stacks: 3 / 5"; this happens only for a
 * Player whose level's m_5776_() is false.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.BeastmenCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class WerewolfShowStacksProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// The secondary key shows a wolfman's stacks (PassiveStacks) against WolfmanStackLimit instead of using an ability.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent("Stacks: " + Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks)
					+ " / " + Math.round(BeastmenCommonConfiguration.WOLFMANSTACKLIMIT.get())), true);
	}
}
