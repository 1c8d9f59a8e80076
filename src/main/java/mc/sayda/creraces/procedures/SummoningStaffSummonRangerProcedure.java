/*
 * Summons one of three ranger mobs at the position of a marked entity. The marked entity is found
 * by scanning the level's entities for the UUID string stored under "target2" in the tag of the
 * summoner's main-hand item. Whether the marked entity's type is in the "creraces:undead_summon_1"
 * or "creraces:undead_summon_2" entity-type tag picks the ranger variant and the tier number it
 * records. Each new ranger is positioned, set up as a summoned mob, and given the summoner's race
 * team and session value, the item's "mode" and the triggering entity's "maxhealth". It is tamed
 * to the summoner where possible and then added to the level, and nothing is spawned unless the
 * level is a server level.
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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class SummoningStaffSummonRangerProcedure {
	// Spawns a ranger at the entity whose UUID is stored as "target2" on the held item; the ranger tier follows that entity's tag.
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		// Both entities are read later: entity for its "maxhealth" value, and sourceentity for its
		// held item and its player-variables capability.
		if (entity == null || sourceentity == null)
			return;
		// This anonymous helper turns a UUID string into a loaded entity. The same helper is
		// written out again everywhere the target is needed, so each tag check and each coordinate
		// repeats a full scan over the level's entities.
		Entity target1 = (Entity) (new Object() {
			public Entity get(LevelAccessor _world, String _uuid) {
				try {
					Stream<Entity> _entities;
					// A client level is searched through its rendered-entity list and a server
					// level through all of its entities. Any other LevelAccessor gets null
					// straight away.
					if (_world instanceof ClientLevel _level)
						_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
					else if (_world instanceof ServerLevel _level)
						_entities = StreamSupport.stream(_level.m_8583_().spliterator(), false);
					else
						return null;
					// findFirst().get() throws NoSuchElementException when no entity carries the
					// UUID. The catch below turns that, or any other exception from the scan, into
					// a null result.
					return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
				} catch (Exception e) {
					return null;
				}
			}
		}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")));
		// The undead_summon_1 tag is checked first, so an entity type in both tags takes this
		// RANGER_2 branch. A type found only in undead_summon_2 goes on to the second check in the
		// else branch.
		if (target1.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_1")))) {
			if (world instanceof ServerLevel _level) {
				// create only builds the entity and does not place it in the world. The cast to
				// the raw EntityType lets the registered supplier's value be used without its
				// generic type.
				Entity entityToSpawn = ((EntityType) CreracesModEntities.RANGER_2.get()).m_20615_(_level);
				// The ranger is moved to the target's x, y and z, each read through a fresh
				// lookup, facing a random yaw with pitch 0. nextFloat is in [0,1), so a roll of
				// 0.25 gives a yaw of 0.25 × 360 = 90 degrees.
				entityToSpawn.m_7678_((new Object() {
					public Entity get(LevelAccessor _world, String _uuid) {
						try {
							Stream<Entity> _entities;
							if (_world instanceof ClientLevel _level)
								_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
							else if (_world instanceof ServerLevel _level)
								_entities = StreamSupport.stream(_level.m_8583_().spliterator(), false);
							else
								return null;
							return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
						} catch (Exception e) {
							return null;
						}
					}
				}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))).m_20185_(),
						(new Object() {
							public Entity get(LevelAccessor _world, String _uuid) {
								try {
									Stream<Entity> _entities;
									if (_world instanceof ClientLevel _level)
										_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
									else if (_world instanceof ServerLevel _level)
										_entities = StreamSupport.stream(_level.m_8583_().spliterator(), false);
									else
										return null;
									return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
								} catch (Exception e) {
									return null;
								}
							}
						}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))).m_20186_(),
						(new Object() {
							public Entity get(LevelAccessor _world, String _uuid) {
								try {
									Stream<Entity> _entities;
									if (_world instanceof ClientLevel _level)
										_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
									else if (_world instanceof ServerLevel _level)
										_entities = StreamSupport.stream(_level.m_8583_().spliterator(), false);
									else
										return null;
									return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
								} catch (Exception e) {
									return null;
								}
							}
						}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))).m_20189_(),
						world.m_5822_().nextFloat() * 360F, 0);
				// Only Mob instances run spawn finalization. They use the local difficulty at the
				// ranger's new block position, the MOB_SUMMONED reason, and no group data or spawn
				// tag, and this happens before the persistent data below is written.
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
				// If the summoner lacks the player-variables capability, orElse falls back to a
				// freshly built PlayerVariables, so raceTeam is still written from that default
				// instance.
				entityToSpawn.getPersistentData().m_128359_("raceTeam",
						(sourceentity
								.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()))
										.raceTeam);
				// "mode" is copied as a double from the same held-item tag that holds "target2".
				// CompoundTag.getDouble gives 0 when the key is absent.
				entityToSpawn.getPersistentData().m_128347_("mode", (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
						.m_41784_().m_128459_("mode"));
				// Each branch writes its own tier number: 2 for RANGER_2 here, 3 for RANGER_3 and
				// 0 for RANGER_1.
				entityToSpawn.getPersistentData().m_128347_("tier", 2);
				// "maxhealth" is copied from the entity passed as entity, not from the looked-up
				// target or the summoner.
				entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				// "session" takes the summoner's dz player variable, with the same default
				// fallback as raceTeam when the capability is missing.
				entityToSpawn.getPersistentData().m_128347_("session",
						(sourceentity
								.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
				// The ranger is tamed only when it is a TamableAnimal and the summoner is a
				// Player. Otherwise it is spawned with no owner.
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				// The ranger is added last, so it enters the level with its position, spawn setup,
				// persistent data and owner already in place.
				_level.m_7967_(entityToSpawn);
			}
		} else {
			// The second tag test makes its own UUID scan, and it is reached only when the
			// target's type is not in undead_summon_1.
			if ((new Object() {
				public Entity get(LevelAccessor _world, String _uuid) {
					try {
						Stream<Entity> _entities;
						if (_world instanceof ClientLevel _level)
							_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
						else if (_world instanceof ServerLevel _level)
							_entities = StreamSupport.stream(_level.m_8583_().spliterator(), false);
						else
							return null;
						return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
					} catch (Exception e) {
						return null;
					}
				}
			}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")))
					.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_2")))) {
				if (world instanceof ServerLevel _level) {
					// This RANGER_3 branch repeats the RANGER_2 steps, differing only in the
					// entity type created and the tier number written.
					Entity entityToSpawn = ((EntityType) CreracesModEntities.RANGER_3.get()).m_20615_(_level);
					// Position and yaw are set as in the first branch: the target's coordinates
					// come from three more scans, and the random yaw is in [0,360).
					entityToSpawn.m_7678_((new Object() {
						public Entity get(LevelAccessor _world, String _uuid) {
							try {
								Stream<Entity> _entities;
								if (_world instanceof ClientLevel _level)
									_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
								else if (_world instanceof ServerLevel _level)
									_entities = StreamSupport.stream(_level.m_8583_().spliterator(), false);
								else
									return null;
								return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
							} catch (Exception e) {
								return null;
							}
						}
					}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")))
							.m_20185_(),
							(new Object() {
								public Entity get(LevelAccessor _world, String _uuid) {
									try {
										Stream<Entity> _entities;
										if (_world instanceof ClientLevel _level)
											_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
										else if (_world instanceof ServerLevel _level)
											_entities = StreamSupport.stream(_level.m_8583_().spliterator(), false);
										else
											return null;
										return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
									} catch (Exception e) {
										return null;
									}
								}
							}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")))
									.m_20186_(),
							(new Object() {
								public Entity get(LevelAccessor _world, String _uuid) {
									try {
										Stream<Entity> _entities;
										if (_world instanceof ClientLevel _level)
											_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
										else if (_world instanceof ServerLevel _level)
											_entities = StreamSupport.stream(_level.m_8583_().spliterator(), false);
										else
											return null;
										return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
									} catch (Exception e) {
										return null;
									}
								}
							}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")))
									.m_20189_(),
							world.m_5822_().nextFloat() * 360F, 0);
					// Spawn finalization runs before the persistent data is written, matching the
					// order used in the other branches.
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
					// The race team comes from the summoner's capability, or from a default
					// PlayerVariables instance when the capability is missing.
					entityToSpawn.getPersistentData().m_128359_("raceTeam",
							(sourceentity
									.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()))
											.raceTeam);
					entityToSpawn.getPersistentData().m_128347_("mode", (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
							.m_41784_().m_128459_("mode"));
					// Rangers summoned against undead_summon_2 targets record tier 3.
					entityToSpawn.getPersistentData().m_128347_("tier", 3);
					// As in the other branches, "maxhealth" comes from the triggering entity's
					// persistent data and reads as 0 when unset.
					entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
					entityToSpawn.getPersistentData().m_128347_("session",
							(sourceentity
									.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
					// The owner is set before the ranger is added to the level, and only when the
					// ranger can be tamed and the summoner is a player.
					if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					_level.m_7967_(entityToSpawn);
				}
			} else {
				// This is the fallback for a target whose type is in neither tag. It spawns
				// RANGER_1 with the same steps as the other two branches.
				if (world instanceof ServerLevel _level) {
					Entity entityToSpawn = ((EntityType) CreracesModEntities.RANGER_1.get()).m_20615_(_level);
					// The ranger is placed at the target's coordinates, each found again by UUID,
					// with a random heading and level pitch.
					entityToSpawn.m_7678_((new Object() {
						public Entity get(LevelAccessor _world, String _uuid) {
							try {
								Stream<Entity> _entities;
								if (_world instanceof ClientLevel _level)
									_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
								else if (_world instanceof ServerLevel _level)
									_entities = StreamSupport.stream(_level.m_8583_().spliterator(), false);
								else
									return null;
								return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
							} catch (Exception e) {
								return null;
							}
						}
					}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")))
							.m_20185_(),
							(new Object() {
								public Entity get(LevelAccessor _world, String _uuid) {
									try {
										Stream<Entity> _entities;
										if (_world instanceof ClientLevel _level)
											_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
										else if (_world instanceof ServerLevel _level)
											_entities = StreamSupport.stream(_level.m_8583_().spliterator(), false);
										else
											return null;
										return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
									} catch (Exception e) {
										return null;
									}
								}
							}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")))
									.m_20186_(),
							(new Object() {
								public Entity get(LevelAccessor _world, String _uuid) {
									try {
										Stream<Entity> _entities;
										if (_world instanceof ClientLevel _level)
											_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
										else if (_world instanceof ServerLevel _level)
											_entities = StreamSupport.stream(_level.m_8583_().spliterator(), false);
										else
											return null;
										return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
									} catch (Exception e) {
										return null;
									}
								}
							}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")))
									.m_20189_(),
							world.m_5822_().nextFloat() * 360F, 0);
					// Summoned mobs get difficulty-based setup at their spawn block before any
					// custom data is attached.
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
					// The summoner's race team is stored as a string on the ranger's persistent
					// data.
					entityToSpawn.getPersistentData().m_128359_("raceTeam",
							(sourceentity
									.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()))
											.raceTeam);
					// The held item's "mode" is copied onto the fallback ranger just as in the
					// tagged branches.
					entityToSpawn.getPersistentData().m_128347_("mode", (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)
							.m_41784_().m_128459_("mode"));
					// Fallback rangers record tier 0.
					entityToSpawn.getPersistentData().m_128347_("tier", 0);
					entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
					entityToSpawn.getPersistentData().m_128347_("session",
							(sourceentity
									.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
					// Taming links the ranger to the summoning player whenever both type checks
					// pass.
					if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					// The fully prepared ranger joins the server level here, the last step of the
					// fallback branch.
					_level.m_7967_(entityToSpawn);
				}
			}
		}
	}
}
