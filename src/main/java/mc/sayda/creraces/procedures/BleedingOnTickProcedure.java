/*
 * Runs each tick for a bleeding entity and, on server levels, hurts it every twentieth tick. It
 * finds the attacker through the UUID string kept in the entity's persistent data.
 */
package mc.sayda.creraces.procedures;

import java.util.Optional;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class BleedingOnTickProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// One point a second, credited to the attacker whose UUID DaggerBleedProcedure stored as "source".
		if (entity.f_19797_ % 20 == 0 && world instanceof ServerLevel _level) {
			// Scans every entity in the server level, but only once a second.
			Stream<Entity> _entities = StreamSupport.stream(_level.m_8583_().spliterator(), false);
			Optional<Entity> _source = _entities.filter(e -> e.m_20149_().equals(entity.getPersistentData().m_128461_("source"))).findFirst();
			// If no entity matches, for example because the attacker is no longer loaded, the
			// point still lands from an unattributed "bleeding" source.
			entity.m_6469_(_source.isPresent() ? new EntityDamageSource("bleeding", _source.get()) : new DamageSource("bleeding"), 1);
		}
	}
}
