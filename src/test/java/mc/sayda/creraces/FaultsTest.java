/*
 * Checks three ability and targeting cases. The oread's primary ability places volcanic rock
 * beneath the player over air and is refused over stone. The summer fairy's primary ability
 * advances a nearby crop. Attack and thorns hooks treat a plain mob as a foe but spare the
 * player's own tamed summon. Each test sets race fields, places the player, then presses the
 * primary key through world.tap or deals hits directly.
 */
package mc.sayda.creraces;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import mc.sayda.creraces.entity.CrawlerEntity;
import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.init.CreracesModKeyMappings;
import mc.sayda.creraces.init.CreracesModMobEffects;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;

class FaultsTest {
	@Test
	void anOreadPlacesVolcanicRockOverAirAndIsRefusedOverStone() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 9.1;
			world.vars().SkillSelect = 1;
			world.vars().RaceAbilityKeep = 1;
			world.vars().Mana = 60;
			// Standing at y 5 with air below, the rock goes to (0, 4, 0), directly beneath the
			// player.
			world.player.m_6021_(0.5, 5, 0.5);
			world.tap(CreracesModKeyMappings.PRIMARY_ABILITY);
			assertSame(CreracesModBlocks.VOLCANIC_ROCK.get(), world.level().m_8055_(new BlockPos(0, 4, 0)).m_60734_());
			// The first cast set UltimateCooldown. Clearing it lets the second tap reach the block
			// check, so the refusal comes from the stone and not from the cooldown.
			world.vars().UltimateCooldown = 0;
			world.level().m_46597_(new BlockPos(3, 4, 0), Blocks.f_50069_.m_49966_());
			world.player.m_6021_(3.5, 5, 0.5);
			world.tap(CreracesModKeyMappings.PRIMARY_ABILITY);
			// The first message also reports 0 remaining after the one placement.
			assertEquals(List.of("Volcanic Rock created (0 remaining)", "There is a block in the way!"), world.player.actionBar);
		}
	}

	@Test
	void aSummerFairysA1GrowsTheCropItLooksAt() {
		try (TestWorld world = new TestWorld()) {
			world.vars().IsRace = 5.4;
			world.player.m_6021_(0.5, 0, 0.5);
			// The player stands at the origin and the crop sits one up and two along z in its
			// default state. One tap moves it to stage 1.
			BlockPos crop = new BlockPos(0, 1, 2);
			world.level().m_46597_(crop, Blocks.f_50092_.m_49966_());
			world.tap(CreracesModKeyMappings.PRIMARY_ABILITY);
			assertEquals(1, world.level().m_8055_(crop).m_61143_(CropBlock.f_52244_));
		}
	}

	@Test
	void aPlainMobIsAPlayersFoeAndItsOwnSummonIsNot() {
		try (TestWorld world = new TestWorld()) {
			CrawlerEntity summon = world.spawn(CreracesModEntities.CRAWLER.get(), 2, 0, 0);
			// m_21828_ tames the crawler to the player, and one tick runs before the race is set
			// and the fight starts.
			summon.m_21828_(world.player);
			world.tick(1);
			world.vars().IsRace = 15;
			LivingEntity mob = world.spawn(CreracesModEntities.RATKIN.get(), 1, 0, 0);
			world.player.m_5706_(mob);
			assertTrue(mob.m_21023_(CreracesModMobEffects.MAUL.get()));
			world.player.m_7292_(new MobEffectInstance(CreracesModMobEffects.THORNS.get(), 100, 0));
			float before = mob.m_21223_();
			// Thorns at level 1 costs the ratkin 2 health for its hit. The same hit from the owned
			// crawler leaves the crawler at full health.
			world.player.m_6469_(DamageSource.m_19370_(mob), 1);
			world.player.m_6469_(DamageSource.m_19370_(summon), 1);
			assertEquals(before - 2, mob.m_21223_());
			assertEquals(summon.m_21233_(), summon.m_21223_());
		}
	}
}
