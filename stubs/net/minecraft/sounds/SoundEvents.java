// Stand-in of Minecraft's SoundEvents (the ones the mod plays), registered under their ids.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
	static {
		for (String name : new String[] { "block.anvil.hit", "block.chorus_flower.grow", "block.note_block.bass", "block.note_block.bell", "block.wool.break", "entity.generic.burn",
				"entity.player.attack.crit", "entity.player.attack.knockback", "item.totem.use" })
			ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation(name), new SoundEvent(new ResourceLocation(name)));
	}
}
