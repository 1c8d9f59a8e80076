// Stand-in of Forge's ParticleFactoryRegisterEvent: fired on the mod bus on the client, after the
// registries, for mods to register their particle providers with Minecraft's particle engine.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class ParticleFactoryRegisterEvent extends Event {
}
