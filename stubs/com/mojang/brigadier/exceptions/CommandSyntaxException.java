// Stand-in of Mojang brigadier's CommandSyntaxException.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) {
		// No type, input or cursor, unlike brigadier's exception.
		super(message, null, false, false);
	}
}
