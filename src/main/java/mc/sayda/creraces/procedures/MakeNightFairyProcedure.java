/*
 * Turns an entity into the Dark Fairy subrace. It writes race values into the player-variables
 * capability, sets health from FairyCommonConfiguration, resizes width, height and motion with
 * server scale commands, gives two wing sets when the WINGS option is on, completes the
 * night-fairy advancement and updates the player's abilities. Unlike the Naiad procedure it does
 * not reset scale first, and its first-time branch is guarded by HasChoosenSubRace. That branch
 * puts a ServerPlayer into survival, may move them to another dimension, announces the change,
 * raises the Race5 counter, loads three cooldowns and sets both choice flags at its end.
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

public class MakeNightFairyProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// IsRace and IsRace2 both become 5.2. Each write syncs on its own and is skipped for
			// an entity without the capability.
			double _setval = 5.2;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 5.2;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.round((FairyCommonConfiguration.DARKFAIRYHP.get())));
		// No scale reset is run by this procedure, unlike the Naiad one; only width, height and
		// motion are set here.
		if (world instanceof ServerLevel _level) {
			_level
					.m_142572_()
					.m_129892_()
					.m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							"scale set pehkui:width " + (FairyCommonConfiguration.DARKFAIRYWIDTH.get()) + " " + entity.m_20149_());
		}
		if (world instanceof ServerLevel _level) {
			_level
					.m_142572_()
					.m_129892_()
					.m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							"scale set pehkui:height " + (FairyCommonConfiguration.DARKFAIRYHEIGHT.get()) + " " + entity.m_20149_());
		}
		// Motion scale is fixed at 0.5 in the command text and is not read from configuration.
		if (world instanceof ServerLevel _level) {
			_level
					.m_142572_()
					.m_129892_()
					.m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							"scale set pehkui:motion 0.5 " + entity.m_20149_());
		}
		// Both wing commands run only when the WINGS option is true; with it false, the entity
		// gets no wings here.
		if ((CreracesCommonConfiguration.WINGS.get())) {
			if (world instanceof ServerLevel _level) {
				_level
						.m_142572_()
						.m_129892_()
						.m_82117_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
								"wings give " + entity.m_20149_() + " wings:evil_wings");
			}
			if (world instanceof ServerLevel _level) {
				_level
						.m_142572_()
						.m_129892_()
						.m_82117_(
								new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
								"wings give " + entity.m_20149_() + " wings:dark_wings");
			}
		}
		// Every remaining criterion of the night-fairy advancement is awarded; the advancement is
		// left untouched if already done.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_night_fairy"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof Player _player) {
			// The ability flag takes the negation of entity.m_20071_(), and m_6885_ is called
			// right after so the changed abilities take effect.
			_player.m_150110_().f_35936_ = !entity.m_20071_();
			_player.m_6885_();
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
		// This branch keys on HasChoosenSubRace, not HasChoosenRace, so a player who already
		// picked a race but no subrace still gets it; both flags are set true at its end.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenSubRace) {
			// Survival game mode is forced before any dimension transfer.
			if (entity instanceof ServerPlayer _player)
				_player.m_143403_(GameType.SURVIVAL);
			if (entity instanceof ServerPlayer _player) {
				if (!_player.f_19853_.m_5776_()) {
					ResourceKey<Level> destinationType = Level.f_46428_;
					// A player already in the target dimension skips only the transfer. The
					// announcement, counter increment, cooldowns and HasChoosenRace/HasChoosenSubRace
					// flags below still apply.
					ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
					// The move happens only if the target level exists and the player is in a
					// different one. After moving at the same coordinates and rotation, the
					// abilities and every active effect are resent to the client, followed by a
					// level event.
					if (nextLevel != null && _player.f_19853_.m_46472_() != destinationType) {
						_player.f_8906_.m_141995_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0.0F));
						_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
						_player.f_8906_.m_141995_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
						for (MobEffectInstance effectinstance : _player.m_21220_())
							_player.f_8906_.m_141995_(new ClientboundUpdateMobEffectPacket(_player.m_142049_(), effectinstance));
						_player.f_8906_.m_141995_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
					}
				}
			}
			// The announcement goes server-wide, and only when the world is not client-side and
			// has a server.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent(("" + entity.m_5446_().getString() + " is now a Dark Fairy")), ChatType.SYSTEM, Util.f_137441_);
			{
				// Race5 is the shared counter for this subrace: a stored 7 becomes 8 and is then
				// synced.
				double _setval = (CreracesModVariables.MapVariables.get(world).Race5 + 1);
				CreracesModVariables.MapVariables.get(world).Race5 = _setval;
				CreracesModVariables.MapVariables.get(world).syncData(world);
			}
			{
				// The three cooldowns take the configured Dark Fairy values.
				double _setval = (FairyCommonConfiguration.DARKFAIRYPASSIVE.get());
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (FairyCommonConfiguration.DARKFAIRYA1.get());
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (FairyCommonConfiguration.DARKFAIRYA2.get());
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// HasChoosenRace is set as well, so a check on HasChoosenRace alone, like the one
				// in the Naiad procedure, will skip its first-time branch for this player.
				boolean _setval = true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// HasChoosenSubRace is written last. It closes the guard, so a repeated call skips
				// the dimension move, the announcement and the counter.
				boolean _setval = true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenSubRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
