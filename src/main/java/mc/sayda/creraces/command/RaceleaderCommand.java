/*
 * Registers the raceleader command as two word arguments followed by a player argument. executes
 * sits only at the player level, so the command runs only when all three are given. The handler
 * passes the source's level, the whole context and the source's m_81373_ entity to
 * SetRaceLeadersProcedure, then returns 0.
 */
package mc.sayda.creraces.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import mc.sayda.creraces.procedures.SetRaceLeadersProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RaceleaderCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("raceleader").then(Commands.m_82129_("command", StringArgumentType.word())
				.then(Commands.m_82129_("race", StringArgumentType.word()).then(Commands.m_82129_("player", EntityArgument.m_91466_()).executes(arguments -> {
					ServerLevel world = arguments.getSource().m_81372_();
					Entity entity = arguments.getSource().m_81373_();
					SetRaceLeadersProcedure.execute(world, arguments, entity);
					return 0;
				})))));
	}
}
