/*
 * Turns an entity into an Elementalist: it writes race code 7 and faction 0 to the
 * player-variables capability and resets the body scale with a server command. It also passes the
 * criteria of creraces:played_elementalist to the player's tracker. On the first choice, gated by
 * HasChoosenRace, it broadcasts a message, raises the Race7 counter and sets the flag. It sets no
 * attribute, no custom scale and no cooldowns. Unlike the other race procedures, it ends by
 * removing one RACE_SELECT item from a player's inventory on every call.
 */
package mc.sayda.creraces.procedures;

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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class MakeElementalistProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity returns before any change. This procedure has no LivingEntity cast, so any
		// Entity is accepted.
		if (entity == null)
			return;
		{
			double _setval = (double) 7;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			double _setval = (double) 7;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.IsRace2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Faction 0 differs from the value 2 that the Dwarf and Elf procedures write.
			double _setval = (double) 0;
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.Faction = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Only the reset is sent, so the Elementalist keeps default scale after a switch from a
		// scaled race.
		if (world instanceof ServerLevel _level) {
			_level.m_142572_().m_129892_().m_82117_(
					new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
							new TextComponent(""), _level.m_142572_(), null).m_81324_(),
					("scale reset " + entity.m_20149_()));
		}
		// When the progress check m_8193_ is false, every criterion from m_8219_ is passed to
		// m_135988_ for creraces:played_elementalist.
		if (entity instanceof ServerPlayer _player) {
			Advancement _adv = _player.f_8924_.m_129889_().m_136041_(new ResourceLocation("creraces:played_elementalist"));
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
		// A missing capability makes orElse read a new PlayerVariables, so the first-choice block
		// then follows its default flag.
		if (!(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace) {
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent((entity.m_5446_().getString() + " is now a Elementalist")), ChatType.SYSTEM, Util.f_137441_);
			{
				// The Race7 counter pairs with race code 7 and goes up by exactly 1 per first
				// choice.
				CreracesModVariables.MapVariables _vars = CreracesModVariables.MapVariables.get(world);
				_vars.Race7 = CreracesModVariables.MapVariables.get(world).Race7 + 1;
				_vars.syncData(world);
			}
			{
				// The flag is set after the counter, so a repeat call neither rebroadcasts nor
				// recounts.
				boolean _setval = true;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.HasChoosenRace = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
		}
		{
			if (entity instanceof Player _player) {
				// This runs on every call, not only on the first choice. The predicate compares
				// items only, so any stack of RACE_SELECT matches, and the count argument 1 limits
				// the removal to one item.
				ItemStack _stktoremove = new ItemStack(CreracesModItems.RACE_SELECT.get());
				_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
			}
		}
	}
}
