// Stand-in of Minecraft's TranslatableComponent: it reads as the language's text for its key.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public class TranslatableComponent implements Component {
	private final String key;

	/**
	 * The arguments are dropped here; Minecraft fills them into the translated text.
	 */
	public TranslatableComponent(String key, Object... args) {
		this.key = key;
	}

	@Override
	public String getString() {
		return Language.m_128107_().m_6834_(key);
	}

	@Override
	public String toString() {
		return key;
	}
}
