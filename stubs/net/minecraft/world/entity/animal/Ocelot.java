// Stand-in of Minecraft's Ocelot: a type the mod tests for; the stand-in spawns none.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public abstract class Ocelot extends Animal {
	protected Ocelot(EntityType<? extends Ocelot> type, Level level) {
		super(type, level);
	}
}
