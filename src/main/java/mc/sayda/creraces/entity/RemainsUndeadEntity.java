/*
 * Defines a TamableAnimal with no added goals whose interaction handler calls
 * RemainsResurrectProcedure, the same procedure RemainsEntity uses, after the inherited handling.
 * It passes the entity's own level, the entity and the interacting player.
 */
package mc.sayda.creraces.entity;

import mc.sayda.creraces.procedures.RemainsResurrectProcedure;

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
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class RemainsUndeadEntity extends TamableAnimal {
	public RemainsUndeadEntity(EntityType<RemainsUndeadEntity> type, Level world) {
		super(type, world);
		m_21530_();
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// Fixed from the level's boolean before the inherited handler runs, so super.m_6071_'s own
		// result is thrown away.
		InteractionResult retval = InteractionResult.m_19078_(this.f_19853_.m_5776_());
		super.m_6071_(sourceentity, hand);
		Entity entity = this;
		Level world = this.f_19853_;
		// Runs last in the handler, so it sees any state change the inherited interaction made.
		RemainsResurrectProcedure.execute(world, entity, sourceentity);
		return retval;
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// Every call returns null regardless of its arguments.
		return null;
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Each call on the builder is reassigned back to it, accumulating four settings on
		// Mob.m_21552_().
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		return builder;
	}
}
