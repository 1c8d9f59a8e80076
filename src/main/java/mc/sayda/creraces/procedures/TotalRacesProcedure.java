/*
 * Sends the calling player 21 messages, Race0 through Race20, each showing one world-wide
 * MapVariables counter rounded with Math.round. Each line does its own MapVariables.get(world)
 * lookup and its own Player and m_5776_ check. A non-player entity therefore gets nothing, and no
 * state is changed.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class TotalRacesProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any MapVariables lookup is made.
		if (entity == null)
			return;
		// Every message passes false as the second argument to m_5661_ and is sent as a separate
		// message in the fixed order below.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race0: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race0)))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race1: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race1)))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race2: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race2)))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race3: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race3)))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race4: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race4)))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race5: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race5)))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race6: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race6)))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race7: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race7)))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race8: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race8)))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race9: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race9)))), false);
		// From Race10 on the labels take two digits; otherwise every line has the same "RaceN: "
		// plus rounded-value format.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race10: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race10)))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race11: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race11)))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race12: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race12)))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race13: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race13)))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race14: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race14)))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race15: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race15)))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race16: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race16)))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race17: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race17)))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race18: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race18)))), false);
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race19: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race19)))), false);
		// Nothing loops over the fields, so the count and order of the lines are fixed by these
		// calls. Showing another counter means adding another guarded line.
		if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
			_player.m_5661_(new TextComponent(("Race20: " + (Math.round(CreracesModVariables.MapVariables.get(world).Race20)))), false);
	}
}
