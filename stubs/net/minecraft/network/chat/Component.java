// Stand-in of Minecraft's Component: chat text.
package net.minecraft.network.chat;

public interface Component {
	String getString();
}
