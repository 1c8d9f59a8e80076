/*
 * A PathfinderMob that ends itself by age. Every m_6075_ call runs the inherited tick, then
 * compares f_19797_ with the Ratkin config's POISONEMITTER value and calls m_146870_ once that
 * value is reached. The constructor calls the inherited m_21530_, and createAttributes gives the
 * same base values as the other simple mobs.
 */
package mc.sayda.creraces.entity;

import mc.sayda.creraces.configuration.RatkinCommonConfiguration;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class PoisonEmitterEntity extends PathfinderMob {
	public PoisonEmitterEntity(EntityType<PoisonEmitterEntity> type, Level world) {
		super(type, world);
		m_21530_();
	}

	@Override
	public void m_6075_() {
		// The check runs after the inherited tick on every call. Because the config value is read
		// fresh each time and the test is >=, lowering it also ends emitters already past the new
		// limit.
		super.m_6075_();
		// The emitter RatkinAbilityProcedure places lasts the Ratkin config's PoisonEmitter ticks.
		if (this.f_19797_ >= RatkinCommonConfiguration.POISONEMITTER.get())
			this.m_146870_();
	}

	/**
	 * Mob.m_21552_() with f_22279_ 0.3, f_22276_ 10, f_22284_ 0 and f_22281_ 3, returned unbuilt.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 10);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		return builder;
	}
}
