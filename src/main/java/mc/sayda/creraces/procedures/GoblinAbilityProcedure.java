/*
 * Starts the goblin's secondary-ability cooldown from GOBLINA2 and the AH percentage. Then, on a
 * server level, it spawns a goblin airship at the given coordinates, seats the entity in it and
 * sends it upward.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.GoblinCommonConfiguration;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec3;

public class GoblinAbilityProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The goblin airship: SecondaryAbilityReleasedProcedure stops the climb of the airship a goblin rides when the key is released.
		{
			double _setval = GoblinCommonConfiguration.GOBLINA2.get();
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A2CD = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		{
			// Depends on the A2CD written just above; for example, 30 with AH 20 gives 24.
			double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A2CD * (1 - ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / 100));
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.UltimateCooldown2 = _setval;
				capability.syncPlayerVariables(entity);
			});
		}
		// Spawning happens only on a server level; anywhere else, only the cooldown fields are
		// set.
		if (world instanceof ServerLevel _level) {
			Entity entityToSpawn = CreracesModEntities.GOBLIN_AIRSHIP.get().m_20615_(_level);
			entityToSpawn.m_7678_(x, y, z, entity.m_146908_(), 0);
			// Spawn finalization runs only when the airship is a Mob, using the difficulty at its
			// block position and the summoned spawn type.
			if (entityToSpawn instanceof Mob _mobToSpawn)
				_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
			_level.m_7967_(entityToSpawn);
			// The entity mounts only after the airship has been added to the world, facing the
			// rider's yaw. The airship then gets an upward speed of 0.5 blocks per tick.
			entity.m_20329_(entityToSpawn);
			entityToSpawn.m_20256_(new Vec3(0, 0.5, 0));
		}
	}
}
