/*
 * Turns a player into the Aurai race and applies its body and progression settings. It writes race
 * id 9.4 to both race slots and sets faction, ranking and resource bar values in the player
 * capability. It then runs server commands that reset and rescale the body from
 * NymphCommonConfiguration, and sets two attributes. After granting the nymph and Aurai
 * advancements, a first-time block guarded by HasChoosenRace announces the change, bumps the
 * world's Race9 counter, sets ability cooldowns, applies CALL_AURAI and gives an Angelic
 * Sculpture.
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

public class MakeAuraiProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double a2cd = 0;
		// Each field is written in its own ifPresent and synced right after, so the variables are
		// sent once per field. An entity without the capability keeps none of these values, but
		// the rest of the method still runs.
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace = 9.4;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.IsRace2 = 9.4;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.Faction = 1.0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.RaceRanking = 1.0;
			capability.syncPlayerVariables(entity);
		});
		entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
			capability.ResourceBar = 1.0;
			capability.syncPlayerVariables(entity);
		});
		// Commands run only on a ServerLevel, at permission level 4 and positioned at x, y, z,
		// targeting the entity by its m_20149_ string. The reset comes first so that the width and
		// height set below start from a cleared scale.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(), ("scale reset " + entity.m_20149_()));
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.round((NymphCommonConfiguration.AURAIHP.get())));
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(), ("scale set pehkui:width " + (NymphCommonConfiguration.AURAIWIDTH.get()) + " " + entity.m_20149_()));
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(), ("scale set pehkui:height " + (NymphCommonConfiguration.AURAIHEIGHT.get()) + " " + entity.m_20149_()));
		((LivingEntity) entity).m_21051_(Attributes.f_22286_).m_22100_(60);
		if (entity instanceof Player _player) {
			_player.m_150110_().f_35936_ = true;
			_player.m_6885_();
		}
		// Awards every criterion still open, so the advancement completes at once; an already
		// finished one is left untouched. The same is then done for played_aurai.
		if (entity instanceof ServerPlayer _serverPlayer) {
			Advancement _adv = _serverPlayer.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_nymph"));
			AdvancementProgress _ap = _serverPlayer.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_serverPlayer.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof ServerPlayer _serverPlayer) {
			Advancement _adv = _serverPlayer.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_aurai"));
			AdvancementProgress _ap = _serverPlayer.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_serverPlayer.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
		// With no capability, a new PlayerVariables supplies the flag read here. The block runs
		// only while the flag is false.
		if (!entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).HasChoosenRace) {
			// The chat announcement goes out only on the server side and only when a server is
			// present.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a Aurai (Nymphs)")), ChatType.SYSTEM, Util.f_137441_);
			{
				// Reads, increments and syncs the world-wide Race9 counter, so for example 3
				// becomes 4 for each first-time Aurai.
				CreracesModVariables.MapVariables _vars = CreracesModVariables.MapVariables.get(world);
				_vars.Race9 = CreracesModVariables.MapVariables.get(world).Race9 + 1;
				_vars.syncData(world);
			}
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				// Passive, first and second ability cooldowns are copied straight from config.
				capability.PCD = (NymphCommonConfiguration.AURAIPASSIVE.get());
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A1CD = (NymphCommonConfiguration.AURAIA1.get());
				capability.syncPlayerVariables(entity);
			});
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A2CD = (NymphCommonConfiguration.AURAIA2.get());
				capability.syncPlayerVariables(entity);
			});
			// Applied only server side; 6000 ticks is five minutes at the normal 20 ticks per
			// second, at amplifier 0.
			if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
				_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.CALL_AURAI.get(), 6000, 0, false, false));
			if (entity instanceof Player _player) {
				// A single sculpture is handed over. giveItemToPlayer puts it in the inventory, or
				// drops it at the player when there is no room.
				ItemStack _setstack = new ItemStack(CreracesModBlocks.ANGELIC_SCULPTURE.get());
				_setstack.m_41764_(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Set last, so the whole first-time block above runs only once per player.
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HasChoosenRace = true;
				capability.syncPlayerVariables(entity);
			});
		}
	}
}
