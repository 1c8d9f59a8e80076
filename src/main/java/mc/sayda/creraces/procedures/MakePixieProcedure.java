/*
 * Turns an entity into the Pixie race. It writes race, faction and ranking numbers into the
 * player-variables capability. It then runs server commands at permission level 4 to reset and set
 * scales and, optionally, to give wings, sets attribute base values from PixieCommonConfiguration,
 * and grants each criterion of creraces:played_pixie. A second block runs only while the
 * capability's HasChoosenRace is false: it broadcasts a chat line, bumps the world counter Race14
 * and loads the passive and two ability values, then sets HasChoosenRace so later calls skip that
 * block.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.configuration.PixieCommonConfiguration;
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
import net.minecraftforge.common.ForgeMod;

public class MakePixieProcedure {
	/**
	 * The entity must be a LivingEntity, because the casts below throw for any other type. The
	 * ServerLevel checks only decide whether the commands run, so on another world type the
	 * capability and attribute steps still happen.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// Each block writes one field and syncs at once. If the capability is absent,
			// ifPresent skips both the write and the sync without error.
			double _setval = 14.1;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 14.1;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 2;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Faction = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 1;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RaceRanking = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The reset comes before the scale sets so they start from cleared scales; run after them,
		// it would undo the new width and height. Each command source sits at x, y, z with level 4
		// and targets the entity by the string from m_20149_.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale reset " + entity.m_20149_()));
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.round((double) PixieCommonConfiguration.PIXIEHP.get()));
		// The config value is appended as a double, so a width of 1 produces "scale set
		// pehkui:width 1.0 " followed by the entity string.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(), ("scale set pehkui:width "

					+ (double) PixieCommonConfiguration.PIXIEWIDTH.get()

					+ " " + entity.m_20149_()));
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(), ("scale set pehkui:height "

					+ (double) PixieCommonConfiguration.PIXIEHEIGHT.get()

					+ " " + entity.m_20149_()));
		// Defense 0.8 and motion 0.6 are fixed here instead of being read from the Pixie config.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:defense 0.8" + " " + entity.m_20149_()));
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:motion 0.6" + " " + entity.m_20149_()));
		((LivingEntity) entity).m_21051_(ForgeMod.REACH_DISTANCE.get()).m_22100_(3);
		((LivingEntity) entity).m_21051_(ForgeMod.REACH_DISTANCE.get()).m_22100_(3);
		// Wings are given only when the shared WINGS option is true and the world is a
		// ServerLevel.
		if ((boolean) CreracesCommonConfiguration.WINGS.get()) {
			if (world instanceof ServerLevel _level) {
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
						("wings give " + entity.m_20149_() + " " + "wings:pixie_wings"));
			}
		}
		// Criteria are awarded one by one only when the m_8193_ check on the progress is false, so
		// repeat calls leave a finished advancement alone.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_pixie"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof Player _player)
			_player.m_150110_().f_35936_ = true;
		if (entity instanceof Player _player)
			_player.m_6885_();
		if (entity instanceof Player _player)
			_player.m_6915_();
		// If the capability is missing, a freshly built PlayerVariables stands in, so this branch
		// then depends on that object's default HasChoosenRace.
		if (!((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace)) {
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent(
						(entity.m_5446_().getString() + " is now a Pixie")
				), ChatType.SYSTEM, Util.f_137441_);
			{
				// Reads, increments and syncs the world counter; for example, a Race14 of 3
				// becomes 4. Because it sits in the first-choice branch, running the procedure
				// again for the same entity does not count it twice.
				double _setval = CreracesModVariables.MapVariables.get(world).Race14 + 1;
				CreracesModVariables.MapVariables.get(world).Race14 = _setval;
				CreracesModVariables.MapVariables.get(world).syncData(world);
			}
			{
				// Pixie config values seed PCD, A1CD and A2CD only on the first choice, so a
				// repeat call keeps whatever values are current.
				double _setval = (double) PixieCommonConfiguration.PIXIEPASSIVE.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) PixieCommonConfiguration.PIXIEA1.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) PixieCommonConfiguration.PIXIEA2.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// This is set last in the branch. Once it is true, later calls skip the
				// announcement, the counter and the setup of these three values.
				boolean _setval = true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
