/*
 * Spawns a remains entity where a living entity dies, when the killer or the tamed killer's owner
 * has IsRace 1 in its player-variables capability. Forge calls onEntityDeath for each
 * LivingDeathEvent, which passes the dead entity, its level and the entity from the damage
 * source's m_7639_ to the private execute. Dead entities tagged creraces:undead_summon get
 * REMAINS_UNDEAD, except wraiths, and all other dead entities get REMAINS, so at most one remains
 * spawns per death. Every spawned remains is made invulnerable, stores the dead entity's m_21233_
 * value under "maxhealth", and is tamed to a player when a Player owner can be found.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.entity.WraithEntity;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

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
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class UndeadRemainsSpawnProcedure {

   /**
    * Runs for every LivingDeathEvent; if the damage source yields no entity, execute returns at
    * its null check.
    */
   @SubscribeEvent
   public static void onEntityDeath(LivingDeathEvent event) {
      if (event != null && event.getEntity() != null) {
         execute(event, event.getEntity().f_19853_, event.getEntity(), event.getSource().m_7639_());
      }
   }

   /**
    * Entry point for callers outside the event bus; it passes a null event, which execute never
    * reads.
    */
   public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
      execute(null, world, entity, sourceentity);
   }

   /**
    * The first if/else handles dead entities without the undead_summon tag and the second handles
    * those with it, so only one block can spawn for a given death. Within each block the
    * tamed-killer's-owner case is tried before the killer-itself case.
    */
   private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
      // A death with no killing entity leaves no remains.
      if (entity == null || sourceentity == null) {
         return;
      }

      // Killer is a tamed mob whose owner has race 1: non-summons leave remains owned by that owner
      if ((sourceentity instanceof TamableAnimal _tamEnt ? _tamEnt.m_142480_() : null) != null
            && !entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon")))
            && ((CreracesModVariables.PlayerVariables) (sourceentity instanceof TamableAnimal _tamEnt1 ? _tamEnt1.m_142480_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                  .orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
         // If the owner test matched but the level is not a ServerLevel, nothing spawns, and the
         // killer-itself branch below is not tried either, because this level check sits inside
         // the branch.
         if (world instanceof ServerLevel _level) {
            Entity _entityToSpawn = CreracesModEntities.REMAINS.get().m_20615_(_level);
            // Places the remains at the dead entity's position with a random yaw in [0, 360) and
            // pitch 0; for example, a nextFloat() of 0.25 gives a yaw of 90 degrees.
            _entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_5822_().nextFloat() * 360F, 0);
            // Only Mob remains run m_6518_ with MOB_SUMMONED and the local difficulty at their
            // block position; other entity types skip this setup.
            if (_entityToSpawn instanceof Mob _mobToSpawn)
               _mobToSpawn.m_6518_(_level, _level.m_6436_(_entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
            // Records the dead entity's m_21233_ value as maxhealth on the remains, or -1 when the
            // dead entity is not a LivingEntity.
            _entityToSpawn.getPersistentData().m_128347_("maxhealth", entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
            // entity.m_20331_ = invulnerable
            _entityToSpawn.m_20331_(true);
            // Ownership goes to the tamed killer's owner, and only when that owner is a Player;
            // otherwise the remains spawn untamed.
            if (_entityToSpawn instanceof TamableAnimal _toTame && (sourceentity instanceof TamableAnimal _tamEnt3 ? _tamEnt3.m_142480_() : null) instanceof Player _owner)
               _toTame.m_21828_(_owner);
            // The remains are added to the level only after position, data, invulnerability and
            // owner are set.
            _level.m_7967_(_entityToSpawn);
         }
      } else if (((CreracesModVariables.PlayerVariables) sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1
            && !entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon")))
            && world instanceof ServerLevel _level) {
         // Killer itself has race 1: remains are owned by the killer
         Entity _entityToSpawn = CreracesModEntities.REMAINS.get().m_20615_(_level);
         _entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_5822_().nextFloat() * 360F, 0);
         if (_entityToSpawn instanceof Mob _mobToSpawn)
            _mobToSpawn.m_6518_(_level, _level.m_6436_(_entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
         _entityToSpawn.getPersistentData().m_128347_("maxhealth", entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
         // entity.m_20331_ = invulnerable
         _entityToSpawn.m_20331_(true);
         // Here the killer itself becomes the owner, which requires it to be a Player; a race-1
         // killer that is not a player leaves untamed remains.
         if (_entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
            _toTame.m_21828_(_owner);
         _level.m_7967_(_entityToSpawn);
      }

      // Undead summons (except wraiths) leave undead remains owned by the summon's own owner
      if ((sourceentity instanceof TamableAnimal _tamEnt2 ? _tamEnt2.m_142480_() : null) != null
            && !(entity instanceof WraithEntity)
            && entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon")))
            && ((CreracesModVariables.PlayerVariables) (sourceentity instanceof TamableAnimal _tamEnt4 ? _tamEnt4.m_142480_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                  .orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
         // Same ServerLevel gate as in the first block: when it fails, the killer-itself branch
         // below is skipped too.
         if (world instanceof ServerLevel _level) {
            // Tagged summons yield REMAINS_UNDEAD instead of REMAINS, with the same position,
            // setup, maxhealth and invulnerability steps.
            Entity _entityToSpawn = CreracesModEntities.REMAINS_UNDEAD.get().m_20615_(_level);
            _entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_5822_().nextFloat() * 360F, 0);
            if (_entityToSpawn instanceof Mob _mobToSpawn)
               _mobToSpawn.m_6518_(_level, _level.m_6436_(_entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
            _entityToSpawn.getPersistentData().m_128347_("maxhealth", entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
            // entity.m_20331_ = invulnerable
            _entityToSpawn.m_20331_(true);
            // Unlike the first block, the owner comes from the dead summon rather than the killer,
            // so the remains go back to whoever owned the summon; if the dead entity is not a
            // TamableAnimal with a Player owner, they stay untamed.
            if (_entityToSpawn instanceof TamableAnimal _toTame && (entity instanceof TamableAnimal _tamEnt1 ? _tamEnt1.m_142480_() : null) instanceof Player _owner)
               _toTame.m_21828_(_owner);
            _level.m_7967_(_entityToSpawn);
         }
      } else if (((CreracesModVariables.PlayerVariables) sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1
            && !(entity instanceof WraithEntity)
            && entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon")))
            && world instanceof ServerLevel _level) {
         // Reached when the killer itself has IsRace 1, for instance a race-1 player killing a
         // tagged summon; the remains still go to the dead summon's owner, not to the killer.
         Entity _entityToSpawn = CreracesModEntities.REMAINS_UNDEAD.get().m_20615_(_level);
         _entityToSpawn.m_7678_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), world.m_5822_().nextFloat() * 360F, 0);
         if (_entityToSpawn instanceof Mob _mobToSpawn)
            _mobToSpawn.m_6518_(_level, _level.m_6436_(_entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
         _entityToSpawn.getPersistentData().m_128347_("maxhealth", entity instanceof LivingEntity _livEnt ? _livEnt.m_21233_() : -1);
         // entity.m_20331_ = invulnerable
         _entityToSpawn.m_20331_(true);
         if (_entityToSpawn instanceof TamableAnimal _toTame && (entity instanceof TamableAnimal _tamEnt1 ? _tamEnt1.m_142480_() : null) instanceof Player _owner)
            _toTame.m_21828_(_owner);
         _level.m_7967_(_entityToSpawn);
      }
   }
}
