// Stand-in of Mojang brigadier's CommandNode: a literal word or a typed argument, with children,
// a requirement on the source and an optional command.
package com.mojang.brigadier.tree;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public abstract class CommandNode<S> {
	private final List<CommandNode<S>> children = new ArrayList<>();
	private final Command<S> command;
	private final Predicate<S> requirement;

	protected CommandNode(Command<S> command, Predicate<S> requirement) {
		this.command = command;
		this.requirement = requirement;
	}

	public Command<S> getCommand() {
		return command;
	}

	public boolean canUse(S source) {
		return requirement.test(source);
	}

	public List<CommandNode<S>> getChildren() {
		return children;
	}

	public abstract String getName();

	/** Adds a child, merging it into a present child of the same name. */
	public void addChild(CommandNode<S> node) {
		for (CommandNode<S> child : children) {
			if (child.getName().equals(node.getName()) && child.getClass() == node.getClass()) {
				// The merged node's command is dropped here; brigadier copies it onto the present
				// child.
				for (CommandNode<S> grandChild : node.children)
					child.addChild(grandChild);
				return;
			}
		}
		if (node instanceof LiteralCommandNode)
			children.add(0, node);
		else
			children.add(node);
	}

	/** Reads this node's part of the input at the reader's cursor into the arguments; throws when it doesn't match. */
	public abstract void parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException;
}
