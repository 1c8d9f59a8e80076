// Stand-in of Minecraft's InteractionResult.
package net.minecraft.world;

public enum InteractionResult {
	/**
	 * Vanilla also has CONSUME_PARTIAL, which is missing here.
	 */
	SUCCESS, CONSUME, PASS, FAIL;

	public static InteractionResult m_19078_(boolean clientSide) {
		return clientSide ? SUCCESS : CONSUME;
	}
}
