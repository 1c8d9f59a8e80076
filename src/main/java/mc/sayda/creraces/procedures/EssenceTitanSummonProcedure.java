/*
 * Spends Soul stacks (PassiveStacks) and summon slots (dy) to spawn one of three titans where the
 * user is looking, for IsRace 1 only. The held item's "tier" tag picks the titan and its cost:
 * tier 1 costs 1, tier 2 costs 2 and tier 3 costs 4 of both counters. The spawn point comes from a
 * 5-block ray cast from the eyes along the look direction. Each titan takes the summoner's
 * raceTeam, the session value dz and the item's "maxhealth" tag, and the held stack shrinks by
 * one. Failures end in an action-bar message.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The titan twin of EssenceRogueSummonProcedure, for essences of type 4. Handles using a titan
 * essence item: if the entity's race check passes and enough Soul stacks and
 * summon slots remain, spawns the titan matching the held item's "tier" tag where the player is
 * looking.
 */
public class EssenceTitanSummonProcedure {
	/**
	 * A null entity returns at once. Every capability read below uses orElse with a fresh
	 * PlayerVariables, while writes happen only through ifPresent.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Only IsRace 1 may summon; any other race gets just the message at the end.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
			// The particles and totem sound play when at least one Soul and one slot remain and
			// the tier is 1 or more, before the per-tier cost is checked. So a tier 3 item with 2
			// Souls still shows them, and then gets the not-enough message.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 1
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy >= 1
					&& (((entity instanceof LivingEntity _entGetArmor) ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
							.m_41784_().m_128459_("tier")) >= 1) {
				{
					// 50 particles go to the block above the ray's hit position, centred on its x
					// and z by the +0.5 offsets; only a ServerLevel can send them.
					if (world instanceof ServerLevel _level)
						_level.m_8767_(ParticleTypes.f_123762_,
								Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
										.m_82425_().m_123341_()) + 0.5,
								(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
										.m_82425_().m_123342_()) + 1,
								Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
										.m_82425_().m_123343_()) + 0.5,
								50, 0.1, 0.1, 0.1, 0.1);
					if (world instanceof Level) {
						// On the server the sound is broadcast with no excluded player; on the
						// client it plays locally at the same spot, at volume 0.1 and pitch 2.
						if (!world.m_5776_()) {
							((Level) world).m_5594_(null,
									new BlockPos(
											Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
													ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()) + 0.5,
											(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
													ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()) + 1,
											Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
													ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_()) + 0.5),
									(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use"))),
									SoundSource.NEUTRAL, 0.1f, 2f);
						} else {
							((Level) world).m_7785_(
									(Math.round(
											entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
													ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_()) + 0.5),
									(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE,
											ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()) + 1,
									(Math.round(
											entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)),
													ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_()) + 0.5),
									(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use"))),
									SoundSource.NEUTRAL, 0.1f, 2f, false);
						}
					}
				}
			}
			// At most one tier branch runs, chosen by the tag's exact value of 1, 2 or 3. A tier
			// of 1.5 or 4 matches none and falls through to the messages below.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 1
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy >= 1
					&& (((entity instanceof LivingEntity _entGetArmor) ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
							.m_41784_().m_128459_("tier")) == 1) {
				// Creation, setup and the item shrink run only on a ServerLevel.
				if (world instanceof ServerLevel _level) {
					// Creates the tier 1 titan from its registered type without adding it to the
					// world yet, so it can be set up first.
					Entity entityToSpawn = CreracesModEntities.TITAN_1.get().m_20615_(_level);
					// The titan goes to the hit block's rounded x and z plus 0.5, which is the
					// block's centre, and one above its y. Yaw is random from 0 to 360 degrees and
					// pitch is 0. A hit at block (10, 64, -3) places it at (10.5, 65, -2.5).
					entityToSpawn.m_7678_(
							Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123341_()) + 0.5,
							(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123342_()) + 1,
							Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123343_()) + 0.5,
							world.m_5822_().nextFloat() * 360F, 0);
					// Mobs get the standard spawn finalisation as summoned mobs, using the local
					// difficulty at their block position.
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
					// Puts the summoner's capability raceTeam into the titan's persistent
					// "raceTeam" tag, the key that team filters such as
					// DragonbornAbilityProcedure's compare.
					entityToSpawn.getPersistentData().m_128359_("raceTeam", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					// mode starts at 0 and tier records which titan this is; both are stored as
					// doubles.
					entityToSpawn.getPersistentData().m_128347_("mode", 0);
					entityToSpawn.getPersistentData().m_128347_("tier", 1);
					// session copies the summoner's dz value at summon time.
					entityToSpawn.getPersistentData().m_128347_("session", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dz);
					// maxhealth comes from the held item's tag; a missing key reads as 0.
					entityToSpawn.getPersistentData().m_128347_("maxhealth",
							(((entity instanceof LivingEntity _entGetArmor) ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
									.m_41784_().m_128459_("maxhealth")));
					// Only a player summoner becomes the owner, and only if the titan type is
					// tamable.
					if (entityToSpawn instanceof TamableAnimal _tamable && entity instanceof Player _owner)
						_tamable.m_21828_(_owner);
					(((entity instanceof LivingEntity _entGetArmor) ? _entGetArmor.m_21205_() : ItemStack.f_41583_))
							.m_41774_(1);
					// The titan is added only after its data and ownership are set, with the held
					// item already shrunk by one.
					_level.m_7967_(entityToSpawn);
				}
				{
					// Charges one Soul, computed from the value read just before the write, so 3
					// Souls leave 2.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PassiveStacks = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The action-bar message shows the updated PassiveStacks as a double, for example
				// "-1 Soul (Souls: 2.0)"; the leading § code sets its colour.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(
							new TextComponent("§4-1 Soul (Souls: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + ")"),
							true);
				{
					// Takes one summon slot from dy; once dy reaches 0, the next attempt gets the
					// summon-cap message.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy - 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dy = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 2
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy >= 2
					&& (((entity instanceof LivingEntity _entGetArmor) ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
							.m_41784_().m_128459_("tier")) == 2) {
				// Same flow as tier 1, with TITAN_2 and a cost of 2.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = CreracesModEntities.TITAN_2.get().m_20615_(_level);
					// The ray is recast for each coordinate from the same eye position and look
					// vector, so all three axes come from one hit.
					entityToSpawn.m_7678_(
							Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123341_()) + 0.5,
							(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123342_()) + 1,
							Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123343_()) + 0.5,
							world.m_5822_().nextFloat() * 360F, 0);
					// Finalisation runs before the persistent data is written, so the tags below
					// are set after spawn setup.
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
					entityToSpawn.getPersistentData().m_128359_("raceTeam", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					entityToSpawn.getPersistentData().m_128347_("mode", 0);
					// The stored tier is 2, matching the item tag that selected this branch.
					entityToSpawn.getPersistentData().m_128347_("tier", 2);
					entityToSpawn.getPersistentData().m_128347_("session", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dz);
					entityToSpawn.getPersistentData().m_128347_("maxhealth",
							(((entity instanceof LivingEntity _entGetArmor) ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
									.m_41784_().m_128459_("maxhealth")));
					// A tier 2 titan follows the same ownership rule: a tamable titan is tamed to
					// a player summoner.
					if (entityToSpawn instanceof TamableAnimal _tamable && entity instanceof Player _owner)
						_tamable.m_21828_(_owner);
					(((entity instanceof LivingEntity _entGetArmor) ? _entGetArmor.m_21205_() : ItemStack.f_41583_))
							.m_41774_(1);
					_level.m_7967_(entityToSpawn);
				}
				{
					// Two Souls are taken: 5 becomes 3, and the message then reads "-2 Soul
					// (Souls: 3.0)".
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 2;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PassiveStacks = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(
							new TextComponent("§4-2 Soul (Souls: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + ")"),
							true);
				{
					// dy drops by 2, and this branch needs at least 2 slots to run.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy - 2;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dy = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 4
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy >= 4
					&& (((entity instanceof LivingEntity _entGetArmor) ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
							.m_41784_().m_128459_("tier")) == 3) {
				// Same flow as tier 1, with TITAN_3 and a cost of 4.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = CreracesModEntities.TITAN_3.get().m_20615_(_level);
					entityToSpawn.m_7678_(
							Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123341_()) + 0.5,
							(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123342_()) + 1,
							Math.round(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123343_()) + 0.5,
							world.m_5822_().nextFloat() * 360F, 0);
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
					entityToSpawn.getPersistentData().m_128359_("raceTeam", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					entityToSpawn.getPersistentData().m_128347_("mode", 0);
					// The stored tier is 3, matching the item tag that selected this branch.
					entityToSpawn.getPersistentData().m_128347_("tier", 3);
					entityToSpawn.getPersistentData().m_128347_("session", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dz);
					entityToSpawn.getPersistentData().m_128347_("maxhealth",
							(((entity instanceof LivingEntity _entGetArmor) ? _entGetArmor.m_21205_() : ItemStack.f_41583_)
									.m_41784_().m_128459_("maxhealth")));
					if (entityToSpawn instanceof TamableAnimal _tamable && entity instanceof Player _owner)
						_tamable.m_21828_(_owner);
					(((entity instanceof LivingEntity _entGetArmor) ? _entGetArmor.m_21205_() : ItemStack.f_41583_))
							.m_41774_(1);
					_level.m_7967_(entityToSpawn);
				}
				{
					// Four Souls are taken: 9 becomes 5, shown as "(Souls: 5.0)".
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 4;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PassiveStacks = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(
							new TextComponent("§4-4 Soul (Souls: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + ")"),
							true);
				{
					// dy falls by 4. With 6 slots, 2 remain: too few for another tier 3 titan but
					// enough for tier 1 or 2.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).dy - 4;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dy = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).dy <= 0) {
				// Reached when no tier branch ran and dy is 0 or below, whatever the Soul count.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(
							new TextComponent("You've reached the summon cap!"),
							true);
			} else {
				// Every other failure lands here: too few Souls, slots above zero but below the
				// cost, or a tier tag outside 1 to 3.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(
							new TextComponent("You don't have enough Soul(s) to reanimate this summon!"),
							true);
			}
		} else {
			// Entities whose IsRace is not 1 get only this message; nothing is spent or spawned.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(
						new TextComponent("You can feel a strange energy emanating from it"),
						true);
		}
	}
}
