/*
 * Ranks up a skill1Level value held on the item stack in slot 0 of the player's open menu, and
 * pays for each rank from the SkillPoints field of the entity's player-variables capability. Every
 * use re-reads that stack through f_36096_: when it supplies a Map of slots, slot 0's stack is
 * taken, and otherwise the fallback ItemStack.f_41583_ is used, which also covers entities that
 * are not players. The stack's m_41720_() picks one tier, CORE_1 to CORE_5, which caps skill1Level
 * at 2, 4, 6, 8 or not at all. A rank-up writes the new level first and then deducts the cost.
 * GolemAttributeUpdateProcedure runs after every call with a non-null entity.
 */
package mc.sayda.creraces.procedures;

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
 * Holds no fields of its own: all state lives in the slot-0 stack's skill1Level value and in the
 * entity's capability.
 */
public class Skill1RankupProcedure {
	/**
	 * Going from level L to L + 1 costs 250 * (L + 1) points, so each rank costs more than the
	 * last: from 0 the first rank costs 250, and going from 3 to 4 costs 1000. world is only
	 * passed on to GolemAttributeUpdateProcedure.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before the attribute update, so that case changes nothing and
		// calls nothing.
		if (entity == null)
			return;
		// The tier checks are exclusive and run in order, CORE_1 first. A stack that matches none
		// of them changes no level or points, but the call still reaches the attribute update at
		// the end.
		if ((entity instanceof Player _plr ? _plr.f_36096_ instanceof java.util.function.Supplier _supplier && _supplier.get() instanceof java.util.Map _slots
				? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_ : ItemStack.f_41583_)
				.m_41720_() == CreracesModItems.CORE_1.get()) {
			// CORE_1 lets levels 0 and 1 rank up, so the value stops at 2. A value already at 2 or
			// more is left as it is.
			if ((entity instanceof Player _plr ? _plr.f_36096_ instanceof java.util.function.Supplier _supplier && _supplier.get() instanceof java.util.Map _slots
					? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_ : ItemStack.f_41583_)
					.m_41784_().m_128459_("skill1Level") < 2) {
				// SkillPoints must be at least 250 times the next level. If the entity has no such
				// capability, the comparison reads SkillPoints from a newly created
				// PlayerVariables object.
				if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables()).SkillPoints >= (double) 250
								* ((entity instanceof Player _plr ? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
										&& _supplier.get() instanceof java.util.Map _slots ? ((Slot) _slots.get(0)).m_7993_()
												: ItemStack.f_41583_
										: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level")
										+ 1)) {
					(entity instanceof Player _plr ? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
							&& _supplier.get() instanceof java.util.Map _slots ? ((Slot) _slots.get(0)).m_7993_()
									: ItemStack.f_41583_
							: ItemStack.f_41583_).m_41784_().m_128347_("skill1Level",
									(entity instanceof Player _plr
											? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
													&& _supplier.get() instanceof java.util.Map _slots
															? ((Slot) _slots.get(0)).m_7993_()
															: ItemStack.f_41583_
											: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level")
											+ 1);
					{
						// This cost is read after the new level was written, so skill1Level here
						// is already the new level, and 250 * newLevel equals the amount checked
						// above. Example: level 1 with 600 points passes the 500 check, the level
						// becomes 2, and 600 - 250 * 2 leaves 100. Reading the level before the
						// write would charge 250 less.
						double _setval = entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables()).SkillPoints
								- (double) 250
										* (entity instanceof Player _plr
												? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
														&& _supplier.get() instanceof java.util.Map _slots
																? ((Slot) _slots.get(0)).m_7993_()
																: ItemStack.f_41583_
												: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level");
						// The assignment comes before syncPlayerVariables, so the sync call sees
						// the reduced total. ifPresent writes only when the capability exists.
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.SkillPoints = _setval;
									capability.syncPlayerVariables(entity);
								});
					}
				}
			}
		} else {
			// CORE_2 is tested only when the stack is not CORE_1.
			if ((entity instanceof Player _plr ? _plr.f_36096_ instanceof java.util.function.Supplier _supplier && _supplier.get() instanceof java.util.Map _slots
					? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_ : ItemStack.f_41583_)
					.m_41720_() == CreracesModItems.CORE_2.get()) {
				// CORE_2 caps the level at 4, so levels 0 through 3 may rank up.
				if ((entity instanceof Player _plr ? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
						&& _supplier.get() instanceof java.util.Map _slots ? ((Slot) _slots.get(0)).m_7993_()
								: ItemStack.f_41583_
						: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level") < 4) {
					// Same 250 * (L + 1) rule as the first tier; for example, going from 3 to 4
					// needs at least 1000 points.
					if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables()).SkillPoints >= (double) 250
									* ((entity instanceof Player _plr ? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
											&& _supplier.get() instanceof java.util.Map _slots
													? ((Slot) _slots.get(0)).m_7993_()
													: ItemStack.f_41583_
											: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level")
											+ 1)) {
						(entity instanceof Player _plr
								? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
										&& _supplier.get() instanceof java.util.Map _slots
												? ((Slot) _slots.get(0)).m_7993_()
												: ItemStack.f_41583_
								: ItemStack.f_41583_).m_41784_().m_128347_("skill1Level",
										(entity instanceof Player _plr
												? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
														&& _supplier.get() instanceof java.util.Map _slots
																? ((Slot) _slots.get(0)).m_7993_()
																: ItemStack.f_41583_
												: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level")
												+ 1);
						{
							// Same order as the CORE_1 branch: the level is read after the write,
							// so the charge is 250 * the new level.
							double _setval = entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables()).SkillPoints
									- (double) 250
											* (entity instanceof Player _plr
													? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
															&& _supplier.get() instanceof java.util.Map _slots
																	? ((Slot) _slots.get(0)).m_7993_()
																	: ItemStack.f_41583_
													: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level");
							// The total is stored and then synced, in the same order as in the
							// other branches.
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.ifPresent(capability -> {
										capability.SkillPoints = _setval;
										capability.syncPlayerVariables(entity);
									});
						}
					}
				}
			} else {
				// CORE_3 is reached only when the stack is neither CORE_1 nor CORE_2.
				if ((entity instanceof Player _plr
						? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
								&& _supplier.get() instanceof java.util.Map _slots
										? ((Slot) _slots.get(0)).m_7993_()
										: ItemStack.f_41583_
						: ItemStack.f_41583_).m_41720_() == CreracesModItems.CORE_3.get()) {
					// CORE_3 caps the level at 6. The last allowed rank, 5 to 6, costs 1500
					// points.
					if ((entity instanceof Player _plr
							? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
									&& _supplier.get() instanceof java.util.Map _slots
											? ((Slot) _slots.get(0)).m_7993_()
											: ItemStack.f_41583_
							: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level") < 6) {
						if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables()).SkillPoints >= (double) 250
										* ((entity instanceof Player _plr ? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
												&& _supplier.get() instanceof java.util.Map _slots
														? ((Slot) _slots.get(0)).m_7993_()
														: ItemStack.f_41583_
												: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level") + 1)) {
							(entity instanceof Player _plr
									? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
											&& _supplier.get() instanceof java.util.Map _slots
													? ((Slot) _slots.get(0)).m_7993_()
													: ItemStack.f_41583_
									: ItemStack.f_41583_).m_41784_().m_128347_("skill1Level",
											(entity instanceof Player _plr
													? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
															&& _supplier.get() instanceof java.util.Map _slots
																	? ((Slot) _slots.get(0)).m_7993_()
																	: ItemStack.f_41583_
													: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level")
													+ 1);
							{
								// The charge is again 250 * the level that was just written, which
								// matches the check above.
								double _setval = entity
										.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables()).SkillPoints
										- (double) 250
												* (entity instanceof Player _plr
														? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
																&& _supplier.get() instanceof java.util.Map _slots
																		? ((Slot) _slots.get(0)).m_7993_()
																		: ItemStack.f_41583_
														: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level");
								entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.ifPresent(capability -> {
											capability.SkillPoints = _setval;
											capability.syncPlayerVariables(entity);
										});
							}
						}
					}
				} else {
					// CORE_4 is the last capped tier and is tested only after the first three
					// fail.
					if ((entity instanceof Player _plr
							? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
									&& _supplier.get() instanceof java.util.Map _slots
											? ((Slot) _slots.get(0)).m_7993_()
											: ItemStack.f_41583_
							: ItemStack.f_41583_).m_41720_() == CreracesModItems.CORE_4.get()) {
						// CORE_4 caps the level at 8. Going from 7 to 8 costs 2000 points.
						if ((entity instanceof Player _plr
								? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
										&& _supplier.get() instanceof java.util.Map _slots
												? ((Slot) _slots.get(0)).m_7993_()
												: ItemStack.f_41583_
								: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level") < 8) {
							if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables()).SkillPoints >= (double) 250
											* ((entity instanceof Player _plr ? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
													&& _supplier.get() instanceof java.util.Map _slots
															? ((Slot) _slots.get(0)).m_7993_()
															: ItemStack.f_41583_
													: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level") + 1)) {
								(entity instanceof Player _plr
										? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
												&& _supplier.get() instanceof java.util.Map _slots
														? ((Slot) _slots.get(0)).m_7993_()
														: ItemStack.f_41583_
										: ItemStack.f_41583_).m_41784_().m_128347_("skill1Level",
												(entity instanceof Player _plr
														? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
																&& _supplier.get() instanceof java.util.Map _slots
																		? ((Slot) _slots.get(0)).m_7993_()
																		: ItemStack.f_41583_
														: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level")
														+ 1);
								{
									// The deduction uses the level that was just written, the same
									// way as in the earlier tiers.
									double _setval = entity
											.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables()).SkillPoints
											- (double) 250
													* (entity instanceof Player _plr
															? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
																	&& _supplier.get() instanceof java.util.Map _slots
																			? ((Slot) _slots.get(0)).m_7993_()
																			: ItemStack.f_41583_
															: ItemStack.f_41583_).m_41784_()
															.m_128459_("skill1Level");
									entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.ifPresent(capability -> {
												capability.SkillPoints = _setval;
												capability.syncPlayerVariables(entity);
											});
								}
							}
						}
					} else {
						// CORE_5 increments the level with no cap. Non-creative players must be able
						// to pay; the deduction below also depends on game mode.
						if ((entity instanceof Player _plr
								? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
										&& _supplier.get() instanceof java.util.Map _slots
												? ((Slot) _slots.get(0)).m_7993_()
												: ItemStack.f_41583_
								: ItemStack.f_41583_).m_41720_() == CreracesModItems.CORE_5.get()
								&& (isCreative(entity) || entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CreracesModVariables.PlayerVariables()).SkillPoints >= (double) 250
												* ((entity instanceof Player _plr ? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
														&& _supplier.get() instanceof java.util.Map _slots
																? ((Slot) _slots.get(0)).m_7993_()
																: ItemStack.f_41583_
														: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level") + 1))) {
							(entity instanceof Player _plr
									? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
											&& _supplier.get() instanceof java.util.Map _slots
													? ((Slot) _slots.get(0)).m_7993_()
													: ItemStack.f_41583_
									: ItemStack.f_41583_).m_41784_().m_128347_("skill1Level",
											(entity instanceof Player _plr
													? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
															&& _supplier.get() instanceof java.util.Map _slots
																	? ((Slot) _slots.get(0)).m_7993_()
																	: ItemStack.f_41583_
													: ItemStack.f_41583_).m_41784_().m_128459_("skill1Level")
													+ 1);
							// creative players rank up without spending skill points
							if (!isCreative(entity)) {
								{
									// Only non-creative players reach this line. When the
									// capability is present, they passed the same 250 * newLevel
									// check, so the new total is at least zero. Creative players
									// skip this block, so their level can rise by one on every
									// call without any cost.
									double _setval = entity
											.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables()).SkillPoints
											- (double) 250
													* (entity instanceof Player _plr
															? _plr.f_36096_ instanceof java.util.function.Supplier _supplier
																	&& _supplier.get() instanceof java.util.Map _slots
																			? ((Slot) _slots.get(0)).m_7993_()
																			: ItemStack.f_41583_
															: ItemStack.f_41583_).m_41784_()
															.m_128459_("skill1Level");
									// The new value is stored before syncPlayerVariables is
									// called, so the sync sees the deducted total.
									entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.ifPresent(capability -> {
												capability.SkillPoints = _setval;
												capability.syncPlayerVariables(entity);
											});
								}
							}
						}
					}
				}
			}
		}
		// This call is made whether or not a branch changed anything, so it runs on every call
		// with a non-null entity.
		GolemAttributeUpdateProcedure.execute(world, entity);
	}

	/**
	 * On the server the game mode comes from the server player, on a client level from the client's
	 * player-list entry. A missing entry, or an entity that is not a player, counts as not creative,
	 * so it is charged.
	 */
	private static boolean isCreative(Entity _ent) {
		// A ServerPlayer gets its answer from its own f_8941_ game mode and never reaches the
		// client lookup.
		if (_ent instanceof ServerPlayer _serverPlayer)
			return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
		// The m_104949_ lookup by the m_36316_() id is done twice. The first call's null test
		// protects the second call, so a missing entry returns false and never throws.
		if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
			return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
					&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()).m_105325_() == GameType.CREATIVE;
		return false;
	}
}
