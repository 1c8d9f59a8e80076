/*
 * Turns a player into the Light Fairy sub-race. It stores 5.1 in both race slots and sets an
 * attribute from configuration. On a server level it runs scale commands, plus two wings commands
 * when wings are enabled, then awards the played_day_fairy advancement and updates player
 * abilities. Only on the first sub-race choice does it switch the player to survival, move them to
 * a fixed dimension, announce the change, raise the shared Race5 counter, load cooldowns and set
 * both chosen flags.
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

public class MakeDayFairyProcedure {
	/**
	 * The x, y and z values only place the command source; they do not move the entity.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace = 5.1;
			capability.syncPlayerVariables(entity);
		});
		// Next, the attribute base value is set to LIGHTFAIRYHP rounded with Math.round: 7.6 gives
		// 8, and 7.5 also gives 8.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace2 = 5.1;
			capability.syncPlayerVariables(entity);
		});
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.round((double) (FairyCommonConfiguration.LIGHTFAIRYHP.get())));
		// Each command gets a fresh source at permission level 4 with the entity's m_20149_ string
		// as the target. Width and height take the configured values, while motion is fixed at
		// 0.5.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
					_level.m_142572_(), null).m_81324_(), new String(("scale set pehkui:width " + (double) (FairyCommonConfiguration.LIGHTFAIRYWIDTH.get()) + " "
							+ (entity.m_20149_()) + "")));
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
					_level.m_142572_(), null).m_81324_(), new String(("scale set pehkui:height " + (double) (FairyCommonConfiguration.LIGHTFAIRYHEIGHT.get()) + " "
							+ (entity.m_20149_()) + "")));
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
					_level.m_142572_(), null).m_81324_(), new String(("scale set pehkui:motion 0.5 " + (entity.m_20149_()) + "")));
		// With the wings option on, angel wings and then light wings are given. On a non-server
		// level, every command here is skipped.
		if (((CreracesCommonConfiguration.WINGS.get()))) {
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
						_level.m_142572_(), null).m_81324_(), new String(("wings give " + (entity.m_20149_()) + " wings:angel_wings")));
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
						_level.m_142572_(), null).m_81324_(), new String(("wings give " + (entity.m_20149_()) + " wings:light_wings")));
		}
		// Only a ServerPlayer gets the advancement. Each criterion still open is awarded, and an
		// advancement already done is left alone.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_day_fairy"));
			AdvancementProgress _ap = ((ServerPlayer) _player).m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					((ServerPlayer) _player).m_8960_().m_135988_(_adv, criteria);
			}
		}
		// The ability flag is set to the negation of the entity's m_20071_ result, before the two
		// further player calls.
		if (entity instanceof Player _player)
			_player.m_150110_().f_35936_ = !entity.m_20071_();
		if (entity instanceof Player _player)
			_player.m_6885_();
		if (entity instanceof Player _player)
			_player.m_6915_();
		// This block runs only on the first sub-race choice. A missing capability falls back to a
		// fresh PlayerVariables and its default flag.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenSubRace) {
			if (entity instanceof ServerPlayer _player)
				_player.m_143403_(GameType.SURVIVAL);
			if (entity instanceof ServerPlayer _player) {
				// The dimension move happens only when the player's level is not client-side and
				// not already the destination.
				if ((_player.f_19853_).m_5776_() == false) {
					ResourceKey<Level> destinationType = Level.f_46428_;
					// Only teleport when not already in the destination dimension
					if (_player.f_19853_.m_46472_() != destinationType) {
						// The destination level can come back null, in which case the player stays
						// where they are.
						ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
						if (nextLevel != null) {
							// The game-event packet goes out before the move. Abilities and each
							// active effect are re-sent after it, and the player keeps the same
							// position and rotation.
							_player.f_8906_.m_141995_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
							_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
							_player.f_8906_.m_141995_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
							for (MobEffectInstance _effectinstance : _player.m_21220_())
								_player.f_8906_.m_141995_(new ClientboundUpdateMobEffectPacket(_player.m_142049_(), _effectinstance));
							_player.f_8906_.m_141995_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
						}
					}
				}
			}
			// The system message goes out only when the world is not client-side and a server
			// exists.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a Light Fairy")), ChatType.SYSTEM, Util.f_137441_);
			// Race5 is a world-wide counter shared by all players. It rises by one for each
			// first-time Light Fairy and is synced after the increment.
			CreracesModVariables.MapVariables.get(world).Race5 = CreracesModVariables.MapVariables.get(world).Race5 + 1;
			CreracesModVariables.MapVariables.get(world).syncData(world);
			// The passive and both ability cooldowns come from the Light Fairy settings, synced
			// one write at a time.
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.PCD = (FairyCommonConfiguration.LIGHTFAIRYPASSIVE.get());
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A1CD = (FairyCommonConfiguration.LIGHTFAIRYA1.get());
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A2CD = (FairyCommonConfiguration.LIGHTFAIRYA2.get());
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HasChoosenRace = true;
				capability.syncPlayerVariables(entity);
			});
			// Both flags are set last. A repeat call therefore redoes the scale, wings and
			// advancement steps but skips the teleport, counter and cooldowns.
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HasChoosenSubRace = true;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
