// Stand-in of Minecraft's Bootstrap: makes the vanilla content the stand-in carries, so it is in
// the registries before mods load.
package net.minecraft.server;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public class Bootstrap {
	private static boolean isBootstrapped;

	public static void m_135870_() {
		if (isBootstrapped)
			return;
		isBootstrapped = true;
		Object[] vanilla = {Blocks.f_50016_, Items.f_41852_, MobEffects.f_19596_, Attributes.f_22276_, EntityType.f_20532_, new SoundEvents()};
	}
}
