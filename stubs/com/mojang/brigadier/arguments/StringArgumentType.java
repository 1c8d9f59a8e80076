// Stand-in of Mojang brigadier's StringArgumentType: one word, a quotable string, or the rest of the line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
	private final StringType type;

	private StringArgumentType(StringType type) {
		this.type = type;
	}

	public static StringArgumentType word() {
		return new StringArgumentType(StringType.SINGLE_WORD);
	}

	public static StringArgumentType string() {
		return new StringArgumentType(StringType.QUOTABLE_PHRASE);
	}

	public static StringArgumentType greedyString() {
		return new StringArgumentType(StringType.GREEDY_PHRASE);
	}

	public static String getString(CommandContext<?> context, String name) {
		return context.getArgument(name, String.class);
	}

	@Override
	public String parse(StringReader reader) throws CommandSyntaxException {
		String text = switch (type) {
			case GREEDY_PHRASE -> {
				String rest = reader.getRemaining();
				reader.setCursor(reader.getString().length());
				yield rest;
			}
			case QUOTABLE_PHRASE -> reader.readString();
			case SINGLE_WORD -> reader.readUnquotedString();
		};
		// Brigadier's word reading stops at a disallowed character and may return an empty word;
		// here such text throws.
		if (type == StringType.SINGLE_WORD && !text.matches("[0-9A-Za-z_\\-.+]+"))
			throw new CommandSyntaxException("Expected a word");
		return text;
	}

	public enum StringType {
		SINGLE_WORD, QUOTABLE_PHRASE, GREEDY_PHRASE
	}
}
