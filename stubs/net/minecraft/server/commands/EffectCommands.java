// Stand-in of Minecraft's /effect: only "effect give <targets> <effect> [seconds] [amplifier] [hideParticles]".
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.ForgeRegistries;

public class EffectCommands {
	public static void m_136953_(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("effect").requires(source -> source.m_6761_(2)).then(Commands.m_82127_("give")
				.then(Commands.m_82129_("targets", EntityArgument.m_91460_()).then(Commands.m_82129_("effect", StringArgumentType.greedyString()).executes(context -> {
					String[] words = StringArgumentType.getString(context, "effect").split(" ");
					MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(words[0]));
					if (effect == null)
						throw new CommandSyntaxException("Unknown effect: " + words[0]);
					// Always × 20 ticks, 30 s by default; for instant effects Minecraft uses the
					// number as ticks, default 1.
					int seconds = words.length > 1 ? Integer.parseInt(words[1]) : 30;
					int amplifier = words.length > 2 ? Integer.parseInt(words[2]) : 0;
					boolean hideParticles = words.length > 3 && Boolean.parseBoolean(words[3]);
					int given = 0;
					for (Entity target : EntityArgument.m_91461_(context, "targets"))
						if (target instanceof LivingEntity living && living.m_7292_(new MobEffectInstance(effect, seconds * 20, amplifier, false, !hideParticles)))
							given++;
					// Returns 0 when none took it; Minecraft fails the command then.
					return given;
				})))));
	}
}
