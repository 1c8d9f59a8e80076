/*
 * Gives an entity whose race value is 5.1 one particle at the given position on a ServerLevel.
 * When it is not daytime, it also applies a short effect if the entity lacks that effect and is a
 * living entity that is not a creative-mode player. The effect lasts only 10 ticks, so later calls
 * apply it again once it wears off.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModParticleTypes;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

public class IfDayFairyProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity == null) {
         return;
      } else {
         if (((CreracesModVariables.PlayerVariables)entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.1D) {
            if (world instanceof ServerLevel) {
               ServerLevel _level = (ServerLevel)world;
               _level.m_8767_((SimpleParticleType)CreracesModParticleTypes.DAY_FAIRY_PARTICLES.get(), x, y, z, 1, 0.05D, 0.11D, 0.05D, 0.01D);
            }

            // outside daytime, non-creative players without the effect get it applied briefly
            if ((!(world instanceof Level) || !((Level)world).m_46461_()) && (!(entity instanceof Player) || !((Player)entity).m_150110_().f_35937_) && (!(entity instanceof LivingEntity) || !((LivingEntity)entity).m_21023_(MobEffects.f_19613_)) && (!world.m_5776_() && entity instanceof LivingEntity)) {
               LivingEntity _entity = (LivingEntity)entity;
               if (!_entity.f_19853_.m_5776_()) {
                  // The effect is given amplifier 0 with both boolean flags false.
                  _entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 10, 0, false, false));
               }
            }
         }

      }
   }
}
