/*
 * Spawns one of three rogue entity variants at the position of an entity whose UUID string is
 * stored under "target2" in the tag of the item in the source entity's main hand. The looked-up
 * target's type picks the variant. Membership in the creraces:undead_summon_1 entity-type tag
 * gives ROGUE_2 at tier 2, creraces:undead_summon_2 gives ROGUE_3 at tier 3, and any other type
 * gives ROGUE_1 at tier 1. The rogue is stamped with the source's race team and session value, the
 * item's mode, its tier and entity's maxhealth, then tamed to the source where both allow it and
 * added to the server level.
 */
package mc.sayda.creraces.procedures;

import java.util.stream.StreamSupport;

import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Holds only the static execute entry point and keeps nothing between calls, so every call
 * re-reads the held item and the player capability.
 */
public class SummoningStaffSummonRogueProcedure {

	/**
	 * world is where the lookup and the spawn happen, and sourceentity supplies the held item and
	 * the capability data. entity only contributes its "maxhealth" persistent value, and both
	 * entities must be non-null or the method does nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// The anonymous helper resolves a UUID string to an entity by scanning every entity the
		// level exposes. The lookup is repeated for each tag test and for each of the three
		// coordinates, so a summon scans the level four times in the first branch and five in
		// either later one.
		if (new Object() {
			public Entity get(LevelAccessor _world, String _uuid) {
				try {
					if (_world instanceof ClientLevel _clientWorld) {
						// On a client level the scan walks the client's entity iterable, and
						// findFirst().get() throws when nothing matches, which the empty catch
						// turns into a null result.
						return StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid)).findFirst().get();
					} else if (_world instanceof ServerLevel _serverWorld) {
						// On a server level the same exact string comparison of each entity's UUID
						// is made against the server's entity iterable.
						return StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid)).findFirst().get();
					}
				} catch (Exception e) {
				}
				// Reached when no entity matched or when the level is neither a client nor a
				// server level, so callers get null in those cases.
				return null;
			}
		}.get(world, (sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
				.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_1")))) {
			// The tag tests run on either side, but spawning needs a ServerLevel. On a client, a
			// target in either tag spawns nothing and does not fall through to the ROGUE_1 case.
			if (world instanceof ServerLevel _level) {
				// Creates the rogue from its registered type without placing it in the world; it
				// stays detached until it is added at the end of this block.
				Entity entityToSpawn = (CreracesModEntities.ROGUE_2.get()).m_20615_(_level);
				// Position is copied from the target's x, y and z, each resolved by its own
				// lookup. Yaw is random in [0, 360) from the level's random source and pitch is
				// fixed at 0, so a nextFloat() of 0.25 gives a yaw of 90 degrees.
				entityToSpawn.m_7678_(
						(new Object() {
							public Entity get(LevelAccessor _world, String _uuid) {
								try {
									if (_world instanceof ClientLevel _clientWorld) {
										return StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid))
												.findFirst().get();
									} else if (_world instanceof ServerLevel _serverWorld) {
										return StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid)).findFirst()
												.get();
									}
								} catch (Exception e) {
								}
								return null;
							}
						}.get(world, (sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20185_()),
						(new Object() {
							public Entity get(LevelAccessor _world, String _uuid) {
								try {
									if (_world instanceof ClientLevel _clientWorld) {
										return StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid))
												.findFirst().get();
									} else if (_world instanceof ServerLevel _serverWorld) {
										return StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid)).findFirst()
												.get();
									}
								} catch (Exception e) {
								}
								return null;
							}
						}.get(world, (sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20186_()),
						(new Object() {
							public Entity get(LevelAccessor _world, String _uuid) {
								try {
									if (_world instanceof ClientLevel _clientWorld) {
										return StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid))
												.findFirst().get();
									} else if (_world instanceof ServerLevel _serverWorld) {
										return StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid)).findFirst()
												.get();
									}
								} catch (Exception e) {
								}
								return null;
							}
						}.get(world, (sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20189_()),
						world.m_5822_().nextFloat() * 360F, 0);
				// Only Mob instances get spawn finalization, fed the local difficulty at the
				// rogue's block position and marked as a summoned spawn with no group data or
				// extra tag.
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
				// The capability cast falls back to a fresh PlayerVariables when the source has
				// none, so a source without the capability yields whatever team a default instance
				// holds.
				entityToSpawn
						.getPersistentData().m_128359_("raceTeam",
								((CreracesModVariables.PlayerVariables) sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				// Copies the numeric "mode" from the held item's tag; if the tag lacks that key
				// the stored value is 0.
				entityToSpawn
						.getPersistentData().m_128347_(
								"mode",
								(sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
				// Tier mirrors the branch taken: 2 for the undead_summon_1 case.
				entityToSpawn.getPersistentData().m_128347_("tier", 2);
				// maxhealth comes from entity, not from the source or the target, and is copied as
				// a double; a missing key reads as 0.
				entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				// The source's capability dz field is saved under "session", again using a default
				// instance when the capability is absent.
				entityToSpawn
						.getPersistentData().m_128347_(
								"session",
								((CreracesModVariables.PlayerVariables) sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
				// Ownership is set only when the rogue is a TamableAnimal and the source is a
				// Player. Otherwise the rogue stays untamed but still carries the raceTeam value.
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				// Adding the rogue last means it joins the level already positioned, finalized,
				// tagged and owned.
				_level.m_7967_(entityToSpawn);
			}
		} else if (new Object() {
			// The second type test resolves the target again from scratch and runs only when the
			// first tag did not match, so undead_summon_1 wins for a type that is in both tags.
			public Entity get(LevelAccessor _world, String _uuid) {
				try {
					if (_world instanceof ClientLevel _clientWorld) {
						return StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid)).findFirst().get();
					} else if (_world instanceof ServerLevel _serverWorld) {
						return StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid)).findFirst().get();
					}
				} catch (Exception e) {
				}
				return null;
			}
		}.get(world, (sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
				.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_2")))) {
			// Same server-only guard as the first branch, with the same client-side outcome.
			if (world instanceof ServerLevel _level) {
				// The ROGUE_3 branch repeats the ROGUE_2 steps with a different tier, so the two
				// blocks must be kept in step when either changes.
				Entity entityToSpawn = (CreracesModEntities.ROGUE_3.get()).m_20615_(_level);
				entityToSpawn.m_7678_(
						(new Object() {
							public Entity get(LevelAccessor _world, String _uuid) {
								try {
									if (_world instanceof ClientLevel _clientWorld) {
										return StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid))
												.findFirst().get();
									} else if (_world instanceof ServerLevel _serverWorld) {
										return StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid)).findFirst()
												.get();
									}
								} catch (Exception e) {
								}
								return null;
							}
						}.get(world, (sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20185_()),
						(new Object() {
							public Entity get(LevelAccessor _world, String _uuid) {
								try {
									if (_world instanceof ClientLevel _clientWorld) {
										return StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid))
												.findFirst().get();
									} else if (_world instanceof ServerLevel _serverWorld) {
										return StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid)).findFirst()
												.get();
									}
								} catch (Exception e) {
								}
								return null;
							}
						}.get(world, (sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20186_()),
						(new Object() {
							public Entity get(LevelAccessor _world, String _uuid) {
								try {
									if (_world instanceof ClientLevel _clientWorld) {
										return StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid))
												.findFirst().get();
									} else if (_world instanceof ServerLevel _serverWorld) {
										return StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid)).findFirst()
												.get();
									}
								} catch (Exception e) {
								}
								return null;
							}
						}.get(world, (sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20189_()),
						world.m_5822_().nextFloat() * 360F, 0);
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
				entityToSpawn
						.getPersistentData().m_128359_("raceTeam",
								((CreracesModVariables.PlayerVariables) sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				entityToSpawn
						.getPersistentData().m_128347_(
								"mode",
								(sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
				// Tier 3 marks the undead_summon_2 case.
				entityToSpawn.getPersistentData().m_128347_("tier", 3);
				entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				entityToSpawn
						.getPersistentData().m_128347_(
								"session",
								((CreracesModVariables.PlayerVariables) sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				_level.m_7967_(entityToSpawn);
			}
		} else if (world instanceof ServerLevel _level) {
			// Fallback for any target type in neither tag, spawning ROGUE_1. Its server check is
			// part of the else-if, so on a client nothing is spawned here either.
			Entity entityToSpawn = (CreracesModEntities.ROGUE_1.get()).m_20615_(_level);
			// Placement follows the same rule: the target's coordinates, a random yaw and zero
			// pitch.
			entityToSpawn.m_7678_(
					(new Object() {
						public Entity get(LevelAccessor _world, String _uuid) {
							try {
								if (_world instanceof ClientLevel _clientWorld) {
									return StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid)).findFirst()
											.get();
								} else if (_world instanceof ServerLevel _serverWorld) {
									return StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid)).findFirst().get();
								}
							} catch (Exception e) {
							}
							return null;
						}
					}.get(world, (sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
							.m_20185_()),
					(new Object() {
						public Entity get(LevelAccessor _world, String _uuid) {
							try {
								if (_world instanceof ClientLevel _clientWorld) {
									return StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid)).findFirst()
											.get();
								} else if (_world instanceof ServerLevel _serverWorld) {
									return StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid)).findFirst().get();
								}
							} catch (Exception e) {
							}
							return null;
						}
					}.get(world, (sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
							.m_20186_()),
					(new Object() {
						public Entity get(LevelAccessor _world, String _uuid) {
							try {
								if (_world instanceof ClientLevel _clientWorld) {
									return StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid)).findFirst()
											.get();
								} else if (_world instanceof ServerLevel _serverWorld) {
									return StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false).filter(e -> e.m_20149_().equals(_uuid)).findFirst().get();
								}
							} catch (Exception e) {
							}
							return null;
						}
					}.get(world, (sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
							.m_20189_()),
					world.m_5822_().nextFloat() * 360F, 0);
			if (entityToSpawn instanceof Mob _mobToSpawn)
				_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
			entityToSpawn
					.getPersistentData()
					.m_128359_(
							"raceTeam",
							((CreracesModVariables.PlayerVariables) sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
			// The held item's "mode" is copied exactly as in the tagged branches.
			entityToSpawn
					.getPersistentData()
					.m_128347_(
							"mode",
							(sourceentity instanceof LivingEntity _livingEntity ? _livingEntity.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
			// Tier 1 marks the fallback case.
			entityToSpawn.getPersistentData().m_128347_("tier", 1);
			// As in the other branches, maxhealth is read from entity's persistent data rather
			// than from the target.
			entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
			entityToSpawn
					.getPersistentData()
					.m_128347_(
							"session",
							((CreracesModVariables.PlayerVariables) sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
			// Ownership again requires a TamableAnimal rogue and a Player source.
			if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
				_toTame.m_21828_(_owner);
			// The final add places the rogue in the server level; without it the prepared entity
			// is dropped when the method returns.
			_level.m_7967_(entityToSpawn);
		}
	}
}
