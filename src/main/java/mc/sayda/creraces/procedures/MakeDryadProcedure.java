/*
 * Follows the same flow as the Dragonborn procedure, using the nymph settings. Each field is
 * written and synced on its own, and the size comes from server scale commands that reset and then
 * set width and height. HasChoosenRace is written last, so the first-choice block runs only until
 * it is set. Two advancements are granted, played_nymph and then played_dryad. The first-choice
 * block also increases the world's Race9 counter and starts the CALL_DRYAD effect.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.NymphCommonConfiguration;
import mc.sayda.creraces.init.CreracesModMobEffects;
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

/**
 * Turns the entity into a Dryad, in the pattern of its nymph siblings (MakeNaiadProcedure): race
 * codes, size, health and advancements on each call; the race counter, cooldowns and summon effect
 * only while HasChoosenRace is still false.
 */
public class MakeDryadProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double a2cd = 0;
		{
			// 9.3 is the Dryad code, written to both IsRace and IsRace2.
			double _setval = 9.3;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 9.3;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Faction 1; the Dragonborn procedure writes 2.
			double _setval = 1;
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
		{
			double _setval = 1;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ResourceBar = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// These are server-side commands at permission level 4 with suppressed output, aimed at
		// the entity's UUID string. The reset clears earlier scales before width and height are
		// set.
		if (world instanceof ServerLevel _level) {
			_level
					.m_142572_()
					.m_129892_()
					.m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							"scale reset " + entity.m_20149_());
		}
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.round((NymphCommonConfiguration.DRYADHP.get())));
		// For example, a DRYADWIDTH of 0.9 gives "scale set pehkui:width 0.9 <uuid>".
		if (world instanceof ServerLevel _level) {
			_level
					.m_142572_()
					.m_129892_()
					.m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							"scale set pehkui:width " + (NymphCommonConfiguration.DRYADWIDTH.get()) + " " + entity.m_20149_());
		}
		if (world instanceof ServerLevel _level) {
			_level
					.m_142572_()
					.m_129892_()
					.m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							"scale set pehkui:height " + (NymphCommonConfiguration.DRYADHEIGHT.get()) + " " + entity.m_20149_());
		}
		((LivingEntity) entity).m_21051_(Attributes.f_22286_).m_22100_(60);
		// Awards only the criteria not yet met, so each advancement completes in one call and one
		// that is already finished is untouched.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_nymph"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		// The same loop, for played_dryad.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_dryad"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		// Closes the player's open menu before the first-choice announcement.
		if (entity instanceof Player _player)
			_player.m_6915_();
		// Without the capability, the fresh PlayerVariables default decides this test, and the
		// capability writes below do nothing.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			// Server-only system broadcast to all players, for example "<name> is now a Dryad
			// (Nymphs)".
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent(("" + entity.m_5446_().getString() + " is now a Dryad (Nymphs)")), ChatType.SYSTEM, Util.f_137441_);
			{
				// World-wide Dryad count: read, add one, store and sync, so 2 becomes 3.
				double _setval = (CreracesModVariables.MapVariables.get(world).Race9 + 1);
				CreracesModVariables.MapVariables.get(world).Race9 = _setval;
				CreracesModVariables.MapVariables.get(world).syncData(world);
			}
			{
				// The passive and both ability cooldowns start from the config only on the first
				// choice; a repeat call keeps the current values.
				double _setval = (NymphCommonConfiguration.DRYADPASSIVE.get());
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (NymphCommonConfiguration.DRYADA1.get());
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}

			{
				double _setval = (NymphCommonConfiguration.DRYADA2.get());
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// CALL_DRYAD for 6000 ticks (five minutes) at amplifier 0, not ambient, with particles
			// hidden, added on the server only.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.CALL_DRYAD.get(), (int) 6000, 0, (false), (false)));
			{
				// Set last so the check above sees false during this call and later calls skip the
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
