/*
 * Turns an entity into a Golem, following the same sequence as the Goblin procedure. It stores
 * race 8, faction 2 and a ResourceBar of 1 in the player-variables capability. It then resets the
 * Pehkui scale, applies the GolemCommonConfiguration health, width and height, and grants
 * creraces:played_golem. The chat announcement, the Race8 counter and the ability cooldowns happen
 * only while HasChoosenRace is false, and the flag is set true at the end of that branch.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.GolemCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.Util;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class MakeGolemProcedure {
	/**
	 * A null entity ends the call immediately. The coordinates serve only as the command origin.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double raceValue = 8;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			CreracesModVariables.PlayerVariables _vars = (CreracesModVariables.PlayerVariables) capability;
			_vars.IsRace = raceValue;
			_vars.syncPlayerVariables(entity);
		});
		double race2Value = 8;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			CreracesModVariables.PlayerVariables _vars = (CreracesModVariables.PlayerVariables) capability;
			_vars.IsRace2 = race2Value;
			_vars.syncPlayerVariables(entity);
		});
		double factionValue = 2;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			CreracesModVariables.PlayerVariables _vars = (CreracesModVariables.PlayerVariables) capability;
			_vars.Faction = factionValue;
			_vars.syncPlayerVariables(entity);
		});
		// The Golem sets ResourceBar here where the Goblin sets RaceRanking. Each write syncs on
		// its own and is skipped if the capability is missing.
		double resourceBarValue = 1;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			CreracesModVariables.PlayerVariables _vars = (CreracesModVariables.PlayerVariables) capability;
			_vars.ResourceBar = resourceBarValue;
			_vars.syncPlayerVariables(entity);
		});
		// The reset runs first, so the configured width and height replace any earlier scale
		// instead of combining with it. GOLEMHP is rounded to a whole number and written as the
		// health attribute's value.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
							_level.m_142572_(), null).m_81324_(),
					("scale reset " + entity.m_20149_()));
		((LivingEntity) entity).m_21051_(Attributes.f_22276_)
				.m_22100_(Math.round((GolemCommonConfiguration.GOLEMHP.get())));
		// Both size commands use permission level 4 and address the entity by its m_20149_ string.
		// They only run on a ServerLevel.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
							_level.m_142572_(), null).m_81324_(),
					"scale set pehkui:width " + (GolemCommonConfiguration.GOLEMWIDTH.get()) + " " + entity.m_20149_());
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
							_level.m_142572_(), null).m_81324_(),
					"scale set pehkui:height " + (GolemCommonConfiguration.GOLEMHEIGHT.get()) + " " + entity.m_20149_());
		// For server players whose played_golem progress is incomplete, each remaining criterion
		// is awarded in turn. Already finished progress is left untouched.
		if (entity instanceof ServerPlayer _plr) {
			Advancement _adv = _plr.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_golem"));
			AdvancementProgress _ap = ((ServerPlayer) _plr).m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_plr.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof Player)
			((Player) entity).m_6915_();
		// When the capability is missing, a new PlayerVariables stands in, and its default
		// HasChoosenRace decides whether the one-time branch runs.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			// Broadcasts "<name> is now a Golem" as a system message to all players, only when the
			// side check passes and a server exists.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a Golem")),
								ChatType.SYSTEM, Util.f_137441_);
			{
				// Increments the world-wide Race8 tally and syncs it, for example 0 becomes 1,
				// once per entity that first picks this race.
				CreracesModVariables.MapVariables _vars = CreracesModVariables.MapVariables.get(world);
				_vars.Race8 = CreracesModVariables.MapVariables.get(world).Race8 + 1;
				_vars.syncData(world);
			}
			{
				// The three cooldowns come from GOLEMPASSIVE, GOLEMA1 and GOLEMA2, each cast to
				// double, only on the first pick.
				double _setval = (double) (GolemCommonConfiguration.GOLEMPASSIVE.get());
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				CreracesModVariables.PlayerVariables _vars = (CreracesModVariables.PlayerVariables) capability;
				_vars.PCD = _setval;
				_vars.syncPlayerVariables(entity);
			});
			}
			{
				double _setval = (double) (GolemCommonConfiguration.GOLEMA1.get());
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					CreracesModVariables.PlayerVariables _vars = (CreracesModVariables.PlayerVariables) capability;
					_vars.A1CD = _setval;
					_vars.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) (GolemCommonConfiguration.GOLEMA2.get());
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					CreracesModVariables.PlayerVariables _vars = (CreracesModVariables.PlayerVariables) capability;
					_vars.A2CD = _setval;
					_vars.syncPlayerVariables(entity);
				});
			}
			{
				// Setting HasChoosenRace last closes the branch, so repeat calls change stats and
				// scale but never the counter or cooldowns.
				boolean _setval = true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					CreracesModVariables.PlayerVariables _vars = (CreracesModVariables.PlayerVariables) capability;
					_vars.HasChoosenRace = _setval;
					_vars.syncPlayerVariables(entity);
				});
			}
		}
	}
}
