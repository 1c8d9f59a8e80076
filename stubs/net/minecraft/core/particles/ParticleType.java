// Stand-in of Minecraft's ParticleType.
package net.minecraft.core.particles;

public abstract class ParticleType<T extends ParticleOptions> {
	private final boolean overrideLimiter;

	protected ParticleType(boolean overrideLimiter) {
		this.overrideLimiter = overrideLimiter;
	}

	/** True for a type shown however far and whatever the particle setting. */
	public boolean m_123742_() {
		return overrideLimiter;
	}
}
