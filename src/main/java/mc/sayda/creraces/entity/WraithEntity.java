/*
 * Defines the tameable mob registered as ghoul_1. Its target goals start and continue only while
 * CancelIfTeamProcedure and PassiveModeReturnProcedure both return true, it attacks in melee, and
 * it follows its owner when the passive procedure allows. Right-clicks run
 * SummonChangeModeProcedure after the parent interaction, and, unlike the titan classes, it has no
 * per-tick override.
 */
package mc.sayda.creraces.entity;

import mc.sayda.creraces.procedures.CancelIfTeamProcedure;
import mc.sayda.creraces.procedures.PassiveModeReturnProcedure;
import mc.sayda.creraces.procedures.SummonChangeModeProcedure;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class WraithEntity extends TamableAnimal {
	public WraithEntity(EntityType<WraithEntity> type, Level world) {
		super(type, world);
		m_21530_();
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21346_.m_25352_(1, new OwnerHurtByTargetGoal(this) {
			@Override
			public boolean m_8036_() {
				Entity entity = WraithEntity.this;
				// The stock condition is evaluated first and short-circuits, so neither procedure
				// runs for an owner-hurt event the stock goal already rejects.
				return super.m_8036_() && CancelIfTeamProcedure.execute(entity) && PassiveModeReturnProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = WraithEntity.this;
				// Applying the gate to the continue check as well releases a target mid-fight once
				// either procedure flips to false.
				return super.m_8045_() && CancelIfTeamProcedure.execute(entity) && PassiveModeReturnProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this) {
			@Override
			public boolean m_8036_() {
				Entity entity = WraithEntity.this;
				return super.m_8036_() && CancelIfTeamProcedure.execute(entity) && PassiveModeReturnProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = WraithEntity.this;
				return super.m_8045_() && CancelIfTeamProcedure.execute(entity) && PassiveModeReturnProcedure.execute(entity);
			}
		});
		this.f_21346_.m_25352_(3, new HurtByTargetGoal(this) {
			@Override
			public boolean m_8036_() {
				Entity entity = WraithEntity.this;
				return super.m_8036_() && CancelIfTeamProcedure.execute(entity) && PassiveModeReturnProcedure.execute(entity);
			}

			@Override
			public boolean m_8045_() {
				Entity entity = WraithEntity.this;
				return super.m_8045_() && CancelIfTeamProcedure.execute(entity) && PassiveModeReturnProcedure.execute(entity);
			}
		});
		// Left ungated, so melee attacks follow whatever target the gated goals pick. The speed
		// factor is 1.2, and false stops it chasing a target it cannot see.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false));
		// Begins when the owner is 10 or more blocks off and stops within 2, at speed 1 and
		// without flying. Only its start consults PassiveModeReturnProcedure.
		this.f_21345_.m_25352_(2, new FollowOwnerGoal(this, 1, (float) 10, (float) 2, false) {
			@Override
			public boolean m_8036_() {
				Entity entity = WraithEntity.this;
				return super.m_8036_() && PassiveModeReturnProcedure.execute(entity);
			}
		});
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// The returned result depends only on the level's m_5776_ and is taken before the parent
		// call, so the parent's return value is ignored.
		InteractionResult retval = InteractionResult.m_19078_(this.f_19853_.m_5776_());
		super.m_6071_(sourceentity, hand);
		Entity entity = this;
		// Runs after super.m_6071_, on every interaction and for either hand.
		SummonChangeModeProcedure.execute(entity, sourceentity);
		return retval;
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// Returns null, so this mob yields no offspring from this override.
		return null;
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		return builder;
	}
}
