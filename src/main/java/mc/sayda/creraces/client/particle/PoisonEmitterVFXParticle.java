/*
 * Builds a client-only particle drawn from a sprite sheet. The static provider method wraps a
 * SpriteSet in a PoisonEmitterVFXParticleProvider. Each call to the provider's m_6966_ then
 * creates one particle at the requested position and speed. The constructor fixes every
 * per-particle setting and picks that particle's sprite from the shared set.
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
public class PoisonEmitterVFXParticle extends TextureSheetParticle {

    /**
     * Final, so it must be assigned in the constructor; all particles made by one provider hold
     * the same SpriteSet.
     */
    private final SpriteSet spriteSet;

    /**
     * Returns a new provider on every call; a particle type that should share sprites must keep
     * and reuse one provider.
     */
    public static PoisonEmitterVFXParticle.PoisonEmitterVFXParticleProvider provider(SpriteSet spriteSet) {
        return new PoisonEmitterVFXParticleProvider(spriteSet);
    }

    public static class PoisonEmitterVFXParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public PoisonEmitterVFXParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        /**
         * typeIn is ignored; the spawn speeds pass through untouched, so the constructor's 0.1
         * scaling applies to them exactly once.
         */
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new PoisonEmitterVFXParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    protected PoisonEmitterVFXParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        // super must run first; it fixes world and position before the fields below overwrite its
        // defaults.
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2F, 0.2F);
        // Scales whatever value super left in f_107663_, so the result is relative to that
        // default, not an absolute size.
        this.f_107663_ *= 0.6F;
        // 40 here, where RatVenomVFXParticle sets 7.
        this.f_107225_ = 40;
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        // Spawn speeds are cut to a tenth: a request of (0.5, 1.0, 0.0) becomes (0.05, 0.1, 0.0).
        this.f_107215_ = vx * 0.1;
        this.f_107216_ = vy * 0.1;
        this.f_107217_ = vz * 0.1;
        // Runs last, once, so the sprite is chosen when the particle is created and not on later
        // ticks.
        this.m_108335_(spriteSet);
    }

    @Override
    public ParticleRenderType m_7556_() {
        // Returns f_107430_, where RatVenomVFXParticle returns f_107431_.
        return ParticleRenderType.f_107430_;
    }

    @Override
    public void m_5989_() {
        // Only delegates, so per-tick behaviour is all inherited; any logic added here must keep
        // this call to keep that behaviour.
        super.m_5989_();
    }
}
