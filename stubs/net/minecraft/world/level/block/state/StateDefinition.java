// Stand-in of Minecraft's StateDefinition: it finds no property by name (the one the stand-in has,
// a crop's age, is reached through CropBlock's field).
package net.minecraft.world.level.block.state;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.state.properties.Property;

public class StateDefinition {
	@Nullable
	public Property<?> m_61081_(String name) {
		return null;
	}
}
