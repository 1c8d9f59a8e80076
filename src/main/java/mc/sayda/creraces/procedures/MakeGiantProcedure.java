/*
 * Turns an entity into a Giant. It writes race 11 to both race slots, faction 2 and resource bar
 * 4, resets Pehkui scales, then applies health, width and height from GiantCommonConfiguration. It
 * then handles the played_giant advancement and runs IfGiantProcedure. Only while HasChoosenRace
 * is false does it announce the choice, bump the world-wide Race11 counter, load three cooldowns
 * from config and finally set HasChoosenRace, so repeated calls leave the counter unchanged.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.GiantCommonConfiguration;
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

public class MakeGiantProcedure {
	/**
	 * The entity must be non-null and a LivingEntity, because the attribute line below casts it.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			double _setval = (double) 11;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (double) 11;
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
			double _setval = (double) 4;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ResourceBar = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Scales are reset before width and height are set, so no scale from an earlier race
		// survives. The f_22276_ attribute then gets GIANTHP rounded to a whole number, so 40.6
		// becomes 41.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null)
							.m_81324_(),
					("scale reset " + entity.m_20149_()));
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.round((GiantCommonConfiguration.GIANTHP.get())));
		// Config values are concatenated as they print: a width of 1.5 yields "scale set
		// pehkui:width 1.5 " followed by the target string.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_()
					.m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null)
									.m_81324_(),
							("scale set pehkui:width " + ((GiantCommonConfiguration.GIANTWIDTH.get())) + " " + entity.m_20149_()));
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null)
							.m_81324_(),
					("scale set pehkui:height " + ((GiantCommonConfiguration.GIANTHEIGHT.get())) + " " + entity.m_20149_()));
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_giant"));
			AdvancementProgress _ap = _player.m_8960_().m_135996_(_adv);
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					_player.m_8960_().m_135988_(_adv, criteria);
			}
		}
		// IfGiantProcedure runs only after the race values, attribute and scales above are in
		// place.
		IfGiantProcedure.execute(world, x, y, z, entity);
		if (entity instanceof Player _player)
			_player.m_6915_();
		// This is the first-choice-only part. The default PlayerVariables stands in when the
		// capability is absent.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent(entity.m_5446_().getString() + " is now a Giant"), ChatType.SYSTEM,
						Util.f_137441_);
			{
				// The world's Race11 count is read, incremented and synced, so 3 becomes 4.
				// Because HasChoosenRace is set at the end of this block, each entity adds to it
				// once.
				double _setval = CreracesModVariables.MapVariables.get(world).Race11 + 1;
				CreracesModVariables.MapVariables.get(world).Race11 = _setval;
				CreracesModVariables.MapVariables.get(world).syncData(world);
			}
			{
				// The passive, first and second ability cooldowns (PCD, A1CD, A2CD) start from
				// their configured Giant values.
				double _setval = GiantCommonConfiguration.GIANTPASSIVE.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = GiantCommonConfiguration.GIANTA1.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = GiantCommonConfiguration.GIANTA2.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// This is set last, and a later call then skips the whole block, including the
				// counter increment.
				boolean _setval = true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
