/*
 * Deals 1 damage to an entity handling an item tagged creraces:pixie_allow unless its race value
 * is exactly 14.1, so only that race uses such items without harm.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class PixieAllowProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// The item tag is checked first; a missing capability reads as a default that fails the
		// 14.1 test and so takes damage.
		if ((itemstack).m_204117_(ItemTags.create(new ResourceLocation("creraces:pixie_allow")))
				&& !((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 14.1)) {
			entity.m_6469_(DamageSource.f_19311_, 1);
		}
	}
}
