/*
 * Given an item stack in the creraces:kitsune_allow item tag, deals 1 damage from
 * DamageSource.f_19311_ to the entity unless its capability IsRace is 17; stacks outside the tag
 * cause nothing.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class KitsuneAllowProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("creraces:kitsune_allow")))) {
			// Without the capability, orElse yields a fresh PlayerVariables whose IsRace value
			// decides this check.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace != 17) {
				entity.m_6469_(DamageSource.f_19311_, 1);
			}
		}
	}
}
