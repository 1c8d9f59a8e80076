/*
 * Runs per-call effects for entities whose IsRace is exactly 5.6: an optional cold_sweat command,
 * one particle, then a motion scale and status effects chosen from a banded value read at (x, y,
 * z). Commands go through the server's dispatcher as a level-4 source placed at (x, y, z) and name
 * the entity by its m_20149_ string, so they run only when world is a ServerLevel. Any other
 * entity, and a null one, is left untouched.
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
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class IfWinterFairyProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.6) {
			// Only with the COLDSWEAT config flag on; the command gives cold_sweat:ice_resistance
			// for 1000000 at level 9 with a trailing true, and is re-sent on every call.
			if ((boolean) CreracesCommonConfiguration.COLDSWEAT.get()) {
				if (world instanceof ServerLevel) {
					ServerLevel _level = (ServerLevel) world;
					_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
							new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							("effect give " + entity.m_20149_() + " cold_sweat:ice_resistance 1000000 9 true"));
				}
			}
			if (world instanceof ServerLevel) {
				ServerLevel _level = (ServerLevel) world;
				// Spawns one WINTER_FAIRY_PARTICLES particle with the fixed arguments 0.05, 0.11,
				// 0.05 and 0.01.
				_level.m_8767_((SimpleParticleType) (CreracesModParticleTypes.WINTER_FAIRY_PARTICLES.get()), x, y, z, 1, 0.05, 0.11, 0.05, 0.01);
			}
			// The value is m_47554_ of the biome holder at (x, y, z) times 100, re-read in each
			// branch; e.g. 0.4 gives 40, which misses the 15 band and lands in the 50 band.
			if ((((world.m_204166_(new BlockPos(x, y, z))).m_203334_()).m_47554_() * 100) <= 15) {
				if (world instanceof ServerLevel) {
					ServerLevel _level = (ServerLevel) world;
					_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
							new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							("scale set pehkui:motion 0.55 " + entity.m_20149_()));
				}
				// Coldest band: motion scale 0.55 plus a 10-tick f_19605_ effect.
				if (entity instanceof LivingEntity _entity)
					if (!_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19605_, 10, 0, false, false));
			} else if ((((world.m_204166_(new BlockPos(x, y, z))).m_203334_()).m_47554_() * 100) <= 50) {
				// Above 15 up to 50 the motion is set to 0.5 and no effect is added.
				if (world instanceof ServerLevel) {
					ServerLevel _level = (ServerLevel) world;
					_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
							new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							("scale set pehkui:motion 0.5 " + entity.m_20149_()));
				}
			} else if ((((world.m_204166_(new BlockPos(x, y, z))).m_203334_()).m_47554_() * 100) <= 90) {
				if (world instanceof ServerLevel) {
					ServerLevel _level = (ServerLevel) world;
					_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
							new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							("scale set pehkui:motion 0.5 " + entity.m_20149_()));
				}
				// Above 50 up to 90 the motion stays 0.5 and a 10-tick f_19613_ effect is added.
				if (entity instanceof LivingEntity _entity)
					if (!_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 10, 0, false, false));
			} else {
				// Above 90 the motion drops to 0.45, and both f_19613_ and f_19612_ are added for
				// 10 ticks, each only when the level fails m_5776_.
				if (world instanceof ServerLevel) {
					ServerLevel _level = (ServerLevel) world;
					_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "",
							new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							("scale set pehkui:motion 0.45 " + entity.m_20149_()));
				}
				if (entity instanceof LivingEntity _entity)
					if (!_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 10, 0, false, false));
				if (entity instanceof LivingEntity _entity)
					if (!_entity.f_19853_.m_5776_())
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19612_, 10, 0, false, false));
			}
		}
	}
}
