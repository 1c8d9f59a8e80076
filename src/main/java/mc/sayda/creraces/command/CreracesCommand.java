/*
 * Registers the creraces command tree whenever RegisterCommandsEvent fires, through the static
 * subscriber that @Mod.EventBusSubscriber picks up. The tree is one chain: a word, then a player
 * argument, then a number. Each depth has its own executes, so the command can stop after any of
 * the three.
 */
package mc.sayda.creraces.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import mc.sayda.creraces.procedures.CreracesHelpCommandExecutedProcedure;
import mc.sayda.creraces.procedures.CreracesUserCommandExecutedProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CreracesCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Given only the word, the help procedure receives the context and the source's m_81373_
		// entity. Every branch returns 0.
		event.getDispatcher().register(Commands.m_82127_("creraces").then(Commands.m_82129_("command", StringArgumentType.word()).executes(arguments -> {
			Entity entity = arguments.getSource().m_81373_();
			CreracesHelpCommandExecutedProcedure.execute(arguments, entity);
			return 0;
		}).then(Commands.m_82129_("user", EntityArgument.m_91466_()).executes(arguments -> {
			// The user and number depths call the same procedure with the same inputs, so only the
			// context differs between them.
			CreracesUserCommandExecutedProcedure.execute(arguments.getSource().m_81372_(), arguments, arguments.getSource().m_81373_());
			return 0;
		}).then(Commands.m_82129_("number", DoubleArgumentType.doubleArg()).executes(arguments -> {
			CreracesUserCommandExecutedProcedure.execute(arguments.getSource().m_81372_(), arguments, arguments.getSource().m_81373_());
			return 0;
		})))));
	}
}
