// Stand-in of Minecraft's block state Property.
package net.minecraft.world.level.block.state.properties;

public abstract class Property<T extends Comparable<T>> {
	/**
	 * Properties are compared by identity here; Minecraft treats two properties as equal by class
	 * and name.
	 */
	private final String name;

	protected Property(String name) {
		this.name = name;
	}

	public String m_61708_() {
		return name;
	}
}
