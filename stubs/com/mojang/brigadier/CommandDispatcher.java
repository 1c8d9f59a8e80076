// Stand-in of Mojang brigadier's CommandDispatcher: parses the input down the command tree
// (words separated by single spaces, literals tried before arguments, backtracking on a
// mismatch) and runs the command of the node it ends on.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return node;
	}

	public RootCommandNode<S> getRoot() {
		return root;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new HashMap<>();
		CommandNode<S> node = find(root, reader, source, arguments);
		if (node == null || node.getCommand() == null)
			throw new CommandSyntaxException("Unknown or incomplete command, see below for error");
		return node.getCommand().run(new CommandContext<>(source, input, arguments));
	}

	private CommandNode<S> find(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) {
		if (!reader.canRead())
			return node;
		if (node != root) {
			if (reader.peek() != ' ')
				return null;
			reader.skip();
		}
		int start = reader.getCursor();
		// Unlike brigadier, which tries only a literal matching the next word when one exists,
		// this stub tries argument children after such a literal fails and keeps the first subtree
		// ending on a command.
		for (CommandNode<S> child : node.getChildren()) {
			if (!child.canUse(source))
				continue;
			Map<String, Object> attempt = new HashMap<>(arguments);
			try {
				child.parse(reader, attempt);
			} catch (CommandSyntaxException e) {
				reader.setCursor(start);
				continue;
			}
			CommandNode<S> found = find(child, reader, source, attempt);
			if (found != null && found.getCommand() != null) {
				arguments.putAll(attempt);
				return found;
			}
			reader.setCursor(start);
		}
		return null;
	}
}
