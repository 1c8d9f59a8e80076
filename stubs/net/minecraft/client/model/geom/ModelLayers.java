// Stand-in of Minecraft's ModelLayers: the vanilla layers the mod's renderers bake.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public class ModelLayers {
	/** GHAST */
	public static final ModelLayerLocation f_171150_ = main("ghast");
	/** PLAYER */
	public static final ModelLayerLocation f_171162_ = main("player");
	/** PLAYER_INNER_ARMOR */
	public static final ModelLayerLocation f_171164_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player"), "inner_armor");
	/** PLAYER_OUTER_ARMOR */
	public static final ModelLayerLocation f_171165_ = new ModelLayerLocation(new ResourceLocation("minecraft", "player"), "outer_armor");
	/** SILVERFISH */
	public static final ModelLayerLocation f_171235_ = main("silverfish");

	/**
	 * Unlike the game's, this adds nothing to a set of known layers and checks no duplicate.
	 */
	private static ModelLayerLocation main(String model) {
		return new ModelLayerLocation(new ResourceLocation("minecraft", model), "main");
	}
}
