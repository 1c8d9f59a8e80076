package mc.sayda.creraces.command;

import com.mojang.brigadier.arguments.StringArgumentType;

import mc.sayda.creraces.procedures.CreracesHelpCommandExecutedProcedure;

import net.minecraft.commands.Commands;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CreracesCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.m_82127_("creraces").then(Commands.m_82129_("command", StringArgumentType.word()).executes(arguments -> {
			Entity entity = arguments.getSource().m_81373_();
			CreracesHelpCommandExecutedProcedure.execute(arguments, entity);
			return 0;
		})));
	}
}
