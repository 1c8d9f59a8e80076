// Stand-in of blaze3d's GlStateManager: the blend factors the overlays name; nothing is drawn.
package com.mojang.blaze3d.platform;

public class GlStateManager {
	/**
	 * Two factors each, unlike blaze3d's full sets.
	 */
	public enum SourceFactor {
		SRC_ALPHA, ONE
	}

	public enum DestFactor {
		ONE_MINUS_SRC_ALPHA, ZERO
	}
}
