/*
 * Spawns one of three titan entities at the position of a target entity and fills in the titan's
 * persistent data. The target is found by the "target2" string in the tag of the item that
 * m_21205_ returns for the source. The titan is picked by the tags of the target's type. Each
 * lookup is an anonymous get helper that streams every entity of a client or server level and
 * returns the first whose m_20149_ string equals that value, or null. Only a ServerLevel spawns
 * anything, and there the titan gets team, mode, tier, max health, session and owner before it is
 * added to the level.
 */
package mc.sayda.creraces.procedures;

import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

/**
 * Holds only a static entry point and keeps nothing between calls, so every call rebuilds its
 * lookups from the world and the item tag.
 */
public class SummoningStaffSummonTitanProcedure {
	/**
	 * entity only supplies the copied "maxhealth" value, while sourceentity supplies the item tag,
	 * the capability values and the owner; the titan is placed at the looked-up target, not at
	 * either argument.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		// Both arguments are read in every branch, so a null for either ends the call before any
		// lookup or spawn.
		if (entity == null || sourceentity == null)
			return;
		// The titan tier depends on the tags of the entity whose UUID is stored as "target2" on the held item
		if (new Object() {
			// Each get call scans all entities of the level again: the first branch runs four
			// scans, one for the tag test and three for the coordinates, and the later branches
			// run five because the failed earlier test adds its own scan.
			public Entity get(LevelAccessor _world, String _uuid) {
				try {
					Stream<Entity> _entities;
					// Only client and server levels give an entity list here; any other
					// LevelAccessor makes get return null.
					if (_world instanceof ClientLevel _clientLevel) {
						_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
					} else if (_world instanceof ServerLevel _serverLevel) {
						_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
					} else {
						return null;
					}
					// findFirst().get() throws when no entity matches, and the catch turns that,
					// or any other exception during the scan, into null; when several entities
					// match, the first in iteration order wins.
					return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
				} catch (Exception e) {
					return null;
				}
			}
		}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
				.m_6095_()
				.m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_1")))) {
			// Only a ServerLevel spawns; on any other world the tag test above still runs but
			// nothing is created.
			if (world instanceof ServerLevel _level) {
				// This test comes before undead_summon_2, so a target type in both tags gets
				// TITAN_2 and tier 2, never TITAN_3.
				Entity entityToSpawn = CreracesModEntities.TITAN_2.get().m_20615_(_level);
				// Places the titan at the target's m_20185_, m_20186_ and m_20189_ values,
				// resolving the target again for each coordinate, with pitch 0 and a yaw of
				// nextFloat() * 360F, which is at least 0 and below 360 (for example 0.25 gives
				// 90).
				entityToSpawn.m_7678_(new Object() {
					public Entity get(LevelAccessor _world, String _uuid) {
						try {
							Stream<Entity> _entities;
							if (_world instanceof ClientLevel _clientLevel) {
								_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
							} else if (_world instanceof ServerLevel _serverLevel) {
								_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
							} else {
								return null;
							}
							return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
						} catch (Exception e) {
							return null;
						}
					}
				}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20185_(),
						new Object() {
							public Entity get(LevelAccessor _world, String _uuid) {
								try {
									Stream<Entity> _entities;
									if (_world instanceof ClientLevel _clientLevel) {
										_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
									} else if (_world instanceof ServerLevel _serverLevel) {
										_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
									} else {
										return null;
									}
									return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
								} catch (Exception e) {
									return null;
								}
							}
						}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20186_(),
						new Object() {
							public Entity get(LevelAccessor _world, String _uuid) {
								try {
									Stream<Entity> _entities;
									if (_world instanceof ClientLevel _clientLevel) {
										_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
									} else if (_world instanceof ServerLevel _serverLevel) {
										_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
									} else {
										return null;
									}
									return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
								} catch (Exception e) {
									return null;
								}
							}
						}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20189_(),
						world.m_5822_().nextFloat() * 360F, 0);
				// Only Mob instances get m_6518_, called with the level's m_6436_ value at the
				// titan's m_142538_ position, MobSpawnType.MOB_SUMMONED and two null arguments.
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
				// If sourceentity lacks the player-variables capability, a fresh PlayerVariables
				// supplies a default raceTeam; the session value below uses the same fallback.
				entityToSpawn.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				// "mode" is copied from the same item tag that holds "target2", so it follows
				// whatever item m_21205_ returns at the moment of the call.
				entityToSpawn.getPersistentData().m_128347_("mode",
						(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
				// The tier number matches the titan type: 2 for TITAN_2 here, 3 for TITAN_3 and 1
				// for TITAN_1.
				entityToSpawn.getPersistentData().m_128347_("tier", 2);
				// maxhealth comes from entity, not from the target or the source, and is stored as
				// a double in the titan's data.
				entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				// session is the dz field of the source's capability, stored as a double, and is
				// written the same way in all three branches.
				entityToSpawn.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dz);
				// An owner is set only when the titan is a TamableAnimal and the source is a
				// Player; otherwise the titan has no owner.
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				// The titan is added to the level last, so it enters with its position, data and
				// owner already set.
				_level.m_7967_(entityToSpawn);
			}
		} else if (new Object() {
			public Entity get(LevelAccessor _world, String _uuid) {
				try {
					Stream<Entity> _entities;
					if (_world instanceof ClientLevel _clientLevel) {
						_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
					} else if (_world instanceof ServerLevel _serverLevel) {
						_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
					} else {
						return null;
					}
					// This repeats the lookup from the first test and runs only after that test
					// found the target type outside undead_summon_1.
					return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
				} catch (Exception e) {
					return null;
				}
			}
		}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
				.m_6095_()
				.m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_2")))) {
			// This branch spawns TITAN_3 with tier 3; every other step matches the first branch.
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = CreracesModEntities.TITAN_3.get().m_20615_(_level);
				entityToSpawn.m_7678_(new Object() {
					public Entity get(LevelAccessor _world, String _uuid) {
						try {
							Stream<Entity> _entities;
							if (_world instanceof ClientLevel _clientLevel) {
								_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
							} else if (_world instanceof ServerLevel _serverLevel) {
								_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
							} else {
								return null;
							}
							return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
						} catch (Exception e) {
							return null;
						}
					}
				}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20185_(),
						new Object() {
							public Entity get(LevelAccessor _world, String _uuid) {
								try {
									Stream<Entity> _entities;
									if (_world instanceof ClientLevel _clientLevel) {
										_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
									} else if (_world instanceof ServerLevel _serverLevel) {
										_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
									} else {
										return null;
									}
									return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
								} catch (Exception e) {
									return null;
								}
							}
						}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20186_(),
						new Object() {
							public Entity get(LevelAccessor _world, String _uuid) {
								try {
									Stream<Entity> _entities;
									if (_world instanceof ClientLevel _clientLevel) {
										_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
									} else if (_world instanceof ServerLevel _serverLevel) {
										_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
									} else {
										return null;
									}
									return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
								} catch (Exception e) {
									return null;
								}
							}
						}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20189_(),
						world.m_5822_().nextFloat() * 360F, 0);
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
				entityToSpawn.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				entityToSpawn.getPersistentData().m_128347_("mode",
						(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
				entityToSpawn.getPersistentData().m_128347_("tier", 3);
				entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				entityToSpawn.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dz);
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				_level.m_7967_(entityToSpawn);
			}
		} else {
			// This is the fallback for a target type in neither tag: it spawns TITAN_1 with tier
			// 1, placed and set up the same way.
			if (world instanceof ServerLevel _level) {
				Entity entityToSpawn = CreracesModEntities.TITAN_1.get().m_20615_(_level);
				entityToSpawn.m_7678_(new Object() {
					public Entity get(LevelAccessor _world, String _uuid) {
						try {
							Stream<Entity> _entities;
							if (_world instanceof ClientLevel _clientLevel) {
								_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
							} else if (_world instanceof ServerLevel _serverLevel) {
								_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
							} else {
								return null;
							}
							return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
						} catch (Exception e) {
							return null;
						}
					}
				}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20185_(),
						new Object() {
							public Entity get(LevelAccessor _world, String _uuid) {
								try {
									Stream<Entity> _entities;
									if (_world instanceof ClientLevel _clientLevel) {
										_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
									} else if (_world instanceof ServerLevel _serverLevel) {
										_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
									} else {
										return null;
									}
									return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
								} catch (Exception e) {
									return null;
								}
							}
						}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20186_(),
						new Object() {
							public Entity get(LevelAccessor _world, String _uuid) {
								try {
									Stream<Entity> _entities;
									if (_world instanceof ClientLevel _clientLevel) {
										_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
									} else if (_world instanceof ServerLevel _serverLevel) {
										_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
									} else {
										return null;
									}
									return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
								} catch (Exception e) {
									return null;
								}
							}
						}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20189_(),
						world.m_5822_().nextFloat() * 360F, 0);
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
				entityToSpawn.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				entityToSpawn.getPersistentData().m_128347_("mode",
						(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
				entityToSpawn.getPersistentData().m_128347_("tier", 1);
				entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				entityToSpawn.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dz);
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				_level.m_7967_(entityToSpawn);
			}
		}
	}
}
