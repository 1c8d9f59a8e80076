/*
 * Raises the skill2Level value kept on the core item in slot 0 of the player's open menu by one,
 * pays for it from the SkillPoints field of the player's capability, and syncs the new total. The
 * core's item type picks the cap: CORE_1 to CORE_4 stop at levels 2, 4, 6 and 8. CORE_5 has no
 * cap, and creative players, as judged by isCreative, neither need the points nor are charged for
 * them. Each branch first raises the level on the stack and then charges, so the order of these
 * two writes sets the price. Every call with a non-null entity ends in
 * GolemAttributeUpdateProcedure, whether or not a level was bought.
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

public class Skill2RankupProcedure {
	/**
	 * The slot-0 stack is fetched again in every expression rather than kept in a local, so each
	 * read and write goes to whatever the slot holds at that moment. When the entity is not a
	 * player, or its menu does not supply a map of slots, the empty stack stands in and no core
	 * branch is taken. The world argument is only passed on to the attribute update.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here also skips the attribute update at the end, so that update runs only for
		// a real entity.
		if (entity == null)
			return;
		// The core sits in slot 0 of the open menu; its type caps the skill level
		if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots
				? ((Slot) _slots.get(0)).m_7993_()
				: ItemStack.f_41583_).m_41720_() == CreracesModItems.CORE_1.get()) {
			// The next level costs 250 times (current level + 1). Points are read through orElse,
			// so an entity without the capability is checked against a fresh default
			// PlayerVariables. Example: at level 1 with 600 points, 600 >= 500 passes; once the
			// level reaches the cap of 2, this test fails and further calls buy nothing.
			if (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current && _current.get() instanceof Map _slots
					? ((Slot) _slots.get(0)).m_7993_()
					: ItemStack.f_41583_)).m_41784_().m_128459_("skill2Level") < 2
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints >= (250
									* (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
											&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_()
													: ItemStack.f_41583_)).m_41784_().m_128459_("skill2Level") + 1))) {
				(((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_))
								.m_41784_())
								.m_128347_(
										"skill2Level",
										(((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
												&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0))
														.m_7993_() : ItemStack.f_41583_))
																.m_41784_().m_128459_("skill2Level")
												+ 1));
				{
					// The level on the stack is already raised, so 250 times the new level is
					// exactly the amount the check above required. Example: going from level 1 to
					// 2 with 600 points leaves 600 - 500 = 100. Reading the level before the raise
					// would charge 250 less than the check demanded.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints
							- (250 * (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
									&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_()
											: ItemStack.f_41583_)).m_41784_().m_128459_("skill2Level")));
					// The total is written through ifPresent, so without the capability nothing is
					// stored or synced. The raised level on the stack stays either way.
					// syncPlayerVariables runs right after the field is set, inside the same
					// lambda.
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillPoints = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
				&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_)
						.m_41720_() == CreracesModItems.CORE_2.get()) {
			// The rule is the same as for CORE_1 with a cap of 4: levels 0 to 3 can be bought,
			// costing 250, 500, 750 and 1000 points in turn.
			if (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_))
							.m_41784_().m_128459_("skill2Level") < 4
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints >= (250
									* (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
											&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_()
													: ItemStack.f_41583_)).m_41784_().m_128459_("skill2Level") + 1))) {
				(((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_))
								.m_41784_())
								.m_128347_(
										"skill2Level",
										(((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
												&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0))
														.m_7993_() : ItemStack.f_41583_))
																.m_41784_().m_128459_("skill2Level")
												+ 1));
				{
					// This is charged from the level just raised, as in the CORE_1 branch.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints
							- (250 * (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
									&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_()
											: ItemStack.f_41583_)).m_41784_().m_128459_("skill2Level")));
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillPoints = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
				&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_)
						.m_41720_() == CreracesModItems.CORE_3.get()) {
			// With a cap of 6, the last purchase, from level 5 to 6, needs at least 1500 points.
			if (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_))
							.m_41784_().m_128459_("skill2Level") < 6
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints >= (250
									* (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
											&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_()
													: ItemStack.f_41583_)).m_41784_().m_128459_("skill2Level") + 1))) {
				(((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_))
								.m_41784_())
								.m_128347_(
										"skill2Level",
										(((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
												&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0))
														.m_7993_() : ItemStack.f_41583_))
																.m_41784_().m_128459_("skill2Level")
												+ 1));
				{
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints
							- (250 * (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
									&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_()
											: ItemStack.f_41583_)).m_41784_().m_128459_("skill2Level")));
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillPoints = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
				&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_)
						.m_41720_() == CreracesModItems.CORE_4.get()) {
			// With a cap of 8, buying every level from 0 costs 250 × (1 + 2 + … + 8) = 9000 points
			// in all.
			if (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_))
							.m_41784_().m_128459_("skill2Level") < 8
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints >= (250
									* (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
											&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_()
													: ItemStack.f_41583_)).m_41784_().m_128459_("skill2Level") + 1))) {
				(((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
						&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_))
								.m_41784_())
								.m_128347_(
										"skill2Level",
										(((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
												&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0))
														.m_7993_() : ItemStack.f_41583_))
																.m_41784_().m_128459_("skill2Level")
												+ 1));
				{
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints
							- (250 * (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
									&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_()
											: ItemStack.f_41583_)).m_41784_().m_128459_("skill2Level")));
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillPoints = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		} else if ((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
				&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_)
						.m_41720_() == CreracesModItems.CORE_5.get()
				&& (isCreative(entity) || (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints >= (250
								* (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
										&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_()
												: ItemStack.f_41583_)).m_41784_().m_128459_("skill2Level") + 1)))) {
			(((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
					&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_))
							.m_41784_())
							.m_128347_("skill2Level",
									(((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
											&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0))
													.m_7993_() : ItemStack.f_41583_)).m_41784_()
															.m_128459_("skill2Level") + 1));
			// This branch has no cap: the level is written first. The cost is then computed from the
			// new level, and it is the only thing a creative player skips.
			if (!isCreative(entity)) {
				{
					// The branch is entered only when the points cover this cost, so the total
					// stays at or above zero. Example: at 750 points, raising the level to 3 leaves 0.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).SkillPoints
							- (250 * (((entity instanceof Player _plr && _plr.f_36096_ instanceof Supplier _current
									&& _current.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_()
											: ItemStack.f_41583_)).m_41784_().m_128459_("skill2Level")));
					// As in the capped branches, only an entity that has the capability gets its
					// points replaced and synced.
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.SkillPoints = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
		// This runs after whichever branch was taken, and also when no core matched or the cap or
		// the points stopped the purchase.
		GolemAttributeUpdateProcedure.execute(world, entity);
	}

	/**
	 * On the server the game mode comes from the server player, on a client level from the client's
	 * player-list entry. A missing entry, or an entity that is not a player, counts as not creative,
	 * so it is charged.
	 */
	private static boolean isCreative(Entity _ent) {
		// Only GameType.CREATIVE counts, so survival, adventure and spectator players pay the
		// normal cost in the CORE_5 branch.
		if (_ent instanceof ServerPlayer _serverPlayer)
			return _serverPlayer.f_8941_.m_9290_() == GameType.CREATIVE;
		else if (_ent.f_19853_.m_5776_() && _ent instanceof Player _player)
			return Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId()) != null
					&& Minecraft.m_91087_().m_91403_().m_104949_(_player.m_36316_().getId())
							.m_105325_() == GameType.CREATIVE;
		return false;
	}
}
