/*
 * Turns the given entity into the Undead race. It writes fixed race, ranking and faction values
 * and two configured values into the entity's player-variables capability, resets and reapplies
 * Pehkui scales through server commands run at (x, y, z), sets an attribute base value from
 * config, and grants the creraces:played_undead advancement to a ServerPlayer. A second phase runs
 * only while HasChoosenRace reads false: it announces the change in chat, bumps the world-wide
 * Race1 counter, and sets cooldown fields and dz. HasChoosenRace is set true last, so a repeat
 * call reapplies the first phase but skips the announcement and the counter.
 */
package mc.sayda.creraces.procedures;

import java.util.Random;

import mc.sayda.creraces.configuration.UndeadCommonConfiguration;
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
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class MakeUndeadProcedure {
	/**
	 * A null entity returns at once. Each capability write below makes its own getCapability call,
	 * which does nothing if the entity lacks the capability, and each write calls
	 * syncPlayerVariables, so one run sends many syncs.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = (double) 1;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (double) 1;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (double) 1;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.RaceRanking = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Faction 3 is the Undead faction value here; MakeVeloxProcedure writes 2 to the same
			// field.
			double _setval = 3;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Faction = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// dx and dy both take UNDEADCAP, which is read once for each field.
			double _setval = UndeadCommonConfiguration.UNDEADCAP.get();
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.dx = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = UndeadCommonConfiguration.UNDEADCAP.get();
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.dy = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Body size is handled through Pehkui's scale command
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale reset " + entity.m_20149_()));
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.round(((UndeadCommonConfiguration.UNDEADHP.get()).doubleValue())));
		// The scale reset and the attribute line above run first, so scales from an earlier race
		// are cleared before width and height are set. The attribute takes Math.round of UNDEADHP,
		// so 19.6 becomes 20, and the entity must be a LivingEntity or that cast throws
		// ClassCastException. With UNDEADWIDTH at 0.8 this command reads "scale set pehkui:width
		// 0.8 " followed by the id from m_20149_.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:width " + (UndeadCommonConfiguration.UNDEADWIDTH.get()).doubleValue() + " " + entity.m_20149_()));
		// Height works the same way as width, and like every command here it runs only when world
		// is a ServerLevel.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:height " + (UndeadCommonConfiguration.UNDEADHEIGHT.get()).doubleValue() + " " + entity.m_20149_()));
		// Looks up the advancement by id. Unless m_8193_ reports the progress as done, it hands
		// each criterion name from the progress to the player's advancement tracker.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_undead"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
		// When the capability is absent, orElse reads a fresh PlayerVariables, so the gate then
		// depends on that object's default.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			// The broadcast only runs when m_5776_ is false and a server exists; the text joins
			// the display name with "is now a Undead".
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent(
						(entity.m_5446_().getString() + " " + ("is now a Undead"))), ChatType.SYSTEM, Util.f_137441_);
			{
				// Race1 counts first-time Undead choices for the world, so 3 becomes 4 before
				// syncData pushes the map data.
				double _setval = CreracesModVariables.MapVariables.get(world).Race1 + 1;
				CreracesModVariables.MapVariables.get(world).Race1 = _setval;
				CreracesModVariables.MapVariables.get(world).syncData(world);
			}
			{
				// PCD, A1CD and A2CD are set only on the first choice, so a repeat call leaves any
				// running cooldowns untouched.
				double _setval = (UndeadCommonConfiguration.UNDEADPASSIVE.get()).doubleValue();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (UndeadCommonConfiguration.UNDEADA1.get()).doubleValue();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (UndeadCommonConfiguration.UNDEADA2.get()).doubleValue();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// dz gets a random value drawn with the bounds -999 and 999, using a new Random on
				// each call.
				double _setval = Mth.m_14072_(new Random(), -999, 999);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dz = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// This must stay the last write in the block, since it is what makes the gate
				// above fail on later calls.
				boolean _setval = true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
