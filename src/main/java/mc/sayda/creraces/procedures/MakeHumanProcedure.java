/*
 * Turns an entity into the human race. It zeroes IsRace and IsRace2, sets Faction to 2.0, turns
 * ShowCDOverlay off, sets HumanCheck, resets scale by server command and fills the
 * creraces:played_human advancement criteria. Only while HasChoosenRace is false does it broadcast
 * a chat line, add one to the world-wide Race0 count and then set HasChoosenRace. Unlike the harpy
 * procedure, it sets no size, attribute or cooldown values.
 */
package mc.sayda.creraces.procedures;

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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class MakeHumanProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		{
			// Each write and its sync happen only if the entity has PLAYER_VARIABLES_CAPABILITY;
			// otherwise the block is skipped without error, and every block here syncs on its own.
			double _setval = 0.0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = 0.0;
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
			boolean _setval = false;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.ShowCDOverlay = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			boolean _setval = true;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.HumanCheck = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Only the reset runs, with no scale set afterwards, and nothing runs when world is not a
		// ServerLevel; the command has permission level 4 and names the entity by m_20149_().
		if (world instanceof ServerLevel _level)
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale reset " + entity.m_20149_()));
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = ((ServerPlayer) _player).f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_human"));
			AdvancementProgress _ap = ((ServerPlayer) _player).m_8960_().m_135996_(_adv);
			// Each criterion name from m_8219_() is passed to m_135988_ only while m_8193_() is
			// false for this advancement.
			if (!_ap.m_8193_()) {
				for (String criteria : _ap.m_8219_())
					((ServerPlayer) _player).m_8960_().m_135988_(_adv, criteria);
			}
		}
		if (entity instanceof Player _player)
			_player.m_6915_();
		// HasChoosenRace is set true last, so the broadcast and the Race0 increment, e.g. 0.0 to
		// 1.0, happen once while the flag stays set.
		if (!((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace)) {
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a Human")), ChatType.SYSTEM, Util.f_137441_);
			{
				CreracesModVariables.MapVariables _vars = CreracesModVariables.MapVariables.get(world);
				_vars.Race0 = CreracesModVariables.MapVariables.get(world).Race0 + 1.0;
				_vars.syncData(world);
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
