// Stand-in of Minecraft's Screen: what the client shows over the world; nothing is drawn.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiComponent;

public abstract class Screen extends GuiComponent {
}
