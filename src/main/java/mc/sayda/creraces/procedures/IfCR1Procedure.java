/*
 * Runs the per-call hooks for an entity whose race value is -1, each enabled by its own flag in
 * the custom race configuration. When enabled, it calls the datapack functions named "on_tick"
 * and, while the water check holds, "in_water", both in the namespace set by CR1DATAPACK, and it
 * can clear the fall distance.
 */
package mc.sayda.creraces.procedures;

import java.util.Locale;
import java.util.Optional;

import mc.sayda.creraces.configuration.CustomRacesConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandFunction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class IfCR1Procedure {
   public static void execute(Entity entity) {
      if (entity == null) {
         return;
      } else {
         if (((CreracesModVariables.PlayerVariables)entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == -1.0D) {
            if ((Boolean)CustomRacesConfiguration.CR1ONTICK.get()) {
               {
                  Entity _ent = entity;
                  if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
                     // The namespace and path are lowercased with the English locale so a setting
                     // such as "MyPack" resolves to "mypack:on_tick"; if no such function is
                     // loaded the Optional is empty and nothing runs.
                     Optional _fopt = _ent.m_20194_().m_129890_().m_136118_(new ResourceLocation(((String)CustomRacesConfiguration.CR1DATAPACK.get() + ":on_tick").toLowerCase(Locale.ENGLISH)));
                     if (_fopt.isPresent()) {
                        // The function runs with the entity's own command source, so commands
                        // inside it act as and at that entity.
                        _ent.m_20194_().m_129890_().m_136112_((CommandFunction)_fopt.get(), _ent.m_20203_());
                     }
                  }
               }
            }

            if ((Boolean)CustomRacesConfiguration.CR1NOFALLDAMAGE.get()) {
               // Zeroing this field on every call keeps the fall distance cleared.
               entity.f_19789_ = 0.0F;
            }

            if ((Boolean)CustomRacesConfiguration.CR1INWATER.get() && entity.m_20071_()) {
               {
                  Entity _ent = entity;
                  if (!_ent.f_19853_.m_5776_() && _ent.m_20194_() != null) {
                     // Same lookup as the on_tick hook, but for the "in_water" function, and only
                     // reached while the entity passes the water check.
                     Optional _fopt = _ent.m_20194_().m_129890_().m_136118_(new ResourceLocation(((String)CustomRacesConfiguration.CR1DATAPACK.get() + ":in_water").toLowerCase(Locale.ENGLISH)));
                     if (_fopt.isPresent()) {
                        _ent.m_20194_().m_129890_().m_136112_((CommandFunction)_fopt.get(), _ent.m_20203_());
                     }
                  }
               }
            }
         }

      }
   }
}
