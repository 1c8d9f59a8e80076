/*
 * Connects each of the mod's entity types to the client-side renderer that draws it. One static
 * handler on the mod event bus, limited to the client distribution, receives the renderer
 * registration event. It calls registerEntityRenderer once per type, pairing the type read from
 * CreracesModEntities with a renderer constructor reference. No state is kept in fields. The one
 * ordering need is that every entity type must already be in its registry when the event fires,
 * since each is read through get() and a RegistryObject with no value fails on get().
 */
package mc.sayda.creraces.init;

import mc.sayda.creraces.client.renderer.AmogusRenderer;
import mc.sayda.creraces.client.renderer.BabombRenderer;
import mc.sayda.creraces.client.renderer.BigBerthaRenderer;
import mc.sayda.creraces.client.renderer.CrawlerRenderer;
import mc.sayda.creraces.client.renderer.ForestGolemEarthRenderer;
import mc.sayda.creraces.client.renderer.Ghoul2Renderer;
import mc.sayda.creraces.client.renderer.Ghoul3Renderer;
import mc.sayda.creraces.client.renderer.GoblinAirshipRenderer;
import mc.sayda.creraces.client.renderer.GoblinTurretTier1Renderer;
import mc.sayda.creraces.client.renderer.GoblinTurretTier1EvilRenderer;
import mc.sayda.creraces.client.renderer.GoblinTurretTier2Renderer;
import mc.sayda.creraces.client.renderer.KitsuneBlackRenderer;
import mc.sayda.creraces.client.renderer.KitsuneBlueRenderer;
import mc.sayda.creraces.client.renderer.KitsuneGoldenRenderer;
import mc.sayda.creraces.client.renderer.KitsuneOrangeRenderer;
import mc.sayda.creraces.client.renderer.KitsunePurpleRenderer;
import mc.sayda.creraces.client.renderer.KitsuneRedRenderer;
import mc.sayda.creraces.client.renderer.KitsuneWhiteRenderer;
import mc.sayda.creraces.client.renderer.PoisonEmitterRenderer;
import mc.sayda.creraces.client.renderer.RangerRenderer;
import mc.sayda.creraces.client.renderer.Ranger2Renderer;
import mc.sayda.creraces.client.renderer.Ranger3Renderer;
import mc.sayda.creraces.client.renderer.RatkinRenderer;
import mc.sayda.creraces.client.renderer.RemainsRenderer;
import mc.sayda.creraces.client.renderer.RemainsUndeadRenderer;
import mc.sayda.creraces.client.renderer.RogueRenderer;
import mc.sayda.creraces.client.renderer.Rogue2Renderer;
import mc.sayda.creraces.client.renderer.Rogue3Renderer;
import mc.sayda.creraces.client.renderer.RollingBarrelRenderer;
import mc.sayda.creraces.client.renderer.SpiritOrbRenderer;
import mc.sayda.creraces.client.renderer.TitanRenderer;
import mc.sayda.creraces.client.renderer.Titan2Renderer;
import mc.sayda.creraces.client.renderer.Titan3Renderer;
import mc.sayda.creraces.client.renderer.TornadoRenderer;
import mc.sayda.creraces.client.renderer.WraithRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Limiting the subscriber to Dist.CLIENT keeps the renderer classes from loading on a dedicated
 * server, which has no rendering classes. The MOD bus is required because the renderer
 * registration event is posted on the mod bus, not the game event bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class CreracesModEntityRenderers {
	/**
	 * Forge calls this static method while it builds its table of entity renderers. Each
	 * constructor reference is stored as a factory and invoked later with a renderer context, so
	 * no renderer object is created here. Each call only records a pairing of an entity type with
	 * a factory.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// GHOUL_1 is drawn by WraithRenderer, so changing that renderer changes how this type
		// looks. Give each entity type exactly one line here. Pairings are kept in a map keyed by
		// type, so a second line for the same type would replace the first.
		event.registerEntityRenderer(CreracesModEntities.GHOUL_1.get(), WraithRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.GHOUL_2.get(), Ghoul2Renderer::new);
		event.registerEntityRenderer(CreracesModEntities.GHOUL_3.get(), Ghoul3Renderer::new);
		event.registerEntityRenderer(CreracesModEntities.RANGER_1.get(), RangerRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.RANGER_2.get(), Ranger2Renderer::new);
		event.registerEntityRenderer(CreracesModEntities.RANGER_3.get(), Ranger3Renderer::new);
		event.registerEntityRenderer(CreracesModEntities.ROGUE_1.get(), RogueRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.ROGUE_2.get(), Rogue2Renderer::new);
		event.registerEntityRenderer(CreracesModEntities.ROGUE_3.get(), Rogue3Renderer::new);
		// Each of the three titan tiers, like the ghoul, ranger and rogue tiers above it, has a
		// renderer class of its own. Tiers can therefore differ in model or texture without any
		// shared switch.
		event.registerEntityRenderer(CreracesModEntities.TITAN_1.get(), TitanRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.TITAN_2.get(), Titan2Renderer::new);
		event.registerEntityRenderer(CreracesModEntities.TITAN_3.get(), Titan3Renderer::new);
		// The crawler and both remains types are separate entity types with separate renderers,
		// although their names are related.
		event.registerEntityRenderer(CreracesModEntities.CRAWLER.get(), CrawlerRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.REMAINS.get(), RemainsRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.REMAINS_UNDEAD.get(), RemainsUndeadRenderer::new);
		// The seven kitsune colours are distinct entity types, each with its own renderer class.
		// Adding a colour needs a new entity type in CreracesModEntities, a new renderer and a new
		// line here.
		event.registerEntityRenderer(CreracesModEntities.KITSUNE_ORANGE.get(), KitsuneOrangeRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.KITSUNE_RED.get(), KitsuneRedRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.KITSUNE_WHITE.get(), KitsuneWhiteRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.KITSUNE_BLACK.get(), KitsuneBlackRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.KITSUNE_BLUE.get(), KitsuneBlueRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.KITSUNE_GOLDEN.get(), KitsuneGoldenRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.KITSUNE_PURPLE.get(), KitsunePurpleRenderer::new);
		// From here to the end, each remaining mod entity type with a visible form gets its
		// renderer in the same way.
		event.registerEntityRenderer(CreracesModEntities.AMOGUS.get(), AmogusRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.BABOMB.get(), BabombRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.BIG_BERTHA.get(), BigBerthaRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.FOREST_GOLEM_EARTH.get(), ForestGolemEarthRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.GOBLIN_AIRSHIP.get(), GoblinAirshipRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.GOBLIN_TURRET_TIER_1.get(), GoblinTurretTier1Renderer::new);
		event.registerEntityRenderer(CreracesModEntities.GOBLIN_TURRET_TIER_1_EVIL.get(), GoblinTurretTier1EvilRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.GOBLIN_TURRET_TIER_2.get(), GoblinTurretTier2Renderer::new);
		event.registerEntityRenderer(CreracesModEntities.POISON_EMITTER.get(), PoisonEmitterRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.RATKIN.get(), RatkinRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.ROLLING_BARREL.get(), RollingBarrelRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.SPIRIT_ORB.get(), SpiritOrbRenderer::new);
		event.registerEntityRenderer(CreracesModEntities.TORNADO.get(), TornadoRenderer::new);
	}
}
