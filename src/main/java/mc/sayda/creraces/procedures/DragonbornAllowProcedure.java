/*
 * Deals 1 damage from DamageSource.f_19311_ to an entity that handles an item in the
 * creraces:dragonborn_allow item tag while its rounded IsRace is not 3.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class DragonbornAllowProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Math.round is what lets every value from 2.5 up to below 3.5 count as 3. So IsRace 3.4
		// rounds to 3 and takes no damage, while 4.0 stays 4 and takes damage. A stack outside the
		// tag never causes damage.
		if (itemstack.m_204117_(ItemTags.create(new ResourceLocation("creraces:dragonborn_allow")))
				&& Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace) != 3) {
			entity.m_6469_(DamageSource.f_19311_, (float) 1);
		}
	}
}
