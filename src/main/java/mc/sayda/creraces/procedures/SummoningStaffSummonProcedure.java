/*
 * Works out what a summoning action should produce from two entity ids stored on the source's
 * m_21205_ stack under "target1" and "target2", then hands off to a more specific summon
 * procedure, spawns a ghoul directly, or reports failure. Each test in the if/else chain looks
 * both targets up again by scanning every entity in the level. Because the tests are joined with
 * &&, the second target is looked up only when the first one passed. The branches run from most to
 * least specific: first ghoul pairs with a powder-tagged m_21206_ stack, then a pair of crawlers,
 * then plain pairs of ghoul, ranger, titan or rogue tagged entities. Only the first matching
 * branch runs, and when none match, a server-side player entity is told the summon failed.
 */
package mc.sayda.creraces.procedures;

import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import mc.sayda.creraces.entity.CrawlerEntity;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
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
 * Stateless holder for a single static entry point; nothing is kept between calls.
 */
public class SummoningStaffSummonProcedure {
	/**
	 * entity receives the failure message and supplies "maxhealth" to a crawler-made ghoul.
	 * sourceentity supplies the stack holding the target ids, the powder stack, and the capability
	 * values copied onto that ghoul. world decides both how entities are searched and whether the
	 * crawler branch can spawn anything.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		// Both entities are dereferenced along the branches below, so a missing one ends the call
		// before any lookup or spawn.
		if ((entity == null) || (sourceentity == null))
			return;
		Entity target1 = null;
		Entity target2 = null;
		// Inline lookup helper, repeated unchanged in every test below: it turns the string stored
		// under one key of the stack tag into the matching live entity, or null.
		if (new Object() {
			public Entity get(LevelAccessor world, String uuid) {
				try {
					Stream<Entity> entities;
					// Client levels expose their entities through m_104735_ and server levels
					// through m_8583_; any other LevelAccessor has no list to search here, so the
					// lookup yields null.
					if (world instanceof ClientLevel)
						entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
					else if (world instanceof ServerLevel)
						entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
					else
						return null;
					// Compares each entity's m_20149_ string with the stored id and keeps the
					// first match; when nothing matches, Optional.get throws and the catch below
					// turns that into null.
					return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
				} catch (Exception e) {
					// Any exception raised during the scan, including the no-match case, becomes
					// null instead of propagating.
					return null;
				}
			}
		}
				.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1"))
				.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_ghoul")))
				&& new Object() {
					public Entity get(LevelAccessor world, String uuid) {
						try {
							Stream<Entity> entities;
							if (world instanceof ClientLevel)
								entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
							else if (world instanceof ServerLevel)
								entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
							else
								return null;
							return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
						} catch (Exception e) {
							return null;
						}
					}
				}
						.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
						.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_ghoul")))
				&& (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_)
						.m_204117_(ItemTags.create(new ResourceLocation("creraces:ranger_powder")))) {
			// A ghoul pair plus an m_21206_ stack tagged ranger_powder. This is tested before the
			// plain ghoul branch further down, whose condition is the same pair without the powder
			// check and would otherwise always win.
			SummoningStaffSpecialSummonRangerProcedure.execute(world, entity, sourceentity);
		} else if (new Object() {
			// Same two-lookup ghoul test as above, repeated because each branch fetches its
			// targets again instead of reusing earlier results.
			public Entity get(LevelAccessor world, String uuid) {
				try {
					Stream<Entity> entities;
					if (world instanceof ClientLevel)
						entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
					else if (world instanceof ServerLevel)
						entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
					else
						return null;
					return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
				} catch (Exception e) {
					return null;
				}
			}
		}
				.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1"))
				.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_ghoul")))
				&& new Object() {
					public Entity get(LevelAccessor world, String uuid) {
						try {
							Stream<Entity> entities;
							if (world instanceof ClientLevel)
								entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
							else if (world instanceof ServerLevel)
								entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
							else
								return null;
							return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
						} catch (Exception e) {
							return null;
						}
					}
				}
						.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
						.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_ghoul")))
				&& (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_)
						.m_204117_(ItemTags.create(new ResourceLocation("creraces:titan_powder")))) {
			// Ghoul pair with titan_powder. For example, two ghoul-tagged targets and a
			// titan_powder stack fail the ranger test above only at its last clause and land here.
			SummoningStaffSpecialSummonTitanProcedure.execute(world, entity, sourceentity);
		} else if (new Object() {
			public Entity get(LevelAccessor world, String uuid) {
				try {
					Stream<Entity> entities;
					if (world instanceof ClientLevel)
						entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
					else if (world instanceof ServerLevel)
						entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
					else
						return null;
					return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
				} catch (Exception e) {
					return null;
				}
			}
		}
				.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1"))
				.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_ghoul")))
				&& new Object() {
					public Entity get(LevelAccessor world, String uuid) {
						try {
							Stream<Entity> entities;
							if (world instanceof ClientLevel)
								entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
							else if (world instanceof ServerLevel)
								entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
							else
								return null;
							return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
						} catch (Exception e) {
							return null;
						}
					}
				}
						.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
						.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_ghoul")))
				&& (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21206_() : ItemStack.f_41583_)
						.m_204117_(ItemTags.create(new ResourceLocation("creraces:rogue_powder")))) {
			// Rogue_powder variant. A ghoul pair whose m_21206_ stack has none of the three powder
			// tags falls past these special cases to the crawler test and then to the plain ghoul
			// branch.
			SummoningStaffSpecialSummonRogueProcedure.execute(world, entity, sourceentity);
		} else if (new Object() {
			public Entity get(LevelAccessor world, String uuid) {
				try {
					Stream<Entity> entities;
					if (world instanceof ClientLevel)
						entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
					else if (world instanceof ServerLevel)
						entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
					else
						return null;
					return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
				} catch (Exception e) {
					return null;
				}
			}
		}.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1")) instanceof CrawlerEntity
				&& new Object() {
					public Entity get(LevelAccessor world, String uuid) {
						try {
							Stream<Entity> entities;
							if (world instanceof ClientLevel)
								entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
							else if (world instanceof ServerLevel)
								entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
							else
								return null;
							return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
						} catch (Exception e) {
							return null;
						}
					}
				}.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
						instanceof CrawlerEntity) {
			// Two crawlers are handled inline instead of by a separate procedure. Outside a
			// ServerLevel this branch does nothing: there is no spawn and no failure message,
			// because the final else is not reached.
			if (world instanceof ServerLevel) {
				// Creates the GHOUL_1 instance without adding it to the world, so every setting
				// below is applied before it is added at the end of the branch.
				Entity entityToSpawn = CreracesModEntities.GHOUL_1.get().m_20615_((ServerLevel) world);
				// Places the ghoul at target2's x, y and z, each read through its own full lookup
				// of the same id, with a random yaw from 0 up to 360 degrees and a pitch of 0.
				entityToSpawn.m_7678_(
						(new Object() {
							public Entity get(LevelAccessor world, String uuid) {
								try {
									Stream<Entity> entities;
									if (world instanceof ClientLevel)
										entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
									else if (world instanceof ServerLevel)
										entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
									else
										return null;
									return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
								} catch (Exception e) {
									return null;
								}
							}
						}.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20185_()),
						(new Object() {
							public Entity get(LevelAccessor world, String uuid) {
								try {
									Stream<Entity> entities;
									if (world instanceof ClientLevel)
										entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
									else if (world instanceof ServerLevel)
										entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
									else
										return null;
									return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
								} catch (Exception e) {
									return null;
								}
							}
						}.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20186_()),
						(new Object() {
							public Entity get(LevelAccessor world, String uuid) {
								try {
									Stream<Entity> entities;
									if (world instanceof ClientLevel)
										entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
									else if (world instanceof ServerLevel)
										entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
									else
										return null;
									return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
								} catch (Exception e) {
									return null;
								}
							}
						}.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
								.m_20189_()),
						world.m_5822_().nextFloat() * 360F, 0);
				// Mobs get spawn finalisation using the local difficulty at the ghoul's block
				// position, marked MOB_SUMMONED, with no group data and no NBT passed in.
				if (entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_((ServerLevel) world, world.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
				// The ghoul inherits the source's raceTeam; if the source lacks the
				// player-variables capability, a fresh default PlayerVariables supplies the value
				// instead.
				entityToSpawn.getPersistentData().m_128359_("raceTeam",
						(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				// Copies the numeric "mode" from the same stack that stores the target ids; a
				// missing key reads as 0.0 under the usual NBT getter behaviour.
				entityToSpawn.getPersistentData().m_128347_("mode", (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
				// Ghouls made from crawlers are always stored as tier 1, whatever the targets
				// were.
				entityToSpawn.getPersistentData().m_128347_("tier", 1);
				// maxhealth is read from entity, not sourceentity, so it is the receiving entity's
				// persistent data that sets this value.
				entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				// session is copied from the capability's dz field, again falling back to a
				// default PlayerVariables when the capability is absent.
				entityToSpawn.getPersistentData().m_128347_("session",
						(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
				// An owner is set only when the ghoul is a TamableAnimal and the source is a
				// Player; otherwise the ghoul spawns unowned and keeps only the raceTeam link.
				if (entityToSpawn instanceof TamableAnimal _toSpawn && sourceentity instanceof Player _owner)
					_toSpawn.m_21828_(_owner);
				// Adding the entity last means it appears with its position, spawn data,
				// persistent values and owner already set.
				world.m_7967_(entityToSpawn);
			}
		} else if (new Object() {
			public Entity get(LevelAccessor world, String uuid) {
				try {
					Stream<Entity> entities;
					if (world instanceof ClientLevel)
						entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
					else if (world instanceof ServerLevel)
						entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
					else
						return null;
					return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
				} catch (Exception e) {
					return null;
				}
			}
		}
				.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1"))
				.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_ghoul")))
				&& new Object() {
					public Entity get(LevelAccessor world, String uuid) {
						try {
							Stream<Entity> entities;
							if (world instanceof ClientLevel)
								entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
							else if (world instanceof ServerLevel)
								entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
							else
								return null;
							return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
						} catch (Exception e) {
							return null;
						}
					}
				}
						.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
						.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_ghoul")))) {
			// Plain ghoul pair: reached when no powder branch matched and the targets are not both
			// crawlers.
			SummoningStaffSummonGhoulProcedure.execute(world, entity, sourceentity);
		} else if (new Object() {
			public Entity get(LevelAccessor world, String uuid) {
				try {
					Stream<Entity> entities;
					if (world instanceof ClientLevel)
						entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
					else if (world instanceof ServerLevel)
						entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
					else
						return null;
					return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
				} catch (Exception e) {
					return null;
				}
			}
		}
				.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1"))
				.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_ranger")))
				&& new Object() {
					public Entity get(LevelAccessor world, String uuid) {
						try {
							Stream<Entity> entities;
							if (world instanceof ClientLevel)
								entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
							else if (world instanceof ServerLevel)
								entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
							else
								return null;
							return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
						} catch (Exception e) {
							return null;
						}
					}
				}
						.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
						.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_ranger")))) {
			// Both targets must carry the undead_summon_ranger tag. A mixed pair, such as a
			// ghoul-tagged target1 with a ranger-tagged target2, matches none of these pair tests
			// and ends in the failure branch.
			SummoningStaffSummonRangerProcedure.execute(world, entity, sourceentity);
		} else if (new Object() {
			public Entity get(LevelAccessor world, String uuid) {
				try {
					Stream<Entity> entities;
					if (world instanceof ClientLevel)
						entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
					else if (world instanceof ServerLevel)
						entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
					else
						return null;
					return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
				} catch (Exception e) {
					return null;
				}
			}
		}
				.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1"))
				.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_titan")))
				&& new Object() {
					public Entity get(LevelAccessor world, String uuid) {
						try {
							Stream<Entity> entities;
							if (world instanceof ClientLevel)
								entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
							else if (world instanceof ServerLevel)
								entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
							else
								return null;
							return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
						} catch (Exception e) {
							return null;
						}
					}
				}
						.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
						.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_titan")))) {
			// Both targets must carry the undead_summon_titan tag; as with the other pairs,
			// target2 is looked up only after target1 matched.
			SummoningStaffSummonTitanProcedure.execute(world, entity, sourceentity);
		} else if (new Object() {
			public Entity get(LevelAccessor world, String uuid) {
				try {
					Stream<Entity> entities;
					if (world instanceof ClientLevel)
						entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
					else if (world instanceof ServerLevel)
						entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
					else
						return null;
					return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
				} catch (Exception e) {
					return null;
				}
			}
		}
				.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1"))
				.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_rogue")))
				&& new Object() {
					public Entity get(LevelAccessor world, String uuid) {
						try {
							Stream<Entity> entities;
							if (world instanceof ClientLevel)
								entities = StreamSupport.stream(((ClientLevel) world).m_104735_().spliterator(), false);
							else if (world instanceof ServerLevel)
								entities = StreamSupport.stream(((ServerLevel) world).m_8583_().spliterator(), false);
							else
								return null;
							return entities.filter(e -> e.m_20149_().equals(uuid)).findFirst().get();
						} catch (Exception e) {
							return null;
						}
					}
				}
						.get(world, (sourceentity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
						.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_rogue")))) {
			// Rogue pair, the last combination tested before the chain gives up.
			SummoningStaffSummonRogueProcedure.execute(world, entity, sourceentity);
		} else {
			// Failure is reported only to entity, only when it is a Player whose level is not
			// client-side; the true flag shows the text as an overlay message instead of a chat
			// line.
			if (entity instanceof Player && !entity.f_19853_.m_5776_())
				((Player) entity).m_5661_(new TextComponent("Summoning failed!"), (true));
		}
	}
}
