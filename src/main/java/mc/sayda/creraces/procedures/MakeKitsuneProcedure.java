/*
 * Turns an entity into the Kitsune race, setting its race, faction, resource-bar, health and scale
 * data each time it runs. Values go into the entity's PLAYER_VARIABLES_CAPABILITY, and each write
 * is synced separately. Scaling goes through server commands, and health comes from
 * KitsuneCommonConfiguration plus a bonus that depends on PassiveStacks. The first time an entity
 * is converted, while HasChoosenRace is false, the code also announces the change, bumps the
 * world-wide Race17 counter, sets the ability cooldowns and gives a mirror item. It then sets the
 * flag so none of that repeats.
 */
package mc.sayda.creraces.procedures;

import java.util.Iterator;

import mc.sayda.creraces.configuration.KitsuneCommonConfiguration;
import mc.sayda.creraces.init.CreracesModItems;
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
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.items.ItemHandlerHelper;

public class MakeKitsuneProcedure {
	/**
	 * Returns at once on a null entity. Otherwise it relies on the entity being a LivingEntity,
	 * since the attribute lines cast it without a check. The x, y and z values only position the
	 * command source.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// IsRace and IsRace2 both become 17, Faction 2 and ResourceBar 1. Each block writes
			// through ifPresent, so nothing is stored when the capability is absent. Each write
			// also calls syncPlayerVariables on its own, so four syncs go out here.
			double _setval = (double) 17;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (double) 17;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (double) 2;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Faction = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (double) 1;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ResourceBar = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The scale reset runs before the width and height commands below, so those values apply
		// to freshly reset scales. It only runs on a ServerLevel, with a permission-level-4 source
		// at x, y, z, and the entity's m_20149_ string is the target.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale reset " + entity.m_20149_()));
		// Health is round(KITSUNEHP) plus 2 for each stack above 1, for PassiveStacks 1 to 9. For
		// example, with KITSUNEHP 20.4 and 4 stacks the value is 20 + 6 = 26. Any other value,
		// including 0, 10 or a fraction, falls to the else branch and gets the unbonused value.
		// The capability is read again for every comparison, and a default PlayerVariables is used
		// when it is absent.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 1) {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.round(KitsuneCommonConfiguration.KITSUNEHP.get()));
		} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 2) {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_((Math.round(KitsuneCommonConfiguration.KITSUNEHP.get()) + 2));
		} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 3) {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_((Math.round(KitsuneCommonConfiguration.KITSUNEHP.get()) + 4));
		} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 4) {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_((Math.round(KitsuneCommonConfiguration.KITSUNEHP.get()) + 6));
		} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 5) {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_((Math.round(KitsuneCommonConfiguration.KITSUNEHP.get()) + 8));
		} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 6) {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(
					(Math.round(KitsuneCommonConfiguration.KITSUNEHP.get()) + 10));
		} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 7) {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(
					(Math.round(KitsuneCommonConfiguration.KITSUNEHP.get()) + 12));
		} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 8) {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(
					(Math.round(KitsuneCommonConfiguration.KITSUNEHP.get()) + 14));
		} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 9) {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(
					(Math.round(KitsuneCommonConfiguration.KITSUNEHP.get()) + 16));
		} else {
			((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.round(KitsuneCommonConfiguration.KITSUNEHP.get()));
		}
		// The config values are concatenated straight into the command text, so whatever
		// KITSUNEWIDTH and KITSUNEHEIGHT print as is what the scale command parses.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(), ("scale set pehkui:width "
					+ KitsuneCommonConfiguration.KITSUNEWIDTH.get() + " " + entity.m_20149_()));
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(), ("scale set pehkui:height "
					+ KitsuneCommonConfiguration.KITSUNEHEIGHT.get() + " " + entity.m_20149_()));
		// This runs after the health tier was chosen. A 0-stack entity therefore received the
		// else-branch health this time and only lands in tier 1 on a later run.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks == 0) {
			{
				double _setval = 1;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PassiveStacks = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// For a ServerPlayer, when the creraces:played_kitsune progress check m_8193_ is false,
		// each criterion string from m_8219_ is passed to m_135988_. This repeats on every run
		// until the check is true.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_kitsune"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				Iterator _iterator = _ap.m_8219_().iterator();
				while (_iterator.hasNext()) {
					String criteria = (String) _iterator.next();
					_player.m_8960_().m_135988_(_adv, criteria);
				}
			}
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
		// The first-time block is guarded by HasChoosenRace, which is set true only at its end. A
		// later call therefore skips the broadcast, the counter increment, the cooldown setup and
		// the mirror.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			// The announcement is sent only when m_5776_ is false and m_142572_ is non-null, using
			// the entity's m_5446_ name text.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a Kitsune")), ChatType.SYSTEM, Util.f_137441_);
			{
				// Race17 is increased by one per first-time conversion and pushed with syncData.
				// For example, a count of 3 becomes 4.
				CreracesModVariables.MapVariables _vars = CreracesModVariables.MapVariables.get(world);
				_vars.Race17 = CreracesModVariables.MapVariables.get(world).Race17 + 1;
				_vars.syncData(world);
			}{
				// PCD, A1CD and A2CD take the passive, first and second ability values from the
				// Kitsune config, and each is synced separately.
				double _setval = KitsuneCommonConfiguration.KITSUNEPASSIVE.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}{
				double _setval = KitsuneCommonConfiguration.KITSUNEA1.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}{
				double _setval = KitsuneCommonConfiguration.KITSUNEA2.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Only a Player gets the single MIRROR stack, which is handed over through
			// ItemHandlerHelper.giveItemToPlayer.
			if (entity instanceof Player _player)
				ItemHandlerHelper.giveItemToPlayer(_player, new ItemStack(CreracesModItems.MIRROR.get(), (int) (1)));
			{
				// Setting the flag last means an exception in the steps above would leave it
				// false, so the first-time steps would run again on the next call.
				boolean _setval = true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
