/*
 * Gives an entity whose race value is 5.5 its per-call effects: a cold-resistance effect when the
 * COLDSWEAT setting is on, one particle at the given position, and a motion scale picked from the
 * biome temperature there. The effect and the scaling are done by running server commands from a
 * console-level source built at the given coordinates, so those steps happen only when the world
 * is a ServerLevel. Exactly one motion-scale command is sent per call.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.init.CreracesModParticleTypes;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class IfAutumnFairyProcedure {
   public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
      if (entity == null) {
         return;
      } else {
         // The race value is compared exactly as a double, and a fresh PlayerVariables is the
         // fallback when the capability is absent.
         if (((CreracesModVariables.PlayerVariables)entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.5D) {
            if ((Boolean)CreracesCommonConfiguration.COLDSWEAT.get() && world instanceof ServerLevel) {
               ServerLevel _level = (ServerLevel)world;
               // The command targets the entity by its string identifier and gives the effect with
               // duration 1000000, amplifier 2 and the trailing true flag.
               _level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), (Entity)null).m_81324_(), "effect give " + entity.m_20149_() + " cold_sweat:ice_resistance 1000000 2 true");
            }

            if (world instanceof ServerLevel) {
               ServerLevel _level1 = (ServerLevel)world;
               _level1.m_8767_((SimpleParticleType) CreracesModParticleTypes.AUTUMN_FAIRY_PARTICLES.get(), x, y, z, 1, 0.05D, 0.11D, 0.05D, 0.01D);
            }

            // movement scale depends on the biome temperature at the entity's position
            if (((Biome)world.m_204166_(new BlockPos(x, y, z)).m_203334_()).m_47554_() * 100.0F <= 15.0F) {
               if (world instanceof ServerLevel) {
                  ServerLevel _level2 = (ServerLevel)world;
                  _level2.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level2, 4, "", new TextComponent(""), _level2.m_142572_(), (Entity)null).m_81324_(), "scale set pehkui:motion 0.5 " + entity.m_20149_());
               }
            } else if (((Biome)world.m_204166_(new BlockPos(x, y, z)).m_203334_()).m_47554_() * 100.0F <= 50.0F) {
               if (world instanceof ServerLevel) {
                  ServerLevel _level2 = (ServerLevel)world;
                  _level2.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level2, 4, "", new TextComponent(""), _level2.m_142572_(), (Entity)null).m_81324_(), "scale set pehkui:motion 0.55 " + entity.m_20149_());
               }

               if (entity instanceof LivingEntity) {
                  LivingEntity _entity = (LivingEntity)entity;
                  if (!_entity.f_19853_.m_5776_()) {
                     // The effect lasts 10 ticks at amplifier 0 with both boolean flags false, and
                     // is skipped on the client side.
                     _entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 10, 0, false, false));
                  }
               }
            } else if (((Biome)world.m_204166_(new BlockPos(x, y, z)).m_203334_()).m_47554_() * 100.0F <= 90.0F) {
               if (world instanceof ServerLevel) {
                  ServerLevel _level2 = (ServerLevel)world;
                  _level2.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level2, 4, "", new TextComponent(""), _level2.m_142572_(), (Entity)null).m_81324_(), "scale set pehkui:motion 0.5 " + entity.m_20149_());
               }
            } else if (world instanceof ServerLevel) {
               ServerLevel _level2 = (ServerLevel)world;
               _level2.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level2, 4, "", new TextComponent(""), _level2.m_142572_(), (Entity)null).m_81324_(), "scale set pehkui:motion 0.5 " + entity.m_20149_());
            }
         }

      }
   }
}
