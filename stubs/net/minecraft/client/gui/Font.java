// Stand-in of Minecraft's Font: drawing text draws nothing, keeps the text in the list of what was
// drawn, and answers where the text would end, at six pixels a character.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.network.chat.Component;

public class Font {
	/** The text drawn so far, in order. */
	public final List<String> drawn = new ArrayList<>();

	public int m_92889_(PoseStack poseStack, Component text, float x, float y, int color) {
		return m_92883_(poseStack, text.getString(), x, y, color);
	}

	public int m_92883_(PoseStack poseStack, String text, float x, float y, int color) {
		drawn.add(text);
		// Every character counts six pixels here; real glyph widths vary.
		return (int) x + 6 * text.length();
	}
}
