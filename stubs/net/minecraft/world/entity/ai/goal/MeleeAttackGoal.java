// Stand-in of Minecraft's MeleeAttackGoal: hits the mob's living target when it is within reach,
// once every 20 ticks (no path-finding: the mob does not walk to it).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
	protected final PathfinderMob f_25540_;
	private int ticksUntilNextAttack;

	/**
	 * Speed and the follow flag are ignored here.
	 */
	public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
		this.f_25540_ = mob;
	}

	@Override
	public boolean m_8036_() {
		LivingEntity target = f_25540_.m_5448_();
		return target != null && target.m_6084_();
	}

	@Override
	public void m_8037_() {
		LivingEntity target = f_25540_.m_5448_();
		ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
		if (target != null && ticksUntilNextAttack == 0 && f_25540_.m_20280_(target) <= m_6639_(target)) {
			ticksUntilNextAttack = 20;
			f_25540_.m_7327_(target);
		}
	}

	protected double m_6639_(LivingEntity target) {
		return f_25540_.m_20205_() * 2.0F * f_25540_.m_20205_() * 2.0F + target.m_20205_();
	}
}
