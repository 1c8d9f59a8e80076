// Stand-in of Minecraft's /data: only "data merge entity <target> <nbt>", which the mod dispatches.
package net.minecraft.server.commands;

import java.util.UUID;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.CompoundTagArgument;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class DataCommands {
	public static void m_139365_(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("data").requires(source -> source.m_6761_(2)).then(Commands.m_82127_("merge").then(Commands.m_82127_("entity")
				.then(Commands.m_82129_("target", EntityArgument.m_91449_()).then(Commands.m_82129_("nbt", CompoundTagArgument.m_87657_()).executes(context -> {
					Entity target = EntityArgument.m_91461_(context, "target").iterator().next();
					if (target instanceof Player)
						throw new CommandSyntaxException("Unable to modify player data");
					CompoundTag data = target.m_20240_(new CompoundTag());
					UUID uuid = target.m_20148_();
					data.m_128391_(CompoundTagArgument.m_87660_(context, "nbt"));
					data.m_128362_("UUID", uuid);
					target.m_20258_(data);
					// No check for an unchanged result and no feedback message; Minecraft fails
					// when nothing changed and reports the modified entity.
					return 1;
				}))))));
	}
}
