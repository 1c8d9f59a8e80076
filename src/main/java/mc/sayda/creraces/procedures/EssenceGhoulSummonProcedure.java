/*
 * Runs one ghoul-summon attempt for an entity, using that entity's player-variables capability as
 * a resource store. When IsRace is 1, the code reads the "tier" number from the tag of the stack
 * taken from the entity. Tier 1, 2 or 3 picks GHOUL_1, GHOUL_2 or GHOUL_3, at a cost of 1, 2 or 4.
 * A summon needs both PassiveStacks and dy to be at least the cost, and it subtracts the cost from
 * both, syncing after each write. The ghoul appears on top of the block hit by the entity's look
 * ray, tagged with team, tier and session data; every other outcome sends a message.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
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
 * Holds no state; each call recomputes everything from the capability, the stack tag and a fresh
 * ray trace.
 */
public class EssenceGhoulSummonProcedure {
	/**
	 * A null entity returns at once. Every capability read falls back to a new PlayerVariables
	 * when the capability is absent, and every ifPresent write is skipped in that case.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Entities whose IsRace is not exactly 1 get only the flavour message at the bottom, with
		// no effect and no deductions.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
			// Particles and sound on top of the block the player is looking at (up to 5 blocks away)
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 1
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy >= 1
					&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41784_().m_128459_("tier") >= 1) {
				// The ray clip is rebuilt for each coordinate, so x, y and z come from three
				// separate traces taken at the same moment. The hit block coordinates are whole
				// numbers, so Math.round leaves them unchanged, and the +0.5 centres the point on
				// the block. For example, a hit at block (10, 64, -3) gives (10.5, 65, -2.5), one
				// block above the hit.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123762_,
							Math.round(entity.f_19853_
									.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
											ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123341_())
									+ 0.5,
							entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()
									+ 1,
							Math.round(entity.f_19853_
									.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
											ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123343_())
									+ 0.5,
							50, 0.1, 0.1, 0.1, 0.1);
				// This effect's gate only asks for tier of at least 1 and one stack of each
				// counter, which is looser than the summon branches. For example, tier 3 with
				// PassiveStacks 2 still plays the particles and sound, even though the tier 3
				// branch below then fails.
				if (world instanceof Level) {
					// The side check picks between two sound calls: one takes a player argument of
					// null and a BlockPos built from the centred doubles, and the other takes raw
					// doubles with a trailing false. The BlockPos constructor floors its
					// arguments, so (10.5, 65, -2.5) becomes (10, 65, -3).
					if (!world.m_5776_())
						((Level) world).m_5594_(null, new BlockPos(
								Math.round(entity.f_19853_
										.m_45547_(
												new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
														ClipContext.Fluid.NONE, entity))
										.m_82425_().m_123341_())
										+ 0.5,
								entity.f_19853_
										.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
												ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
										.m_82425_().m_123342_()
										+ 1,
								Math.round(entity.f_19853_
										.m_45547_(
												new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
														ClipContext.Fluid.NONE, entity))
										.m_82425_().m_123343_())
										+ 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, 0.1f, 2);
					else
						((Level) world).m_7785_(
								Math.round(
										entity.f_19853_
												.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
														ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
												.m_82425_().m_123341_())
										+ 0.5,
								entity.f_19853_
										.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)),
												ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
										.m_82425_().m_123342_()
										+ 1,
								Math.round(entity.f_19853_
										.m_45547_(
												new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
														ClipContext.Fluid.NONE, entity))
										.m_82425_().m_123343_())
										+ 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, 0.1f, 2, false);
				}
			}
			// The three branches match tier exactly, so a tier of 0, 4 or 1.5 reaches none of them
			// and falls to the final else. Each branch requires both counters to cover its cost,
			// not just one of them.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 1
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy >= 1
					&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41784_().m_128459_("tier") == 1) {
				// Only the spawning is limited to a ServerLevel. The counter deductions and the
				// message that follow run whenever the branch condition holds.
				if (world instanceof ServerLevel _level) {
					// The ghoul is created here, then positioned and given its data before it is
					// added to the level at the end of this block.
					Entity entityToSpawn = CreracesModEntities.GHOUL_1.get().m_20615_(_level);
					// The position uses the same centred block-top point as the effect above. The
					// yaw is a random float in [0, 360), and the pitch is 0.
					entityToSpawn.m_7678_(
							Math.round(entity.f_19853_
									.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
											ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123341_())
									+ 0.5,
							entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()
									+ 1,
							Math.round(entity.f_19853_
									.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
											ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123343_())
									+ 0.5,
							world.m_5822_().nextFloat() * 360F, 0);
					// Only Mob instances get the finalize call with MOB_SUMMONED, using the local
					// difficulty at the ghoul's block position. Null is passed for both the
					// spawn-group data and the tag.
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
					// The summoner's raceTeam string is copied onto the ghoul, so other code
					// reading "raceTeam" from persistent data can match the two.
					entityToSpawn.getPersistentData()
							.m_128359_("raceTeam",
									(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					// Mode starts at 0, and tier is written as a fixed literal that matches this
					// branch, not copied from the stack.
					entityToSpawn.getPersistentData().m_128347_("mode", 0);
					entityToSpawn.getPersistentData().m_128347_("tier", 1);
					// The "session" value is copied from the capability's dz at summon time, and
					// "maxhealth" is copied from the stack's own tag. A stack without that key
					// yields whatever the tag getter returns for a missing number.
					entityToSpawn.getPersistentData().m_128347_("session", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
					entityToSpawn.getPersistentData().m_128347_("maxhealth", ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))
							.m_41784_().m_128459_("maxhealth"));
					// Taming needs both a TamableAnimal ghoul and a Player summoner; any other
					// pairing leaves the ghoul without an owner.
					if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					(entity instanceof LivingEntity _entity ? _entity.m_21205_() : ItemStack.f_41583_).m_41774_(1);
					// The spawn comes after the stack call with 1 and after all persistent-data
					// writes, so the entity enters the world with its tags already set.
					_level.m_7967_(entityToSpawn);
				}
				{
					// Each read-modify-write re-reads the capability and then assigns the new
					// value inside ifPresent. The sync runs right after each assignment, so the
					// client copy tracks every change.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
							- 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PassiveStacks = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The count is read after the deduction, and a double prints with a decimal point:
				// going from 3 to 2 stacks shows "-1 Soul (Souls: 2.0)". The message is only sent
				// when the player's level is not client-side.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(
							new TextComponent("§4" + "-1 Soul (Souls: "
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
									+ ")"),
							(true));
				{
					// dy is reduced by the same amount as PassiveStacks, so the two counters move
					// together on every successful summon.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy - 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dy = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 2
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy >= 2
					&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41784_().m_128459_("tier") == 2) {
				// Tier 2 costs 2 from each counter. The else-if order means this branch is only
				// tested after the tier 1 test fails.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = CreracesModEntities.GHOUL_2.get().m_20615_(_level);
					entityToSpawn.m_7678_(
							Math.round(entity.f_19853_
									.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
											ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123341_())
									+ 0.5,
							entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()
									+ 1,
							Math.round(entity.f_19853_
									.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
											ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123343_())
									+ 0.5,
							world.m_5822_().nextFloat() * 360F, 0);
					// The finalize, data tagging, taming and spawn steps mirror tier 1. The only
					// differences are the entity type and the literal tier 2.
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
					entityToSpawn.getPersistentData()
							.m_128359_("raceTeam",
									(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					entityToSpawn.getPersistentData().m_128347_("mode", 0);
					entityToSpawn.getPersistentData().m_128347_("tier", 2);
					entityToSpawn.getPersistentData().m_128347_("session", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
					entityToSpawn.getPersistentData().m_128347_("maxhealth", ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))
							.m_41784_().m_128459_("maxhealth"));
					if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					(entity instanceof LivingEntity _entity ? _entity.m_21205_() : ItemStack.f_41583_).m_41774_(1);
					_level.m_7967_(entityToSpawn);
				}
				{
					// Subtracting 2 here cannot go below zero through this path, because the
					// branch required PassiveStacks of at least 2.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
							- 2;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PassiveStacks = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The message is read after the update, so 5 stacks show "-2 Soul (Souls: 3.0)".
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(
							new TextComponent("§4" + "-2 Soul (Souls: "
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
									+ ")"),
							(true));
				{
					// dy drops by 2 alongside PassiveStacks, matching the at-least-2 requirement
					// in the condition.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy - 2;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dy = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 4
					&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy >= 4
					&& ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41784_().m_128459_("tier") == 3) {
				// Tier 3 costs 4 from each counter, which is the largest requirement. With
				// PassiveStacks 3 and dy 9, this test fails and control goes to the else.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = CreracesModEntities.GHOUL_3.get().m_20615_(_level);
					entityToSpawn.m_7678_(
							Math.round(entity.f_19853_
									.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
											ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123341_())
									+ 0.5,
							entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
									ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_()
									+ 1,
							Math.round(entity.f_19853_
									.m_45547_(new ClipContext(entity.m_20299_(1), entity.m_20299_(1).m_82549_(entity.m_20252_(1).m_82490_(5)), ClipContext.Block.OUTLINE,
											ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123343_())
									+ 0.5,
							world.m_5822_().nextFloat() * 360F, 0);
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
					entityToSpawn.getPersistentData()
							.m_128359_("raceTeam",
									(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					entityToSpawn.getPersistentData().m_128347_("mode", 0);
					entityToSpawn.getPersistentData().m_128347_("tier", 3);
					entityToSpawn.getPersistentData().m_128347_("session", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
					entityToSpawn.getPersistentData().m_128347_("maxhealth", ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_))
							.m_41784_().m_128459_("maxhealth"));
					if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					(entity instanceof LivingEntity _entity ? _entity.m_21205_() : ItemStack.f_41583_).m_41774_(1);
					_level.m_7967_(entityToSpawn);
				}
				{
					// This takes 4 away from PassiveStacks, which is guaranteed to be at least 4
					// here, so the result is at least 0.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
							- 4;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.PassiveStacks = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// The message is read after the update: 6 stacks become "-4 Soul (Souls: 2.0)".
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(
							new TextComponent("§4" + "-4 Soul (Souls: "
									+ (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks
									+ ")"),
							(true));
				{
					// dy is lowered by 4, the same cost that PassiveStacks just paid.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy - 4;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.dy = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else {
				// Every failure of the three branches lands here, including unmatched tiers, and
				// the message is chosen by dy alone. A dy of 0 or less gives the cap text,
				// whatever PassiveStacks holds.
				if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy <= 0) {
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("You\'ve reached the summon cap!"), (true));
				} else {
					// With dy positive, the soul message is shown even when dy, not PassiveStacks,
					// was below the cost. For example, tier 2 with PassiveStacks 5 and dy 1 still
					// gets this text.
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("You don\'t have enough Soul(s) to reanimate this summon!"), (true));
				}
			}
		} else {
			// This is reached only when IsRace is not 1, and nothing is spent or spawned.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("You can feel a strange energy emanating from it"), (true));
		}
	}
}
