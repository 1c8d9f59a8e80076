/*
 * Recomputes four stats for a player from the stacks in six slots and writes them to the player's
 * capability variables and to four custom attributes. execute registers a one-shot listener on the
 * Forge event bus. The listener waits for the END phase of a server tick, then calls run, which
 * unregisters it when done. run walks a nested chain of checks with one level per slot index, 0 to
 * 5. At each level the slot's m_41720_ result must differ from those of the other five slots,
 * unless it equals Blocks.f_50016_.m_5456_(). Only when all six levels pass are the apValue,
 * adValue, ahValue and crValue tags summed, with AH clamped to AHCAP; any failing level zeroes all
 * four stats, and in every outcome the attributes are then set from the capability.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;
import java.util.function.Supplier;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.init.CreracesModAttributes;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Has only static members. Each execute call builds its own anonymous listener that carries its
 * own tick counter, so checks scheduled for several players do not share state.
 */
public class CheckItemsProcedure {
	/**
	 * Reads one numeric tag value from a stack, returning 0 whenever m_41782_ reports false, so
	 * stacks without tag data add nothing to a sum. Otherwise the result is whatever
	 * m_41783_().m_128459_ gives for the key. The m_41782_ test runs first, so m_41783_ is only
	 * called on stacks it accepts.
	 */
	private static double tagValue(ItemStack stack, String key) {
		return stack.m_41782_() ? stack.m_41783_().m_128459_(key) : 0;
	}

	/**
	 * Does not check the slots inline: it schedules the check on a later server tick by creating
	 * and registering a listener object. The world argument is passed through to the listener's
	 * start method.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any listener exists, so nothing is left subscribed on the
		// event bus for it.
		if (entity == null)
			return;
		// The anonymous object is both the event listener and the holder of its counters. start
		// registers this same instance, so the unregister call at the end of run removes exactly
		// this listener.
		new Object() {
			// Counts END-phase server ticks since registration. It starts at 0 for each call, so
			// separate scheduled checks count independently.
			private int ticks = 0;
			// Threshold for ticks. It is stored as a float although start receives an int, so the
			// comparison in tick widens ticks to float.
			private float waitTicks;
			// World handed in by start, kept on the listener next to its counters.
			private LevelAccessor world;

			// Intended to run once per instance: it stores the wait, subscribes the instance so
			// tick begins receiving ServerTickEvent, and records the world. execute passes 1, so
			// run fires on the first END phase after registration.
			public void start(LevelAccessor world, int waitTicks) {
				this.waitTicks = waitTicks;
				// Once registered, the @SubscribeEvent method is live and the bus keeps this
				// instance referenced until run unregisters it.
				MinecraftForge.EVENT_BUS.register(this);
				// Assigned after registration. tick only fires on a later server tick, so run
				// never sees this field unset.
				this.world = world;
			}

			// The bus calls this for every ServerTickEvent while the instance is registered, once
			// for each phase, which is why the phase is filtered below.
			@SubscribeEvent
			public void tick(TickEvent.ServerTickEvent event) {
				// Counting only the END phase makes each server tick add exactly 1. Without the
				// filter, both phases would count and the threshold would be reached in half as
				// many ticks.
				if (event.phase == TickEvent.Phase.END) {
					// Incremented before the comparison, so with a threshold of 1 the very first
					// END phase already qualifies: ticks 1 >= waitTicks 1.0.
					this.ticks += 1;
					// Not guarded by a "done" flag. run is kept from firing again because it
					// unregisters the listener as its last step.
					if (this.ticks >= this.waitTicks)
						run();
				}
			}

			// Each slot read below uses the same guarded pattern. If entity is a Player whose
			// f_36096_ is a Supplier whose get() returns a Map, the Slot stored under the key 0 to
			// 5 gives its stack through m_7993_; otherwise ItemStack.f_41583_ is used. The Map is
			// expected to hold a Slot under each of those six keys. If entity is not a Player, or
			// the Supplier and Map tests fail, all six reads give f_41583_ and compare equal. The
			// checks then pass only if f_41583_'s m_41720_ result equals the Blocks value.
			private void run() {
				// Each of the six menu slots must hold an item different from every other slot, unless the slot is empty
				if ((entity instanceof Player _plr0 && _plr0.f_36096_ instanceof Supplier _splr0 && _splr0.get() instanceof Map _slt0 ? ((Slot) _slt0.get(0)).m_7993_() : ItemStack.f_41583_)
						.m_41720_() != (entity instanceof Player _plr1 && _plr1.f_36096_ instanceof Supplier _splr1 && _splr1.get() instanceof Map _slt1 ? ((Slot) _slt1.get(1)).m_7993_() : ItemStack.f_41583_).m_41720_()
						&& ((entity instanceof Player _plr2 && _plr2.f_36096_ instanceof Supplier _splr2 && _splr2.get() instanceof Map _slt2 ? ((Slot) _slt2.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr3
								&& _plr3.f_36096_ instanceof Supplier _splr3 && _splr3.get() instanceof Map _slt3
								? ((Slot) _slt3.get(2)).m_7993_()
								: ItemStack.f_41583_).m_41720_()
								&& ((entity instanceof Player _plr4 && _plr4.f_36096_ instanceof Supplier _splr4 && _splr4.get() instanceof Map _slt4 ? ((Slot) _slt4.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr5
										&& _plr5.f_36096_ instanceof Supplier _splr5 && _splr5.get() instanceof Map _slt5
										? ((Slot) _slt5.get(3)).m_7993_()
										: ItemStack.f_41583_).m_41720_()
										&& ((entity instanceof Player _plr6 && _plr6.f_36096_ instanceof Supplier _splr6 && _splr6.get() instanceof Map _slt6 ? ((Slot) _slt6.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr7
												&& _plr7.f_36096_ instanceof Supplier _splr7 && _splr7.get() instanceof Map _slt7
												? ((Slot) _slt7.get(4)).m_7993_()
												: ItemStack.f_41583_).m_41720_()
												&& ((entity instanceof Player _plr8 && _plr8.f_36096_ instanceof Supplier _splr8 && _splr8.get() instanceof Map _slt8 ? ((Slot) _slt8.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr9
														&& _plr9.f_36096_ instanceof Supplier _splr9 && _splr9.get() instanceof Map _slt9
														? ((Slot) _slt9.get(5)).m_7993_()
														: ItemStack.f_41583_).m_41720_()))))
						|| (entity instanceof Player _plr10 && _plr10.f_36096_ instanceof Supplier _splr10 && _splr10.get() instanceof Map _slt10 ? ((Slot) _slt10.get(0)).m_7993_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
					// Second level, reached only if slot 0 passed: slot 1 must differ from slots
					// 0, 2, 3, 4 and 5, or equal the Blocks value. Repeating the slot 0 comparison
					// never changes the outcome. Either slot 0 already proved the two differ, or
					// slot 0 equals the Blocks value, in which case a slot 1 that matches it
					// equals the Blocks value and passes through the exception. So only the checks
					// against slots 2 to 5 can fail this level.
					if ((entity instanceof Player _plr11 && _plr11.f_36096_ instanceof Supplier _splr11 && _splr11.get() instanceof Map _slt11 ? ((Slot) _slt11.get(1)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr12
							&& _plr12.f_36096_ instanceof Supplier _splr12 && _splr12.get() instanceof Map _slt12
							? ((Slot) _slt12.get(0)).m_7993_()
							: ItemStack.f_41583_).m_41720_()
							&& ((entity instanceof Player _plr13 && _plr13.f_36096_ instanceof Supplier _splr13 && _splr13.get() instanceof Map _slt13 ? ((Slot) _slt13.get(1)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr14
									&& _plr14.f_36096_ instanceof Supplier _splr14 && _splr14.get() instanceof Map _slt14
									? ((Slot) _slt14.get(2)).m_7993_()
									: ItemStack.f_41583_).m_41720_()
									&& ((entity instanceof Player _plr15 && _plr15.f_36096_ instanceof Supplier _splr15 && _splr15.get() instanceof Map _slt15 ? ((Slot) _slt15.get(1)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr16
											&& _plr16.f_36096_ instanceof Supplier _splr16 && _splr16.get() instanceof Map _slt16
											? ((Slot) _slt16.get(3)).m_7993_()
											: ItemStack.f_41583_).m_41720_()
											&& ((entity instanceof Player _plr17 && _plr17.f_36096_ instanceof Supplier _splr17 && _splr17.get() instanceof Map _slt17 ? ((Slot) _slt17.get(1)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr18
													&& _plr18.f_36096_ instanceof Supplier _splr18 && _splr18.get() instanceof Map _slt18
													? ((Slot) _slt18.get(4)).m_7993_()
													: ItemStack.f_41583_).m_41720_()
													&& ((entity instanceof Player _plr19 && _plr19.f_36096_ instanceof Supplier _splr19 && _splr19.get() instanceof Map _slt19 ? ((Slot) _slt19.get(1)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr20
															&& _plr20.f_36096_ instanceof Supplier _splr20 && _splr20.get() instanceof Map _slt20
															? ((Slot) _slt20.get(5)).m_7993_()
															: ItemStack.f_41583_).m_41720_()))))
							|| (entity instanceof Player _plr21 && _plr21.f_36096_ instanceof Supplier _splr21 && _splr21.get() instanceof Map _slt21 ? ((Slot) _slt21.get(1)).m_7993_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
						// Third level: slot 2 against the other five. By the same symmetry, only
						// the comparisons with slots 3, 4 and 5 can fail it. Example: slots
						// holding A, B, A, C, D, E fail at level 0 already, while A, B, C, C, D, E
						// first fail here because slot 2 matches slot 3 and C is not the Blocks
						// value.
						if ((entity instanceof Player _plr22 && _plr22.f_36096_ instanceof Supplier _splr22 && _splr22.get() instanceof Map _slt22 ? ((Slot) _slt22.get(2)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr23
								&& _plr23.f_36096_ instanceof Supplier _splr23 && _splr23.get() instanceof Map _slt23
								? ((Slot) _slt23.get(0)).m_7993_()
								: ItemStack.f_41583_).m_41720_()
								&& ((entity instanceof Player _plr24 && _plr24.f_36096_ instanceof Supplier _splr24 && _splr24.get() instanceof Map _slt24 ? ((Slot) _slt24.get(2)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr25
										&& _plr25.f_36096_ instanceof Supplier _splr25 && _splr25.get() instanceof Map _slt25
										? ((Slot) _slt25.get(1)).m_7993_()
										: ItemStack.f_41583_).m_41720_()
										&& ((entity instanceof Player _plr26 && _plr26.f_36096_ instanceof Supplier _splr26 && _splr26.get() instanceof Map _slt26 ? ((Slot) _slt26.get(2)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr27
												&& _plr27.f_36096_ instanceof Supplier _splr27 && _splr27.get() instanceof Map _slt27
												? ((Slot) _slt27.get(3)).m_7993_()
												: ItemStack.f_41583_).m_41720_()
												&& ((entity instanceof Player _plr28 && _plr28.f_36096_ instanceof Supplier _splr28 && _splr28.get() instanceof Map _slt28 ? ((Slot) _slt28.get(2)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr29
														&& _plr29.f_36096_ instanceof Supplier _splr29 && _splr29.get() instanceof Map _slt29
														? ((Slot) _slt29.get(4)).m_7993_()
														: ItemStack.f_41583_).m_41720_()
														&& ((entity instanceof Player _plr30 && _plr30.f_36096_ instanceof Supplier _splr30 && _splr30.get() instanceof Map _slt30 ? ((Slot) _slt30.get(2)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr31
																&& _plr31.f_36096_ instanceof Supplier _splr31 && _splr31.get() instanceof Map _slt31
																? ((Slot) _slt31.get(5)).m_7993_()
																: ItemStack.f_41583_).m_41720_()))))
								|| (entity instanceof Player _plr32 && _plr32.f_36096_ instanceof Supplier _splr32 && _splr32.get() instanceof Map _slt32 ? ((Slot) _slt32.get(2)).m_7993_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
							// Fourth level: slot 3 against the others. Only its comparisons with
							// slots 4 and 5 can decide a failure. Two slots both holding the
							// Blocks value pass each other here and at every level, since the
							// exception covers both of them.
							if ((entity instanceof Player _plr33 && _plr33.f_36096_ instanceof Supplier _splr33 && _splr33.get() instanceof Map _slt33 ? ((Slot) _slt33.get(3)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr34
									&& _plr34.f_36096_ instanceof Supplier _splr34 && _splr34.get() instanceof Map _slt34
									? ((Slot) _slt34.get(0)).m_7993_()
									: ItemStack.f_41583_).m_41720_()
									&& ((entity instanceof Player _plr35 && _plr35.f_36096_ instanceof Supplier _splr35 && _splr35.get() instanceof Map _slt35 ? ((Slot) _slt35.get(3)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr36
											&& _plr36.f_36096_ instanceof Supplier _splr36 && _splr36.get() instanceof Map _slt36
											? ((Slot) _slt36.get(1)).m_7993_()
											: ItemStack.f_41583_).m_41720_()
											&& ((entity instanceof Player _plr37 && _plr37.f_36096_ instanceof Supplier _splr37 && _splr37.get() instanceof Map _slt37 ? ((Slot) _slt37.get(3)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr38
													&& _plr38.f_36096_ instanceof Supplier _splr38 && _splr38.get() instanceof Map _slt38
													? ((Slot) _slt38.get(2)).m_7993_()
													: ItemStack.f_41583_).m_41720_()
													&& ((entity instanceof Player _plr39 && _plr39.f_36096_ instanceof Supplier _splr39 && _splr39.get() instanceof Map _slt39 ? ((Slot) _slt39.get(3)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr40
															&& _plr40.f_36096_ instanceof Supplier _splr40 && _splr40.get() instanceof Map _slt40
															? ((Slot) _slt40.get(4)).m_7993_()
															: ItemStack.f_41583_).m_41720_()
															&& ((entity instanceof Player _plr41 && _plr41.f_36096_ instanceof Supplier _splr41 && _splr41.get() instanceof Map _slt41 ? ((Slot) _slt41.get(3)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr42
																	&& _plr42.f_36096_ instanceof Supplier _splr42 && _splr42.get() instanceof Map _slt42
																	? ((Slot) _slt42.get(5)).m_7993_()
																	: ItemStack.f_41583_).m_41720_()))))
									|| (entity instanceof Player _plr43 && _plr43.f_36096_ instanceof Supplier _splr43 && _splr43.get() instanceof Map _slt43 ? ((Slot) _slt43.get(3)).m_7993_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
								// Fifth level: slot 4 against the others. Only its comparison with
								// slot 5 can fail, for example when slots 4 and 5 hold the same
								// item and that item is not the Blocks value.
								if ((entity instanceof Player _plr44 && _plr44.f_36096_ instanceof Supplier _splr44 && _splr44.get() instanceof Map _slt44 ? ((Slot) _slt44.get(4)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr45
										&& _plr45.f_36096_ instanceof Supplier _splr45 && _splr45.get() instanceof Map _slt45
										? ((Slot) _slt45.get(0)).m_7993_()
										: ItemStack.f_41583_).m_41720_()
										&& ((entity instanceof Player _plr46 && _plr46.f_36096_ instanceof Supplier _splr46 && _splr46.get() instanceof Map _slt46 ? ((Slot) _slt46.get(4)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr47
												&& _plr47.f_36096_ instanceof Supplier _splr47 && _splr47.get() instanceof Map _slt47
												? ((Slot) _slt47.get(1)).m_7993_()
												: ItemStack.f_41583_).m_41720_()
												&& ((entity instanceof Player _plr48 && _plr48.f_36096_ instanceof Supplier _splr48 && _splr48.get() instanceof Map _slt48 ? ((Slot) _slt48.get(4)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr49
														&& _plr49.f_36096_ instanceof Supplier _splr49 && _splr49.get() instanceof Map _slt49
														? ((Slot) _slt49.get(2)).m_7993_()
														: ItemStack.f_41583_).m_41720_()
														&& ((entity instanceof Player _plr50 && _plr50.f_36096_ instanceof Supplier _splr50 && _splr50.get() instanceof Map _slt50 ? ((Slot) _slt50.get(4)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr51
																&& _plr51.f_36096_ instanceof Supplier _splr51 && _splr51.get() instanceof Map _slt51
																? ((Slot) _slt51.get(3)).m_7993_()
																: ItemStack.f_41583_).m_41720_()
																&& ((entity instanceof Player _plr52 && _plr52.f_36096_ instanceof Supplier _splr52 && _splr52.get() instanceof Map _slt52 ? ((Slot) _slt52.get(4)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr53
																		&& _plr53.f_36096_ instanceof Supplier _splr53 && _splr53.get() instanceof Map _slt53
																		? ((Slot) _slt53.get(5)).m_7993_()
																		: ItemStack.f_41583_).m_41720_()))))
										|| (entity instanceof Player _plr54 && _plr54.f_36096_ instanceof Supplier _splr54 && _splr54.get() instanceof Map _slt54 ? ((Slot) _slt54.get(4)).m_7993_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
									// Sixth level: every comparison here repeats one already
									// settled at an earlier level. So as long as the slot reads
									// return the same stacks as above, this level passes whenever
									// it is reached. Example: A, B, X, X, C, D, with X the Blocks
									// value, passes all six levels and goes on to the sums.
									if ((entity instanceof Player _plr55 && _plr55.f_36096_ instanceof Supplier _splr55 && _splr55.get() instanceof Map _slt55 ? ((Slot) _slt55.get(5)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr56
											&& _plr56.f_36096_ instanceof Supplier _splr56 && _splr56.get() instanceof Map _slt56
											? ((Slot) _slt56.get(0)).m_7993_()
											: ItemStack.f_41583_).m_41720_()
											&& ((entity instanceof Player _plr57 && _plr57.f_36096_ instanceof Supplier _splr57 && _splr57.get() instanceof Map _slt57 ? ((Slot) _slt57.get(5)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr58
													&& _plr58.f_36096_ instanceof Supplier _splr58 && _splr58.get() instanceof Map _slt58
													? ((Slot) _slt58.get(1)).m_7993_()
													: ItemStack.f_41583_).m_41720_()
													&& ((entity instanceof Player _plr59 && _plr59.f_36096_ instanceof Supplier _splr59 && _splr59.get() instanceof Map _slt59 ? ((Slot) _slt59.get(5)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr60
															&& _plr60.f_36096_ instanceof Supplier _splr60 && _splr60.get() instanceof Map _slt60
															? ((Slot) _slt60.get(2)).m_7993_()
															: ItemStack.f_41583_).m_41720_()
															&& ((entity instanceof Player _plr61 && _plr61.f_36096_ instanceof Supplier _splr61 && _splr61.get() instanceof Map _slt61 ? ((Slot) _slt61.get(5)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr62
																	&& _plr62.f_36096_ instanceof Supplier _splr62 && _splr62.get() instanceof Map _slt62
																	? ((Slot) _slt62.get(3)).m_7993_()
																	: ItemStack.f_41583_).m_41720_()
																	&& ((entity instanceof Player _plr63 && _plr63.f_36096_ instanceof Supplier _splr63 && _splr63.get() instanceof Map _slt63 ? ((Slot) _slt63.get(5)).m_7993_() : ItemStack.f_41583_).m_41720_() != (entity instanceof Player _plr64
																			&& _plr64.f_36096_ instanceof Supplier _splr64 && _splr64.get() instanceof Map _slt64
																			? ((Slot) _slt64.get(4)).m_7993_()
																			: ItemStack.f_41583_).m_41720_()))))
											|| (entity instanceof Player _plr65 && _plr65.f_36096_ instanceof Supplier _splr65 && _splr65.get() instanceof Map _slt65 ? ((Slot) _slt65.get(5)).m_7993_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50016_.m_5456_()) {
										// All levels passed. AP becomes the sum of the apValue tag
										// over the six slots, each slot read again. Example:
										// apValue 5 in slot 0, 3 in slot 4, and no tag data
										// elsewhere gives 5 + 0 + 0 + 0 + 3 + 0 = 8.
										double ap = tagValue((entity instanceof Player _plr66 && _plr66.f_36096_ instanceof Supplier _splr66 && _splr66.get() instanceof Map _slt66 ? ((Slot) _slt66.get(0)).m_7993_() : ItemStack.f_41583_), "apValue")
												+ tagValue((entity instanceof Player _plr67 && _plr67.f_36096_ instanceof Supplier _splr67 && _splr67.get() instanceof Map _slt67 ? ((Slot) _slt67.get(1)).m_7993_() : ItemStack.f_41583_), "apValue")
												+ tagValue((entity instanceof Player _plr68 && _plr68.f_36096_ instanceof Supplier _splr68 && _splr68.get() instanceof Map _slt68 ? ((Slot) _slt68.get(2)).m_7993_() : ItemStack.f_41583_), "apValue")
												+ tagValue((entity instanceof Player _plr69 && _plr69.f_36096_ instanceof Supplier _splr69 && _splr69.get() instanceof Map _slt69 ? ((Slot) _slt69.get(3)).m_7993_() : ItemStack.f_41583_), "apValue")
												+ tagValue((entity instanceof Player _plr70 && _plr70.f_36096_ instanceof Supplier _splr70 && _splr70.get() instanceof Map _slt70 ? ((Slot) _slt70.get(4)).m_7993_() : ItemStack.f_41583_), "apValue")
												+ tagValue((entity instanceof Player _plr71 && _plr71.f_36096_ instanceof Supplier _splr71 && _splr71.get() instanceof Map _slt71 ? ((Slot) _slt71.get(5)).m_7993_() : ItemStack.f_41583_), "apValue");
										// The write goes through ifPresent, so if the capability
										// is absent the sum is silently dropped.
										// syncPlayerVariables runs after every single-field write,
										// giving four syncs in this branch and a fifth if AH is
										// clamped below.
										entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											// The capability value is cast to PlayerVariables
											// before its fields are set. The same cast appears in
											// every write of this procedure.
											CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
											variables.AP = ap;
											variables.syncPlayerVariables(entity);
										});
										// Same summation over the adValue key. Each of the four
										// sums reads all six slots again instead of reusing the
										// stacks fetched for the checks.
										double ad = tagValue((entity instanceof Player _plr72 && _plr72.f_36096_ instanceof Supplier _splr72 && _splr72.get() instanceof Map _slt72 ? ((Slot) _slt72.get(0)).m_7993_() : ItemStack.f_41583_), "adValue")
												+ tagValue((entity instanceof Player _plr73 && _plr73.f_36096_ instanceof Supplier _splr73 && _splr73.get() instanceof Map _slt73 ? ((Slot) _slt73.get(1)).m_7993_() : ItemStack.f_41583_), "adValue")
												+ tagValue((entity instanceof Player _plr74 && _plr74.f_36096_ instanceof Supplier _splr74 && _splr74.get() instanceof Map _slt74 ? ((Slot) _slt74.get(2)).m_7993_() : ItemStack.f_41583_), "adValue")
												+ tagValue((entity instanceof Player _plr75 && _plr75.f_36096_ instanceof Supplier _splr75 && _splr75.get() instanceof Map _slt75 ? ((Slot) _slt75.get(3)).m_7993_() : ItemStack.f_41583_), "adValue")
												+ tagValue((entity instanceof Player _plr76 && _plr76.f_36096_ instanceof Supplier _splr76 && _splr76.get() instanceof Map _slt76 ? ((Slot) _slt76.get(4)).m_7993_() : ItemStack.f_41583_), "adValue")
												+ tagValue((entity instanceof Player _plr77 && _plr77.f_36096_ instanceof Supplier _splr77 && _splr77.get() instanceof Map _slt77 ? ((Slot) _slt77.get(5)).m_7993_() : ItemStack.f_41583_), "adValue");
										// AD is stored and synced on its own. The four stores
										// touch separate fields, so their order does not change
										// the stored values.
										entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
											variables.AD = ad;
											variables.syncPlayerVariables(entity);
										});
										// Sum over the ahValue key. Unlike the others, it is
										// stored unclamped first and only capped in the step after
										// CR.
										double ah = tagValue((entity instanceof Player _plr78 && _plr78.f_36096_ instanceof Supplier _splr78 && _splr78.get() instanceof Map _slt78 ? ((Slot) _slt78.get(0)).m_7993_() : ItemStack.f_41583_), "ahValue")
												+ tagValue((entity instanceof Player _plr79 && _plr79.f_36096_ instanceof Supplier _splr79 && _splr79.get() instanceof Map _slt79 ? ((Slot) _slt79.get(1)).m_7993_() : ItemStack.f_41583_), "ahValue")
												+ tagValue((entity instanceof Player _plr80 && _plr80.f_36096_ instanceof Supplier _splr80 && _splr80.get() instanceof Map _slt80 ? ((Slot) _slt80.get(2)).m_7993_() : ItemStack.f_41583_), "ahValue")
												+ tagValue((entity instanceof Player _plr81 && _plr81.f_36096_ instanceof Supplier _splr81 && _splr81.get() instanceof Map _slt81 ? ((Slot) _slt81.get(3)).m_7993_() : ItemStack.f_41583_), "ahValue")
												+ tagValue((entity instanceof Player _plr82 && _plr82.f_36096_ instanceof Supplier _splr82 && _splr82.get() instanceof Map _slt82 ? ((Slot) _slt82.get(4)).m_7993_() : ItemStack.f_41583_), "ahValue")
												+ tagValue((entity instanceof Player _plr83 && _plr83.f_36096_ instanceof Supplier _splr83 && _splr83.get() instanceof Map _slt83 ? ((Slot) _slt83.get(5)).m_7993_() : ItemStack.f_41583_), "ahValue");
										entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
											variables.AH = ah;
											variables.syncPlayerVariables(entity);
										});
										// Sum over the crValue key. There is no bound on it or on
										// AP and AD, so these three take whatever total the tags
										// give, including negative totals.
										double cr = tagValue((entity instanceof Player _plr84 && _plr84.f_36096_ instanceof Supplier _splr84 && _splr84.get() instanceof Map _slt84 ? ((Slot) _slt84.get(0)).m_7993_() : ItemStack.f_41583_), "crValue")
												+ tagValue((entity instanceof Player _plr85 && _plr85.f_36096_ instanceof Supplier _splr85 && _splr85.get() instanceof Map _slt85 ? ((Slot) _slt85.get(1)).m_7993_() : ItemStack.f_41583_), "crValue")
												+ tagValue((entity instanceof Player _plr86 && _plr86.f_36096_ instanceof Supplier _splr86 && _splr86.get() instanceof Map _slt86 ? ((Slot) _slt86.get(2)).m_7993_() : ItemStack.f_41583_), "crValue")
												+ tagValue((entity instanceof Player _plr87 && _plr87.f_36096_ instanceof Supplier _splr87 && _splr87.get() instanceof Map _slt87 ? ((Slot) _slt87.get(3)).m_7993_() : ItemStack.f_41583_), "crValue")
												+ tagValue((entity instanceof Player _plr88 && _plr88.f_36096_ instanceof Supplier _splr88 && _splr88.get() instanceof Map _slt88 ? ((Slot) _slt88.get(4)).m_7993_() : ItemStack.f_41583_), "crValue")
												+ tagValue((entity instanceof Player _plr89 && _plr89.f_36096_ instanceof Supplier _splr89 && _splr89.get() instanceof Map _slt89 ? ((Slot) _slt89.get(5)).m_7993_() : ItemStack.f_41583_), "crValue");
										// Last of the four sum writes. The clamp below must run
										// after the AH write above, so it reads the stored sum
										// rather than a default.
										entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
											variables.CR = cr;
											variables.syncPlayerVariables(entity);
										});
										// AH is read back from the capability rather than from the
										// local ah, then compared with the configured AHCAP using
										// a strict greater-than. Example: ahValue 20 and 15 in two
										// slots gives 35; with a cap of 30 the stored AH becomes
										// 30, with a cap of 35 or more it stays 35. The attribute
										// updates after this block also read from the capability,
										// so the AH attribute receives the clamped value. With no
										// capability present, each read falls back to a fresh
										// PlayerVariables.
										if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).AH > (CreracesCommonConfiguration.AHCAP.get())) {
											// The boxed config value is converted with doubleValue
											// to match the double field it overwrites.
											double _setval = (CreracesCommonConfiguration.AHCAP.get()).doubleValue();
											// Overwrites the earlier AH write and syncs again, so
											// the client ends up with the capped value after first
											// receiving the raw sum.
											entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
												CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
												variables.AH = _setval;
												variables.syncPlayerVariables(entity);
											});
										}
										((LivingEntity) entity).m_21051_(CreracesModAttributes.AP.get())
												.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CreracesModVariables.PlayerVariables())).AP);
										((LivingEntity) entity).m_21051_(CreracesModAttributes.AD.get())
												.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CreracesModVariables.PlayerVariables())).AD);
										((LivingEntity) entity).m_21051_(CreracesModAttributes.AH.get())
												.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CreracesModVariables.PlayerVariables())).AH);
										((LivingEntity) entity).m_21051_(CreracesModAttributes.CR.get())
												.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CreracesModVariables.PlayerVariables())).CR);
									} else {
										// Slot 5 failed its check. All four stats are set to 0,
										// each with its own ifPresent write and sync. The
										// attributes are then set from the capability, so they
										// also become 0 when the capability is present.
										double _setval = 0;
										entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
											variables.AP = _setval;
											variables.syncPlayerVariables(entity);
										});
										// Each zero has its own local, because a value captured by
										// a lambda must be effectively final.
										double _setval1 = 0;
										entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
											variables.AD = _setval1;
											variables.syncPlayerVariables(entity);
										});
										double _setval2 = 0;
										entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
											variables.AH = _setval2;
											variables.syncPlayerVariables(entity);
										});
										double _setval3 = 0;
										entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
											variables.CR = _setval3;
											variables.syncPlayerVariables(entity);
										});
										((LivingEntity) entity).m_21051_(CreracesModAttributes.AP.get())
												.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CreracesModVariables.PlayerVariables())).AP);
										((LivingEntity) entity).m_21051_(CreracesModAttributes.AD.get())
												.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CreracesModVariables.PlayerVariables())).AD);
										((LivingEntity) entity).m_21051_(CreracesModAttributes.AH.get())
												.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CreracesModVariables.PlayerVariables())).AH);
										((LivingEntity) entity).m_21051_(CreracesModAttributes.CR.get())
												.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CreracesModVariables.PlayerVariables())).CR);
									}
								} else {
									// Slot 4 failed, for example when it holds the same item as
									// slot 5 and that item is not the Blocks value. The stats are
									// zeroed and the attributes refreshed just as in the other
									// failure branches.
									double _setval = 0;
									entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
										variables.AP = _setval;
										variables.syncPlayerVariables(entity);
									});
									double _setval1 = 0;
									entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
										variables.AD = _setval1;
										variables.syncPlayerVariables(entity);
									});
									double _setval2 = 0;
									entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
										variables.AH = _setval2;
										variables.syncPlayerVariables(entity);
									});
									double _setval3 = 0;
									entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
										variables.CR = _setval3;
										variables.syncPlayerVariables(entity);
									});
									((LivingEntity) entity).m_21051_(CreracesModAttributes.AP.get())
											.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new CreracesModVariables.PlayerVariables())).AP);
									((LivingEntity) entity).m_21051_(CreracesModAttributes.AD.get())
											.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new CreracesModVariables.PlayerVariables())).AD);
									((LivingEntity) entity).m_21051_(CreracesModAttributes.AH.get())
											.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new CreracesModVariables.PlayerVariables())).AH);
									((LivingEntity) entity).m_21051_(CreracesModAttributes.CR.get())
											.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
													.orElse(new CreracesModVariables.PlayerVariables())).CR);
								}
							} else {
								// Slot 3 failed against slot 4 or 5. Stats from any earlier
								// successful check are discarded: all four are reset to 0 rather
								// than left at their previous values.
								double _setval = 0;
								entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
									variables.AP = _setval;
									variables.syncPlayerVariables(entity);
								});
								double _setval1 = 0;
								entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
									variables.AD = _setval1;
									variables.syncPlayerVariables(entity);
								});
								double _setval2 = 0;
								entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
									variables.AH = _setval2;
									variables.syncPlayerVariables(entity);
								});
								double _setval3 = 0;
								entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
									variables.CR = _setval3;
									variables.syncPlayerVariables(entity);
								});
								((LivingEntity) entity).m_21051_(CreracesModAttributes.AP.get())
										.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).AP);
								((LivingEntity) entity).m_21051_(CreracesModAttributes.AD.get())
										.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).AD);
								((LivingEntity) entity).m_21051_(CreracesModAttributes.AH.get())
										.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).AH);
								((LivingEntity) entity).m_21051_(CreracesModAttributes.CR.get())
										.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).CR);
							}
						} else {
							// Slot 2 failed against one of slots 3 to 5. The same zero-and-refresh
							// sequence runs, so a single duplicate anywhere cancels every stat
							// rather than only the duplicated slot's contribution.
							double _setval = 0;
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
								variables.AP = _setval;
								variables.syncPlayerVariables(entity);
							});
							double _setval1 = 0;
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
								variables.AD = _setval1;
								variables.syncPlayerVariables(entity);
							});
							double _setval2 = 0;
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
								variables.AH = _setval2;
								variables.syncPlayerVariables(entity);
							});
							double _setval3 = 0;
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
								variables.CR = _setval3;
								variables.syncPlayerVariables(entity);
							});
							((LivingEntity) entity).m_21051_(CreracesModAttributes.AP.get()).m_22100_(
									(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AP);
							((LivingEntity) entity).m_21051_(CreracesModAttributes.AD.get()).m_22100_(
									(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AD);
							((LivingEntity) entity).m_21051_(CreracesModAttributes.AH.get()).m_22100_(
									(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH);
							((LivingEntity) entity).m_21051_(CreracesModAttributes.CR.get()).m_22100_(
									(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).CR);
						}
					} else {
						// Slot 1 failed against one of slots 2 to 5. Zeroing, syncing and
						// attribute updates match the other failure branches.
						double _setval = 0;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
							variables.AP = _setval;
							variables.syncPlayerVariables(entity);
						});
						double _setval1 = 0;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
							variables.AD = _setval1;
							variables.syncPlayerVariables(entity);
						});
						double _setval2 = 0;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
							variables.AH = _setval2;
							variables.syncPlayerVariables(entity);
						});
						double _setval3 = 0;
						entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
							variables.CR = _setval3;
							variables.syncPlayerVariables(entity);
						});
						((LivingEntity) entity).m_21051_(CreracesModAttributes.AP.get()).m_22100_(
								(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AP);
						((LivingEntity) entity).m_21051_(CreracesModAttributes.AD.get()).m_22100_(
								(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AD);
						((LivingEntity) entity).m_21051_(CreracesModAttributes.AH.get()).m_22100_(
								(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH);
						((LivingEntity) entity).m_21051_(CreracesModAttributes.CR.get()).m_22100_(
								(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).CR);
					}
				} else {
					// Slot 0 failed, for example when slots 0 and 2 hold the same item A and A is
					// not the Blocks value. No tags are summed; all four stats become 0 and the
					// attributes follow.
					double _setval = 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
						variables.AP = _setval;
						variables.syncPlayerVariables(entity);
					});
					double _setval1 = 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
						variables.AD = _setval1;
						variables.syncPlayerVariables(entity);
					});
					double _setval2 = 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
						variables.AH = _setval2;
						variables.syncPlayerVariables(entity);
					});
					double _setval3 = 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						CreracesModVariables.PlayerVariables variables = (CreracesModVariables.PlayerVariables) capability;
						variables.CR = _setval3;
						variables.syncPlayerVariables(entity);
					});
					((LivingEntity) entity).m_21051_(CreracesModAttributes.AP.get())
							.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AP);
					((LivingEntity) entity).m_21051_(CreracesModAttributes.AD.get())
							.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AD);
					((LivingEntity) entity).m_21051_(CreracesModAttributes.AH.get())
							.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH);
					((LivingEntity) entity).m_21051_(CreracesModAttributes.CR.get())
							.m_22100_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).CR);
				}
				// Runs after every branch of the chain, so whichever path run takes, the listener
				// is removed and the check happens once per execute call. Calling execute again
				// registers a new instance with its own counter.
				MinecraftForge.EVENT_BUS.unregister(this);
			}
		}.start(world, 1);
	}
}
