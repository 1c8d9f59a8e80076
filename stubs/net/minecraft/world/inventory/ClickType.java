// Stand-in of Minecraft's ClickType: how a slot is clicked; the stand-in serves a plain click and a shift-click.
package net.minecraft.world.inventory;

public enum ClickType {
	PICKUP, QUICK_MOVE
}
