// Stand-in of Minecraft's TagParser: reads SNBT (compounds, lists, quoted and bare strings,
// numbers with their b/s/L/f/d suffixes, true/false as bytes).
package net.minecraft.nbt;

public class TagParser {
	private final String text;
	private int pos;

	private TagParser(String text) {
		this.text = text;
	}

	public static CompoundTag m_129359_(String text) {
		TagParser parser = new TagParser(text);
		Tag tag = parser.readValue();
		parser.skipWhitespace();
		if (!(tag instanceof CompoundTag compound) || parser.pos != text.length())
			throw new IllegalArgumentException("Invalid SNBT compound: " + text);
		return compound;
	}

	private void skipWhitespace() {
		while (pos < text.length() && Character.isWhitespace(text.charAt(pos)))
			pos++;
	}

	private char peek() {
		skipWhitespace();
		if (pos >= text.length())
			throw new IllegalArgumentException("Unexpected end of SNBT: " + text);
		return text.charAt(pos);
	}

	private void expect(char c) {
		if (peek() != c)
			throw new IllegalArgumentException("Expected '" + c + "' at " + pos + " in " + text);
		pos++;
	}

	private Tag readValue() {
		char c = peek();
		if (c == '{')
			return readCompound();
		if (c == '[')
			return readList();
		if (c == '"' || c == '\'')
			return StringTag.m_129297_(readQuoted());
		return typed(readBare());
	}

	private CompoundTag readCompound() {
		expect('{');
		CompoundTag tag = new CompoundTag();
		if (peek() == '}') {
			pos++;
			return tag;
		}
		do {
			String key = peek() == '"' || peek() == '\'' ? readQuoted() : readBare();
			expect(':');
			tag.m_128365_(key, readValue());
		} while (tryRead(','));
		// Unlike Minecraft, a trailing comma before } fails here.
		expect('}');
		return tag;
	}

	private ListTag readList() {
		expect('[');
		// Elements of mixed types are kept; Minecraft rejects them.
		ListTag list = new ListTag();
		if (peek() == ']') {
			pos++;
			return list;
		}
		do {
			list.add(readValue());
		} while (tryRead(','));
		expect(']');
		return list;
	}

	private boolean tryRead(char c) {
		if (peek() == c) {
			pos++;
			return true;
		}
		return false;
	}

	private String readQuoted() {
		char quote = text.charAt(pos++);
		StringBuilder out = new StringBuilder();
		while (pos < text.length() && text.charAt(pos) != quote) {
			char c = text.charAt(pos++);
			// Any escaped character is taken; Minecraft allows only escaped backslashes and
			// quotes.
			out.append(c == '\\' && pos < text.length() ? text.charAt(pos++) : c);
		}
		pos++;
		return out.toString();
	}

	private String readBare() {
		skipWhitespace();
		int start = pos;
		// Any Unicode letter or digit passes; Minecraft allows only ASCII letters, digits and
		// ._+-.
		while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || "._+-".indexOf(text.charAt(pos)) >= 0))
			pos++;
		if (start == pos)
			throw new IllegalArgumentException("Expected a value at " + pos + " in " + text);
		return text.substring(start, pos);
	}

	private static Tag typed(String bare) {
		if (bare.equals("true") || bare.equals("false"))
			return new NumericTag(Tag.TAG_BYTE, (byte) (bare.equals("true") ? 1 : 0));
		try {
			char suffix = Character.toLowerCase(bare.charAt(bare.length() - 1));
			String digits = bare.substring(0, bare.length() - 1);
			switch (suffix) {
				case 'b': return new NumericTag(Tag.TAG_BYTE, Byte.parseByte(digits));
				case 's': return new NumericTag(Tag.TAG_SHORT, Short.parseShort(digits));
				case 'l': return new NumericTag(Tag.TAG_LONG, Long.parseLong(digits));
				case 'f': return new NumericTag(Tag.TAG_FLOAT, Float.parseFloat(digits));
				case 'd': return new NumericTag(Tag.TAG_DOUBLE, Double.parseDouble(digits));
				default:
			}
			// 01 gives int 1 here; Minecraft reads it as a string.
			if (bare.matches("[-+]?[0-9]+"))
				return new NumericTag(Tag.TAG_INT, Integer.parseInt(bare));
			if (bare.matches("[-+]?[0-9]*\\.[0-9]+(e[-+]?[0-9]+)?"))
				return new NumericTag(Tag.TAG_DOUBLE, Double.parseDouble(bare));
		} catch (NumberFormatException e) {
			// not a number: a bare string
		}
		return StringTag.m_129297_(bare);
	}
}
