/*
 * JUnit tests place blocks and items in a TestWorld, use them through ItemsTest.useOn, tick the
 * world and then assert on blocks, player position and health, lightning, clouds and action-bar
 * text. The set helper writes a block's default state at integer coordinates, and the block helper
 * reads back the block at those coordinates.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.init.CreracesModItems;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

class BlocksTest {
	private static void set(TestWorld world, int x, int y, int z, Block block) {
		world.level().m_7731_(new BlockPos(x, y, z), block.m_49966_(), 3);
	}

	private static Block block(TestWorld world, int x, int y, int z) {
		return world.level().m_8055_(new BlockPos(x, y, z)).m_60734_();
	}

	@Test
	void anArmedLandmineGoesOffUnderWhoeverStepsOnIt() {
		try (TestWorld world = new TestWorld()) {
			set(world, 5, 0, 5, Blocks.f_50069_);
			// Using the landmine item on the stone at y 0 places the landmine block one above it,
			// at y 1.
			world.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(CreracesModItems.LANDMINE.get()));
			ItemsTest.useOn(world, new BlockPos(5, 0, 5));
			assertSame(CreracesModBlocks.LANDMINE.get(), block(world, 5, 1, 5));
			// A stack of two TNT arms the mine and loses exactly one item, leaving a count of 1.
			ItemStack tnt = new ItemStack(Blocks.f_50077_, 2);
			world.player.m_21008_(InteractionHand.MAIN_HAND, tnt);
			ItemsTest.useOn(world, new BlockPos(5, 1, 5));
			assertSame(CreracesModBlocks.LANDMINE_ACTIVE.get(), block(world, 5, 1, 5));
			assertEquals(1, tnt.m_41613_());
			assertEquals(List.of("Landmine §aArmed§f!"), world.player.actionBar);
			// Moving the player onto the mine and ticking once must turn the block to air and
			// leave health below 20.
			world.player.m_6021_(5.5, 2, 5.5);
			world.tick(1);
			assertSame(Blocks.f_50016_, block(world, 5, 1, 5));
			assertTrue(world.player.m_21223_() < 20);
		}
	}

	@Test
	void twoLinkedRatHolesMoveTheirOwnerAndAnUnlinkedOneRefuses() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 18;
			// Three stones lie along z 2, at x 2, 8 and 14; the first two get linked holes and the
			// third a lone one.
			for (int x : new int[]{2, 8, 14})
				set(world, x, 0, 2, Blocks.f_50069_);
			world.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(CreracesModItems.RAT_HOLE.get(), 3));
			ItemsTest.useOn(world, new BlockPos(2, 0, 2));
			ItemsTest.useOn(world, new BlockPos(8, 0, 2));
			world.player.m_21008_(InteractionHand.MAIN_HAND, ItemStack.f_41583_);
			// With an empty hand, using the hole at x 2 moves the player to x 8.5, y 2, the middle
			// of the block above the other hole; using that hole brings them back to 2.5.
			ItemsTest.useOn(world, new BlockPos(2, 1, 2));
			assertEquals(8.5, world.player.m_20185_());
			assertEquals(2, world.player.m_20186_());
			ItemsTest.useOn(world, new BlockPos(8, 1, 2));
			assertEquals(2.5, world.player.m_20185_());
			world.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(CreracesModItems.RAT_HOLE.get()));
			ItemsTest.useOn(world, new BlockPos(14, 0, 2));
			// The hole at x 14 has no partner and IsRace is 0 when it is used, so the player stays
			// at 2.5 and the owner message is the only action-bar text.
			world.vars().IsRace = 0;
			ItemsTest.useOn(world, new BlockPos(14, 1, 2));
			assertEquals(2.5, world.player.m_20185_());
			assertEquals(List.of("Make sure the owner has linked both holes! "), world.player.actionBar);
		}
	}

	@Test
	void theRunicPanelStrikesThreeWavesOverTheRightLayoutOnly() {
		try (TestWorld world = new TestWorld()) {
			set(world, 40, 0, 0, CreracesModBlocks.RUNIC_CONTROL_PANEL.get());
			// A panel with no layout around it must make a bass note block sound the latest sound
			// played.
			ItemsTest.useOn(world, new BlockPos(40, 0, 0));
			assertEquals(new ResourceLocation("block.note_block.bass"), world.level().sounds.get(world.level().sounds.size() - 1).m_11660_());
			set(world, 0, 0, 0, CreracesModBlocks.RUNIC_CONTROL_PANEL.get());
			set(world, 0, 0, -7, CreracesModBlocks.RUNIC_STEPPING_STONE.get());
			for (int[] at : new int[][]{{0, -3}, {3, -4}, {-3, -4}, {3, -10}, {-3, -10}, {4, -7}, {-4, -7}, {0, -11}})
				set(world, at[0], 0, at[1], CreracesModBlocks.RUNIC_ENHANCER_ACTIVE.get());
			// A set counts each bolt once even if it lives for several ticks; it must start empty,
			// so every bolt counted comes from the panel use.
			Set<Entity> bolts = new HashSet<>(world.level().entities().stream().filter(LightningBolt.class::isInstance).toList());
			assertEquals(0, bolts.size());
			ItemsTest.useOn(world, new BlockPos(0, 0, 0));
			// Sampling runs for 81 ticks (0 to 80 inclusive) and must see 24 distinct bolts, which
			// is 3 × 8 for the eight enhancer positions.
			for (int i = 0; i <= 80; i++) {
				world.level().entities().stream().filter(LightningBolt.class::isInstance).forEach(bolts::add);
				world.tick(1);
			}
			assertEquals(24, bolts.size());
		}
	}

	@Test
	void aRollingBarrelLeavesTheCloudItSummons() {
		try (TestWorld world = new TestWorld()) {
			set(world, 0, 0, 3, Blocks.f_50069_);
			// One tick after it spawns above the stone, the barrel must be gone and an
			// AreaEffectCloud must stand at y 1.1; 30 more ticks must remove the cloud.
			Entity barrel = world.spawn(CreracesModEntities.ROLLING_BARREL.get(), 0.5, 1, 3.5);
			world.tick(1);
			assertTrue(barrel.m_146910_());
			AreaEffectCloud cloud = world.level().entities().stream().filter(AreaEffectCloud.class::isInstance).map(AreaEffectCloud.class::cast).findFirst().orElseThrow();
			assertEquals(1.1, cloud.m_20186_(), 1e-9);
			world.tick(30);
			assertTrue(cloud.m_146910_());
		}
	}
}
