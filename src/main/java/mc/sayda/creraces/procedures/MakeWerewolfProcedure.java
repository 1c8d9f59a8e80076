/*
 * Makes an entity a wolfman: it writes race values IsRace = IsRace2 = 10.1 and Faction = 3 into
 * the entity's player-variables capability, rescales it on a server level, sets one attribute from
 * the beastmen configuration and completes two advancements for a server player. All of that runs
 * on every call. The block guarded by HasChoosenRace runs only on the first choice. It broadcasts
 * a chat line, increments the world-wide Race10 counter and loads the three ability cooldowns,
 * then sets HasChoosenRace, so a repeat call skips it.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.BeastmenCommonConfiguration;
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

public class MakeWerewolfProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each capability write goes through ifPresent, so an entity without the capability is
		// left unchanged with no error. Each write also syncs on its own, so one call sends
		// several syncs.
		double isRace = 0;
		isRace = 10.1;
		{
			double _setval = (double) (isRace);
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// IsRace2 takes the same value as IsRace, so both fields match after this method.
		double isRace2 = 0;
		isRace2 = 10.1;
		{
			double _setval = (double) (isRace2);
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Faction is written on every call, not only on the first race choice.
		double faction = 0;
		faction = 3;
		{
			double _setval = (double) (faction);
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Faction = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The reset runs before the width and height commands so that scales from any earlier race
		// are cleared first. On a level that is not a ServerLevel, all three commands are skipped.
		// Each command gets a fresh source at permission level 4, positioned at (x, y, z), and
		// targets the string from m_20149_.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_()
					.m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
									_level.m_142572_(), null).m_81324_(),
							("scale reset " + (entity.m_20149_())));
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.round((BeastmenCommonConfiguration.WOLFMANHP.get())));
		// The configured number is concatenated as text, e.g. a width of 1.2 builds "scale set
		// pehkui:width 1.2 " followed by the target string.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(),
							null).m_81324_(),
					("scale set pehkui:width " + (BeastmenCommonConfiguration.WOLFMANWIDTH.get()) + " " + (entity.m_20149_())));
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(),
							null).m_81324_(),
					("scale set pehkui:height " + (BeastmenCommonConfiguration.WOLFMANHEIGHT.get()) + " " + (entity.m_20149_())));
		// Only a ServerPlayer gets advancements. While m_8193_ reports the progress as unfinished,
		// every criterion from m_8219_ is passed to m_135988_, so the advancement is finished in
		// one pass. An already finished one is skipped.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_beastmen"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		// The second advancement is handled the same way and is also attempted on every call.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_wolfmen"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof Player _entity)
			_entity.m_6915_();
		// If the capability is missing, the check reads a fresh PlayerVariables, so that object's
		// default HasChoosenRace decides whether this block runs.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			// The broadcast is sent only off the client and only when a server is available.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a Wolfman (Beastmen)")), ChatType.SYSTEM,
						Util.f_137441_);
			// Race10 is counted at most once per entity, because HasChoosenRace is set true at the
			// end of this block. Each read goes through MapVariables.get, and syncData then pushes
			// the new count.
			CreracesModVariables.MapVariables.get(world).Race10 = CreracesModVariables.MapVariables.get(world).Race10 + 1;
			CreracesModVariables.MapVariables.get(world).syncData(world);
			// The three cooldowns are seeded from configuration only on the first choice, so a
			// repeat call keeps any cooldowns already running.
			double passiveCd = 0;
			passiveCd = (double) (BeastmenCommonConfiguration.WOLFMANPASSIVE.get());
			{
				double _setval = (double) (passiveCd);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			double a1Cd = 0;
			a1Cd = (double) (BeastmenCommonConfiguration.WOLFMANA1.get());
			{
				double _setval = (double) (a1Cd);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			double a2Cd = 0;
			a2Cd = (double) (BeastmenCommonConfiguration.WOLFMANA2.get());
			{
				double _setval = (double) (a2Cd);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// This flag is set last, so every step above it has already run when later calls start
			// skipping the block.
			boolean HasChoosenRace = false;
			HasChoosenRace = true;
			{
				boolean _setval = (boolean) (HasChoosenRace);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
