// Stand-in of Minecraft's CommandSource: where command feedback goes.
package net.minecraft.commands;

import java.util.UUID;

import net.minecraft.network.chat.Component;

public interface CommandSource {
	CommandSource f_80164_ = new CommandSource() {
		@Override
		public void m_6352_(Component message, UUID sender) {
		}

		@Override
		public boolean m_6999_() {
			return false;
		}

		@Override
		public boolean m_7028_() {
			return false;
		}
	};

	void m_6352_(Component message, UUID sender);

	/**
	 * Defaults to true here; Minecraft leaves both checks abstract.
	 */
	default boolean m_6999_() {
		return true;
	}

	default boolean m_7028_() {
		return true;
	}
}
