/*
 * Client-only particle built by its nested provider, which keeps one SpriteSet and, for each spawn
 * request, makes a particle at the requested position with that set. The constructor fixes every
 * setting once and cuts the spawn speed to a tenth. The two overridden methods either return a
 * fixed render type or defer to the superclass, so spawns differ only in position and speed.
 * LeafVFXParticle, PawPrintVFXParticle and the marker, heart and fairy classes here set the same
 * values.
 */
package mc.sayda.creraces.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class HoneyGroundVFXParticle extends TextureSheetParticle {

    private final SpriteSet spriteSet;

    /**
     * Each call wraps the given SpriteSet in a new provider; nothing is cached between calls.
     */
    public static HoneyGroundVFXParticle.HoneyGroundVFXParticleProvider provider(SpriteSet spriteSet) {
        return new HoneyGroundVFXParticleProvider(spriteSet);
    }

    public static class HoneyGroundVFXParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public HoneyGroundVFXParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        /**
         * Hands the provider's SpriteSet to every particle it builds, so all of them draw from one
         * set.
         */
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new HoneyGroundVFXParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    /**
     * Honey left on the ground stays where it fell, as the poison emitter's cloud lingers.
     */
    protected HoneyGroundVFXParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        // super(...) has to run first, because the later lines adjust fields that it sets up.
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        // As PoisonEmitterVFXParticle: 60% size, 40 ticks, no gravity or collision, a tenth of the
        // spawn speed, one sprite for its life.
        this.m_107250_(0.2F, 0.2F);
        // This multiplies the value left by super(...), so running it twice would compound the
        // factor: 0.6, then 0.36.
        this.f_107663_ *= 0.6F;
        this.f_107225_ = 40;
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        // A spawn speed of 0.02 per axis is stored as 0.002, and a zero speed stays zero.
        this.f_107215_ = vx * 0.1;
        this.f_107216_ = vy * 0.1;
        this.f_107217_ = vz * 0.1;
        // Called once, with the parameter rather than the field; m_5989_ never calls it again.
        this.m_108335_(spriteSet);
    }

    @Override
    public ParticleRenderType m_7556_() {
        return ParticleRenderType.f_107430_;
    }

    @Override
    public void m_5989_() {
        // Passes through unchanged, so each tick works only from the values the constructor
        // stored.
        super.m_5989_();
    }
}
