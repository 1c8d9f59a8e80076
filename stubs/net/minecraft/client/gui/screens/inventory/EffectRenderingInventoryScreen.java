// Stand-in of Minecraft's EffectRenderingInventoryScreen (named by Forge's EffectRenderer only).
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Minecraft's extends AbstractContainerScreen, not GuiComponent.
 */
public abstract class EffectRenderingInventoryScreen<T extends AbstractContainerMenu> extends GuiComponent {
}
