/*
 * Summons a ghoul at the position of an entity recorded on the source entity's main-hand item, and
 * picks its tier from that recorded entity's type tags. The item tag's "target2" string is matched
 * against the string UUID of each entity in the level. A type in creraces:undead_summon_1 picks
 * the tier-2 ghoul, a type in creraces:undead_summon_2 picks tier 3, and anything else picks tier
 * 1. Each branch builds the ghoul only on a server level, places it, finalizes its spawn, copies
 * team, mode, max health and session values into its persistent data, tames it to a player source
 * and adds it to the level.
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

public class SummoningStaffSummonGhoulProcedure {
	/**
	 * The two arguments feed different things. entity supplies only the "maxhealth" value copied
	 * to the ghoul. sourceentity supplies the held item, the team and session values, and the
	 * owner for taming. If either is null, the call ends before anything is read.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// The ghoul tier depends on the type of the entity whose UUID is stored as "target2" on the held item
		if (new Object() {
			// This anonymous helper finds an entity by string UUID. Client levels are scanned
			// through their entity iterable, server levels through theirs, and any other
			// LevelAccessor yields null.
			public Entity get(LevelAccessor world, String uuid) {
				try {
					Stream<Entity> _entities;
					// Because of the client branch, the lookup still resolves when execute runs on
					// a client, even though only the server branches below spawn anything.
					if (world instanceof ClientLevel _clientLevel)
						_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
					else if (world instanceof ServerLevel _serverLevel)
						_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
					else
						return null;
					// findFirst().get() throws when no UUID matches, and the catch below turns
					// that into a null result.
					return _entities.filter(_entity -> _entity.m_20149_().equals(uuid)).findFirst().get();
				} catch (Exception e) {
					return null;
				}
			}
		}.get(world, (sourceentity instanceof LivingEntity _entGetArmor4 ? _entGetArmor4.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
				.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_1")))) {
			// The tag test above runs on both sides, but the ghoul is created only when the level
			// is a ServerLevel. On a client, the chosen branch does nothing.
			if (world instanceof ServerLevel _level) {
				// GHOUL_2 serves targets tagged creraces:undead_summon_1 and is recorded below as
				// tier 2.
				Entity entityToSpawn = CreracesModEntities.GHOUL_2.get().m_20615_(_level);
				// moveTo receives the target's x, y and z from three separate lookups, each
				// re-reading "target2" and rescanning the level. It also gets a random yaw in [0,
				// 360) degrees and pitch 0. For example, nextFloat() of 0.25 gives a yaw of 90.
				entityToSpawn.m_7678_(new Object() {
					public Entity get(LevelAccessor world, String uuid) {
						try {
							Stream<Entity> _entities;
							if (world instanceof ClientLevel _clientLevel)
								_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
							else if (world instanceof ServerLevel _serverLevel)
								_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
							else
								return null;
							return _entities.filter(_entity -> _entity.m_20149_().equals(uuid)).findFirst().get();
						} catch (Exception e) {
							return null;
						}
					}
				}.get(world, (sourceentity instanceof LivingEntity _entGetArmor4 ? _entGetArmor4.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20185_(),
						new Object() {
							public Entity get(LevelAccessor world, String uuid) {
								try {
									Stream<Entity> _entities;
									if (world instanceof ClientLevel _clientLevel)
										_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
									else if (world instanceof ServerLevel _serverLevel)
										_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
									else
										return null;
									return _entities.filter(_entity -> _entity.m_20149_().equals(uuid)).findFirst().get();
								} catch (Exception e) {
									return null;
								}
							}
						}.get(world, (sourceentity instanceof LivingEntity _entGetArmor5 ? _entGetArmor5.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20186_(),
						new Object() {
							public Entity get(LevelAccessor world, String uuid) {
								try {
									Stream<Entity> _entities;
									if (world instanceof ClientLevel _clientLevel)
										_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
									else if (world instanceof ServerLevel _serverLevel)
										_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
									else
										return null;
									return _entities.filter(_entity -> _entity.m_20149_().equals(uuid)).findFirst().get();
								} catch (Exception e) {
									return null;
								}
							}
						}.get(world, (sourceentity instanceof LivingEntity _entGetArmor6 ? _entGetArmor6.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20189_(),
						world.m_5822_().nextFloat() * 360F, 0);
				// Entities that are not mobs skip spawn finalization. Mobs get it with the
				// difficulty at their block position and the MOB_SUMMONED reason, and with no
				// spawn group data or tag.
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
				// If the source lacks the player-variables capability, a fresh PlayerVariables
				// supplies its default raceTeam, so the ghoul still gets a value.
				entityToSpawn.getPersistentData().m_128359_("raceTeam",
						(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				// The held item's "mode" double is copied unchanged. A missing key reads as 0
				// under CompoundTag getDouble.
				entityToSpawn.getPersistentData().m_128347_("mode",
						(sourceentity instanceof LivingEntity _entGetArmor10 ? _entGetArmor10.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
				// Tier 2 pairs with GHOUL_2. The three branches differ only in the entity type and
				// this number.
				entityToSpawn.getPersistentData().m_128347_("tier", 2);
				// Max health is read from entity's persistent data, not the source's, and reads as
				// 0 when that key is absent.
				entityToSpawn.getPersistentData().m_128347_("maxhealth", (entity.getPersistentData().m_128459_("maxhealth")));
				// The session value is the source's capability field dz, stored as a double.
				entityToSpawn.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
				// Only a player source becomes the owner. Other sources leave the ghoul untamed
				// even when it is tamable.
				if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				// Adding the entity comes last, so it enters the level already positioned, tagged
				// and owned.
				_level.m_7967_(entityToSpawn);
			}
		} else {
			// This test is reached only when the target is not in undead_summon_1, so a type
			// carrying both tags always gets tier 2. The test repeats the whole UUID scan.
			if (new Object() {
				public Entity get(LevelAccessor world, String uuid) {
					try {
						Stream<Entity> _entities;
						if (world instanceof ClientLevel _clientLevel)
							_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
						else if (world instanceof ServerLevel _serverLevel)
							_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
						else
							return null;
						return _entities.filter(_entity -> _entity.m_20149_().equals(uuid)).findFirst().get();
					} catch (Exception e) {
						return null;
					}
				}
			}.get(world, (sourceentity instanceof LivingEntity _entGetArmor7 ? _entGetArmor7.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
					.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_2")))) {
				if (world instanceof ServerLevel _level) {
					// GHOUL_3 serves targets tagged creraces:undead_summon_2. The placement, spawn
					// finalization and data copying below mirror the tier-2 branch step for step.
					Entity entityToSpawn = CreracesModEntities.GHOUL_3.get().m_20615_(_level);
					entityToSpawn.m_7678_(new Object() {
						public Entity get(LevelAccessor world, String uuid) {
							try {
								Stream<Entity> _entities;
								if (world instanceof ClientLevel _clientLevel)
									_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
								else if (world instanceof ServerLevel _serverLevel)
									_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
								else
									return null;
								return _entities.filter(_entity -> _entity.m_20149_().equals(uuid)).findFirst().get();
							} catch (Exception e) {
								return null;
							}
						}
					}.get(world, (sourceentity instanceof LivingEntity _entGetArmor4 ? _entGetArmor4.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20185_(),
							new Object() {
								public Entity get(LevelAccessor world, String uuid) {
									try {
										Stream<Entity> _entities;
										if (world instanceof ClientLevel _clientLevel)
											_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
										else if (world instanceof ServerLevel _serverLevel)
											_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
										else
											return null;
										return _entities.filter(_entity -> _entity.m_20149_().equals(uuid)).findFirst().get();
									} catch (Exception e) {
										return null;
									}
								}
							}.get(world, (sourceentity instanceof LivingEntity _entGetArmor5 ? _entGetArmor5.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
									.m_20186_(),
							new Object() {
								public Entity get(LevelAccessor world, String uuid) {
									try {
										Stream<Entity> _entities;
										if (world instanceof ClientLevel _clientLevel)
											_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
										else if (world instanceof ServerLevel _serverLevel)
											_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
										else
											return null;
										return _entities.filter(_entity -> _entity.m_20149_().equals(uuid)).findFirst().get();
									} catch (Exception e) {
										return null;
									}
								}
							}.get(world, (sourceentity instanceof LivingEntity _entGetArmor6 ? _entGetArmor6.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
									.m_20189_(),
							world.m_5822_().nextFloat() * 360F, 0);
					// Spawn finalization uses the ghoul's own block position, which moveTo has
					// just set to the target's coordinates.
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
					// The team string comes from the source's capability, falling back to a
					// default PlayerVariables as in the tier-2 branch.
					entityToSpawn.getPersistentData().m_128359_("raceTeam",
							(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					entityToSpawn.getPersistentData().m_128347_("mode",
							(sourceentity instanceof LivingEntity _entGetArmor10 ? _entGetArmor10.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
					// Tier 3 pairs with GHOUL_3.
					entityToSpawn.getPersistentData().m_128347_("tier", 3);
					entityToSpawn.getPersistentData().m_128347_("maxhealth", (entity.getPersistentData().m_128459_("maxhealth")));
					entityToSpawn.getPersistentData().m_128347_("session",
							(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
					if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					// The ghoul joins the level only after its persistent data and owner are in
					// place.
					_level.m_7967_(entityToSpawn);
				}
			} else {
				// This fallback covers any target type in neither tag and gives the tier-1 ghoul.
				if (world instanceof ServerLevel _level) {
					// GHOUL_1 is spawned with the same random-yaw placement at the target's
					// coordinates.
					Entity entityToSpawn = CreracesModEntities.GHOUL_1.get().m_20615_(_level);
					entityToSpawn.m_7678_(new Object() {
						public Entity get(LevelAccessor world, String uuid) {
							try {
								Stream<Entity> _entities;
								if (world instanceof ClientLevel _clientLevel)
									_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
								else if (world instanceof ServerLevel _serverLevel)
									_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
								else
									return null;
								return _entities.filter(_entity -> _entity.m_20149_().equals(uuid)).findFirst().get();
							} catch (Exception e) {
								return null;
							}
						}
					}.get(world, (sourceentity instanceof LivingEntity _entGetArmor4 ? _entGetArmor4.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20185_(),
							new Object() {
								public Entity get(LevelAccessor world, String uuid) {
									try {
										Stream<Entity> _entities;
										if (world instanceof ClientLevel _clientLevel)
											_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
										else if (world instanceof ServerLevel _serverLevel)
											_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
										else
											return null;
										return _entities.filter(_entity -> _entity.m_20149_().equals(uuid)).findFirst().get();
									} catch (Exception e) {
										return null;
									}
								}
							}.get(world, (sourceentity instanceof LivingEntity _entGetArmor5 ? _entGetArmor5.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
									.m_20186_(),
							new Object() {
								public Entity get(LevelAccessor world, String uuid) {
									try {
										Stream<Entity> _entities;
										if (world instanceof ClientLevel _clientLevel)
											_entities = StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false);
										else if (world instanceof ServerLevel _serverLevel)
											_entities = StreamSupport.stream(_serverLevel.m_8583_().spliterator(), false);
										else
											return null;
										return _entities.filter(_entity -> _entity.m_20149_().equals(uuid)).findFirst().get();
									} catch (Exception e) {
										return null;
									}
								}
							}.get(world, (sourceentity instanceof LivingEntity _entGetArmor6 ? _entGetArmor6.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
									.m_20189_(),
							world.m_5822_().nextFloat() * 360F, 0);
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
					entityToSpawn.getPersistentData().m_128359_("raceTeam",
							(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					entityToSpawn.getPersistentData().m_128347_("mode",
							(sourceentity instanceof LivingEntity _entGetArmor10 ? _entGetArmor10.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
					// Tier 1 pairs with GHOUL_1.
					entityToSpawn.getPersistentData().m_128347_("tier", 1);
					entityToSpawn.getPersistentData().m_128347_("maxhealth", (entity.getPersistentData().m_128459_("maxhealth")));
					entityToSpawn.getPersistentData().m_128347_("session",
							(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
					// As in the other branches, taming needs both a tamable ghoul and a player
					// source.
					if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
						_toTame.m_21828_(_owner);
					// As elsewhere, the ghoul is added only after its data and owner are set.
					_level.m_7967_(entityToSpawn);
				}
			}
		}
	}
}
