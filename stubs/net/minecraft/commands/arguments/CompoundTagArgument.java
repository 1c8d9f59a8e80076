// Stand-in of Minecraft's CompoundTagArgument: an SNBT compound.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;

public class CompoundTagArgument implements ArgumentType<CompoundTag> {
	public static CompoundTagArgument m_87657_() {
		return new CompoundTagArgument();
	}

	public static <S> CompoundTag m_87660_(CommandContext<S> context, String name) {
		return context.getArgument(name, CompoundTag.class);
	}

	@Override
	public CompoundTag parse(StringReader reader) throws CommandSyntaxException {
		try {
			// Minecraft parses the compound straight from the reader; here one unquoted word is
			// read, then parsed.
			return TagParser.m_129359_(reader.readUnquotedString());
		} catch (IllegalArgumentException e) {
			throw new CommandSyntaxException(e.getMessage());
		}
	}
}
