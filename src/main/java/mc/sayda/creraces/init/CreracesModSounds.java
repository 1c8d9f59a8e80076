/*
 * Registers a single sound event, MAGICAL_SOUND, under the creraces namespace through a deferred
 * register. The SoundEvent is built with the same namespace and path as its registry name,
 * "magical-sound", which is a valid resource path because hyphens are allowed.
 */
package mc.sayda.creraces.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModSounds {
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "creraces");
	public static final RegistryObject<SoundEvent> MAGICAL_SOUND = REGISTRY.register("magical-sound", () -> new SoundEvent(new ResourceLocation("creraces", "magical-sound")));
}
