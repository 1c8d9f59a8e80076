// Stand-in of Minecraft's ArmorMaterials (the one the mod's armour uses).
package net.minecraft.world.item;

public enum ArmorMaterials implements ArmorMaterial {
	f_40455_
}
