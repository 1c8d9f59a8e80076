// Stand-in of Minecraft's EditBox: a text field's value, cursor, length limit and suggestion.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
	private String value = "";
	private int maxLength = 32;
	private int cursor;
	private String suggestion;

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		super(x, y, width, height, message);
	}

	public void m_94144_(String value) {
		this.value = value.length() > maxLength ? value.substring(0, maxLength) : value;
		m_94192_(this.value.length());
	}

	public String m_94155_() {
		return value;
	}

	/** Types text at the cursor, as far as the length limit allows. */
	public void m_94164_(String text) {
		// Unlike Minecraft, nothing is filtered and no responder hears of the change.
		String typed = text.substring(0, Math.min(text.length(), maxLength - value.length()));
		value = value.substring(0, cursor) + typed + value.substring(cursor);
		m_94192_(cursor + typed.length());
	}

	public void m_94192_(int pos) {
		this.cursor = Math.max(0, Math.min(pos, value.length()));
	}

	public void m_94167_(String suggestion) {
		this.suggestion = suggestion;
	}

	public void m_94199_(int length) {
		this.maxLength = length;
		if (value.length() > length)
			m_94144_(value);
	}

	public void m_94120_() {
	}
}
