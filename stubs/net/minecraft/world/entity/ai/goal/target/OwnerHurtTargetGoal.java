// Stand-in of Minecraft's OwnerHurtTargetGoal: targets whatever the owner last hurt.
package net.minecraft.world.entity.ai.goal.target;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class OwnerHurtTargetGoal extends TargetGoal {
	private final TamableAnimal tameAnimal;
	private int timestamp;

	public OwnerHurtTargetGoal(TamableAnimal tameAnimal) {
		super(tameAnimal);
		this.tameAnimal = tameAnimal;
	}

	@Override
	public boolean m_8036_() {
		LivingEntity owner = tameAnimal.m_142480_();
		if (!tameAnimal.m_21824_() || owner == null)
			return false;
		f_26137_ = owner.m_21214_();
		// Unlike the game, a sitting animal still takes the target, and the animal's own attack
		// check isn't asked.
		return f_26137_ != null && f_26137_.m_6084_() && f_26137_ != tameAnimal && owner.m_21215_() != timestamp;
	}

	@Override
	public void m_8056_() {
		timestamp = tameAnimal.m_142480_().m_21215_();
		super.m_8056_();
	}
}
