/*
 * Summons a ranger entity of the held item's tier where the caller is looking, paid for from
 * counters in the entity's player-variables capability. When IsRace is 1 and the held item's
 * "tier" tag is 1, 2 or 3, it spawns RANGER_1, RANGER_2 or RANGER_3 on top of the block found by a
 * ray cast from the eyes. It copies team, session and health values into the summon's persistent
 * data, uses up one of the held item, and takes the tier's cost of 1, 2 or 4 from both
 * PassiveStacks and dy. A particle burst and a sound play at the same spot before a tier branch is
 * chosen. Otherwise a player gets an overlay message saying why.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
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

public class EssenceRangerSummonProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		// Returns before any capability lookup, so nothing below has to deal with a null entity.
		if (entity == null)
			return;
		// Only IsRace equal to 1 allows a summon; any other value goes to the final message. When
		// the capability is missing, each read in this method falls back to a fresh
		// PlayerVariables, so the checks then use that object's values.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
			// Effects are shown on the block the entity looks at, up to 5 blocks away
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 1
					&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy >= 1
							&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("tier") >= 1)) {
				// The gate above needs only 1 of each counter and any tier of 1 or more. With
				// PassiveStacks 1, dy 1 and tier 2, the effects still play even though the tier-2
				// branch below then refuses. The ray stops at block outlines and ignores fluids. x
				// and z are the hit block's integer coordinates plus 0.5, and y is one above, so a
				// hit block at (10, 64, -3) puts 50 particles at (10.5, 65, -2.5). Math.round on
				// an int leaves it unchanged.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123762_,
							Math.round(
									entity.f_19853_
											.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((double) 5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE,
													entity))
											.m_82425_().m_123341_())
									+ 0.5,
							(entity.f_19853_
									.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((double) 5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE,
											entity))
									.m_82425_().m_123342_() + 1),
							Math.round(
									entity.f_19853_
											.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((double) 5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE,
													entity))
											.m_82425_().m_123343_())
									+ 0.5,
							50, 0.1, 0.1, 0.1, 0.1);
				// The same ray is cast again for each coordinate, so the sound lands on the
				// particle spot as long as nothing moves between the casts.
				if (world instanceof Level _level) {
					// On the logical server, playSound with a null player sends the sound to
					// nearby clients. On a client, the else branch plays it only locally, at
					// volume 0.1 and pitch 2.
					if (!_level.m_5776_()) {
						_level.m_5594_(null,
								new BlockPos(
										Math.round(
												entity.f_19853_
														.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((double) 5)),
																ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
														.m_82425_().m_123341_())
												+ 0.5,
										(entity.f_19853_
												.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((double) 5)), ClipContext.Block.OUTLINE,
														ClipContext.Fluid.NONE, entity))
												.m_82425_().m_123342_() + 1),
										Math.round(
												entity.f_19853_
														.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((double) 5)),
																ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
														.m_82425_().m_123343_())
												+ 0.5),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, (float) 0.1, (float) 2);
					} else {
						// Client-side path: the trailing false turns off distance delay for the
						// local sound.
						_level.m_7785_(
								Math.round(
										entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((double) 5)), ClipContext.Block.OUTLINE,
												ClipContext.Fluid.NONE, entity)).m_82425_().m_123341_())
										+ 0.5,
								(entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((double) 5)), ClipContext.Block.OUTLINE,
										ClipContext.Fluid.NONE, entity)).m_82425_().m_123342_() + 1),
								Math.round(
										entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((double) 5)), ClipContext.Block.OUTLINE,
												ClipContext.Fluid.NONE, entity)).m_82425_().m_123343_())
										+ 0.5,
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, (float) 0.1, (float) 2, false);
					}
				}
			}
			// Tier branches are tried in order 1, 2, 3. Each one needs PassiveStacks and dy at
			// least equal to its cost, and a "tier" tag exactly equal to its number. With tier 2,
			// PassiveStacks 3 and dy 1, all three branches fail; dy is positive, so the player is
			// told there aren't enough Souls.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 1
					&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy >= 1
							&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("tier") == 1)) {
				// The summon is only created, tagged and added in a ServerLevel. The cost
				// deduction that follows this block is not inside it.
				if (world instanceof ServerLevel _level) {
					// Creates an unplaced RANGER_1 instance for this level; it is not in the world
					// until it is added at the end.
					Entity entityToSpawn = (CreracesModEntities.RANGER_1.get()).m_20615_(_level);
					// Puts the summon at the ray-cast spot used for the effects, with a random yaw
					// from 0 to 360 degrees and a pitch of 0.
					entityToSpawn.m_7678_(
							Math.round(
									entity.f_19853_
											.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((double) 5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE,
													entity))
											.m_82425_().m_123341_())
									+ 0.5,
							(entity.f_19853_
									.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((double) 5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE,
											entity))
									.m_82425_().m_123342_() + 1),
							Math.round(
									entity.f_19853_
											.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((double) 5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE,
													entity))
											.m_82425_().m_123343_())
									+ 0.5,
							world.m_5822_().nextFloat() * 360F, 0);
					// Only Mob types get finalizeSpawn. It uses the local difficulty at the
					// summon's block and marks the spawn as MOB_SUMMONED.
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
					{
						// The summoner's raceTeam string goes into the summon's persistent data,
						// so the summon carries the same team value.
						CompoundTag _compound = entityToSpawn.getPersistentData();
						_compound.m_128359_("raceTeam", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					}
					// mode starts at 0, tier records which branch made the summon, and session
					// takes the capability's dz value.
					entityToSpawn.getPersistentData().m_128347_("mode", (double) 0);
					entityToSpawn.getPersistentData().m_128347_("tier", 1);
					entityToSpawn.getPersistentData().m_128347_("session", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
					// maxhealth is read with getDouble from the held item's tag, which gives 0.0
					// when that key is absent.
					entityToSpawn.getPersistentData()
							.m_128347_("maxhealth", (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("maxhealth"));
					// Ownership is set only when the summon can be tamed and the summoner is a
					// Player; otherwise the summon has no owner.
					if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41774_((int) (1));
					// Added only after its position, data, owner and the use of one held item are
					// all set, so it enters the world with them in place.
					_level.m_7967_(entityToSpawn);
				}
				// The cost is worked out from a fresh read of the capability. ifPresent means
				// nothing changes when the capability is missing, and syncPlayerVariables pushes
				// the new value out after each write.
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 1;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PassiveStacks = _setval;
					capability.syncPlayerVariables(entity);
				});
				// The message reads PassiveStacks after the deduction, so it shows what remains.
				// The value is a double, so 3 stacks minus 1 displays as "Souls: 2.0".
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00a74-1 Soul (Souls: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + ")"),
							(true));
				// dy drops by the same cost as PassiveStacks, which is why each branch also needs
				// dy at least equal to that cost.
				double _setval1 = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy - 1;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dy = _setval1;
					capability.syncPlayerVariables(entity);
				});
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 2
					&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy >= 2
							&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("tier") == 2)) {
				// Tier-2 path: the same steps as tier 1, with RANGER_2 and a cost of 2 from each
				// counter.
				if (world instanceof ServerLevel _level) {
					// Creates the RANGER_2 summon; it is placed and tagged exactly as in the
					// tier-1 branch.
					Entity entityToSpawn = (CreracesModEntities.RANGER_2.get()).m_20615_(_level);
					entityToSpawn.m_7678_(
							Math.round(
									entity.f_19853_
											.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((double) 5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE,
													entity))
											.m_82425_().m_123341_())
									+ 0.5,
							(entity.f_19853_
									.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((double) 5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE,
											entity))
									.m_82425_().m_123342_() + 1),
							Math.round(
									entity.f_19853_
											.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((double) 5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE,
													entity))
											.m_82425_().m_123343_())
									+ 0.5,
							world.m_5822_().nextFloat() * 360F, 0);
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
					{
						CompoundTag _compound = entityToSpawn.getPersistentData();
						_compound.m_128359_("raceTeam", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					}
					entityToSpawn.getPersistentData().m_128347_("mode", (double) 0);
					// The tier value 2 stored here matches the branch, not the item tag read
					// again.
					entityToSpawn.getPersistentData().m_128347_("tier", 2);
					entityToSpawn.getPersistentData().m_128347_("session", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
					entityToSpawn.getPersistentData()
							.m_128347_("maxhealth", (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("maxhealth"));
					if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41774_((int) (1));
					_level.m_7967_(entityToSpawn);
				}
				// With PassiveStacks 2 and dy 2, both counters reach 0 after this branch, and the
				// message shows "Souls: 0.0".
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 2;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PassiveStacks = _setval;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00a74-2 Soul (Souls: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + ")"),
							(true));
				double _setval1 = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy - 2;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dy = _setval1;
					capability.syncPlayerVariables(entity);
				});
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 4
					&& ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy >= 4
							&& (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("tier") == 3)) {
				// Tier-3 path: the highest cost. It needs PassiveStacks and dy both at least 4.
				if (world instanceof ServerLevel _level) {
					// Creates the RANGER_3 summon, placed and tagged as in the lower tiers.
					Entity entityToSpawn = (CreracesModEntities.RANGER_3.get()).m_20615_(_level);
					entityToSpawn.m_7678_(
							Math.round(
									entity.f_19853_
											.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((double) 5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE,
													entity))
											.m_82425_().m_123341_())
									+ 0.5,
							(entity.f_19853_
									.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((double) 5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE,
											entity))
									.m_82425_().m_123342_() + 1),
							Math.round(
									entity.f_19853_
											.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_((double) 5)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE,
													entity))
											.m_82425_().m_123343_())
									+ 0.5,
							world.m_5822_().nextFloat() * 360F, 0);
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
					{
						CompoundTag _compound = entityToSpawn.getPersistentData();
						_compound.m_128359_("raceTeam", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					}
					entityToSpawn.getPersistentData().m_128347_("mode", (double) 0);
					entityToSpawn.getPersistentData().m_128347_("tier", 3);
					entityToSpawn.getPersistentData().m_128347_("session", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
					entityToSpawn.getPersistentData()
							.m_128347_("maxhealth", (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("maxhealth"));
					if (entityToSpawn instanceof TamableAnimal _toTame && entity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					(entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41774_((int) (1));
					_level.m_7967_(entityToSpawn);
				}
				// With PassiveStacks 5 and dy 4, this leaves 1 stack and 0 dy. The player sees "-4
				// Soul (Souls: 1.0)", and dy is now 0, so a later call that reaches the fallback
				// checks gets the cap message.
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 4;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.PassiveStacks = _setval;
					capability.syncPlayerVariables(entity);
				});
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("\u00a74-4 Soul (Souls: " + (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + ")"),
							(true));
				double _setval1 = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy - 4;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.dy = _setval1;
					capability.syncPlayerVariables(entity);
				});
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy <= 0) {
				// Reached only when no tier branch matched and dy is 0 or below. It is checked
				// before the Soul message, so a spent dy takes priority over a PassiveStacks
				// shortfall.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("You've reached the summon cap!"), (true));
			} else {
				// Catch-all: dy is positive but the tier's cost wasn't met, or the tag "tier"
				// isn't exactly 1, 2 or 3.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("You don't have enough Soul(s) to reanimate this summon!"), (true));
			}
		} else {
			// Sent when IsRace isn't 1. Like every message here, it goes only to a Player and only
			// on the logical server, as an overlay.
			if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
				_player.m_5661_(new TextComponent("You can feel a strange energy emanating from it"), (true));
		}
	}
}
