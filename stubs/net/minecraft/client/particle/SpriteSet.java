// Stand-in of Minecraft's SpriteSet: the sprites a particle type's description lists.
package net.minecraft.client.particle;

import java.util.Random;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public interface SpriteSet {
	/** One of the sprites, at random. */
	TextureAtlasSprite m_7102_(Random random);
}
