/*
 * Turns a player into the Autumn Fairy race. It stores race id 5.5 in both race slots and sets
 * base HP from FairyCommonConfiguration. It runs server commands that scale width, height and
 * motion and, when the WINGS option is on, give two wing types. It then grants the
 * played_autumn_fairy advancement and sets an ability flag from m_20071_. A first-time block
 * guarded by HasChoosenRace switches the player to survival, moves them to the overworld,
 * announces the change, increments the Race5 counter and sets cooldowns.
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

public class MakeAutumnFairyProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Each capability write is paired with its own sync. Without the capability the writes are
		// skipped, but the attribute, command and advancement steps still run.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace = 5.5;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace2 = 5.5;
			capability.syncPlayerVariables(entity);
		});
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.round((FairyCommonConfiguration.AUTUMNFAIRYHP.get())));
		// Scale commands run only on a ServerLevel, at permission level 4 from x, y, z, naming the
		// entity by its m_20149_ string.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:width " + (FairyCommonConfiguration.AUTUMNFAIRYWIDTH.get()) + " " + entity.m_20149_()));
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:height " + (FairyCommonConfiguration.AUTUMNFAIRYHEIGHT.get()) + " " + entity.m_20149_()));
		// Motion scale is fixed at 0.5, not taken from config.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:motion 0.5" + " " + entity.m_20149_()));
		// Both wing commands run only when the common WINGS option is true; otherwise no wings are
		// given.
		if ((CreracesCommonConfiguration.WINGS.get())) {
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
						("wings give " + entity.m_20149_() + " wings:monarch_butterfly_wings"));
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
						("wings give " + entity.m_20149_() + " wings:autumn_wings"));
		}
		// Completes the advancement by awarding each criterion still open; nothing happens if it
		// is already done.
		if (entity instanceof ServerPlayer _serverPlayer) {
			Advancement _adv = _serverPlayer.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_autumn_fairy"));
			AdvancementProgress _ap = _serverPlayer.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_serverPlayer.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof Player _player) {
			// The flag is set to the negation of m_20071_ on the entity, and it is recomputed on
			// every call, not only the first.
			_player.m_150110_().f_35936_ = !entity.m_20071_();
			_player.m_6885_();
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
		if (!entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).HasChoosenRace) {
			// Game mode is forced to survival only when the race is chosen for the first time.
			if (entity instanceof ServerPlayer _serverPlayer)
				_serverPlayer.m_143403_(GameType.SURVIVAL);
			// Move the player to the overworld
			if (entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
				// A player already in the overworld is not moved; the rest of first-time setup
				// still runs.
				ResourceKey<Level> destinationType = Level.f_46428_;
				// nextLevel may be null if the server has no such level, in which case the move is
				// skipped.
				ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
				if (nextLevel != null && _player.f_19853_.m_46472_() != destinationType) {
					// The client gets a game event before the move, and afterwards the abilities
					// and every active effect are sent again, so its view matches the server's.
					_player.f_8906_.m_141995_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
					// The player keeps the position and angle values read from its own getters;
					// only the level changes.
					_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
					_player.f_8906_.m_141995_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
					for (MobEffectInstance _effectinstance : _player.m_21220_())
						_player.f_8906_.m_141995_(new ClientboundUpdateMobEffectPacket(_player.m_142049_(), _effectinstance));
					_player.f_8906_.m_141995_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
				}
			}
			// The broadcast is sent only on the server side and only when a server is present.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a Autumn Fairy")), ChatType.SYSTEM, Util.f_137441_);
			{
				// The world-wide Race5 counter goes up by one per first-time Autumn Fairy, for
				// example from 2 to 3, and is then synced.
				CreracesModVariables.MapVariables _vars = CreracesModVariables.MapVariables.get(world);
				_vars.Race5 = CreracesModVariables.MapVariables.get(world).Race5 + 1;
				_vars.syncData(world);
			}
			// Passive, first and second ability cooldowns are copied from config.
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PCD = (FairyCommonConfiguration.AUTUMNFAIRYPASSIVE.get());
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A1CD = (FairyCommonConfiguration.AUTUMNFAIRYA1.get());
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A2CD = (FairyCommonConfiguration.AUTUMNFAIRYA2.get());
				capability.syncPlayerVariables(entity);
			});
			// Written last, so every later call skips the whole first-time block, including the
			// survival switch and the move.
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HasChoosenRace = true;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
