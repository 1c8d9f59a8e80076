// Stand-in of Minecraft's GuiComponent: the base of what draws on screen; nothing is drawn.
package net.minecraft.client.gui;

public abstract class GuiComponent {
}
