/*
 * Summons a rogue mob next to an entity chosen earlier with a staff. The summoner's main-hand item
 * names that entity by a string id under "target2", and the entity's type tags decide whether a
 * tier 2 or tier 3 rogue appears. An anonymous helper scans every entity the level lists each time
 * that id is used: once for each tag check and once for each coordinate. On a server level the new
 * mob is placed on the found entity with a random facing, given a spawn setup, stamped with data
 * copied from the summoner and from the triggering entity, tamed to a player summoner and then
 * added to the world. When neither tag matches, a player summoner gets a failure message instead.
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

/**
 * Holds only the static execute entry point and keeps no state between calls.
 */
public class SummoningStaffSpecialSummonRogueProcedure {

    /**
     * entity supplies the stored "maxhealth" that is copied onto the rogue, while sourceentity is
     * the summoner whose main-hand item, capability values and player status drive everything
     * else.
     */
    public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
        // Both entities are dereferenced on every path, so the method does nothing when either is
        // missing.
        if (entity == null || sourceentity == null) {
            return;
        }

        // The rogue tier depends on the tag of the entity whose UUID is stored as "target2" on the held item
        if (
                new Object(){public Entity get(LevelAccessor world,String uuid) {
                    // A one-shot helper that finds the entity whose string id equals uuid by
                    // streaming the level's full entity list and returning the first match.
                    try {
                        if(world instanceof ClientLevel level){
                            // Client levels expose their entities through a different call from
                            // server levels, hence two branches with the same filter.
                            return StreamSupport.stream(level.m_104735_().spliterator(),false).filter(e->e.m_20149_().equals(uuid)).findFirst().get();
                        }else if(world instanceof ServerLevel level){
                            return StreamSupport.stream(level.m_8583_().spliterator(),false).filter(e->e.m_20149_().equals(uuid)).findFirst().get();
                        }
                    }catch (Exception e){
                        // findFirst().get() throws when nothing matches, for example when the item
                        // holds no "target2" string or no listed entity has that id, and this
                        // catch turns the throw into a null result.
                        return null;
                    }
                    // Reached only for level types that are neither client nor server levels.
                    return null;
                }}.get(world, ((sourceentity instanceof LivingEntity _entGetArmor3 ? _entGetArmor3.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128461_("target2")).m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_1")))
        ) {
            // Spawning happens only on the server, so a client call that matches a tag does
            // nothing here.
            if (world instanceof ServerLevel level) {
                // Creates the tier 2 rogue without placing it in the world yet.
                Entity spawn = ((EntityType<?>) CreracesModEntities.ROGUE_2.get()).m_20615_(level);
                // Moves the rogue onto the target's x, y and z, each found by its own scan. Yaw is
                // nextFloat() times 360, so a roll of 0.25 faces it 90 degrees, and pitch stays 0.
                spawn.m_7678_(new Object(){public Entity get(LevelAccessor world,String uuid) {
                    try {
                        if(world instanceof ClientLevel levell){
                            return StreamSupport.stream(levell.m_104735_().spliterator(),false).filter(e->e.m_20149_().equals(uuid)).findFirst().get();
                        }else if(world instanceof ServerLevel levell){
                            return StreamSupport.stream(levell.m_8583_().spliterator(),false).filter(e->e.m_20149_().equals(uuid)).findFirst().get();
                        }
                    }catch (Exception e){
                        return null;
                    }
                    return null;
                }}.get(world, ((sourceentity instanceof LivingEntity _entGetArmor3 ? _entGetArmor3.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128461_("target2")).m_20185_(), new Object(){public Entity get(LevelAccessor world,String uuid) {
                    try {
                        if(world instanceof ClientLevel levell){
                            return StreamSupport.stream(levell.m_104735_().spliterator(),false).filter(e->e.m_20149_().equals(uuid)).findFirst().get();
                        }else if(world instanceof ServerLevel levell){
                            return StreamSupport.stream(levell.m_8583_().spliterator(),false).filter(e->e.m_20149_().equals(uuid)).findFirst().get();
                        }
                    }catch (Exception e){
                        return null;
                    }
                    return null;
                }}.get(world, ((sourceentity instanceof LivingEntity _entGetArmor4 ? _entGetArmor4.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128461_("target2")).m_20186_(), new Object(){public Entity get(LevelAccessor world,String uuid) {
                    try {
                        if(world instanceof ClientLevel levell){
                            return StreamSupport.stream(levell.m_104735_().spliterator(),false).filter(e->e.m_20149_().equals(uuid)).findFirst().get();
                        }else if(world instanceof ServerLevel levell){
                            return StreamSupport.stream(levell.m_8583_().spliterator(),false).filter(e->e.m_20149_().equals(uuid)).findFirst().get();
                        }
                    }catch (Exception e){
                        return null;
                    }
                    return null;
                }}.get(world, ((sourceentity instanceof LivingEntity _entGetArmor5 ? _entGetArmor5.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128461_("target2")).m_20189_(), world.m_5822_().nextFloat() * 360F, 0);
                // Position is set first because the difficulty passed here is read at the rogue's
                // block position. MOB_SUMMONED marks the spawn reason, and no group data or extra
                // tag is given.
                if (spawn instanceof Mob _mobSpawn)
                    _mobSpawn.m_6518_(level, level.m_6436_(spawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
                // Falls back to a fresh PlayerVariables when the summoner lacks the capability, so
                // the team is then whatever that default holds.
                spawn.getPersistentData().m_128359_("raceTeam",(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
                // The staff's "mode" number is copied unchanged; getDouble on a missing key yields
                // 0.
                spawn.getPersistentData().m_128347_("mode",((sourceentity instanceof LivingEntity _entGetArmor3 ? _entGetArmor3.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128459_("mode"));
                // Tier 2 pairs with ROGUE_2 and the undead_summon_1 tag; the other branch writes
                // 3.
                spawn.getPersistentData().m_128347_("tier",2);
                // Health comes from the entity passed in, not from the summoner or the target.
                spawn.getPersistentData().m_128347_("maxhealth",entity.getPersistentData().m_128459_("maxhealth"));
                // The summoner's dz value is stored as "session", using the same capability
                // fallback as raceTeam.
                spawn.getPersistentData().m_128347_("session",(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
                // Only a tamable rogue with a player summoner gets an owner; otherwise the stored
                // data is the only link back to the summoner.
                if (spawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
                    _toTame.m_21828_(_owner);

                // Every data key is written before the rogue joins the level, so it already holds
                // all of them when added.
                level.m_7967_(spawn);
            }

        } else if (
                new Object(){public Entity get(LevelAccessor world,String uuid) {
                    try {
                        if(world instanceof ClientLevel levell){
                            return StreamSupport.stream(levell.m_104735_().spliterator(),false).filter(e->e.m_20149_().equals(uuid)).findFirst().get();
                        }else if(world instanceof ServerLevel levell){
                            return StreamSupport.stream(levell.m_8583_().spliterator(),false).filter(e->e.m_20149_().equals(uuid)).findFirst().get();
                        }
                    }catch (Exception e){
                        return null;
                    }
                    return null;
                }}.get(world, ((sourceentity instanceof LivingEntity _entGetArmor6 ? _entGetArmor6.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128461_("target2")).m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_2")))
        ) {

            // Repeats the tier 2 steps. It runs only when the target is not in undead_summon_1, so
            // a type in both tags gets the tier 2 rogue.
            if (world instanceof ServerLevel level) {
                // Tier 3 rogue, chosen by the undead_summon_2 tag.
                Entity spawn = ((EntityType<?>) CreracesModEntities.ROGUE_3.get()).m_20615_(level);
                spawn.m_7678_(new Object(){public Entity get(LevelAccessor world,String uuid) {
                    try {
                        if(world instanceof ClientLevel levell){
                            return StreamSupport.stream(levell.m_104735_().spliterator(),false).filter(e->e.m_20149_().equals(uuid)).findFirst().get();
                        }else if(world instanceof ServerLevel levell){
                            return StreamSupport.stream(levell.m_8583_().spliterator(),false).filter(e->e.m_20149_().equals(uuid)).findFirst().get();
                        }
                    }catch (Exception e){
                        return null;
                    }
                    return null;
                }}.get(world, ((sourceentity instanceof LivingEntity _entGetArmor3 ? _entGetArmor3.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128461_("target2")).m_20185_(), new Object(){public Entity get(LevelAccessor world,String uuid) {
                    try {
                        if(world instanceof ClientLevel levell){
                            return StreamSupport.stream(levell.m_104735_().spliterator(),false).filter(e->e.m_20149_().equals(uuid)).findFirst().get();
                        }else if(world instanceof ServerLevel levell){
                            return StreamSupport.stream(levell.m_8583_().spliterator(),false).filter(e->e.m_20149_().equals(uuid)).findFirst().get();
                        }
                    }catch (Exception e){
                        return null;
                    }
                    return null;
                }}.get(world, ((sourceentity instanceof LivingEntity _entGetArmor4 ? _entGetArmor4.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128461_("target2")).m_20186_(), new Object(){public Entity get(LevelAccessor world,String uuid) {
                    try {
                        if(world instanceof ClientLevel levell){
                            return StreamSupport.stream(levell.m_104735_().spliterator(),false).filter(e->e.m_20149_().equals(uuid)).findFirst().get();
                        }else if(world instanceof ServerLevel levell){
                            return StreamSupport.stream(levell.m_8583_().spliterator(),false).filter(e->e.m_20149_().equals(uuid)).findFirst().get();
                        }
                    }catch (Exception e){
                        return null;
                    }
                    return null;
                }}.get(world, ((sourceentity instanceof LivingEntity _entGetArmor5 ? _entGetArmor5.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128461_("target2")).m_20189_(), world.m_5822_().nextFloat() * 360F, 0);
                if (spawn instanceof Mob _mobSpawn)
                    _mobSpawn.m_6518_(level, level.m_6436_(spawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
                spawn.getPersistentData().m_128359_("raceTeam",(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
                spawn.getPersistentData().m_128347_("mode",((sourceentity instanceof LivingEntity _entGetArmor3 ? _entGetArmor3.m_21205_() : ItemStack.f_41583_).m_41784_()).m_128459_("mode"));
                // Tier 3 pairs with ROGUE_3 here, as tier 2 pairs with ROGUE_2 above.
                spawn.getPersistentData().m_128347_("tier",3);
                spawn.getPersistentData().m_128347_("maxhealth",entity.getPersistentData().m_128459_("maxhealth"));
                spawn.getPersistentData().m_128347_("session",(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
                if (spawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
                    _toTame.m_21828_(_owner);

                level.m_7967_(spawn);

            }

        } else {
            // Reached when the target's type is in neither tag. The message goes only to a player,
            // and only on the server side.
            if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
                _player.m_5661_(new TextComponent("Summoning failed! (Rogue)"), (false));

        }
    }
}
