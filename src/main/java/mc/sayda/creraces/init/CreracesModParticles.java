/*
 * On the client only, pairs each of the mod's particle types from CreracesModParticleTypes with
 * the provider method of its matching particle class when the particle factory event fires. Each
 * line casts the registered type to SimpleParticleType and passes it, with a provider reference,
 * to m_107378_ on the f_91061_ field of the object that Minecraft.m_91087_() returns. The types
 * must already be registered by the time the event fires, because every get() resolves a
 * registered entry.
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.client.particle.AutumnFairyParticlesParticle;
import mc.sayda.creraces.client.particle.DayFairyParticlesParticle;
import mc.sayda.creraces.client.particle.FeatherstormVFXParticle;
import mc.sayda.creraces.client.particle.HoneyGroundVFXParticle;
import mc.sayda.creraces.client.particle.HoneyVFXParticle;
import mc.sayda.creraces.client.particle.LeafVFXParticle;
import mc.sayda.creraces.client.particle.MarkerAttackParticle;
import mc.sayda.creraces.client.particle.MarkerMoveParticle;
import mc.sayda.creraces.client.particle.MarkerParticle;
import mc.sayda.creraces.client.particle.NightFairyParticlesParticle;
import mc.sayda.creraces.client.particle.PatreonHeart1Particle;
import mc.sayda.creraces.client.particle.PatreonHeart2Particle;
import mc.sayda.creraces.client.particle.PatreonHeart3Particle;
import mc.sayda.creraces.client.particle.PawPrintVFXParticle;
import mc.sayda.creraces.client.particle.PoisonEmitterVFXParticle;
import mc.sayda.creraces.client.particle.RatVenomVFXParticle;
import mc.sayda.creraces.client.particle.SpringFairyParticlesParticle;
import mc.sayda.creraces.client.particle.SummerFairyParticlesParticle;
import mc.sayda.creraces.client.particle.WinterFairyParticlesParticle;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ParticleFactoryRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CreracesModParticles {
	/**
	 * Runs when particle factories are collected; a type missing from this list gets no provider
	 * from this method.
	 */
	@SubscribeEvent
	public static void registerParticles(ParticleFactoryRegisterEvent event) {
		// The cast throws ClassCastException at startup if a type is registered as anything other
		// than SimpleParticleType, and the method reference means each particle class must offer a
		// static provider with a matching shape.
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.DAY_FAIRY_PARTICLES.get()), DayFairyParticlesParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.NIGHT_FAIRY_PARTICLES.get()),
				NightFairyParticlesParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.SPRING_FAIRY_PARTICLES.get()),
				SpringFairyParticlesParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.SUMMER_FAIRY_PARTICLES.get()),
				SummerFairyParticlesParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.AUTUMN_FAIRY_PARTICLES.get()),
				AutumnFairyParticlesParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.WINTER_FAIRY_PARTICLES.get()),
				WinterFairyParticlesParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.FEATHERSTORM_VFX.get()), FeatherstormVFXParticle::provider);
		// The three heart types stay separate entries, each bound to its own provider class rather
		// than sharing one.
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.PATREON_HEART_1.get()), PatreonHeart1Particle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.PATREON_HEART_2.get()), PatreonHeart2Particle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.PATREON_HEART_3.get()), PatreonHeart3Particle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.LEAF_VFX.get()), LeafVFXParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.PAW_PRINT_VFX.get()), PawPrintVFXParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.HONEY_VFX.get()), HoneyVFXParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.HONEY_GROUND_VFX.get()), HoneyGroundVFXParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.RAT_VENOM_VFX.get()), RatVenomVFXParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.POISON_EMITTER_VFX.get()), PoisonEmitterVFXParticle::provider);
		// The order of these calls does not change the result, since each binds one type to one
		// provider; adding a type means adding one more line of the same form.
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.MARKER.get()), MarkerParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.MARKER_MOVE.get()), MarkerMoveParticle::provider);
		Minecraft.m_91087_().f_91061_.m_107378_((SimpleParticleType) (CreracesModParticleTypes.MARKER_ATTACK.get()), MarkerAttackParticle::provider);
	}
}
