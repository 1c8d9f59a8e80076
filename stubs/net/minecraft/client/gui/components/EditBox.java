// Stand-in of Minecraft's EditBox: a text field's value.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiComponent;

public class EditBox extends GuiComponent {
	private String value = "";

	public void m_94144_(String value) {
		this.value = value;
	}
}
