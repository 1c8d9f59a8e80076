/*
 * Builds a client-only particle from a sprite sheet, the same way as PoisonEmitterVFXParticle. A
 * static factory returns a provider that holds one SpriteSet, and the provider's m_6966_ creates
 * one particle per spawn request. The constructor differs in a few settings: 7 instead of 40 in
 * f_107225_, a 0.6 speed factor, f_107663_ left unscaled, and f_107431_ as the render type.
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
public class RatVenomVFXParticle extends TextureSheetParticle {

    /**
     * Final field assigned once in the constructor and shared with every particle from the same
     * provider.
     */
    private final SpriteSet spriteSet;

    /**
     * A fresh provider per call; reuse one provider to keep a single SpriteSet for the whole
     * particle type.
     */
    public static RatVenomVFXParticle.RatVenomVFXParticleProvider provider(SpriteSet spriteSet) {
        return new RatVenomVFXParticleProvider(spriteSet);
    }

    public static class RatVenomVFXParticleProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet spriteSet;

        public RatVenomVFXParticleProvider(SpriteSet spriteSet) {
            this.spriteSet = spriteSet;
        }

        /**
         * typeIn is unused; raw spawn speeds go to the constructor, which applies the scaling.
         */
        public Particle m_6966_(SimpleParticleType typeIn, ClientLevel worldIn, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            return new RatVenomVFXParticle(worldIn, x, y, z, xSpeed, ySpeed, zSpeed, this.spriteSet);
        }
    }

    protected RatVenomVFXParticle(ClientLevel world, double x, double y, double z, double vx, double vy, double vz, SpriteSet spriteSet) {
        super(world, x, y, z);
        this.spriteSet = spriteSet;
        this.m_107250_(0.2F, 0.2F);
        // 7 compared with 40 in the poison emitter particle.
        this.f_107225_ = 7;
        this.f_107226_ = 0.0F;
        this.f_107219_ = false;
        // Speeds keep 60 percent of the request: (1.0, 0.5, 0.0) becomes (0.6, 0.3, 0.0).
        this.f_107215_ = vx * 0.6;
        this.f_107216_ = vy * 0.6;
        this.f_107217_ = vz * 0.6;
        // Must follow the spriteSet assignment; the sprite is picked once, here.
        this.m_108335_(spriteSet);
    }

    @Override
    public ParticleRenderType m_7556_() {
        // Differs from the poison emitter particle, which returns f_107430_.
        return ParticleRenderType.f_107431_;
    }

    @Override
    public void m_5989_() {
        // Pure delegation, so every tick runs only the inherited behaviour.
        super.m_5989_();
    }
}
