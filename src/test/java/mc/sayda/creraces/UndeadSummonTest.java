/*
 * Exercises summoning for a player whose IsRace is 1. A kill leaves remains the player owns. Using
 * the remains with the summoning staff in the main hand and green powder in the off hand raises a
 * tier 1 RangerEntity and spends a soul, while a missing staff, a dy of 0 or no PassiveStacks each
 * give a refusal line instead. Other tests cover a summon whose session no longer equals dz, mode
 * cycling, a rolling barrel and the sound of fusing two summons.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mc.sayda.creraces.entity.RangerEntity;
import mc.sayda.creraces.entity.RemainsEntity;
import mc.sayda.creraces.entity.Rogue2Entity;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.init.CreracesModItems;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;

class UndeadSummonTest {
	/**
	 * Sets IsRace to 1, gives a RATKIN at x 3 the attribute value 20, hits it for 100 from the
	 * player and returns the first RemainsEntity; the first test reads the 20 back as maxhealth
	 * and the 3 as m_20185_.
	 */
	private static RemainsEntity remainsOfAKill(TestWorld world) {
		world.vars().IsRace = 1;
		LivingEntity victim = world.spawn(CreracesModEntities.RATKIN.get(), 3, 0, 0);
		victim.m_21051_(Attributes.f_22276_).m_22100_(20);
		victim.m_6469_(DamageSource.m_19344_(world.player), 100);
		// The action bar is cleared so each test compares only the lines its own steps send.
		world.player.actionBar.clear();
		return world.level().entities().stream().filter(RemainsEntity.class::isInstance).map(RemainsEntity.class::cast).findFirst().orElseThrow();
	}

	@Test
	void anUndeadPlayersKillLeavesRemainsOwnedByThePlayer() {
		try (TestWorld world = new TestWorld()) {
			RemainsEntity remains = remainsOfAKill(world);
			assertSame(world.player, remains.m_142480_());
			assertTrue(remains.m_20147_());
			assertEquals(20, remains.getPersistentData().m_128459_("maxhealth"));
			assertEquals(3, remains.m_20185_());
		}
	}

	@Test
	void theStaffAndPowderRaiseATierOneSummonForASoul() {
		try (TestWorld world = new TestWorld()) {
			RemainsEntity remains = remainsOfAKill(world);
			// Traced: the summon takes dz 42 as its session, PassiveStacks falls by one from 3 to
			// 2, dy falls by one from 5 to 4, and the message shows the new soul count 2.0.
			world.vars().dy = 5;
			world.vars().dz = 42;
			world.vars().PassiveStacks = 3;
			world.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(CreracesModItems.SUMMONING_STAFF.get()));
			world.player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(CreracesModItems.SUMMONING_POWDER_GREEN.get()));
			world.player.m_36157_(remains, InteractionHand.MAIN_HAND);
			RangerEntity ranger = world.level().entities().stream().filter(RangerEntity.class::isInstance).map(RangerEntity.class::cast).findFirst().orElseThrow();
			assertSame(world.player, ranger.m_142480_());
			assertEquals(1, ranger.getPersistentData().m_128459_("tier"));
			assertEquals(42, ranger.getPersistentData().m_128459_("session"));
			// m_146910_ on the remains is true after a summon here, and it stays false after the
			// four refusals in the next test.
			assertTrue(remains.m_146910_());
			assertEquals(2, world.vars().PassiveStacks);
			assertEquals(4, world.vars().dy);
			assertTrue(world.player.m_21206_().m_41619_());
			assertEquals(List.of("§4-1 Soul (Souls: 2.0)"), world.player.actionBar);
		}
	}

	@Test
	void resurrectingIsRefusedWithoutStaffCapOrSouls() {
		try (TestWorld world = new TestWorld()) {
			RemainsEntity remains = remainsOfAKill(world);
			// The main hand is still empty here, so the reply is the staff refusal.
			world.player.m_36157_(remains, InteractionHand.MAIN_HAND);
			// With m_20260_(true) and still no staff, the reply is the empty-bottle line instead.
			world.player.m_20260_(true);
			world.player.m_36157_(remains, InteractionHand.MAIN_HAND);
			world.player.m_20260_(false);
			world.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(CreracesModItems.SUMMONING_STAFF.get()));
			// With the staff held, a dy of 0 is refused with the cap line, though a dy of 5
			// allowed a summon in the test above.
			world.vars().dy = 0;
			world.player.m_36157_(remains, InteractionHand.MAIN_HAND);
			world.vars().dy = 5;
			// dy is back at 5 but there are no PassiveStacks, which gives the soul refusal.
			world.vars().PassiveStacks = 0;
			world.player.m_36157_(remains, InteractionHand.MAIN_HAND);
			assertEquals(List.of("You need the Summoning Staff to resurrect these remains!", "You need to hold an empty bottle to absorb this remain's essence!",
					"Summon cap reached!", "You don't have enough Soul(s) to resurrect these remains!"), world.player.actionBar);
			assertFalse(remains.m_146910_());
		}
	}

	@Test
	void aSummonOfAnEndedSessionDiesOnItsNextTickAndDropsItsEssence() {
		try (TestWorld world = new TestWorld()) {
			world.vars().dz = 7;
			Rogue2Entity rogue = world.spawn(CreracesModEntities.ROGUE_2.get(), 1, 0, 0);
			rogue.m_21828_(world.player);
			// Session 7 equals dz, so the rogue outlives the first tick; once dz is 8 the values
			// no longer match, and the next tick kills it.
			rogue.getPersistentData().m_128347_("session", 7);
			rogue.getPersistentData().m_128347_("tier", 2);
			world.tick(1);
			assertTrue(rogue.m_6084_());
			world.vars().dz = 8;
			world.tick(1);
			assertFalse(rogue.m_6084_());
			ItemStack essence = world.level().entities().stream().filter(ItemEntity.class::isInstance).map(entity -> ((ItemEntity) entity).m_32055_()).findFirst().orElseThrow();
			assertSame(CreracesModItems.ESSENCE_SUMMON.get(), essence.m_41720_());
			// The essence records type 3 and copies tier 2 from the rogue's persistent data.
			assertEquals(3, essence.m_41784_().m_128459_("type"));
			assertEquals(2, essence.m_41784_().m_128459_("tier"));
		}
	}

	@Test
	void sneakInteractingWithAnOwnSummonCyclesItsMode() {
		try (TestWorld world = new TestWorld()) {
			Entity ghoul = world.spawn(CreracesModEntities.GHOUL_1.get(), 1, 0, 0);
			((TamableAnimal) ghoul).m_21828_(world.player);
			world.player.m_20260_(true);
			// With m_20260_(true), three interactions run Follow, Passive and Standard, and leave
			// the stored mode at 0 after Standard.
			for (int i = 0; i < 3; i++)
				world.player.m_36157_(ghoul, InteractionHand.MAIN_HAND);
			assertEquals(List.of("Mode: §bFollow", "Mode: §ePassive", "Mode: §aStandard"), world.player.actionBar);
			assertEquals(0, ghoul.getPersistentData().m_128459_("mode"));
		}
	}

	@Test
	void aRollingBarrelOnTheGroundExplodesAndIsRemoved() {
		try (TestWorld world = new TestWorld()) {
			Entity barrel = world.spawn(CreracesModEntities.ROLLING_BARREL.get(), 10.5, 5, 0.5);
			// Before any block is set below it, the barrel is still there after one tick.
			world.tick(1);
			assertFalse(barrel.m_146910_());
			// The block at 10, 4, 0 is right below the barrel at 10.5, 5, 0.5, so the next tick
			// finds the barrel on the ground.
			world.level().m_46597_(new BlockPos(10, 4, 0), Blocks.f_50069_.m_49966_());
			// The point 11, 5, 0.5 is half a block from the barrel, close enough for the later
			// check to expect health below 20.
			world.player.m_6021_(11, 5, 0.5);
			world.tick(1);
			assertTrue(barrel.m_146910_());
			assertTrue(world.player.m_21223_() < 20);
		}
	}

	@Test
	void theStaffFusesTwoOwnSummonsWithItsMagicalSound() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 1;
			ItemStack staff = new ItemStack(CreracesModItems.SUMMONING_STAFF.get());
			// Both targets start as "None". The test only checks that the level's last recorded
			// sound after the second interaction is creraces:magical-sound, and get(size - 1)
			// throws if no sound was played.
			staff.m_41784_().m_128359_("target1", "None");
			staff.m_41784_().m_128359_("target2", "None");
			world.player.m_21008_(InteractionHand.MAIN_HAND, staff);
			TamableAnimal first = (TamableAnimal) world.spawn(CreracesModEntities.GHOUL_2.get(), 1, 0, 0);
			TamableAnimal second = (TamableAnimal) world.spawn(CreracesModEntities.GHOUL_2.get(), 2, 0, 0);
			first.m_21828_(world.player);
			second.m_21828_(world.player);
			world.player.m_36157_(first, InteractionHand.MAIN_HAND);
			world.player.m_36157_(second, InteractionHand.MAIN_HAND);
			assertEquals(new ResourceLocation("creraces:magical-sound"), world.level().sounds.get(world.level().sounds.size() - 1).m_11660_());
		}
	}
}
