// Stand-in of Minecraft's LightningBolt: it does no damage in the stand-in and is gone after one tick.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
	public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
		super(type, level);
	}

	public void m_20874_(boolean visualOnly) {
		// a bolt of the stand-in does no harm either way
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		m_146870_();
	}
}
