/*
 * Turns an entity into a fairy. It sets the faction to 1, resets its Pehkui scales, sets a reach
 * attribute and a defense scale, then hands off to one of six sub-race procedures chosen by the
 * stored IsRace value. After the played_fairy advancement step, a player who has not yet chosen a
 * race and whose IsRace is at most 5 gets race 5 in both race slots, is moved to the pocket
 * dimension and is announced in chat. Reads go through the player-variables capability and fall
 * back to a fresh default PlayerVariables when it is absent; writes happen only when it is
 * present.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.Util;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;

public class MakeFairyProcedure {
	/**
	 * The entity must be non-null and a LivingEntity, since the reach lines below cast it and
	 * would throw ClassCastException for any other kind.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = (double) 1;
			// Each capability write is synced right away, and if the entity lacks the capability
			// the write is silently skipped.
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Faction = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Commands run only on a ServerLevel, from a source at (x, y, z) with permission level 4,
		// and target the string from m_20149_. The reset comes first so that scales left by an
		// earlier race are cleared before the defense scale below is set.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null)
							.m_81324_(),
					("scale reset " + entity.m_20149_()));
		((LivingEntity) entity).m_21051_(ForgeMod.REACH_DISTANCE.get()).m_22100_(3);
		((LivingEntity) entity).m_21051_(ForgeMod.REACH_DISTANCE.get()).m_22100_(3);
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null)
							.m_81324_(),
					("scale set pehkui:defense 0.8 " + entity.m_20149_()));
		// Exact double equality picks the sub-race: a stored 5.1 runs the day fairy setup and 5.6
		// the winter one. Any other value, such as a plain 5, runs none of them. The capability is
		// read again for each branch.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.1) {
			MakeDayFairyProcedure.execute(world, x, y, z, entity);
		} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.2) {
			MakeNightFairyProcedure.execute(world, x, y, z, entity);
		} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.3) {
			MakeSpringFairyProcedure.execute(world, x, y, z, entity);
		} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.4) {
			MakeSummerFairyProcedure.execute(world, x, y, z, entity);
		} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.5) {
			MakeAutumnFairyProcedure.execute(world, x, y, z, entity);
		} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.6) {
			MakeWinterFairyProcedure.execute(world, x, y, z, entity);
		}
		if (entity instanceof ServerPlayer _player) {
			// The advancement is looked up by its id, and when m_8193_ is false, m_135988_ is
			// called for every criterion in m_8219_.
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_fairy"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
		// This block runs only for entities without HasChoosenRace whose IsRace is not above 5. A
		// sub-race such as 5.3 is above 5 and skips it, and HasChoosenRace is not set here.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace
				&& !((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).IsRace > 5)) {
			{
				double _setval = (double) 5;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.IsRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) 5;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.IsRace2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Send the player to the pocket dimension
			if (entity instanceof ServerPlayer _ent) {
				// The teleport happens only for server players. If the player is already in
				// creraces:pocket_dimension, the method returns here and the chat announcement
				// below is skipped too. If that level is not loaded, the player stays put but the
				// message still goes out.
				if (!_ent.f_19853_.m_5776_()) {
					ResourceKey<Level> destinationType = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("creraces:pocket_dimension"));
					if (_ent.f_19853_.m_46472_() == destinationType)
						return;
					ServerLevel nextLevel = _ent.f_8924_.m_129880_(destinationType);
					if (nextLevel != null) {
						// Around m_8999_, the client gets a game event packet before the move,
						// then the abilities, every active effect and level event 1032 after it.
						_ent.f_8906_.m_141995_(new ClientboundGameEventPacket(ClientboundGameEventPacket.f_132157_, 0));
						_ent.m_8999_(nextLevel, _ent.m_20185_(), _ent.m_20186_(), _ent.m_20189_(), _ent.m_146908_(), _ent.m_146909_());
						_ent.f_8906_.m_141995_(new ClientboundPlayerAbilitiesPacket(_ent.m_150110_()));
						for (MobEffectInstance _effectinstance : _ent.m_21220_())
							_ent.f_8906_.m_141995_(new ClientboundUpdateMobEffectPacket(_ent.m_142049_(), _effectinstance));
						_ent.f_8906_.m_141995_(new ClientboundLevelEventPacket(1032, BlockPos.f_121853_, 0, false));
					}
				}
			}
			// The broadcast goes out only on the server side with a server present; a player named
			// X produces "X is now entering the Fairy Tree".
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent(
						((entity.m_5446_().getString() + " is now entering the ") + "Fairy" + " Tree")), ChatType.SYSTEM, Util.f_137441_);
		}
	}
}
