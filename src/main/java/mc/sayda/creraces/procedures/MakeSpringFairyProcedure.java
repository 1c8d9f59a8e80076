/*
 * Turns an entity into the Spring Fairy race. It writes race values into the player-variables
 * capability, sets a health attribute from configuration, and runs Pehkui scale commands plus
 * optional wings commands through the server's command dispatcher. It also walks the
 * creraces:played_spring_fairy advancement progress and updates the player's abilities. While
 * HasChoosenRace reads false, a first-time branch switches a server player to SURVIVAL and moves
 * it to the overworld if it is elsewhere. That branch then announces the change, bumps the world's
 * Race5 counter and loads the cooldowns. HasChoosenRace is set last, so repeat calls skip that
 * branch.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.configuration.FairyCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.Util;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.protocol.game.ClientboundGameEventPacket;
import net.minecraft.network.protocol.game.ClientboundLevelEventPacket;
import net.minecraft.network.protocol.game.ClientboundPlayerAbilitiesPacket;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class MakeSpringFairyProcedure {
	/**
	 * x, y and z are used only as the position of the command sources; entity may be any type, but
	 * the health line casts it to LivingEntity.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// Both race fields get 5.3. The health value set after them is SPRINGFAIRYHP rounded
			// with Math.round, so a configured 7.5 becomes 8.
			double _setval = 5.3;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 5.3;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_((double) Math.round((double) FairyCommonConfiguration.SPRINGFAIRYHP.get()));
		// Resize the player through Pehkui commands
		if (world instanceof ServerLevel _level) {
			// Each command runs from a fresh source at (x, y, z) with permission level 4 and an
			// empty name. The target is the string from entity.m_20149_() appended after the scale
			// value, e.g. width 0.5 gives "scale set pehkui:width 0.5 " followed by that string.
			// Nothing runs unless world is a ServerLevel.
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
					_level.m_142572_(), null).m_81324_(),
					("scale set pehkui:width " + (double) FairyCommonConfiguration.SPRINGFAIRYWIDTH.get()) + " " + entity.m_20149_());
		}
		if (world instanceof ServerLevel _level) {
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
					_level.m_142572_(), null).m_81324_(),
					("scale set pehkui:height " + (double) FairyCommonConfiguration.SPRINGFAIRYHEIGHT.get()) + " " + entity.m_20149_());
		}
		if (world instanceof ServerLevel _level) {
			// Motion scale is fixed at 0.55 rather than read from configuration.
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
					_level.m_142572_(), null).m_81324_(),
					("scale set pehkui:motion " + 0.55) + " " + entity.m_20149_());
		}
		// With WINGS enabled, two wings give commands run for the same target, fairy_wings first
		// and then spring_wings.
		if ((boolean) CreracesCommonConfiguration.WINGS.get()) {
			if (world instanceof ServerLevel _level) {
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
						new TextComponent(""), _level.m_142572_(), null).m_81324_(),
						("wings give " + entity.m_20149_() + " wings:fairy_wings"));
			}
			if (world instanceof ServerLevel _level) {
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
						new TextComponent(""), _level.m_142572_(), null).m_81324_(),
						("wings give " + entity.m_20149_() + " wings:spring_wings"));
			}
		}
		if (entity instanceof ServerPlayer _player) {
			// Same advancement handling as the other race procedures, using the
			// played_spring_fairy id; nothing is passed back once the progress check is true.
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_spring_fairy"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof Player _player) {
			// Sets a field on the abilities object to the negation of entity.m_20071_(), then
			// calls m_6885_(); this runs on every call, not only the first pick.
			_player.m_150110_().f_35936_ = !entity.m_20071_();
			_player.m_6885_();
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			// The game mode is forced to SURVIVAL only on the first pick.
			if (entity instanceof ServerPlayer _player)
				_player.m_143403_(GameType.SURVIVAL);
			// Send the player to the overworld unless already there
			if (entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
				ResourceKey<Level> destinationType = Level.f_46428_;
				// The move happens only when the destination level exists and the player is in
				// another dimension; position and rotation are carried over unchanged.
				ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
				// A game-event packet is sent before the move. After it, the abilities and every
				// active effect are resent, followed by a level event with code 1032 at the
				// origin.
				if (nextLevel != null && _player.f_19853_.m_46472_() != destinationType) {
					((ServerPlayer) entity).f_8906_.m_141995_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
					_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
					((ServerPlayer) entity).f_8906_.m_141995_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
					for (MobEffectInstance _effectinstance : _player.m_21220_())
						((ServerPlayer) entity).f_8906_.m_141995_(new ClientboundUpdateMobEffectPacket(_player.m_142049_(), _effectinstance));
					((ServerPlayer) entity).f_8906_.m_141995_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
				}
			}
			// Announced only on the server side and only when a server is available.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent(entity.m_5446_().getString() + " is now a Spring Fairy"), ChatType.SYSTEM,
						Util.f_137441_);
			{
				CreracesModVariables.MapVariables _vars = CreracesModVariables.MapVariables.get(world);
				// Adds one to Race5 and calls syncData to share the new total.
				_vars.Race5 = CreracesModVariables.MapVariables.get(world).Race5 + 1;
				_vars.syncData(world);
			}
			{
				// PCD, A1CD and A2CD come from the SPRINGFAIRY passive, A1 and A2 settings cast to
				// double.
				double _setval = (double) FairyCommonConfiguration.SPRINGFAIRYPASSIVE.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) FairyCommonConfiguration.SPRINGFAIRYA1.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) FairyCommonConfiguration.SPRINGFAIRYA2.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Set last so the teleport, the announcement and the counter increment all happen
				// once per entity.
				boolean _setval = true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
