/*
 * Turns an entity into the Troll race: it records race and faction values in the player-variables
 * capability, resets and then sets Pehkui scales, applies a configured attribute value from
 * TrollCommonConfiguration and completes the creraces:played_troll advancement. Commands run as a
 * server command source at permission level 4 at x, y, z, and are skipped outside a ServerLevel.
 * The steps up to the HasChoosenRace check run on every call. The block guarded by it announces
 * the change in chat, increments the shared Race15 counter and sets ability cooldowns, then sets
 * the flag so that it runs once.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.TrollCommonConfiguration;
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

public class MakeTrollProcedure {
	/**
	 * entity must be a LivingEntity, because the attribute step casts it without a check and
	 * throws ClassCastException otherwise.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = 15;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 15;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Faction is set to 2 on every call, alongside IsRace and IsRace2 at 15; an entity
			// without the capability keeps its old values.
			double _setval = 2;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Faction = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The reset runs before the width, height and defense sets, so it cannot undo them; on a
		// world that is not a ServerLevel none of the scale commands run.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					"scale reset " + entity.m_20149_());
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.round(((Double) TrollCommonConfiguration.TROLLHP.get()).doubleValue()));
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					"scale set pehkui:width " + ((Double) TrollCommonConfiguration.TROLLWIDTH.get()).doubleValue() + " " + entity.m_20149_());
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					"scale set pehkui:height " + ((Double) TrollCommonConfiguration.TROLLHEIGHT.get()).doubleValue() + " " + entity.m_20149_());
		// defense uses a fixed 1.2 rather than a config value, unlike width and height.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					"scale set pehkui:defense 1.2 " + entity.m_20149_());
		{
			// This runs after the attribute change above, so the value passed to m_21153_ is
			// m_21233_ read after that change, cast to float; the -1 branch is never taken because
			// the outer check already matched LivingEntity.
			if (entity instanceof LivingEntity _entity)
				_entity.m_21153_((float) (entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1));
		}
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_troll"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
		// Unlike the fairy procedure, this gated block changes no game mode and moves no one; a
		// missing capability falls back to a new PlayerVariables for the check.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a Troll")), ChatType.SYSTEM, Util.f_137441_);
			{
				CreracesModVariables.MapVariables _vars = CreracesModVariables.MapVariables.get(world);
				// With Race15 at 0 the count becomes 1 and syncData shares it; the gate keeps one
				// entity from adding more than once, unless the block fails before the flag is
				// set.
				_vars.Race15 = CreracesModVariables.MapVariables.get(world).Race15 + 1;
				_vars.syncData(world);
			}
			{
				double _setval = ((Double) TrollCommonConfiguration.TROLLPASSIVE.get()).doubleValue();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = ((Double) TrollCommonConfiguration.TROLLA1.get()).doubleValue();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = ((Double) TrollCommonConfiguration.TROLLA2.get()).doubleValue();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// HasChoosenRace is written last, after the cooldowns, so later calls skip this
				// whole block while still redoing the ungated steps above.
				boolean _setval = true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
