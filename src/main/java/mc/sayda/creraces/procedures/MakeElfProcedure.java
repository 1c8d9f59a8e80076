/*
 * Turns an entity into an Elf: it stores race code 12.1, faction 2 and ResourceBar 1 in the
 * player-variables capability, resets scale, sets an attribute from ElfCommonConfiguration and
 * applies configured width and height. It processes the criteria of two advancements,
 * creraces:played_elf and creraces:played_elves. As in the Dwarf procedure, the first call with
 * HasChoosenRace false broadcasts a message, raises the Race12 counter and loads the passive, A1
 * and A2 cooldowns from config before setting the flag.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.ElfCommonConfiguration;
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class MakeElfProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// Returning on a null entity keeps the later LivingEntity cast and the capability reads
		// from running.
		if (entity == null)
			return;
		{
			// The race code is 12.1, not a whole number, and the same value goes to IsRace and
			// IsRace2. Any comparison against it must match 12.1 exactly as a double.
			double _setval = (double) 12.1;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (double) 12.1;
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
			// ResourceBar is written only by this procedure, not by the Dwarf or Elementalist
			// procedures, so switching away leaves the value 1 in place.
			double _setval = (double) 1;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ResourceBar = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// The reset runs before the width and height commands, so the configured values replace,
		// not combine with, earlier scale. The attribute step after it casts to LivingEntity and
		// rounds ELFHP, so 19.5 becomes 20.
		if (world instanceof ServerLevel _level) {
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
							new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale reset " + entity.m_20149_()));
		}
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.round((double) ElfCommonConfiguration.ELFHP.get()));
		// Width and height use the config values as doubles, so a height of 1.1 produces "scale
		// set pehkui:height 1.1 " plus the entity's m_20149_ string.
		if (world instanceof ServerLevel _level) {
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
							new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:width " + (double) ElfCommonConfiguration.ELFWIDTH.get() + " " + entity.m_20149_()));
		}
		if (world instanceof ServerLevel _level) {
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
							new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:height " + (double) ElfCommonConfiguration.ELFHEIGHT.get() + " " + entity.m_20149_()));
		}
		// The two advancement blocks are independent, so each one's criteria are passed to
		// m_135988_ when its own m_8193_ check is false.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_elf"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_elves"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		{
			if (entity instanceof Player _player)
				_player.m_6915_();
		}
		// If the capability is missing, the gate reads HasChoosenRace from a fresh
		// PlayerVariables.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a Elf")), ChatType.SYSTEM, Util.f_137441_);
			{
				// The counter is named Race12 while the race code is 12.1, and it goes up by 1 per
				// first choice.
				CreracesModVariables.MapVariables _vars = CreracesModVariables.MapVariables.get(world);
				_vars.Race12 = CreracesModVariables.MapVariables.get(world).Race12 + 1;
				_vars.syncData(world);
			}
			{
				// The cooldowns are set only on first choice, so re-running the procedure does not
				// refill them.
				double _setval = (double) ElfCommonConfiguration.ELFPASSIVE.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) ElfCommonConfiguration.ELFA1.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) ElfCommonConfiguration.ELFA2.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Setting the flag last closes the first-choice block for all later calls on this
				// entity.
				boolean _setval = true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
