/*
 * Turns a summon into an upgraded ranger when a player uses a staff on it; entity is the clicked
 * entity and sourceentity the summoner. It looks up the entity whose id string is stored under
 * "target2" on the summoner's main-hand item and checks that entity's type tag. With
 * creraces:undead_summon_1 it spawns RANGER_2 at tier 2, and with creraces:undead_summon_2 it
 * spawns RANGER_3 at tier 3, each at the looked-up entity's position. Each new ranger copies team,
 * mode, session and maxhealth, is tamed to a player summoner, and consumes one off-hand item; any
 * other tag only produces a failure message.
 */
package mc.sayda.creraces.procedures;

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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class SummoningStaffSpecialSummonRangerProcedure {
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (new Object() {
			// Scans every entity of the level, through m_104735_ on a ClientLevel or m_8583_ on a
			// ServerLevel, for one whose m_20149_ string equals uuid. When none matches, get()
			// throws and the empty catch lets the method return null.
			public Entity getEntityByUUID(LevelAccessor world, String uuid) {
				try {
					if (world instanceof ClientLevel level)
						return StreamSupport.stream(level.m_104735_().spliterator(), false).filter(entity -> entity.m_20149_().equals(uuid)).findFirst().get();
					if (world instanceof ServerLevel level)
						return StreamSupport.stream(level.m_8583_().spliterator(), false).filter(entity -> entity.m_20149_().equals(uuid)).findFirst().get();
				} catch (Exception e) {
				}
				// Also returned when world is neither a ClientLevel nor a ServerLevel.
				return null;
			}
		}.getEntityByUUID(world, ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_6095_()
				.m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_1")))) {
			// Only a ServerLevel spawns anything. On any other level a matching branch does
			// nothing and shows no failure message.
			if (world instanceof ServerLevel _level) {
				// The ranger is created but not yet in the level; all setup below must happen
				// before m_7967_ adds it.
				Entity _entityToSpawn = ((EntityType<?>) CreracesModEntities.RANGER_2.get()).m_20615_(_level);
				// Each coordinate repeats the full entity scan, so this branch scans four times in
				// all. The ranger takes the target2 entity's position, a random yaw in [0, 360)
				// and pitch 0.
				_entityToSpawn.m_7678_(new Object() {
					public Entity getEntityByUUID(LevelAccessor world, String uuid) {
						try {
							if (world instanceof ClientLevel level)
								return StreamSupport.stream(level.m_104735_().spliterator(), false).filter(entity -> entity.m_20149_().equals(uuid)).findFirst().get();
							if (world instanceof ServerLevel level)
								return StreamSupport.stream(level.m_8583_().spliterator(), false).filter(entity -> entity.m_20149_().equals(uuid)).findFirst().get();
						} catch (Exception e) {
						}
						return null;
					}
				}.getEntityByUUID(world, ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20185_(),
						new Object() {
							public Entity getEntityByUUID(LevelAccessor world, String uuid) {
								try {
									if (world instanceof ClientLevel level)
										return StreamSupport.stream(level.m_104735_().spliterator(), false).filter(entity -> entity.m_20149_().equals(uuid)).findFirst().get();
									if (world instanceof ServerLevel level)
										return StreamSupport.stream(level.m_8583_().spliterator(), false).filter(entity -> entity.m_20149_().equals(uuid)).findFirst().get();
								} catch (Exception e) {
								}
								return null;
							}
						}.getEntityByUUID(world, ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20186_(),
						new Object() {
							public Entity getEntityByUUID(LevelAccessor world, String uuid) {
								try {
									if (world instanceof ClientLevel level)
										return StreamSupport.stream(level.m_104735_().spliterator(), false).filter(entity -> entity.m_20149_().equals(uuid)).findFirst().get();
									if (world instanceof ServerLevel level)
										return StreamSupport.stream(level.m_8583_().spliterator(), false).filter(entity -> entity.m_20149_().equals(uuid)).findFirst().get();
								} catch (Exception e) {
								}
								return null;
							}
						}.getEntityByUUID(world, ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20189_(),
						world.m_5822_().nextFloat() * 360F, 0);
				// Only Mob instances get m_6518_, passing the m_6436_ value at the spawn position
				// and MOB_SUMMONED, with null for the last two arguments.
				if (_entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, _level.m_6436_(_entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
				// raceTeam comes from the summoner's capability, and session below takes its dz
				// value; mode copies the main-hand item's "mode" tag value.
				_entityToSpawn.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				_entityToSpawn.getPersistentData().m_128347_("mode", (((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode")));
				// Tier 2 matches the undead_summon_1 source; the other branch writes 3.
				_entityToSpawn.getPersistentData().m_128347_("tier", 2);
				// maxhealth is read from entity, the clicked entity passed in, and not from the
				// target2 entity that sets the position.
				_entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				_entityToSpawn.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
				// Ownership is assigned only when the summoner is a Player; any other summoner
				// leaves the ranger untamed.
				if (_entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21206_() : ItemStack.f_41583_).m_41774_(1);
				// The off-hand stack was shrunk by one just before this. Adding comes last so the
				// ranger enters the level with its data and owner already set.
				_level.m_7967_(_entityToSpawn);
			}
		} else if (new Object() {
			public Entity getEntityByUUID(LevelAccessor world, String uuid) {
				try {
					if (world instanceof ClientLevel level)
						return StreamSupport.stream(level.m_104735_().spliterator(), false).filter(entity -> entity.m_20149_().equals(uuid)).findFirst().get();
					if (world instanceof ServerLevel level)
						return StreamSupport.stream(level.m_8583_().spliterator(), false).filter(entity -> entity.m_20149_().equals(uuid)).findFirst().get();
				} catch (Exception e) {
				}
				return null;
			}
		}.getEntityByUUID(world, ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_6095_()
				.m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_2")))) {
			if (world instanceof ServerLevel _level) {
				// The same setup as the RANGER_2 branch follows, differing only in RANGER_3 and
				// tier 3.
				Entity _entityToSpawn = ((EntityType<?>) CreracesModEntities.RANGER_3.get()).m_20615_(_level);
				_entityToSpawn.m_7678_(new Object() {
					public Entity getEntityByUUID(LevelAccessor world, String uuid) {
						try {
							if (world instanceof ClientLevel level)
								return StreamSupport.stream(level.m_104735_().spliterator(), false).filter(entity -> entity.m_20149_().equals(uuid)).findFirst().get();
							if (world instanceof ServerLevel level)
								return StreamSupport.stream(level.m_8583_().spliterator(), false).filter(entity -> entity.m_20149_().equals(uuid)).findFirst().get();
						} catch (Exception e) {
						}
						return null;
					}
				}.getEntityByUUID(world, ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20185_(),
						new Object() {
							public Entity getEntityByUUID(LevelAccessor world, String uuid) {
								try {
									if (world instanceof ClientLevel level)
										return StreamSupport.stream(level.m_104735_().spliterator(), false).filter(entity -> entity.m_20149_().equals(uuid)).findFirst().get();
									if (world instanceof ServerLevel level)
										return StreamSupport.stream(level.m_8583_().spliterator(), false).filter(entity -> entity.m_20149_().equals(uuid)).findFirst().get();
								} catch (Exception e) {
								}
								return null;
							}
						}.getEntityByUUID(world, ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20186_(),
						new Object() {
							public Entity getEntityByUUID(LevelAccessor world, String uuid) {
								try {
									if (world instanceof ClientLevel level)
										return StreamSupport.stream(level.m_104735_().spliterator(), false).filter(entity -> entity.m_20149_().equals(uuid)).findFirst().get();
									if (world instanceof ServerLevel level)
										return StreamSupport.stream(level.m_8583_().spliterator(), false).filter(entity -> entity.m_20149_().equals(uuid)).findFirst().get();
								} catch (Exception e) {
								}
								return null;
							}
						}.getEntityByUUID(world, ((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20189_(),
						world.m_5822_().nextFloat() * 360F, 0);
				if (_entityToSpawn instanceof Mob _mobToSpawn)
					_mobToSpawn.m_6518_(_level, _level.m_6436_(_entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
				_entityToSpawn.getPersistentData().m_128359_("raceTeam", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
				_entityToSpawn.getPersistentData().m_128347_("mode", (((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode")));
				_entityToSpawn.getPersistentData().m_128347_("tier", 3);
				_entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				_entityToSpawn.getPersistentData().m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
				if (_entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
					_toTame.m_21828_(_owner);
				((sourceentity instanceof LivingEntity) ? ((LivingEntity) sourceentity).m_21206_() : ItemStack.f_41583_).m_41774_(1);
				_level.m_7967_(_entityToSpawn);
			}
		} else {
			// Reached when the target2 entity's type carries neither tag. Only a Player on a level
			// where m_5776_ is false is told, and false is passed as the second argument here.
			if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
				((Player) _player).m_5661_(new TextComponent("Summoning failed! (Ranger)"), (false));
		}
	}
}
