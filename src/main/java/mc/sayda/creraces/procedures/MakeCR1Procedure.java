/*
 * Turns a player into the first configured custom race. It stores -1.0 in both race slots, sets a
 * ranking from the four-abilities option and runs the datapack function `<namespace>:make_race` on
 * the server. Only a player who has not yet chosen a race gets a chat announcement, the configured
 * passive and ability cooldowns, and the chosen flag.
 */
package mc.sayda.creraces.procedures;

import java.util.Locale;
import java.util.Optional;

import mc.sayda.creraces.configuration.CustomRacesConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.Util;
import net.minecraft.commands.CommandFunction;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class MakeCR1Procedure {
	/**
	 * A null entity ends the call before any state changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Each write gets its own capability lookup and is synced at once. An entity without the
		// capability is skipped without error.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace = -1.0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace2 = -1.0;
			capability.syncPlayerVariables(entity);
		});
		// RaceRanking is 1 when the four-abilities option is on and 0 otherwise.
		if ((CustomRacesConfiguration.CR1USE4ABILITIES.get())) {
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RaceRanking = 1;
				capability.syncPlayerVariables(entity);
			});
		} else {
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RaceRanking = 0;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			Entity _ent = entity;
			if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
				// The id is lowercased with Locale.ENGLISH, so a configured namespace "MyPack"
				// resolves to "mypack:make_race" whatever the host locale is. If no such function
				// exists, nothing runs.
				Optional<CommandFunction> _fopt = _ent.m_20194_().m_129890_()
						.m_136118_(new ResourceLocation((CustomRacesConfiguration.CR1DATAPACK.get() + ":make_race").toLowerCase(Locale.ENGLISH)));
				if (_fopt.isPresent()) {
					_ent.m_20194_().m_129890_().m_136112_(_fopt.get(), _ent.m_20203_());
				}
			}
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
		// When the capability is absent, a fresh PlayerVariables stands in, so the branch depends
		// on that object's default flag.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a " + (String) CustomRacesConfiguration.CR1NAME.get())),
								ChatType.SYSTEM, Util.f_137441_);
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PCD = (CustomRacesConfiguration.CR1PASSIVE.get());
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A1CD = (CustomRacesConfiguration.CR1A1.get());
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A2CD = (CustomRacesConfiguration.CR1A2.get());
				capability.syncPlayerVariables(entity);
			});
			// The flag is set after the cooldowns, so later calls skip this block and keep the
			// current cooldowns.
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HasChoosenRace = true;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
