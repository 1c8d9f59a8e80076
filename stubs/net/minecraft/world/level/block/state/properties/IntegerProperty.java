// Stand-in of Minecraft's IntegerProperty: a block state property holding a whole number.
package net.minecraft.world.level.block.state.properties;

public class IntegerProperty extends Property<Integer> {
	public IntegerProperty(String name) {
		super(name);
	}
}
