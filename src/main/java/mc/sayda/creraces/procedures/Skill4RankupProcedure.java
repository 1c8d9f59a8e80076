/*
 * Each core tier caps the level differently: CORE_1 at 2, CORE_2 at 4, CORE_3 at 6 and CORE_4 at
 * 8, while CORE_5 has no cap and is free in creative mode. Raising from level L costs 250*(L+1)
 * points. That price is checked before the raise and deducted afterwards from the new level, so
 * the two agree. Slot 0 is looked up afresh at every step, and GolemAttributeUpdateProcedure runs
 * at the end whichever branch was taken.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;
import java.util.function.Supplier;

import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelAccessor;

/**
 * Raises the "skill4Level" tag stored on the item in slot 0 of the player's open container by one,
 * if that item is a core and points allow. The tag is read and written as a double. Every read of
 * slot 0 falls back to the empty stack when the entity is not a player or the open menu does not
 * supply a slot map.
 */
public class Skill4RankupProcedure {
	/**
	 * The world is used only by the closing attribute update.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before the attribute update as well.
		if (entity == null)
			return;
		// The branches are exclusive and tested in order from CORE_1 to CORE_5. Any other item, or
		// the empty fallback stack, matches none of them and goes straight to the attribute
		// update.
		if (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_() : ItemStack.f_41583_))
				.m_41720_() == CreracesModItems.CORE_1.get()) {
			// A missing tag reads as 0, so a new core starts at level 0. The test is < 2, so
			// levels 0 and 1 may rise and 2 is the ceiling. Price example: at level 1 the player
			// needs 250*(1+1) = 500 points.
			if (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_() : ItemStack.f_41583_))
					.m_41784_().m_128459_("skill4Level") < 2
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints >= 250
									* (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt
											? ((Slot) _slt.get(0)).m_7993_()
											: ItemStack.f_41583_)).m_41784_().m_128459_("skill4Level")
											+ 1)) {
				((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_()
						: ItemStack.f_41583_)).m_41784_().m_128347_("skill4Level",
								((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt
										? ((Slot) _slt.get(0)).m_7993_()
										: ItemStack.f_41583_)).m_41784_().m_128459_("skill4Level") + 1);
				// The deduction runs after the tag write and reads the raised level, so 250 times
				// the new level equals the price checked above. Swapping the two steps would
				// charge 250 too little. Example: going from level 1 to 2 with 700 points leaves
				// 200.
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.SkillPoints = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints
							- 250 * (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt
									? ((Slot) _slt.get(0)).m_7993_()
									: ItemStack.f_41583_)).m_41784_().m_128459_("skill4Level"));
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_() : ItemStack.f_41583_))
				.m_41720_() == CreracesModItems.CORE_2.get()) {
			// Same rule as CORE_1 but with a ceiling of 4. For example, going from level 3 to 4
			// needs and takes 1000 points.
			if (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_() : ItemStack.f_41583_))
					.m_41784_().m_128459_("skill4Level") < 4
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints >= 250
									* (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt
											? ((Slot) _slt.get(0)).m_7993_()
											: ItemStack.f_41583_)).m_41784_().m_128459_("skill4Level")
											+ 1)) {
				((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_()
						: ItemStack.f_41583_)).m_41784_().m_128347_("skill4Level",
								((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt
										? ((Slot) _slt.get(0)).m_7993_()
										: ItemStack.f_41583_)).m_41784_().m_128459_("skill4Level") + 1);
				// Deducts 250 times the already raised level, as in the CORE_1 branch.
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.SkillPoints = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints
							- 250 * (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt
									? ((Slot) _slt.get(0)).m_7993_()
									: ItemStack.f_41583_)).m_41784_().m_128459_("skill4Level"));
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_() : ItemStack.f_41583_))
				.m_41720_() == CreracesModItems.CORE_3.get()) {
			// Ceiling of 6; the step from 5 to 6 costs 1500 points.
			if (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_() : ItemStack.f_41583_))
					.m_41784_().m_128459_("skill4Level") < 6
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints >= 250
									* (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt
											? ((Slot) _slt.get(0)).m_7993_()
											: ItemStack.f_41583_)).m_41784_().m_128459_("skill4Level")
											+ 1)) {
				((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_()
						: ItemStack.f_41583_)).m_41784_().m_128347_("skill4Level",
								((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt
										? ((Slot) _slt.get(0)).m_7993_()
										: ItemStack.f_41583_)).m_41784_().m_128459_("skill4Level") + 1);
				// Deducts 250 times the already raised level, as in the branches above.
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.SkillPoints = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints
							- 250 * (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt
									? ((Slot) _slt.get(0)).m_7993_()
									: ItemStack.f_41583_)).m_41784_().m_128459_("skill4Level"));
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_() : ItemStack.f_41583_))
				.m_41720_() == CreracesModItems.CORE_4.get()) {
			// Ceiling of 8; the last step, from 7 to 8, costs 2000 points.
			if (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_() : ItemStack.f_41583_))
					.m_41784_().m_128459_("skill4Level") < 8
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints >= 250
									* (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt
											? ((Slot) _slt.get(0)).m_7993_()
											: ItemStack.f_41583_)).m_41784_().m_128459_("skill4Level")
											+ 1)) {
				((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_()
						: ItemStack.f_41583_)).m_41784_().m_128347_("skill4Level",
								((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt
										? ((Slot) _slt.get(0)).m_7993_()
										: ItemStack.f_41583_)).m_41784_().m_128459_("skill4Level") + 1);
				// Deducts 250 times the already raised level, as in the branches above.
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.SkillPoints = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints
							- 250 * (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt
									? ((Slot) _slt.get(0)).m_7993_()
									: ItemStack.f_41583_)).m_41784_().m_128459_("skill4Level"));
					capability.syncPlayerVariables(entity);
				});
			}
		} else if (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_() : ItemStack.f_41583_))
				.m_41720_() == CreracesModItems.CORE_5.get()
				&& (isCreative(entity) || (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillPoints >= 250
						* (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_() : ItemStack.f_41583_)).m_41784_().m_128459_("skill4Level") + 1))) {
			((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt ? ((Slot) _slt.get(0)).m_7993_()
					: ItemStack.f_41583_)).m_41784_().m_128347_("skill4Level",
									((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt
											? ((Slot) _slt.get(0)).m_7993_()
											: ItemStack.f_41583_)).m_41784_().m_128459_("skill4Level") + 1);
			// CORE_5 raises the level with no cap. Outside creative mode the points must cover the
			// new level's price, which is then deducted. For example, from level 3 the level
			// becomes 4 and 1000 points are taken.
			if (!isCreative(entity)) {
				// Creative players skip this block, so their points stay untouched even though the
				// level rose.
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.SkillPoints = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints
							- 250 * (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _sup && _sup.get() instanceof Map _slt
									? ((Slot) _slt.get(0)).m_7993_()
									: ItemStack.f_41583_)).m_41784_().m_128459_("skill4Level"));
					capability.syncPlayerVariables(entity);
				});
			}
		}
		// Runs on every non-null call, even when no branch matched or the points fell short, so
		// the golem attributes are recomputed from the current state each time.
		GolemAttributeUpdateProcedure.execute(world, entity);
	}

	/**
	 * On the server the game mode comes from the server player, on a client level from the client's
	 * player-list entry. A missing entry, or an entity that is not a player, counts as not creative,
	 * so it is charged.
	 */
	private static boolean isCreative(Entity _ent) {
		// Checked before the client branch, so a server player never reaches the client lookup.
		if (_ent instanceof ServerPlayer _serverPlayer)
			return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
		// The player-list entry is looked up by profile id. The null test comes first, so the
		// second lookup is read only when the player is listed; an unlisted player counts as not
		// creative.
		if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
			return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
					&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
		return false;
	}
}
