/*
 * Turns an entity into the Mermaid race. It sets IsRace, IsRace2 and Faction in
 * PLAYER_VARIABLES_CAPABILITY, resets and rescales the entity through server commands, and sets
 * two attributes. Health is a fixed config value with no stack bonus, and ResourceBar and
 * PassiveStacks are left untouched. The first time it runs, while HasChoosenRace is false, it
 * announces the change, gives two necklace items by command, bumps the Race6 counter and sets
 * cooldowns from MermaidCommonConfiguration. It then sets the flag so those steps happen once.
 */
package mc.sayda.creraces.procedures;

import java.util.Iterator;

import mc.sayda.creraces.configuration.MermaidCommonConfiguration;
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

public class MakeMermaidProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// IsRace and IsRace2 become 6 and Faction 2. Each write is skipped if the capability
			// is absent and syncs on its own.
			double _setval = (double) 6;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (double) 6;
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
		// The reset comes before the width and height commands so they start from reset scales.
		// The two attribute lines after it cast entity to LivingEntity unchecked. They set
		// f_22276_ to round(MERMAIDHP), so 25.6 gives 26, and set f_22286_ to 10 regardless of
		// config.
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale reset " + entity.m_20149_()));
		((LivingEntity) entity).m_21051_(Attributes.f_22276_).m_22100_(Math.round(MermaidCommonConfiguration.MERMAIDHP.get()));
		((LivingEntity) entity).m_21051_(Attributes.f_22286_).m_22100_(10);
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(), ("scale set pehkui:width "
					+ MermaidCommonConfiguration.MERMAIDWIDTH.get() + " " + entity.m_20149_()));
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(), ("scale set pehkui:height "
					+ MermaidCommonConfiguration.MERMAIDHEIGHT.get() + " " + entity.m_20149_()));
		// For a ServerPlayer whose creraces:played_mermaid check m_8193_ is false, each criterion
		// from m_8219_ goes to m_135988_. This is repeated on every call until the check passes.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_mermaid"));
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
		// HasChoosenRace guards every step in this block and is set only at the end, so a repeat
		// call does none of them.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a Mermaid")), ChatType.SYSTEM, Util.f_137441_);
			// The two necklaces are separate give commands aimed at the entity's m_20149_ string,
			// and both run only on a ServerLevel.
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
						("give " + entity.m_20149_() + " mermod:sea_necklace"));
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
						("give " + entity.m_20149_() + " mermaidtail:deep_sea_necklace"));
			{
				// Race6 rises by one per first-time conversion, so 0 becomes 1, and the new value
				// is pushed with syncData.
				CreracesModVariables.MapVariables _vars = CreracesModVariables.MapVariables.get(world);
				_vars.Race6 = CreracesModVariables.MapVariables.get(world).Race6 + 1;
				_vars.syncData(world);
			}{
				// The passive and ability cooldowns are copied from the Mermaid config into PCD,
				// A1CD and A2CD.
				double _setval = MermaidCommonConfiguration.MERMAIDPASSIVE.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PCD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}{
				double _setval = MermaidCommonConfiguration.MERMAIDA1.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A1CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}{
				double _setval = MermaidCommonConfiguration.MERMAIDA2.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}{
				// Marking the race as chosen last makes any earlier failure leave the first-time
				// steps repeatable.
				boolean _setval = true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
	}
}
