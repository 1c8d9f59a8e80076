/*
 * Checks the mod's combat hooks, status effects, potion and race config gate on a live TestWorld.
 * mob spawns a ratkin beside the player, and foe also tags it with a raceTeam the player does not
 * share. Each test sets effects or race fields through world.vars(), then triggers damage, attacks
 * or ticks. It then reads back health, active effects and the variables the hooks write.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import mc.sayda.creraces.configuration.UndeadCommonConfiguration;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.init.CreracesModPotions;
import mc.sayda.creraces.procedures.AllowSelect1Procedure;

import org.junit.jupiter.api.Test;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PotionItem;
import net.minecraft.world.item.alchemy.PotionUtils;

class EffectsTest {
	private static LivingEntity mob(TestWorld world) {
		return world.spawn(CreracesModEntities.RATKIN.get(), 1, 0, 0);
	}

	/** A mob on another team than the player's (team checks compare the persistent raceTeam). */
	private static LivingEntity foe(TestWorld world) {
		LivingEntity foe = mob(world);
		// "wild" only has to differ from the player's raceTeam; the team checks compare this key.
		foe.getPersistentData().m_128359_("raceTeam", "wild");
		return foe;
	}

	@Test
	void aKillerWithLifeStealHealsFour() {
		try (TestWorld world = new TestWorld()) {
			// Health is lowered to 10 first so the heal shows. Killing the mob with 100 damage
			// from the player raises health to 14, a heal of 4.
			world.player.m_21153_(10);
			world.player.m_7292_(new MobEffectInstance(CreracesModMobEffects.LIFE_STEAL.get(), 100, 0));
			mob(world).m_6469_(DamageSource.m_19344_(world.player), 100);
			assertEquals(14, world.player.m_21223_());
		}
	}

	@Test
	void aCamouflagedNaiadHitByAMobLosesItAndGetsItsCooldowns() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 9.2;
			world.vars().RaceAbilityToggle = 1;
			world.player.m_7292_(new MobEffectInstance(CreracesModMobEffects.CAMOFLAUGE.get(), 600, 0));
			// m_19370_ builds a mob-attack source, so the hit counts as coming from the ratkin.
			world.player.m_6469_(DamageSource.m_19370_(mob(world)), 1);
			assertFalse(world.player.m_21023_(CreracesModMobEffects.CAMOFLAUGE.get()));
			// The hit removes the camouflage, puts both A2CD and UltimateCooldown2 at 220, clears
			// the toggle and flags RaceUpdate.
			assertEquals(220, world.vars().A2CD);
			assertEquals(220, world.vars().UltimateCooldown2);
			assertEquals(0, world.vars().RaceAbilityToggle);
			assertTrue(world.vars().RaceUpdate);
		}
	}

	@Test
	void thornsHurtTheAttackerTwicePerLevel() {
		try (TestWorld world = new TestWorld()) {
			LivingEntity victim = foe(world);
			// Amplifier 1 is level 2, so attacking this foe costs the attacker 2 × 2 = 4 health,
			// 20 down to 16.
			victim.m_7292_(new MobEffectInstance(CreracesModMobEffects.THORNS.get(), 100, 1));
			world.player.m_5706_(victim);
			assertEquals(16, world.player.m_21223_());
			LivingEntity ally = mob(world);
			// Giving the ally the player's own raceTeam makes the same thorns deal nothing, so
			// health stays at 16.
			ally.getPersistentData().m_128359_("raceTeam", world.vars().raceTeam);
			ally.m_7292_(new MobEffectInstance(CreracesModMobEffects.THORNS.get(), 100, 1));
			world.player.m_5706_(ally);
			assertEquals(16, world.player.m_21223_());
		}
	}

	@Test
	void aTrollMaulsAndWithItsToggleOnStunsItsTarget() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 15;
			LivingEntity mauled = foe(world), stunned = foe(world);
			world.player.m_5706_(mauled);
			assertTrue(mauled.m_21023_(CreracesModMobEffects.MAUL.get()));
			// With the toggle set, the next attack stuns instead and consumes the toggle back to
			// 0. A third attack would not stun unless the toggle is set again.
			world.vars().RaceAbilityToggle = 1;
			world.player.m_5706_(stunned);
			assertTrue(stunned.m_21023_(CreracesModMobEffects.STUNNED.get()));
			assertEquals(0, world.vars().RaceAbilityToggle);
		}
	}

	@Test
	void aCritRateAddsCritDamage() {
		try (TestWorld world = new TestWorld()) {
			LivingEntity plain = mob(world), critted = mob(world), falling = mob(world);
			world.player.m_5706_(plain);
			// CR 100 makes the later hits crit. The plain hit took 1 (9 left) and the crit took 3
			// (7 left), so the crit added 2, twice the base damage.
			world.vars().CR = 100;
			world.player.m_5706_(critted);
			// Setting f_19789_ to 1 makes the third hit land for 1.5. With CR still 100, the crit
			// adds 3, leaving 10 - 1.5 - 3 = 5.5.
			world.player.f_19789_ = 1;
			world.player.m_5706_(falling);
			assertEquals(9, plain.m_21223_());
			assertEquals(7, critted.m_21223_());
			assertEquals(10 - 1.5 - 3, falling.m_21223_());
		}
	}

	@Test
	void bleedingAndRatVenomDamageOverTimeAndBleedingIsCreditedToItsSource() {
		try (TestWorld world = new TestWorld()) {
			LivingEntity bleeding = mob(world), poisoned = mob(world);
			// The source key holds the player's string id from m_20149_. The bleeding damage is
			// credited to the entity it names, which the m_21188_ check reads back.
			bleeding.getPersistentData().m_128359_("source", world.player.m_20149_());
			bleeding.m_7292_(new MobEffectInstance(CreracesModMobEffects.BLEEDING.get(), 40, 0));
			poisoned.m_7292_(new MobEffectInstance(CreracesModMobEffects.RAT_VENOM.get(), 40, 0));
			world.tick(40);
			// Over 40 ticks, bleeding takes 2 health and rat venom takes 0.8 (2 × 0.4). The venom
			// check uses a 1e-5 tolerance for float rounding. By tick 40 the 40-tick bleeding has
			// expired.
			assertEquals(8, bleeding.m_21223_());
			assertSame(world.player, bleeding.m_21188_());
			assertEquals(10 - 2 * 0.4, poisoned.m_21223_(), 1e-5);
			assertFalse(bleeding.m_21023_(CreracesModMobEffects.BLEEDING.get()));
		}
	}

	@Test
	void stunHoldsInPlaceAndDrowsinessEndsInSleep() {
		try (TestWorld world = new TestWorld()) {
			LivingEntity stunned = mob(world), drowsy = mob(world);
			stunned.m_7292_(new MobEffectInstance(CreracesModMobEffects.STUNNED.get(), 100, 0));
			// Motion is set after the stun, so the check below shows the stun zeroing it. Drowsy
			// lasts 5 ticks and 6 are run, so it has run out and left that mob asleep.
			stunned.m_20334_(0.5, 0, 0.5);
			drowsy.m_7292_(new MobEffectInstance(CreracesModMobEffects.DROWSY.get(), 5, 0));
			world.tick(6);
			assertEquals(0, stunned.m_20184_().m_7096_());
			assertFalse(drowsy.m_21023_(CreracesModMobEffects.DROWSY.get()));
			assertTrue(drowsy.m_21023_(CreracesModMobEffects.ASLEEP.get()));
		}
	}

	@Test
	void theLifeStealPotionGivesItsEffect() {
		try (TestWorld world = new TestWorld()) {
			// m_5922_ drinks the potion at once, skipping the use duration; the effect must then
			// last 3600 ticks.
			ItemStack potion = PotionUtils.m_43549_(new ItemStack(Items.f_42589_), CreracesModPotions.LIFE_STEAL.get());
			((PotionItem) Items.f_42589_).m_5922_(potion, world.level(), world.player);
			assertEquals(3600, world.player.m_21124_(CreracesModMobEffects.LIFE_STEAL.get()).m_19557_());
		}
	}

	@Test
	void aRaceDisabledInItsConfigCannotBeSelected() {
		try (TestWorld world = new TestWorld()) {
			assertTrue(AllowSelect1Procedure.execute(world.player));
			// The config value is shared by every test in the run, so it is restored in finally
			// even when the assertion fails.
			UndeadCommonConfiguration.UNDEADALLOW.set(false);
			try {
				assertFalse(AllowSelect1Procedure.execute(world.player));
			} finally {
				UndeadCommonConfiguration.UNDEADALLOW.set(true);
			}
		}
	}
}
