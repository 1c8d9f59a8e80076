// Stand-in of Minecraft's /summon: "summon <entity> [<x> <y> <z>] [<nbt>]". The entity is made
// from its registry name, its data merged with the nbt (as /data merge does), and it is placed at
// the position (~ is relative to the source, a whole x or z is a block's centre) in the source's
// level.
package net.minecraft.server.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class SummonCommand {
	public static void m_138816_(CommandDispatcher<CommandSourceStack> dispatcher) {
		dispatcher.register(Commands.m_82127_("summon").requires(source -> source.m_6761_(2)).then(Commands.m_82129_("entity", StringArgumentType.greedyString()).executes(context -> {
			String[] words = StringArgumentType.getString(context, "entity").split(" ", 5);
			if (words.length != 1 && words.length < 4)
				throw new CommandSyntaxException("Incomplete position: " + String.join(" ", words));
			EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(words[0]));
			Entity entity = type == null ? null : type.m_20615_(context.getSource().m_81372_());
			if (entity == null)
				throw new CommandSyntaxException("Unable to summon entity");
			Vec3 origin = context.getSource().m_81371_();
			double x = words.length > 1 ? coordinate(words[1], origin.f_82479_, true) : origin.f_82479_;
			double y = words.length > 1 ? coordinate(words[2], origin.f_82480_, false) : origin.f_82480_;
			double z = words.length > 1 ? coordinate(words[3], origin.f_82481_, true) : origin.f_82481_;
			if (words.length == 5) {
				CompoundTag data = entity.m_20240_(new CompoundTag());
				try {
					data.m_128391_(TagParser.m_129359_(words[4]));
				} catch (IllegalArgumentException e) {
					throw new CommandSyntaxException(e.getMessage());
				}
				data.m_128362_("UUID", entity.m_20148_());
				entity.m_20258_(data);
			}
			// No spawn setup runs here; Minecraft gives it to a mob summoned without nbt.
			entity.m_7678_(x, y, z, entity.m_146908_(), entity.m_146909_());
			context.getSource().m_81372_().m_7967_(entity);
			return 1;
		})));
	}

	/**
	 * Knows ~ but not ^ local coordinates, which Minecraft also accepts.
	 */
	private static double coordinate(String text, double origin, boolean centred) throws CommandSyntaxException {
		try {
			if (text.startsWith("~"))
				return origin + (text.length() == 1 ? 0 : Double.parseDouble(text.substring(1)));
			return Double.parseDouble(text) + (centred && !text.contains(".") ? 0.5 : 0);
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException("Invalid position: " + text);
		}
	}
}
