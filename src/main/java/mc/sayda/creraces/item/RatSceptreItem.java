/*
 * Item whose m_6225_ passes the world, the three integer parts of the clicked position and the
 * player, all taken from the use context, to RatSceptreSetCenterProcedure.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.procedures.RatSceptreSetCenterProcedure;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;

public class RatSceptreItem extends Item {
	public RatSceptreItem() {
		super(new Item.Properties());
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		// The superclass result is discarded; SUCCESS is returned every time.
		super.m_6225_(context);
		RatSceptreSetCenterProcedure.execute(context.m_43725_(), context.m_8083_().m_123341_(), context.m_8083_().m_123342_(), context.m_8083_().m_123343_(), context.m_43723_());
		return InteractionResult.SUCCESS;
	}
}
