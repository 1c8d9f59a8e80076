/*
 * Reports or resets an entity's race-related capability data, depending on which of two entity
 * checks holds. When entity.m_6144_() is true, it sends a block of resource values. Otherwise,
 * when entity.m_20142_() is true, it zeroes three cooldowns, refills Rage, Mana, Energy and Grit,
 * and syncs each change. Otherwise it sends the race, choice and cooldown fields. Reads fall back
 * to a freshly built PlayerVariables when the entity lacks the capability, while writes are
 * skipped in that case. Report lines go out as system chat through
 * world.m_142572_().m_6846_().m_11264_, and refill messages go through the entity's own m_5661_.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.Util;
import net.minecraft.network.chat.ChatType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class TestProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before anything is read or sent; world has no such check and
		// is used directly by the first and third branches.
		if (entity == null)
			return;
		// The branches are tested in order, so when m_6144_() and m_20142_() are both true only
		// this report runs and nothing is reset.
		if (entity.m_6144_()) {
			// Every line repeats the same guard: nothing is sent when world.m_5776_() is true or
			// world.m_142572_() is null, and this "--" line marks the start of one report block.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent("--"), ChatType.SYSTEM, Util.f_137441_);
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent("IsEntity: " + entity.m_5446_().getString()), ChatType.SYSTEM, Util.f_137441_);
			// Each read does a fresh capability lookup; if the entity has no
			// PLAYER_VARIABLES_CAPABILITY, orElse substitutes a new default PlayerVariables, so
			// the line shows that object's initial Size instead of failing.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent("Size: " + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Size),
								ChatType.SYSTEM, Util.f_137441_);
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent("Mana: " + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Mana),
								ChatType.SYSTEM, Util.f_137441_);
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent("Rage: " + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Rage),
								ChatType.SYSTEM, Util.f_137441_);
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(
								new TextComponent("Energy: " + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Energy),
								ChatType.SYSTEM, Util.f_137441_);
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent("Grit: " + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Grit),
								ChatType.SYSTEM, Util.f_137441_);
			// Unlike the other lines, this value comes from the world rather than the capability,
			// computed by m_6042_().m_63936_ from world.m_8044_().
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent("MoonPhase: " + world.m_6042_().m_63936_(world.m_8044_())), ChatType.SYSTEM, Util.f_137441_);
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent(
								"ItemStacks: " + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ItemStacks),
								ChatType.SYSTEM, Util.f_137441_);
			// String concatenation prints Faction through its string form, whatever type the field
			// holds.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent("Faction: " + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Faction),
								ChatType.SYSTEM, Util.f_137441_);
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(
						new TextComponent("ResourceBar: " + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).ResourceBar),
								ChatType.SYSTEM, Util.f_137441_);
			// This message combines an entity value from m_20146_() with a capability field.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent("Oxygen: " + entity.m_20146_() + " / Air: "
								+ ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks),
								ChatType.SYSTEM, Util.f_137441_);
		} else if (entity.m_20142_()) {
			// Reached only when m_6144_() is false and m_20142_() is true; its messages go only to
			// the entity itself, and only when it is a Player whose f_19853_ reports m_5776_()
			// false.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("--"), (false));
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("IsEntity: " + entity.m_5446_().getString()), (false));
			{
				// Each write sits in its own block, so the local name _setval can be reused and
				// stays effectively final, which Java requires for the ifPresent lambda to capture
				// it.
				double _setval = 0;
				// ifPresent skips the write when the capability is missing, so such an entity gets
				// no reset; a Player still receives the messages, though.
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.UltimateCooldown = _setval;
					// Because every write is followed by its own call, syncPlayerVariables runs
					// seven times in this branch, once after each field.
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.UltimateCooldown2 = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 0;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PassiveCooldown = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Rage and Grit are set to 100 and Energy to 200, while the three cooldowns above
				// are set to 0.
				double _setval = 100;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Rage = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// Mana is derived from the current AP: with AP 10 it becomes 500 + 10 * 3 = 530.
				// Without the capability, AP comes from a default PlayerVariables, but the write
				// below is skipped anyway.
				double _setval = (500 + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AP * 3);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Mana = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 200;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Energy = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				double _setval = 100;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.Grit = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Sent after all seven writes, whether or not any of them took effect.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("Resources: Refilled!"), (false));
		} else {
			// Fallback when neither check holds: it uses the same guarded system-chat path as the
			// first branch, but lists race, ranking, toggle, choice and cooldown fields.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent("--"), ChatType.SYSTEM, Util.f_137441_);
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent("IsEntity: " + entity.m_5446_().getString()), ChatType.SYSTEM, Util.f_137441_);
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent("IsRace: " + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace),
								ChatType.SYSTEM, Util.f_137441_);
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent(
								"RaceRanking: " + ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceRanking),
								ChatType.SYSTEM, Util.f_137441_);
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent("PassiveStacks: "
								+ ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks),
								ChatType.SYSTEM, Util.f_137441_);
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent("RaceAbilityToggle: "
								+ ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityToggle),
								ChatType.SYSTEM, Util.f_137441_);
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent("HasChoosenRace: "
								+ ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenRace),
								ChatType.SYSTEM, Util.f_137441_);
			// HasChoosenSubRace is shown next to HasChoosenRace, so both choice flags appear in
			// one report.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_().m_11264_(new TextComponent("HasChoosenSubRace: "
						+ ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).HasChoosenSubRace),
								ChatType.SYSTEM, Util.f_137441_);
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent("PassiveCooldown: "
								+ ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveCooldown),
								ChatType.SYSTEM, Util.f_137441_);
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent("UltimateCooldown: "
								+ ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).UltimateCooldown),
								ChatType.SYSTEM, Util.f_137441_);
			// Reports UltimateCooldown2, which the second branch resets to 0 together with
			// UltimateCooldown and PassiveCooldown.
			if (!world.m_5776_() && world.m_142572_() != null)
				world.m_142572_().m_6846_()
						.m_11264_(new TextComponent("UltimateCooldown2: "
								+ ((CreracesModVariables.PlayerVariables) entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).UltimateCooldown2),
								ChatType.SYSTEM, Util.f_137441_);
		}
	}
}
