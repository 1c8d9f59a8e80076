/*
 * Registers four custom ranged attributes under the creraces namespace. On the mod event bus it
 * attaches all four to EntityType.f_20532_, so that type carries them.
 */
package mc.sayda.creraces.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.RangedAttribute;
import net.minecraftforge.event.entity.EntityAttributeModificationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CreracesModAttributes {
	public static final DeferredRegister<Attribute> REGISTRY = DeferredRegister.create(ForgeRegistries.ATTRIBUTES, "creraces");
	/**
	 * Each attribute defaults to 0 and is bounded to 0 through 1024, and RangedAttribute clamps
	 * values outside that range.
	 */
	public static final RegistryObject<Attribute> AP = REGISTRY.register("ap", () -> new RangedAttribute("attribute.creraces.ap", 0, 0, 1024).m_22084_(true));
	public static final RegistryObject<Attribute> AD = REGISTRY.register("ad", () -> new RangedAttribute("attribute.creraces.ad", 0, 0, 1024).m_22084_(true));
	public static final RegistryObject<Attribute> AH = REGISTRY.register("ah", () -> new RangedAttribute("attribute.creraces.ah", 0, 0, 1024).m_22084_(true));
	public static final RegistryObject<Attribute> CR = REGISTRY.register("cr", () -> new RangedAttribute("attribute.creraces.cr", 0, 0, 1024).m_22084_(true));

	@SubscribeEvent
	public static void addAttributes(EntityAttributeModificationEvent event) {
		// Each get() needs its registry entry to exist already, so REGISTRY must have been
		// processed before this event fires.
		event.add(EntityType.f_20532_, AP.get());
		event.add(EntityType.f_20532_, AD.get());
		event.add(EntityType.f_20532_, AH.get());
		event.add(EntityType.f_20532_, CR.get());
	}
}
