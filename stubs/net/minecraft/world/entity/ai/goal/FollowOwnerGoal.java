// Stand-in of Minecraft's FollowOwnerGoal: when the owner is farther than the start distance,
// the mob goes to it (no path-finding: it is put beside the owner, as vanilla's teleport does).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
	private final TamableAnimal tamable;
	private final float startDistance;

	/**
	 * Speed, stop distance and flying are ignored here.
	 */
	public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
		this.tamable = tamable;
		this.startDistance = startDistance;
	}

	@Override
	public boolean m_8036_() {
		LivingEntity owner = tamable.m_142480_();
		return owner != null && !owner.m_5833_() && tamable.m_20280_(owner) >= startDistance * startDistance;
	}

	@Override
	public void m_8056_() {
		LivingEntity owner = tamable.m_142480_();
		tamable.m_7678_(owner.m_20185_() + 1, owner.m_20186_(), owner.m_20189_(), tamable.m_146908_(), tamable.m_146909_());
	}
}
