/*
 * Turns an entity into a Dwarf: it stores race code 2 and faction 2 in the player-variables
 * capability, then resets and reapplies body scale through server commands and sets an attribute
 * from DwarfCommonConfiguration. It also passes the criteria of the creraces:played_dwarf
 * advancement to the player's tracker. The first call for an entity whose HasChoosenRace is false
 * also broadcasts a chat line, raises the world's Race2 counter and loads cooldowns.
 * HasChoosenRace is set last, so later calls skip that block.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.DwarfCommonConfiguration;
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

public class MakeDwarfProcedure {
	/**
	 * The entity must be a LivingEntity, since the attribute step casts it. Both world and entity
	 * are needed, and x, y, z only place the command source.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any state is touched, so nothing is half-applied.
		if (entity == null)
			return;
		{
			// Each capability write goes through ifPresent, so an entity without the capability is
			// skipped with no error. Each block syncs on its own, so three syncs go out for the
			// three fields.
			double _setval = (double) 2;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (double) 2;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Faction 2 is shared with the Elf procedure, while the race code 2 is unique to this
			// class.
			double _setval = (double) 2;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Faction = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Commands run only on a ServerLevel, from a source with permission level 4. The reset
		// comes first, so the scale set commands below start from defaults and do not stack on an
		// earlier race's values.
		if (world instanceof ServerLevel _level) {
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
							new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale reset " + entity.m_20149_()));
		}
		((LivingEntity) entity).m_21051_(Attributes.f_22276_)
				.m_22100_(Math.round((double) DwarfCommonConfiguration.DWARFHP.get()));
		// The attribute step just above casts to LivingEntity and sets Math.round of DWARFHP, so
		// 15.6 becomes 16. The config values are concatenated as doubles, so a width of 0.8 yields
		// "scale set pehkui:width 0.8 " followed by the entity's m_20149_ string.
		if (world instanceof ServerLevel _level) {
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
							new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:width " + (double) DwarfCommonConfiguration.DWARFWIDTH.get() + " "
							+ entity.m_20149_()));
		}
		if (world instanceof ServerLevel _level) {
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
							new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:height " + (double) DwarfCommonConfiguration.DWARFHEIGHT.get() + " "
							+ entity.m_20149_()));
		}
		// Knockback 2, mining speed 2 and motion 0.96 are fixed here, unlike width and height,
		// which come from config.
		if (world instanceof ServerLevel _level) {
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
							new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:knockback 2 " + entity.m_20149_()));
		}
		if (world instanceof ServerLevel _level) {
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
							new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:mining_speed 2 " + entity.m_20149_()));
		}
		if (world instanceof ServerLevel _level) {
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
							new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale set pehkui:motion 0.96 " + entity.m_20149_()));
		}
		// The advancement step runs only for a ServerPlayer. When m_8193_ on the progress is
		// false, each criterion string from m_8219_ is passed to m_135988_.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_dwarf"));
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
		// If the capability is absent, orElse reads HasChoosenRace from a fresh PlayerVariables,
		// so the gate then depends on that default.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			// The broadcast needs both m_5776_ false and a non-null server.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a Dwarf")), ChatType.SYSTEM, Util.f_137441_);
			{
				// The counter is read and incremented by 1, so two first-time dwarves move Race2
				// from 0 to 2, and then syncData pushes it out.
				CreracesModVariables.MapVariables _vars = CreracesModVariables.MapVariables.get(world);
				_vars.Race2 = CreracesModVariables.MapVariables.get(world).Race2 + 1;
				_vars.syncData(world);
			}
			{
				// The passive, A1 and A2 cooldown fields are filled only on first choice, so a
				// later call keeps whatever cooldowns are running.
				double _setval = (double) DwarfCommonConfiguration.DWARFPASSIVE.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) DwarfCommonConfiguration.DWARFA1.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = (double) DwarfCommonConfiguration.DWARFA2.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The flag is written after the counter and cooldowns, and it is what stops a
				// repeat call from counting the same entity twice.
				boolean _setval = true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
