// Stand-in of Minecraft's AreaEffectCloud: a lingering cloud that keeps its radius and duration
// from its data and is gone once it has waited (10 ticks) and lasted. The stand-in draws no
// particles and applies no potion from it.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
	private int duration = 600;
	private int waitTime = 10;
	private float radius = 3.0F;

	public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
		super(type, level);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_19797_ >= waitTime + duration)
			m_146870_();
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		tag.m_128405_("Duration", duration);
		tag.m_128405_("WaitTime", waitTime);
		tag.m_128350_("Radius", radius);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Duration"))
			duration = tag.m_128451_("Duration");
		if (tag.m_128441_("WaitTime"))
			waitTime = tag.m_128451_("WaitTime");
		if (tag.m_128441_("Radius"))
			radius = tag.m_128457_("Radius");
	}
}
