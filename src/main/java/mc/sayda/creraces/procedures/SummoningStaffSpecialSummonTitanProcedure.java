/*
 * Spawns a titan at the position of an entity picked earlier with a summoning staff, choosing the
 * titan's tier from that entity's type tags. The summoner's main-hand item holds the target's UUID
 * string under "target2", and each use re-finds the target by scanning the loaded entities. A type
 * tagged undead_summon_1 gives TITAN_2 with tier 2, and undead_summon_2 gives TITAN_3 with tier 3.
 * Tier 2 is tested first, so a type carrying both tags gets TITAN_2. If neither tag matches, a
 * player summoner is told the summon failed.
 */
package mc.sayda.creraces.procedures;

import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.Registry;
import net.minecraft.network.chat.TextComponent;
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

public class SummoningStaffSpecialSummonTitanProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		// Both entities are used later: entity supplies the copied max health, and sourceentity
		// supplies the staff, the team and the owner.
		if (entity == null || sourceentity == null)
			return;

		Entity summon = null;
		Entity proc = null;

		{
			Entity _ent = sourceentity;
			// The staff stores the UUID of the chosen corpse under "target2"; its type tag decides the titan tier
			if (new Object() {
				// Compares each loaded entity's UUID string with the given one. On the client it
				// walks the entities held for rendering, and on the server all entities of that
				// level. Any other LevelAccessor gives null. With no match, findFirst().get()
				// throws, and the catch also turns that into null.
				public Entity get(LevelAccessor world, String UUID) {
					try {
						Stream<Entity> stream;
						if (world instanceof ClientLevel _clientWorld) {
							stream = StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false);
						} else if (world instanceof ServerLevel _serverWorld) {
							stream = StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false);
						} else
							return null;
						return stream.filter(currentEntity -> currentEntity.m_20149_().equals(UUID)).findFirst().get();
					} catch (Exception e) {
						return null;
					}
				}
			}.get(world, (_ent instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_6095_()
					.m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_1")))) {
				// Spawning happens only on a server level. On a client a tag match does nothing,
				// and no failure message is sent either.
				if (world instanceof ServerLevel _level) {
					// The titan is created here but is not yet in the world. It is placed, set up
					// and given its data before it is added.
					Entity entityToSpawn = CreracesModEntities.TITAN_2.get().m_20615_(_level);
					// Places the titan at the target's x, y and z, each read through a separate
					// lookup of the same UUID. It gets a random yaw, so a nextFloat of 0.25 gives
					// 90 degrees, and a pitch of zero.
					entityToSpawn.m_7678_(new Object() {
						public Entity get(LevelAccessor world, String UUID) {
							try {
								Stream<Entity> stream;
								if (world instanceof ClientLevel _clientWorld) {
									stream = StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false);
								} else if (world instanceof ServerLevel _serverWorld) {
									stream = StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false);
								} else
									return null;
								return stream.filter(currentEntity -> currentEntity.m_20149_().equals(UUID)).findFirst().get();
							} catch (Exception e) {
								return null;
							}
						}
					}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20185_(),
							new Object() {
								public Entity get(LevelAccessor world, String UUID) {
									try {
										Stream<Entity> stream;
										if (world instanceof ClientLevel _clientWorld) {
											stream = StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false);
										} else if (world instanceof ServerLevel _serverWorld) {
											stream = StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false);
										} else
											return null;
										return stream.filter(currentEntity -> currentEntity.m_20149_().equals(UUID)).findFirst().get();
									} catch (Exception e) {
										return null;
									}
								}
							}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
									.m_20186_(),
							new Object() {
								public Entity get(LevelAccessor world, String UUID) {
									try {
										Stream<Entity> stream;
										if (world instanceof ClientLevel _clientWorld) {
											stream = StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false);
										} else if (world instanceof ServerLevel _serverWorld) {
											stream = StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false);
										} else
											return null;
										return stream.filter(currentEntity -> currentEntity.m_20149_().equals(UUID)).findFirst().get();
									} catch (Exception e) {
										return null;
									}
								}
							}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
									.m_20189_(),
							world.m_5822_().nextFloat() * 360F, 0);
					// Runs mob spawn setup as a summoned mob, using the local difficulty at the
					// titan's block position, before the persistent data below is written.
					if (entityToSpawn instanceof Mob _mobToSpawn)
						_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
					// Copies the summoner's race team from its player-variables capability. A
					// summoner without that capability passes on the team of a fresh default
					// PlayerVariables.
					entityToSpawn.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
					// The staff's numeric mode is copied as a double. A missing key reads as 0.
					entityToSpawn.getPersistentData().m_128347_("mode", ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode")));
					entityToSpawn.getPersistentData().m_128347_("tier", 2);
					// Max health comes from the entity passed in, not from the looked-up target,
					// and reads as 0 if that key is absent.
					entityToSpawn.getPersistentData().m_128347_("maxhealth", (entity.getPersistentData().m_128459_("maxhealth")));
					// session stores the summoner's capability value dz as it stands at summon
					// time.
					entityToSpawn.getPersistentData().m_128347_("session",
							(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
					{
						// Ownership is set only when the titan is a TamableAnimal and the summoner
						// is a player, who then becomes its owner.
						if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.m_21828_(_owner);
					}
					// The titan joins the level only after all the values above are set, so it is
					// added with them already in place.
					_level.m_7967_(entityToSpawn);
				}
			} else if (new Object() {
				public Entity get(LevelAccessor world, String UUID) {
					try {
						Stream<Entity> stream;
						if (world instanceof ClientLevel _clientWorld) {
							stream = StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false);
						} else if (world instanceof ServerLevel _serverWorld) {
							stream = StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false);
						} else
							return null;
						return stream.filter(currentEntity -> currentEntity.m_20149_().equals(UUID)).findFirst().get();
					} catch (Exception e) {
						return null;
					}
				}
			}.get(world, (_ent instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_6095_()
					.m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_2")))) {
				if (world instanceof ServerLevel _level) {
					// Uses the same placement, setup and copied data as the tier 2 branch. Only
					// the entity type and the tier value of 3 differ.
					Entity entityToSpawn = CreracesModEntities.TITAN_3.get().m_20615_(_level);
					entityToSpawn.m_7678_(new Object() {
						public Entity get(LevelAccessor world, String UUID) {
							try {
								Stream<Entity> stream;
								if (world instanceof ClientLevel _clientWorld) {
									stream = StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false);
								} else if (world instanceof ServerLevel _serverWorld) {
									stream = StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false);
								} else
									return null;
								return stream.filter(currentEntity -> currentEntity.m_20149_().equals(UUID)).findFirst().get();
							} catch (Exception e) {
								return null;
							}
						}
					}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20185_(),
							new Object() {
								public Entity get(LevelAccessor world, String UUID) {
									try {
										Stream<Entity> stream;
										if (world instanceof ClientLevel _clientWorld) {
											stream = StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false);
										} else if (world instanceof ServerLevel _serverWorld) {
											stream = StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false);
										} else
											return null;
										return stream.filter(currentEntity -> currentEntity.m_20149_().equals(UUID)).findFirst().get();
									} catch (Exception e) {
										return null;
									}
								}
							}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
									.m_20186_(),
							new Object() {
								public Entity get(LevelAccessor world, String UUID) {
									try {
										Stream<Entity> stream;
										if (world instanceof ClientLevel _clientWorld) {
											stream = StreamSupport.stream(_clientWorld.m_104735_().spliterator(), false);
										} else if (world instanceof ServerLevel _serverWorld) {
											stream = StreamSupport.stream(_serverWorld.m_8583_().spliterator(), false);
										} else
											return null;
										return stream.filter(currentEntity -> currentEntity.m_20149_().equals(UUID)).findFirst().get();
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
					entityToSpawn.getPersistentData().m_128347_("mode", ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode")));
					entityToSpawn.getPersistentData().m_128347_("tier", 3);
					entityToSpawn.getPersistentData().m_128347_("maxhealth", (entity.getPersistentData().m_128459_("maxhealth")));
					entityToSpawn.getPersistentData().m_128347_("session",
							(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
					{
						if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
							_toTame.m_21828_(_owner);
					}
					_level.m_7967_(entityToSpawn);
				}
			} else {
				// The message goes only to a player and only on the server side, shown in chat
				// rather than the action bar. A non-player summoner gets no feedback.
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("Summoning failed! (Titan)"), false);
			}
		}
	}
}
