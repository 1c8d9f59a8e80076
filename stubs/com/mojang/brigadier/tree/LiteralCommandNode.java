// Stand-in of Mojang brigadier's LiteralCommandNode.
package com.mojang.brigadier.tree;

import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class LiteralCommandNode<S> extends CommandNode<S> {
	private final String literal;

	public LiteralCommandNode(String literal, Command<S> command, Predicate<S> requirement) {
		super(command, requirement);
		this.literal = literal;
	}

	@Override
	public String getName() {
		return literal;
	}

	@Override
	public void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
		int start = reader.getCursor();
		if (reader.getRemaining().startsWith(literal)) {
			reader.setCursor(start + literal.length());
			if (!reader.canRead() || reader.peek() == ' ')
				return;
		}
		reader.setCursor(start);
		// On a mismatch this stub throws a fixed message with no reader context, unlike brigadier,
		// which names the expected literal.
		throw new CommandSyntaxException("Incorrect argument for command");
	}
}
