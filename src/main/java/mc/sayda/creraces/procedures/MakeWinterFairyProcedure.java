/*
 * Makes an entity a winter fairy: it writes IsRace = IsRace2 = 5.6 into the player-variables
 * capability and sets one attribute from the fairy configuration. On a server level it runs scale
 * commands for width, height and motion, and it gives two wing sets when the common WINGS option
 * is on. It then completes one advancement and updates a player ability flag. Unlike the wolfman
 * path, it writes no Faction and runs no scale reset. The HasChoosenRace block runs only on the
 * first choice. It switches the player to survival, moves them to the overworld, broadcasts a
 * line, increments the Race5 counter and loads the cooldowns, then sets the flag, so repeat calls
 * skip it.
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

public class MakeWinterFairyProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Writes go through ifPresent, so a missing capability is skipped silently. Each field
		// syncs separately.
		double isRace = 0;
		isRace = 5.6;
		{
			double _setval = (double) (isRace);
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		double isRace2 = 0;
		isRace2 = 5.6;
		{
			double _setval = (double) (isRace2);
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.round((FairyCommonConfiguration.WINTERFAIRYHP.get())));
		// No reset precedes these commands, so any scale other than width, height and motion keeps
		// whatever value it had before. On a non-server level, every command in this method is
		// skipped.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(),
							null).m_81324_(),
					("scale set pehkui:width " + (FairyCommonConfiguration.WINTERFAIRYWIDTH.get()) + " " + (entity.m_20149_())));
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(),
							null).m_81324_(),
					("scale set pehkui:height " + (FairyCommonConfiguration.WINTERFAIRYHEIGHT.get()) + " " + (entity.m_20149_())));
		// The motion scale is a fixed 0.5 rather than a configured value. The string becomes
		// "scale set pehkui:motion 0.5 " plus the target from m_20149_.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(),
							null).m_81324_(),
					("scale set pehkui:motion " + ("0.5" + " " + (entity.m_20149_()))));
		// Both wing sets are given only when WINGS is true, one command per set, each aimed at the
		// same target string.
		if ((CreracesCommonConfiguration.WINGS.get())) {
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(),
								null).m_81324_(),
						("wings give " + (entity.m_20149_()) + (" wings:blue_butterfly_wings")));
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(),
								null).m_81324_(),
						("wings give " + (entity.m_20149_()) + (" wings:winter_wings")));
		}
		// Only a ServerPlayer is handled. If m_8193_ reports the progress as unfinished, every
		// criterion from m_8219_ goes to m_135988_. This runs on every call.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_winter_fairy"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		// f_35936_ on the abilities from m_150110_ is set to the negation of m_20071_, and m_6885_
		// is called after it. This runs on every call, not only on the first choice.
		if (entity instanceof Player _entity) {
			_entity.m_150110_().f_35936_ = !entity.m_20071_();
			_entity.m_6885_();
		}
		if (entity instanceof Player _entity)
			_entity.m_6915_();
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			// Switching to survival happens only on the first race choice and only for a
			// ServerPlayer.
			if (entity instanceof ServerPlayer _player) {
				_player.m_143403_(GameType.SURVIVAL);
			}
			// Both a ServerPlayer and a non-client level are required. If the destination level
			// can't be fetched and comes back null, the player stays where they are and no packets
			// are sent.
			if (entity instanceof ServerPlayer _player && !_player.f_19853_.m_5776_()) {
				ResourceKey<Level> destinationType = Level.f_46428_;
				// move the player to the overworld unless already there
				if (_player.f_19853_.m_46472_() != destinationType) {
					ServerLevel nextLevel = _player.f_8924_.m_129880_(destinationType);
					if (nextLevel != null) {
						// The game event packet goes out before m_8999_. Afterwards the abilities
						// and every active effect from m_21220_ are sent again, so the client has
						// them for the new level. A level event packet with 1032 at
						// BlockPos.f_121853_ is sent last.
						_player.f_8906_.m_141995_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
						_player.m_8999_(nextLevel, _player.m_20185_(), _player.m_20186_(), _player.m_20189_(), _player.m_146908_(), _player.m_146909_());
						_player.f_8906_.m_141995_(new ClientboundPlayerAbilitiesPacket(_player.m_150110_()));
						for (MobEffectInstance _effectinstance : _player.m_21220_())
							_player.f_8906_.m_141995_(new ClientboundUpdateMobEffectPacket(_player.m_142049_(), _effectinstance));
						_player.f_8906_.m_141995_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
					}
				}
			}
			// The broadcast is sent only off the client and only when a server is available.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a Winter Fairy")), ChatType.SYSTEM, Util.f_137441_);
			// Race5 is counted at most once per entity, because HasChoosenRace is set at the end
			// of this block. syncData then pushes the new count.
			CreracesModVariables.MapVariables.get(world).Race5 = CreracesModVariables.MapVariables.get(world).Race5 + 1;
			CreracesModVariables.MapVariables.get(world).syncData(world);
			// Cooldowns are seeded from the fairy configuration only on the first choice.
			double passiveCd = 0;
			passiveCd = (double) (FairyCommonConfiguration.WINTERFAIRYPASSIVE.get());
			{
				double _setval = (double) (passiveCd);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			double a1Cd = 0;
			a1Cd = (double) (FairyCommonConfiguration.WINTERFAIRYA1.get());
			{
				double _setval = (double) (a1Cd);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			double a2Cd = 0;
			a2Cd = (double) (FairyCommonConfiguration.WINTERFAIRYA2.get());
			{
				double _setval = (double) (a2Cd);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The flag is written last, so the first-choice steps have all run before later calls
			// skip them.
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
