/*
 * Handles the text given to the /creraces command. "help" prints four grey chat lines that
 * describe the commands. "reset" runs a reset aimed at the caller. Any word other than reset,
 * unlock, setrace or help gets a red error line. The words setrace and unlock match no branch
 * here, so this code does nothing for them.
 */
package mc.sayda.creraces.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class CreracesHelpCommandExecutedProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		if (StringArgumentType.getString(arguments, "command").equals("help")) {
			// Each help line is sent only when the entity is a Player and its level's m_5776_
			// check is false; any other entity gets no output.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("§7- /creraces reset <user> (Resets the users race and opens the RaceSelectionGUI)"), false);
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("§7- /creraces setrace <user> <raceID> (Sets the race of the user)"), false);
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("§7- /creraces unlock <user> (Unlocks all CreRaces Handbook race entries for the user)"), false);
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("§7- /creraces help (Brings up this help guide for the user)"), false);
		} else if (StringArgumentType.getString(arguments, "command").equals("reset")) {
			Entity ent = entity;
			// The command text is built from the caller's own display name, so a reset started
			// this way always targets the caller. It runs through the server's command manager
			// with the caller's source altered by m_81325_(4), and is skipped when m_20194_
			// returns null.
			if (!ent.f_19853_.m_5776_() && ent.m_20194_() != null)
				ent.m_20194_().m_129892_().m_82117_(
						ent.m_20203_().m_81324_().m_81325_(4),
						("creraces reset " + entity.m_5446_().getString()));
		} else if (!StringArgumentType.getString(arguments, "command").equals("reset")
				&& !StringArgumentType.getString(arguments, "command").equals("unlock")
				&& !StringArgumentType.getString(arguments, "command").equals("setrace")
				&& !StringArgumentType.getString(arguments, "command").equals("help")) {
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("§cUnkown command, Try \"/creraces help\" for a list of commands"), false);
		}
	}
}
