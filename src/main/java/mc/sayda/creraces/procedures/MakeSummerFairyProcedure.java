/*
 * Turns an entity into the Summer Fairy race: it writes race values into the entity's
 * player-variables capability, sets an attribute and Pehkui scales from FairyCommonConfiguration,
 * can grant two wings through server commands, and completes a creraces advancement. Every command
 * runs as a server command source at permission level 4, positioned at x, y, z. The HasChoosenRace
 * flag splits the work. The steps before its check run on every call. The block after it (game
 * mode, a move to Level.f_46428_, a server-wide chat line, the shared Race5 counter and ability
 * cooldowns) runs only until the flag is set true at its end.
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

public class MakeSummerFairyProcedure {
	/**
	 * entity must be a LivingEntity, because the attribute step casts it without a check and would
	 * throw ClassCastException otherwise; world decides whether commands run at all, since each
	 * one is skipped unless world is a ServerLevel.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = 5.4;
			// ifPresent makes each capability write a no-op for entities without
			// PLAYER_VARIABLES_CAPABILITY; each write also syncs on its own, so IsRace and IsRace2
			// cause two separate syncs.
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 5.4;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.round(((Double) FairyCommonConfiguration.SUMMERFAIRYHP.get()).doubleValue()));
		// The command string ends with the entity's m_20149_ value as its target, so the scale
		// change reaches only this entity; on a world that is not a ServerLevel nothing is scaled.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					"scale set pehkui:width " + ((Double) FairyCommonConfiguration.SUMMERFAIRYWIDTH.get()).doubleValue() + " " + entity.m_20149_());
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					"scale set pehkui:height " + ((Double) FairyCommonConfiguration.SUMMERFAIRYHEIGHT.get()).doubleValue() + " " + entity.m_20149_());
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					"scale set pehkui:motion 0.5 " + entity.m_20149_());
		// Both wing commands depend on the shared WINGS switch in CreracesCommonConfiguration, not
		// on the fairy config, and both are sent one after the other.
		if (((Boolean) CreracesCommonConfiguration.WINGS.get())) {
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
						"wings give " + entity.m_20149_() + " wings:slime_wings");
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
						"wings give " + entity.m_20149_() + " wings:summer_wings");
		}
		if (entity instanceof ServerPlayer _player) {
			// The advancement is looked up by its id on the server; progress changes only when
			// m_8193_ returns false, and then m_135988_ is called once for each string in m_8219_.
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_summer_fairy"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof Player _player) {
			_player.m_150110_().f_35936_ = !entity.m_20071_();
			_player.m_6885_();
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
		// A missing capability falls back to a new PlayerVariables, so that object's default
		// HasChoosenRace decides; the flag is set true at the end of this block, which keeps the
		// counter increment and the broadcast from repeating on later calls.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			if (entity instanceof ServerPlayer _serverPlayer)
				_serverPlayer.m_143403_(GameType.SURVIVAL);
			if (entity instanceof ServerPlayer _ent && !_ent.f_19853_.m_5776_()) {
				ResourceKey<Level> destinationType = Level.f_46428_;
				// only teleport when not already in the overworld
				if (_ent.f_19853_.m_46472_() != destinationType) {
					// m_129880_ can return null for the key, and then nothing is sent and the
					// player is not moved.
					ServerLevel nextLevel = _ent.f_8924_.m_129880_(destinationType);
					if (nextLevel != null) {
						_ent.f_8906_.m_141995_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
						// The player keeps its coordinates and both rotation values; the abilities
						// packet and one effect packet per active effect are sent after the move,
						// so the client gets them again for the new level.
						_ent.m_8999_(nextLevel, _ent.m_20185_(), _ent.m_20186_(), _ent.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
						_ent.f_8906_.m_141995_(new ClientboundPlayerAbilitiesPacket(_ent.m_150110_()));
						for (MobEffectInstance _effectinstance : _ent.m_21220_())
							_ent.f_8906_.m_141995_(new ClientboundUpdateMobEffectPacket(_ent.m_142049_(), _effectinstance));
						_ent.f_8906_.m_141995_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
					}
				}
			}
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a Summer Fairy")), ChatType.SYSTEM, Util.f_137441_);
			{
				CreracesModVariables.MapVariables _vars = CreracesModVariables.MapVariables.get(world);
				// MapVariables.get is called twice on the same world; with Race5 at 3 the count
				// becomes 4, and syncData then pushes the shared data out.
				_vars.Race5 = CreracesModVariables.MapVariables.get(world).Race5 + 1;
				_vars.syncData(world);
			}
			{
				// The three cooldown fields PCD, A1CD and A2CD are filled from config only on this
				// first pass, and each write syncs separately.
				double _setval = ((Double) FairyCommonConfiguration.SUMMERFAIRYPASSIVE.get()).doubleValue();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = ((Double) FairyCommonConfiguration.SUMMERFAIRYA1.get()).doubleValue();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = ((Double) FairyCommonConfiguration.SUMMERFAIRYA2.get()).doubleValue();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Setting HasChoosenRace last means that if any earlier step in this block throws,
				// the flag stays false and the next call runs the whole block again.
				boolean _setval = true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
