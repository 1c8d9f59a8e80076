/*
 * Turns an entity into the Oread, a Nymph sub-race. It stores fixed race, faction, ranking and
 * resource-bar values in the player-variables capability, rescales the entity through server
 * commands sized from NymphCommonConfiguration, sets two attributes and grants both the Nymph and
 * Oread advancements. Each capability write runs through ifPresent and then syncs, so an entity
 * without the capability keeps none of them. Only while HasChoosenRace is false does it also
 * announce the change, bump the Race9 tally, set cooldowns, apply the CALL_OREAD effect and hand
 * out a Volcanic Idol, setting the flag last so later calls skip these steps.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.NymphCommonConfiguration;
import mc.sayda.creraces.init.CreracesModBlocks;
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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemHandlerHelper;

public class MakeOreadProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double isRace = 0;
		double a2cd = 0;
		a2cd = 0;
		// 9.1 is stored in both IsRace and IsRace2, and its whole part, 9, matches the Race9 tally
		// bumped in the first-choice block.
		isRace = 9.1;
		{
			double _setval = (double) isRace;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		double isRace2 = 0;
		isRace2 = 9.1;
		{
			double _setval = (double) isRace2;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Unlike the race ids, faction, ranking and resource bar all take the value 1.
		double faction = 0;
		faction = 1;
		{
			double _setval = (double) faction;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Faction = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		double raceRanking = 0;
		raceRanking = 1;
		{
			double _setval = (double) raceRanking;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RaceRanking = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		double resourceBar = 0;
		resourceBar = 1;
		{
			double _setval = (double) resourceBar;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ResourceBar = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Commands run only on a ServerLevel, with permission level 4 at (x, y, z), and the reset
		// comes before width and height. Callers must pass a LivingEntity, because the attribute
		// set from OREADHP, rounded with Math.round, casts without a check.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale reset " + entity.m_20149_()));
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_((Math.round((NymphCommonConfiguration.OREADHP.get()))));
		// Width and height are the raw config values placed between the scale name and the
		// entity's m_20149_ string.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:width " + (NymphCommonConfiguration.OREADWIDTH.get()) + " " + entity.m_20149_()));
		// After the height command, the f_22286_ attribute gets a fixed base of 60 rather than a
		// config value.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:height " + (NymphCommonConfiguration.OREADHEIGHT.get()) + " " + entity.m_20149_()));
		((LivingEntity) entity).m_21051_(Attributes.f_22286_).m_22100_(60);
		// Two advancements are granted in turn, played_nymph then played_oread, by the same
		// per-criterion loop. Each is skipped when its m_8193_ check holds.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_nymph"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_oread"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		// Every Player gets m_6915_ called, whether or not this is the first choice.
		if (entity instanceof Player _player)
			_player.m_6915_();
		// The steps from here to the end run only on the first choice. A missing capability falls
		// back to a fresh PlayerVariables for the flag read.
		if (!(((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace))) {
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a Oread (Nymphs)")), ChatType.SYSTEM, Util.f_137441_);
			{
				// RaceString is set to "Active" only here, on the first choice.
				String _setval = "Active";
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.RaceString = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The Race9 tally is read, one is added and it is synced, e.g. 0 becomes 1.
				CreracesModVariables.MapVariables _vars = CreracesModVariables.MapVariables.get(world);
				_vars.Race9 = CreracesModVariables.MapVariables.get(world).Race9 + 1;
				_vars.syncData(world);
			}
			// Cooldown values come from the Oread entries of the Nymph config, each widened to
			// double.
			double passive = 0;
			passive = (double) NymphCommonConfiguration.OREADPASSIVE.get();
			{
				double _setval = (double) passive;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			double a1 = 0;
			a1 = (double) NymphCommonConfiguration.OREADA1.get();
			{
				double _setval = (double) a1;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			double a2 = 0;
			a2 = (double) NymphCommonConfiguration.OREADA2.get();
			{
				double _setval = (double) a2;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The effect lasts 6000 ticks (five minutes at 20 ticks per second) at amplifier 0,
			// with ambient and visible both false. It is applied only when the entity's level
			// reports m_5776_ false.
			if (entity instanceof LivingEntity _entity)
				if (!_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.CALL_OREAD.get(), 6000, 0, false, false));
			// One Volcanic Idol block item is handed over through
			// ItemHandlerHelper.giveItemToPlayer, which drops the stack at the player if the
			// inventory cannot take it.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(CreracesModBlocks.VOLCANIC_IDOL.get());
				_setstack.m_41764_(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			{
				// The flag is set last, so if any earlier step throws, the flag stays false and a
				// later call repeats the first-choice steps.
				boolean _setval = (boolean) true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
