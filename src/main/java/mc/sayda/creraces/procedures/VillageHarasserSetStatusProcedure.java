package mc.sayda.creraces.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;

public class VillageHarasserSetStatusProcedure {
	public static String execute(LevelAccessor world, double x, double y, double z) {
		// The screen's only line: the "status" text held by the block entity at the menu position.
		String status = new Object() {
			public String getValue(LevelAccessor world, BlockPos pos, String tag) {
				BlockEntity blockEntity = world.m_7702_(pos);
				// With no block entity here, or no "status" tag, the result is an empty string,
				// which shows as "none".
				if (blockEntity != null)
					return blockEntity.getTileData().m_128461_(tag);
				return "";
			}
		}.getValue(world, new BlockPos(x, y, z), "status");
		return "Status: " + (status.isEmpty() ? "none" : status);
	}
}
