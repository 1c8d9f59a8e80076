/*
 * Checks the mod's items when right-clicked, held, worn or carried, plus one command and two item
 * hooks. use and useOn drive the server player's game mode as a click would, so item code runs
 * with the real player, level and hand. Other tests hold or wear items and tick the world so
 * per-tick handlers see them. Assertions read back player and map variables, stack tags, spawned
 * entities, and the lines sent to chat or the action bar. ClientTest also calls use to open
 * screens.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mc.sayda.creraces.entity.Ghoul2Entity;
import mc.sayda.creraces.entity.WraithEntity;
import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables.MapVariables;

import org.junit.jupiter.api.Test;

import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

class ItemsTest {
	/** The player right-clicks in the air with the stack in the main hand. */
	static void use(TestWorld world, ItemStack stack) {
		// The stack goes into the hand first, so handlers that read the held item see it. Count
		// changes then show on the caller's own stack.
		world.player.m_21008_(InteractionHand.MAIN_HAND, stack);
		world.player.f_8941_.m_6261_(world.player, world.level(), stack, InteractionHand.MAIN_HAND);
	}

	/** The player right-clicks the top of the block at pos with what the main hand holds. */
	static void useOn(TestWorld world, BlockPos pos) {
		// The hit point is the centre of the block's top face, with face UP and inside false, as
		// for a click from above.
		world.player.f_8941_.m_7179_(world.player, world.level(), world.player.m_21205_(), InteractionHand.MAIN_HAND,
				new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5), Direction.UP, pos, false));
	}

	@Test
	void anEssenceSummonsItsUndeadAndASecondTryWithoutSoulsIsRefused() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 1;
			// PassiveStacks 1 pays for exactly one summon. dz 7 becomes the summon's session tag,
			// and dy drops from 5 to 4 after that summon.
			world.vars().PassiveStacks = 1;
			world.vars().dy = 5;
			world.vars().dz = 7;
			ItemStack essence = new ItemStack(CreracesModItems.ESSENCE_SUMMON.get(), 2);
			world.player.m_21008_(InteractionHand.MAIN_HAND, essence);
			// One tick with the essence in hand runs before the first use.
			world.tick(1);
			use(world, essence);
			// Only WraithEntity instances are counted, and exactly one must exist after the first
			// use.
			List<WraithEntity> ghouls = world.level().entities().stream().filter(WraithEntity.class::isInstance).map(WraithEntity.class::cast).toList();
			assertEquals(1, ghouls.size());
			assertSame(world.player, ghouls.get(0).m_142480_());
			assertEquals(7, ghouls.get(0).getPersistentData().m_128459_("session"));
			assertEquals(10, ghouls.get(0).getPersistentData().m_128459_("maxhealth"));
			use(world, essence);
			// The second use is refused at Souls 0.0. The two-count stack lost only one, and dy
			// stays at 4.
			assertEquals(List.of("§4-1 Soul (Souls: 0.0)", "You don't have enough Soul(s) to reanimate this summon!"), world.player.actionBar);
			assertEquals(1, essence.m_41613_());
			assertEquals(4, world.vars().dy);
		}
	}

	@Test
	void theLanternAsksThenResetsTheSummoningSession() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 1;
			world.vars().dx = 3;
			world.vars().dy = 3;
			// The lantern is used while sneaking. The first use only asks for confirmation and
			// leaves dy at 3. The second resets dx and dy to 20 and sets the stack's warn tag to
			// 0.
			world.player.m_20260_(true);
			ItemStack lantern = new ItemStack(CreracesModItems.ESSENCE_LANTERN.get());
			use(world, lantern);
			assertEquals(3, world.vars().dy);
			use(world, lantern);
			assertEquals(List.of("Are you sure you want to reset your summoning session?", "Summoning session reset!"), world.player.actionBar);
			assertEquals(20, world.vars().dx);
			assertEquals(20, world.vars().dy);
			assertEquals(0, lantern.m_41784_().m_128459_("warn"));
		}
	}

	@Test
	void theBlueCrystalFiresTheSecondaryAbilityAndTheGreenOneThePrimary() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 15;
			// For race 15, the blue crystal selects skill 1, starts UltimateCooldown2 at 320 and
			// sets the toggle. For race 9.1, the green crystal selects skill 0 and starts
			// UltimateCooldown at 240.
			use(world, new ItemStack(CreracesModItems.BLUE_CRYSTAL.get()));
			assertEquals(1, world.vars().SkillSelect);
			assertEquals(320, world.vars().UltimateCooldown2);
			assertEquals(1, world.vars().RaceAbilityToggle);
			world.vars().IsRace = 9.1;
			use(world, new ItemStack(CreracesModItems.GREEN_CRYSTAL.get()));
			assertEquals(0, world.vars().SkillSelect);
			assertEquals(240, world.vars().UltimateCooldown);
		}
	}

	@Test
	void theSceptreMakesARatkinTheRatKingAndPlacesTheDen() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 18;
			// Sneaking over a stone block set with flags 3, the first sceptre use stores the
			// player's string id as RatKing. Only the second use places the den center on top, at
			// (2, 1, 2), recording ratdenY 1.
			world.player.m_20260_(true);
			world.level().m_7731_(new BlockPos(2, 0, 2), Blocks.f_50069_.m_49966_(), 3);
			world.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(CreracesModItems.RAT_SCEPTRE.get()));
			useOn(world, new BlockPos(2, 0, 2));
			assertEquals(world.player.m_20149_(), MapVariables.get(world.level()).RatKing);
			useOn(world, new BlockPos(2, 0, 2));
			assertSame(CreracesModBlocks.RAT_DEN_CENTER.get(), world.level().m_8055_(new BlockPos(2, 1, 2)).m_60734_());
			assertEquals(1, MapVariables.get(world.level()).ratdenY);
			assertEquals(List.of("You are now the Rat King!"), world.player.actionBar);
			assertEquals(List.of("Rat den center block §aPlaced§f!"), world.player.chat);
		}
	}

	@Test
	void theSceptreIsOfNoUseToAnotherRace() {
		try (TestWorld world = new TestWorld()) {
			// With IsRace left untouched, the sceptre only shows a refusal and RatKing stays
			// empty.
			world.player.m_20260_(true);
			world.level().m_7731_(new BlockPos(2, 0, 2), Blocks.f_50069_.m_49966_(), 3);
			world.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(CreracesModItems.RAT_SCEPTRE.get()));
			useOn(world, new BlockPos(2, 0, 2));
			assertEquals(List.of("You can't seem figure out how to use it..."), world.player.actionBar);
			assertEquals("", MapVariables.get(world.level()).RatKing);
		}
	}

	@Test
	void theUmbrellaInEitherHandGivesSunProtection() {
		try (TestWorld world = new TestWorld()) {
			ItemStack umbrella = new ItemStack(CreracesModItems.UMBRELLA.get());
			// The off hand alone is enough: after one tick the effect is on and the stack carries
			// the umbrella string tag.
			world.player.m_21008_(InteractionHand.OFF_HAND, umbrella);
			world.tick(1);
			assertTrue(world.player.m_21023_(CreracesModMobEffects.SUN_PROTECTION.get()));
			assertEquals("umbrella", umbrella.m_41784_().m_128461_("umbrella"));
		}
	}

	@Test
	void theFullDivingSuitGivesWaterResistanceAndThreePiecesDoNot() {
		try (TestWorld world = new TestWorld()) {
			world.player.m_8061_(EquipmentSlot.HEAD, new ItemStack(CreracesModItems.DIVING_SUIT_ARMOR_HELMET.get()));
			world.player.m_8061_(EquipmentSlot.CHEST, new ItemStack(CreracesModItems.DIVING_SUIT_ARMOR_CHESTPLATE.get()));
			world.player.m_8061_(EquipmentSlot.LEGS, new ItemStack(CreracesModItems.DIVING_SUIT_ARMOR_LEGGINGS.get()));
			// Three pieces and one tick give no effect. The boots complete the set, and the next
			// tick adds it.
			world.tick(1);
			assertFalse(world.player.m_21023_(CreracesModMobEffects.WATER_RESISTANCE.get()));
			world.player.m_8061_(EquipmentSlot.FEET, new ItemStack(CreracesModItems.DIVING_SUIT_ARMOR_BOOTS.get()));
			world.tick(1);
			assertTrue(world.player.m_21023_(CreracesModMobEffects.WATER_RESISTANCE.get()));
		}
	}

	@Test
	void aKitsuneOnlyItemHurtsATrollHoldingItAndNotAKitsune() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 15;
			world.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(CreracesModItems.MIRROR.get()));
			// While race 15 holds the mirror, one tick costs 1 health (20 to 19). As race 17, the
			// next tick costs nothing, so health stays 19.
			world.tick(1);
			assertEquals(19, world.player.m_21223_());
			world.vars().IsRace = 17;
			world.tick(1);
			assertEquals(19, world.player.m_21223_());
		}
	}

	@Test
	void aSprintingTrollsDebugStickRefillsItsResources() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 15;
			world.vars().UltimateCooldown = 40;
			// The stick is used while sprinting. It prints three chat lines, clears
			// UltimateCooldown from 40 and fills Rage to 100.
			world.player.m_6858_(true);
			use(world, new ItemStack(CreracesModItems.DEBUGSTICK.get()));
			assertEquals(List.of("--", "IsEntity: Tester", "Resources: Refilled!"), world.player.chat);
			assertEquals(0, world.vars().UltimateCooldown);
			assertEquals(100, world.vars().Rage);
		}
	}

	@Test
	void statItemsCarryTheirValuesAndAHundredStacksTurnATearIntoAnEye() {
		try (TestWorld world = new TestWorld()) {
			ItemStack rose = new ItemStack(CreracesModItems.CRYSTAL_ROSE_ITEM.get());
			world.player.m_150109_().m_6836_(3, rose);
			world.player.m_150109_().m_6836_(4, new ItemStack(CreracesModItems.DEMON_TEAR_ITEM.get()));
			// After two ticks, the rose in slot 3 carries apValue and ahValue 15. ItemStacks at
			// 100 is spent back to 0, and the tear in slot 4 becomes an eye with adValue 75. The
			// eye is searched for across f_35974_ rather than at a fixed slot.
			world.vars().ItemStacks = 100;
			world.tick(2);
			assertEquals(15, rose.m_41784_().m_128459_("apValue"));
			assertEquals(15, rose.m_41784_().m_128459_("ahValue"));
			assertEquals(0, world.vars().ItemStacks);
			ItemStack eye = world.player.m_150109_().f_35974_.stream().filter(stack -> stack.m_41720_() == CreracesModItems.DEMON_EYE_ITEM.get()).findFirst().orElseThrow();
			assertEquals(75, eye.m_41784_().m_128459_("adValue"));
			assertTrue(world.player.m_150109_().f_35974_.stream().noneMatch(stack -> stack.m_41720_() == CreracesModItems.DEMON_TEAR_ITEM.get()));
		}
	}

	@Test
	void raceleaderSetsTheRatKingAndRefusesAnotherRace() {
		try (TestWorld world = new TestWorld()) {
			// world.run returns the command's feedback lines. troll is refused and RatKing stays
			// empty; ratkin sets it to the named player's string id.
			assertEquals(List.of("Make sure to enter a valid race!"), world.run("/raceleader set troll Tester"));
			assertEquals("", MapVariables.get(world.level()).RatKing);
			assertEquals(List.of("The Ratking leader has now been set to Tester"), world.run("/raceleader set ratkin Tester"));
			assertEquals(world.player.m_20149_(), MapVariables.get(world.level()).RatKing);
		}
	}

	@Test
	void theDaggerMakesAPlainMobBleedAndTheEssencesModelFollowsItsType() {
		try (TestWorld world = new TestWorld()) {
			Ghoul2Entity mob = world.spawn(CreracesModEntities.GHOUL_2.get(), 1, 0, 0);
			world.player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(CreracesModItems.DAGGER.get()));
			world.player.m_5706_(mob);
			assertTrue(mob.m_21023_(CreracesModMobEffects.BLEEDING.get()));
			ItemStack essence = new ItemStack(CreracesModItems.ESSENCE_SUMMON.get());
			// Setting the essence's type tag to 1 makes the creraces:essence_summon_type model
			// property return 1. The property is called with null level and entity and seed 0.
			essence.m_41784_().m_128347_("type", 1);
			assertEquals(1, ItemProperties.m_117829_(CreracesModItems.ESSENCE_SUMMON.get(), new ResourceLocation("creraces:essence_summon_type")).m_141951_(essence, null, null, 0));
		}
	}
}
