/*
 * JUnit tests drive race abilities through a TestWorld. Each test sets the race with
 * vars().IsRace, presses an ability key with tap or key, and advances ticks. It then checks
 * cooldown variables, spawned entities, motion, effects and action-bar messages. Each test opens
 * its own TestWorld in try-with-resources, so the world is closed when the test ends.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mc.sayda.creraces.entity.GoblinAirshipEntity;
import mc.sayda.creraces.entity.KitsuneOrangeEntity;
import mc.sayda.creraces.init.CreracesModKeyMappings;
import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import org.junit.jupiter.api.Test;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

class AbilitiesTest {
	@Test
	void aKitsuneSummonsItsFoxAndAfterTheCooldownSendsItAway() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 17;
			world.tap(CreracesModKeyMappings.SECONDARY_ABILITY);
			// Only KitsuneOrangeEntity instances are kept; exactly one must exist, tagged under
			// the persistent key "uuid" with the player's m_20149_ value.
			List<KitsuneOrangeEntity> foxes = world.level().entities().stream().filter(KitsuneOrangeEntity.class::isInstance).map(KitsuneOrangeEntity.class::cast).toList();
			assertEquals(1, foxes.size());
			assertEquals(world.player.m_20149_(), foxes.get(0).getPersistentData().m_128461_("uuid"));
			assertEquals(60, world.vars().UltimateCooldown2);
			// Ticking 60 lets the 60-tick UltimateCooldown2 run out so the second tap is accepted;
			// one further tick must leave the fox removed and RaceAbilityKeep at 0.
			world.tick(60);
			world.tap(CreracesModKeyMappings.SECONDARY_ABILITY);
			world.tick(1);
			assertTrue(foxes.get(0).m_146910_());
			assertEquals(0, world.vars().RaceAbilityKeep);
		}
	}

	@Test
	void theSecondaryKeyIsRefusedWhenDisabledOrCoolingDown() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 15;
			// Two refusals in turn: first the world-wide AllowA2 switch is off, then it is on but
			// 130 cooldown ticks remain, 6.5 seconds at 20 ticks per second, shown as 7; neither
			// tap sets RaceAbilityToggle.
			CreracesModVariables.MapVariables.get(world.level()).AllowA2 = false;
			world.tap(CreracesModKeyMappings.SECONDARY_ABILITY);
			CreracesModVariables.MapVariables.get(world.level()).AllowA2 = true;
			world.vars().UltimateCooldown2 = 130;
			world.tap(CreracesModKeyMappings.SECONDARY_ABILITY);
			assertEquals(List.of("The Secondary Ability button has been disabled by an Admin!", "Your A2 is on a 7 second cooldown!"), world.player.actionBar);
			assertEquals(0, world.vars().RaceAbilityToggle);
		}
	}

	@Test
	void theCooldownComesFromTheConfigLessAbilityHasteAndAStunBlocksTheAbility() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 15;
			// While STUNNED lasts, the tap starts no cooldown. Once the effect is removed, AH of
			// 25 cuts the configured A2CD of 320 by a quarter: 320 × 0.75 = 240.
			world.player.m_7292_(new MobEffectInstance(CreracesModMobEffects.STUNNED.get(), 20, 0));
			world.tap(CreracesModKeyMappings.SECONDARY_ABILITY);
			assertEquals(0, world.vars().UltimateCooldown2);
			world.player.m_21195_(CreracesModMobEffects.STUNNED.get());
			world.vars().AH = 25;
			world.tap(CreracesModKeyMappings.SECONDARY_ABILITY);
			assertEquals(320, world.vars().A2CD);
			assertEquals(240, world.vars().UltimateCooldown2);
			assertEquals(1, world.vars().RaceAbilityToggle);
		}
	}

	@Test
	void releasingTheKeyStopsTheClimbOfTheGoblinsAirship() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 20;
			// key holds the button rather than tapping it; while held, the entity from m_20202_
			// moves at 0.5 on m_7098_, and releasing the key sets that to 0.
			world.key(CreracesModKeyMappings.SECONDARY_ABILITY, true);
			assertTrue(world.player.m_20202_() instanceof GoblinAirshipEntity);
			assertEquals(0.5, world.player.m_20202_().m_20184_().m_7098_());
			world.key(CreracesModKeyMappings.SECONDARY_ABILITY, false);
			assertEquals(0, world.player.m_20202_().m_20184_().m_7098_());
		}
	}

	@Test
	void thePrimaryKeyMakesAnOreadDash() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 9.1;
			// One tap must set a 240-tick UltimateCooldown and a motion of 1 on m_7094_, compared
			// within 1e-9.
			world.tap(CreracesModKeyMappings.PRIMARY_ABILITY);
			assertEquals(240, world.vars().UltimateCooldown);
			assertEquals(1, world.player.m_20184_().m_7094_(), 1e-9);
		}
	}

	@Test
	void aSneakingUnarmouredVeloxTurnsInvisibleUnlessRevealed() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 12.2;
			// With the m_20260_ flag on, one tick must grant f_19609_; after it is removed and
			// REVEALED is added for 100 ticks, the next tick must not grant it again.
			world.player.m_20260_(true);
			world.tick(1);
			assertTrue(world.player.m_21023_(MobEffects.f_19609_));
			world.player.m_21195_(MobEffects.f_19609_);
			world.player.m_7292_(new MobEffectInstance(CreracesModMobEffects.REVEALED.get(), 100, 0));
			world.tick(1);
			assertFalse(world.player.m_21023_(MobEffects.f_19609_));
		}
	}
}
