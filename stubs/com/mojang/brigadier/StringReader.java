// Stand-in of Mojang brigadier's StringReader: a cursor over the command text.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
	private final String string;
	private int cursor;

	public StringReader(String string) {
		this.string = string;
	}

	public String getString() {
		return string;
	}

	public int getCursor() {
		return cursor;
	}

	public void setCursor(int cursor) {
		this.cursor = cursor;
	}

	public boolean canRead() {
		return cursor < string.length();
	}

	public char peek() {
		return string.charAt(cursor);
	}

	public char read() {
		return string.charAt(cursor++);
	}

	public void skip() {
		cursor++;
	}

	public String getRemaining() {
		return string.substring(cursor);
	}

	/** Reads up to the next space, keeping bracketed and quoted parts (such as selector options) whole. */
	public String readUnquotedString() {
		// Brigadier stops at the first character outside 0-9, A-Z, a-z and _-.+; this stub reads
		// on to an unbracketed, unquoted space.
		int start = cursor, depth = 0;
		boolean quoted = false;
		while (canRead() && (depth > 0 || quoted || peek() != ' ')) {
			char c = read();
			if (c == '"' && (cursor < 2 || string.charAt(cursor - 2) != '\\'))
				quoted = !quoted;
			else if (!quoted && (c == '[' || c == '{'))
				depth++;
			else if (!quoted && (c == ']' || c == '}'))
				depth--;
		}
		return string.substring(start, cursor);
	}

	public String readString() throws CommandSyntaxException {
		if (canRead() && peek() == '"') {
			skip();
			StringBuilder out = new StringBuilder();
			while (canRead() && peek() != '"') {
				char c = read();
				out.append(c == '\\' && canRead() ? read() : c);
			}
			if (!canRead())
				throw new CommandSyntaxException("Unclosed quoted string");
			skip();
			return out.toString();
		}
		return readUnquotedString();
	}
}
