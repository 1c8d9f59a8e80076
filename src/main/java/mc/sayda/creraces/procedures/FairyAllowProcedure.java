/*
 * Hurts the entity by 1 when the given item carries the creraces:fairy_allow tag and the entity's
 * race value is none of 5.1, 5.2, 5.3, 5.4, 5.5 or 5.6.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class FairyAllowProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("creraces:fairy_allow")))) {
			// Each test reads the capability again, and a new default PlayerVariables is compared
			// when the entity has none. The checks use exact double equality, so a race stored as
			// 5.15 matches none of the six values and still takes the damage.
			if ((((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace != 5.1)
					&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).IsRace != 5.2)
					&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).IsRace != 5.3)
					&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).IsRace != 5.4)
					&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).IsRace != 5.5)
					&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).IsRace != 5.6))) {
				// The amount is fixed at 1, and each call applies it again.
				entity.m_6469_(DamageSource.f_19311_, (float) 1);
			}
		}
	}
}
