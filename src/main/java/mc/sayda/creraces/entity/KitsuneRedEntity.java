/*
 * A PathfinderMob with no goals or interaction handling of its own. The constructor runs the
 * inherited m_21530_ once per instance.
 */
package mc.sayda.creraces.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class KitsuneRedEntity extends PathfinderMob {
	public KitsuneRedEntity(EntityType<KitsuneRedEntity> type, Level world) {
		super(type, world);
		m_21530_();
	}

	/**
	 * Mob.m_21552_() plus f_22279_ 0.3, f_22276_ 10, f_22284_ 0 and f_22281_ 3, reassigning the
	 * builder after each m_22268_ and returning it unbuilt.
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
