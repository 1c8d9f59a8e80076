/*
 * Turns an entity into the harpy race. It writes race, faction and ResourceBar values into the
 * player-variables capability, then runs server scale commands using HarpyCommonConfiguration
 * sizes and sets an attribute from HARPYHP. It can also give wings, clear two flags for survival
 * or adventure players, and fill the creraces:played_harpy advancement criteria. A last block runs
 * only while HasChoosenRace is false: it broadcasts a chat line, adds one to Race4, loads the
 * cooldowns and then sets HasChoosenRace.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.configuration.HarpyCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.Util;
import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementProgress;
import net.minecraft.client.Minecraft;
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
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class MakeHarpyProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// Each of the four blocks below writes one capability field and calls
			// syncPlayerVariables inside its own ifPresent, so a full run sends four separate
			// syncs. When the entity lacks PLAYER_VARIABLES_CAPABILITY, every write is skipped
			// without error.
			double _setval = 4.0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 4.0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 2.0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Faction = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 3.0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ResourceBar = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Every command runs only when world is a ServerLevel. Each one uses a new
		// CommandSourceStack at (x, y, z) with permission level 4 and names the entity by the
		// string from m_20149_(). The reset runs before the three scale set commands below.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale reset " + entity.m_20149_()));
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.round(((Double) HarpyCommonConfiguration.HARPYHP.get()).doubleValue()));
		// The configured double is concatenated as Java prints it, e.g. a HARPYWIDTH of 0.75
		// yields "scale set pehkui:width 0.75 " followed by the entity's string.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:width " + (((Double) HarpyCommonConfiguration.HARPYWIDTH.get()).doubleValue()) + " " + entity.m_20149_()));
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:height " + (((Double) HarpyCommonConfiguration.HARPYHEIGHT.get()).doubleValue()) + " " + entity.m_20149_()));
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:defense 0.8 " + entity.m_20149_()));
		// With WINGS enabled both commands run, angel_wings first and harpy_wings second; with it
		// disabled neither runs.
		if (((boolean) (Boolean) CreracesCommonConfiguration.WINGS.get())) {
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
						("wings give " + entity.m_20149_() + " wings:angel_wings"));
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(
						new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
						("wings give " + entity.m_20149_() + " wings:harpy_wings"));
		}
		// Both flags are cleared only when the entity counts as survival or adventure and
		// RaceAbilityToggle is exactly 0.0. If the capability is absent, orElse supplies a fresh
		// PlayerVariables and its default is read. Creative or spectator players and non-player
		// entities never reach the body.
		if (((new Object() {
			public boolean checkGamemode(Entity _ent) {
				// A ServerPlayer is judged by its own game type. A Player seen while
				// _ent.f_19853_.m_5776_() is true is judged by the entry found through
				// Minecraft.m_91087_() by profile id, and a missing entry gives false. Any other
				// entity gives false.
				if (_ent instanceof ServerPlayer _serverPlayer) {
					return _serverPlayer.f_8941_.m_9290_() == GameType.SURVIVAL;
				} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& ((Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId())).m_105325_() == GameType.SURVIVAL);
				}
				return false;
			}
		}.checkGamemode(entity)) || (new Object() {
			public boolean checkGamemode(Entity _ent) {
				if (_ent instanceof ServerPlayer _serverPlayer) {
					return _serverPlayer.f_8941_.m_9290_() == GameType.ADVENTURE;
				} else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player) {
					return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
							&& ((Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId())).m_105325_() == GameType.ADVENTURE);
				}
				return false;
			}
		}.checkGamemode(entity)))
				&& (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityToggle) == 0.0)) {
			if (entity instanceof Player _player) {
				_player.m_150110_().f_35936_ = false;
				_player.m_6885_();
			}
			if (entity instanceof Player _player) {
				_player.m_150110_().f_35935_ = false;
				_player.m_6885_();
			}
		}
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = ((ServerPlayer) _player).f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_harpy"));
			AdvancementProgress _ap = ((ServerPlayer) _player).m_8960_().m_135996_(_adv);
			// Progress on creraces:played_harpy is touched only while m_8193_() is false; each
			// criterion name from m_8219_() is then passed to m_135988_.
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					((ServerPlayer) _player).m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
		// This block runs only on the first race choice. HasChoosenRace is set true as its last
		// step, so later calls skip the broadcast, the counter and the cooldown setup.
		if (!((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace)) {
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a Harpy")), ChatType.SYSTEM, Util.f_137441_);
			{
				CreracesModVariables.MapVariables _vars = CreracesModVariables.MapVariables.get(world);
				// Adds one to the shared Race4 count, e.g. 3.0 becomes 4.0, then syncs the map
				// data.
				_vars.Race4 = CreracesModVariables.MapVariables.get(world).Race4 + 1.0;
				_vars.syncData(world);
			}
			{
				// PCD, A1CD and A2CD are loaded from HarpyCommonConfiguration only inside this
				// first-choice block.
				double _setval = ((Double) HarpyCommonConfiguration.HARPYPASSIVE.get());
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = ((Double) HarpyCommonConfiguration.HARPYA1.get());
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = ((Double) HarpyCommonConfiguration.HARPYA2.get());
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				boolean _setval = true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
