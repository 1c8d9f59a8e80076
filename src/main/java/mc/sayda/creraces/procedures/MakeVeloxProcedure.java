/*
 * Turns the given entity into the Velox race by the same two-phase pattern as the Undead
 * procedure, with different values. Every call writes IsRace and IsRace2 as 12.2, Faction 2 and
 * ResourceBar 3. It resets Pehkui scales, then sets width, height and a fixed defense scale. It
 * grants both the played_elves and the played_velox advancements. Only while HasChoosenRace is
 * false does it announce the change, bump the Race13 counter, set the cooldowns and close the
 * gate. Unlike the Undead path, it writes no RaceRanking, dx, dy or dz.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.VeloxCommonConfiguration;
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

public class MakeVeloxProcedure {
	/**
	 * A null entity returns at once. Each block below writes one capability field in its own
	 * getCapability call, which does nothing if the capability is absent, and syncs it on its own.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// IsRace and IsRace2 both get 12.2, a fractional value, while the Undead procedure
			// uses 1.
			double _setval = 12.2;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 12.2;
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
			// ResourceBar is written only here; the Undead procedure leaves it at whatever it held
			// before.
			double _setval = 3;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ResourceBar = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Body size and defense are handled through Pehkui's scale command
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale reset " + entity.m_20149_()));
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.round(((VeloxCommonConfiguration.VELOXHP.get()).doubleValue())));
		// After the reset, the attribute line sets its base value to Math.round of VELOXHP, so
		// 15.5 becomes 16; the cast throws ClassCastException if the entity is not a LivingEntity.
		// With VELOXWIDTH at 0.9 this command reads "scale set pehkui:width 0.9 " followed by the
		// id.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:width " + (VeloxCommonConfiguration.VELOXWIDTH.get()).doubleValue() + " " + entity.m_20149_()));
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:height " + (VeloxCommonConfiguration.VELOXHEIGHT.get()).doubleValue() + " " + entity.m_20149_()));
		// The defense scale is fixed at 0.6 in the command text rather than read from
		// VeloxCommonConfiguration.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:defense 0.6 " + entity.m_20149_()));
		// The played_elves advancement is granted first and played_velox second, each only when
		// m_8193_ does not report it done, by passing every criterion name to the tracker.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_elves"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_velox"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
		// With no capability, orElse reads a fresh PlayerVariables, so the gate depends on that
		// default.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			// The broadcast needs m_5776_ to be false and a server to exist.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent(
						(entity.m_5446_().getString() + " " + ("is now a Velox"))), ChatType.SYSTEM, Util.f_137441_);
			{
				// Race13 counts first-time Velox choices, so a value of 0 becomes 1 and is then
				// synced.
				double _setval = CreracesModVariables.MapVariables.get(world).Race13 + 1;
				CreracesModVariables.MapVariables.get(world).Race13 = _setval;
				CreracesModVariables.MapVariables.get(world).syncData(world);
			}
			{
				// The cooldowns come from VELOXPASSIVE, VELOXA1 and VELOXA2 and are set only on
				// the first choice.
				double _setval = (VeloxCommonConfiguration.VELOXPASSIVE.get()).doubleValue();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (VeloxCommonConfiguration.VELOXA1.get()).doubleValue();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (VeloxCommonConfiguration.VELOXA2.get()).doubleValue();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Setting HasChoosenRace true last closes the gate, so later calls skip this whole
				// block.
				boolean _setval = true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
