// Stand-in of Minecraft's /execute: only "execute as <targets> run <command>", which the mod dispatches.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;

public class ExecuteCommand {
	public static void m_137044_(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("execute").requires(source -> source.m_6761_(2)).then(Commands.m_82127_("as")
				.then(Commands.m_82129_("targets", EntityArgument.m_91460_()).then(Commands.m_82127_("run").then(Commands.m_82129_("command", StringArgumentType.greedyString()).executes(context -> {
					int result = 0;
					// The command text is parsed again for each target through the server's
					// dispatcher, while vanilla redirects run into its command tree.
					for (Entity target : EntityArgument.m_91461_(context, "targets"))
						result += context.getSource().m_81377_().m_129892_().m_82117_(context.getSource().m_81329_(target), StringArgumentType.getString(context, "command"));
					return result;
				}))))));
	}
}
