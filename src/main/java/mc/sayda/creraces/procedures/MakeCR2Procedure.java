/*
 * Turns a player into the second configured custom race. It writes -2.0 to both race slots, takes
 * RaceRanking from the CR2 four-abilities option and runs that datapack's make_race function. Only
 * on the first race choice does it announce the change, load the CR2 passive and ability cooldowns
 * and set the chosen flag.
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

public class MakeCR2Procedure {
	/**
	 * Returns at once for a null entity, so nothing is written or run.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Each capability write is synced right away. An entity that lacks the capability keeps
		// its old state without error.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace = -2.0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace2 = -2.0;
			capability.syncPlayerVariables(entity);
		});
		// With the option on, RaceRanking becomes 1; otherwise it becomes 0.
		if ((CustomRacesConfiguration.CR2USE4ABILITIES.get())) {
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
				// The namespace from CR2DATAPACK is lowercased with Locale.ENGLISH before
				// ":make_race" is resolved. The function runs only if the server finds it.
				Optional<CommandFunction> _fopt = _ent.m_20194_().m_129890_()
						.m_136118_(new ResourceLocation((CustomRacesConfiguration.CR2DATAPACK.get() + ":make_race").toLowerCase(Locale.ENGLISH)));
				if (_fopt.isPresent()) {
					_ent.m_20194_().m_129890_().m_136112_(_fopt.get(), _ent.m_20203_());
				}
			}
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
		// A missing capability is replaced by a new PlayerVariables, so the result then rests on
		// its default HasChoosenRace.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			// The announcement is sent as a system message only when the world is not client-side
			// and a server is present.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a " + (String) CustomRacesConfiguration.CR2NAME.get())),
								ChatType.SYSTEM, Util.f_137441_);
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PCD = (CustomRacesConfiguration.CR2PASSIVE.get());
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A1CD = (CustomRacesConfiguration.CR2A1.get());
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A2CD = (CustomRacesConfiguration.CR2A2.get());
				capability.syncPlayerVariables(entity);
			});
			// Setting the flag last makes a repeat call skip the announcement and leave the
			// cooldowns untouched.
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HasChoosenRace = true;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
