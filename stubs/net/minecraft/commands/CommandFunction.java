// Stand-in of Minecraft's CommandFunction: a datapack function, one command per line.
package net.minecraft.commands;

import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class CommandFunction {
	private final ResourceLocation id;
	private final List<String> commands;

	public CommandFunction(ResourceLocation id, List<String> commands) {
		this.id = id;
		this.commands = commands;
	}

	public List<String> commands() {
		return commands;
	}
}
