/*
 * Turns an entity into the Slime race by writing race, faction and size values into its
 * player-variables capability, syncing after each write. It then sets a health attribute from
 * Size, walks the creraces:played_slime advancement progress for a server player, and makes one
 * more call on any player. A first-time branch runs only while HasChoosenRace reads false: it
 * resets Size to 1, announces the change server-wide, bumps the world's Race19 counter and loads
 * three cooldowns from the slime configuration. HasChoosenRace is set last, so later calls repeat
 * only the unconditional part.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.SlimeCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.Util;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class MakeSlimeProcedure {
	/**
	 * An entity without the capability still passes through: each ifPresent write is skipped, and
	 * each read falls back to a fresh PlayerVariables.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			// IsRace and IsRace2 both get 19, the same number as the Race19 counter bumped in the
			// first-time branch.
			double _setval = 19.0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 19.0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 2.0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Faction = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Reads the current Size, or the default object's Size when the capability is absent,
			// and stores that same value back, so this block's effect is the syncPlayerVariables
			// call.
			double _setval = entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables()).Size;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Size = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Max health scales with the slime's size
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).Size * 10));
		if (entity instanceof ServerPlayer _player) {
			// The loop runs only when the progress check is false, passing each criteria name from
			// the progress object back with the same advancement.
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_slime"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
		// Health was already set from Size above, so the Size 1.0 written here reaches health only
		// on a later call: a prior Size of 2.5 gives 25 now and 10 next time.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			{
				double _setval = 1.0;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Size = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The announcement goes out only on the server side and only when a server is
			// available.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent(entity.m_5446_().getString() + " is now a Slime"),
						ChatType.SYSTEM, Util.f_137441_);
			{
				CreracesModVariables.MapVariables _vars = CreracesModVariables.MapVariables.get(world);
				// Adds one to Race19 and calls syncData so the new total is shared.
				_vars.Race19 = CreracesModVariables.MapVariables.get(world).Race19 + 1;
				_vars.syncData(world);
			}
			{
				// PCD, A1CD and A2CD come from SLIMEPASSIVE, SLIMEA1 and SLIMEA2 cast to double,
				// and only on the first pick.
				double _setval = (double) SlimeCommonConfiguration.SLIMEPASSIVE.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) SlimeCommonConfiguration.SLIMEA1.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) SlimeCommonConfiguration.SLIMEA2.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Written last so the whole branch, including the counter increment, runs once per
				// entity.
				boolean _setval = true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
