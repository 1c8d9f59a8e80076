// Stand-in of Minecraft's TextureSheetParticle (with SingleQuadParticle's size): a particle drawn
// with one sprite of the particle atlas (nothing is drawn here; the sprite is kept).
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public abstract class TextureSheetParticle extends Particle {
	/**
	 * Fixed here; the game randomises each particle's default size.
	 */
	protected float f_107663_ = 0.1F;
	protected TextureAtlasSprite f_108321_;

	protected TextureSheetParticle(ClientLevel level, double x, double y, double z) {
		super(level, x, y, z);
	}

	protected void m_108337_(TextureAtlasSprite sprite) {
		this.f_108321_ = sprite;
	}

	/** Picks one sprite of the set at random. */
	protected void m_108335_(SpriteSet sprites) {
		m_108337_(sprites.m_7102_(f_107223_));
	}

	/** The sprite it would be drawn with. */
	public TextureAtlasSprite sprite() {
		return f_108321_;
	}
}
