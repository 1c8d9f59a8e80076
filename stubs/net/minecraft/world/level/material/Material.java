// Stand-in of Minecraft's Material.
package net.minecraft.world.level.material;

/**
 * Bare markers, unlike vanilla materials with solidity and colour.
 */
public final class Material {
	public static final Material f_76296_ = new Material();
	public static final Material f_76278_ = new Material();
	public static final Material f_76305_ = new Material();
	public static final Material f_76320_ = new Material();
}
