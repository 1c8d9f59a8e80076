/*
 * Turns an entity into the Orc race. It writes fixed race, faction and resource-bar values into
 * the entity's player-variables capability, then runs server commands and an attribute change
 * sized from OrcCommonConfiguration. Every capability write goes through ifPresent followed by
 * syncPlayerVariables, so an entity without the capability keeps none of the values, and each
 * write is synced on its own. A second part runs only while HasChoosenRace is false, and it sets
 * that flag as its last step, so a repeat call skips that part.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.OrcCommonConfiguration;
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

public class MakeOrcProcedure {

	/**
	 * Callers must pass a LivingEntity: the attribute step further down casts without a check,
	 * after the capability writes are already done.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Race id 16 goes into both IsRace and IsRace2, and it matches the Race16 tally bumped in
		// the first-choice block.
		double isRace = 0;
		isRace = 16;
		{
			double _setval = (double) isRace;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		double isRace2 = 0;
		isRace2 = 16;
		{
			double _setval = (double) isRace2;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		double faction = 0;
		faction = 2;
		{
			double _setval = (double) faction;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Faction = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		double resourceBar = 0;
		resourceBar = 2;
		{
			double _setval = (double) resourceBar;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ResourceBar = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Commands run only on a ServerLevel, from a source at (x, y, z) with permission level 4
		// and an empty name. The scale is reset before width and height are set, so those replace
		// any earlier scaling. Between the reset and the width command, the attribute from ORCHP
		// is set through Math.round, e.g. 26.6 becomes 27.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale reset " + entity.m_20149_()));
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_((Math.round((OrcCommonConfiguration.ORCHP.get()))));
		// Width and height come straight from the config, concatenated after the scale name and
		// before the entity's m_20149_ string, e.g. width 1.2 gives "scale set pehkui:width 1.2 "
		// followed by that string.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:width " + (OrcCommonConfiguration.ORCWIDTH.get()) + " " + entity.m_20149_()));
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:height " + (OrcCommonConfiguration.ORCHEIGHT.get()) + " " + entity.m_20149_()));
		// The played_orc advancement is granted by awarding each criterion listed in its progress,
		// only when the progress's m_8193_ check is false. Entities that are not ServerPlayer skip
		// it.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_orc"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		// Any Player, on either side, gets m_6915_ called here, before the first-choice block.
		if (entity instanceof Player _player)
			_player.m_6915_();
		// When the capability is absent, a fresh PlayerVariables supplies the flag. HasChoosenRace
		// becomes true only as this block's last step, so the announcement, tally and cooldowns
		// happen once per entity until the flag is cleared.
		if (!(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace))) {
			// The chat broadcast is skipped when m_5776_ is true or no server is returned.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a Orc")), ChatType.SYSTEM, Util.f_137441_);
			{
				// Race16 is a world-wide tally: it is read, one is added and it is synced, e.g. 3
				// becomes 4.
				CreracesModVariables.MapVariables _vars = CreracesModVariables.MapVariables.get(world);
				_vars.Race16 = CreracesModVariables.MapVariables.get(world).Race16 + 1;
				_vars.syncData(world);
			}
			// Passive, first and second ability values come from the Orc config into PCD, A1CD and
			// A2CD, each widened to double.
			double passive = 0;
			passive = (double) OrcCommonConfiguration.ORCPASSIVE.get();
			{
				double _setval = (double) passive;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			double a1 = 0;
			a1 = (double) OrcCommonConfiguration.ORCA1.get();
			{
				double _setval = (double) a1;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			double a2 = 0;
			a2 = (double) OrcCommonConfiguration.ORCA2.get();
			{
				double _setval = (double) a2;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = (boolean) true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
