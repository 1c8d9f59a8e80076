// Stand-in of Minecraft's Mth.
package net.minecraft.util;

import java.util.Random;

public class Mth {
	/**
	 * Exact cosine, unlike vanilla's lookup-table approximation.
	 */
	public static float m_14089_(float value) {
		return (float) Math.cos(value);
	}

	public static int m_14072_(Random random, int min, int max) {
		return min >= max ? min : random.nextInt(max - min + 1) + min;
	}
}
