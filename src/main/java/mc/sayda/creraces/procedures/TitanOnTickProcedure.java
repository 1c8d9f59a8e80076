/*
 * Runs once per call for a tamed summon. It keeps the summon's persisted raceTeam in step with its
 * owner's capability. When the summon's stored "session" no longer matches the owner's dz, it
 * removes the summon and may drop an essence. Every 200 calls it makes nearby hostile mobs target
 * the summon. The "timer" counter lives in the entity's persistent data, so the cycle carries
 * across calls, and x, y, z give the scan centre.
 */
package mc.sayda.creraces.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class TitanOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		ItemStack essence = ItemStack.f_41583_;
		// Untamed entities, or those with no owner, skip both owner blocks. A missing capability
		// is read as a fresh default PlayerVariables.
		if ((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_142480_() : null) != null
				&& !((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_142480_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).raceTeam.equals((entity.getPersistentData().m_128461_("raceTeam")))) {
			entity.getPersistentData()
					.m_128359_("raceTeam", (((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_142480_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).raceTeam));
		}
		// A dz that differs from "session" marks the summon as stale. The m_6084_ check keeps this
		// block from running again once the summon has been removed.
		if (((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_142480_() : null) != null
				&& (((entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_142480_() : null).getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dz != (entity.getPersistentData().m_128459_("session")) && entity.m_6084_()))) {
			// Tier 0 summons are removed without any drop.
			if (entity.getPersistentData().m_128459_("tier") > 0) {
				essence = new ItemStack(CreracesModItems.ESSENCE_SUMMON.get());
				// The tag stores type 4 plus the summon's maxhealth and tier, so the essence
				// carries its stats.
				essence.m_41784_().m_128347_("type", 4);
				essence.m_41784_().m_128347_("maxhealth", (entity.getPersistentData().m_128459_("maxhealth")));
				essence.m_41784_().m_128347_("tier", (entity.getPersistentData().m_128459_("tier")));
				if (world instanceof Level _level && !_level.m_5776_()) {
					ItemEntity entityToSpawn = new ItemEntity(_level, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), essence);
					entityToSpawn.m_32010_(10);
					entityToSpawn.m_149678_();
					_level.m_7967_(entityToSpawn);
				}
			}
			entity.m_6074_();
		}
		// This still runs after m_6074_ within the same call.
		entity.getPersistentData().m_128347_("timer", (entity.getPersistentData().m_128459_("timer") + 1));
		if (entity.getPersistentData().m_128459_("timer") >= 200) {
			{
				Vec3 _center = new Vec3(x, y, z);
				// m_82400_(8) grows the zero-size box by 8 in each direction, giving a 16-block
				// cube, and the results are sorted nearest first.
				List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(8), e -> true).stream()
						.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
				for (Entity entityiterator : _entfound) {
					if (!(("" + entity).equals("" + entityiterator))) {
						// Same raceTeam rule as the thorns handler, with the summon in the
						// attacker's role. Untamed entities on another team qualify, as do pets
						// whose owner's persisted raceTeam differs.
						if ((((entityiterator instanceof TamableAnimal _tamIsTamed ? _tamIsTamed.m_21824_() : false)
								|| ((entityiterator.getPersistentData().m_128461_("raceTeam")).equals((entity.getPersistentData().m_128461_("raceTeam")))) ? 0 : 1)
								^ (((entityiterator instanceof TamableAnimal _tamIsTamed && _tamIsTamed.m_21824_()
										? (entityiterator instanceof TamableAnimal _tamEnt ? _tamEnt.m_142480_() : null) != null
										: false) ? (!(entityiterator instanceof TamableAnimal _owner
												? (entityiterator instanceof TamableAnimal _tamEnt ? _tamEnt.m_142480_() : null)
												: null).getPersistentData().m_128461_("raceTeam").equals((entity.getPersistentData().m_128461_("raceTeam")))) : false) ? 1
																: 0)) != 0) {
							// Only Mob instances can be given a target; any other entity is passed
							// over.
							if (entityiterator instanceof Mob _entity && entity instanceof LivingEntity _ent) {
								_entity.m_6710_(_ent);
							}
						}
					}
				}
			}
			// Resetting makes the scan repeat every 200 calls: a timer of 199 becomes 200,
			// triggers the scan, then returns to 0.
			entity.getPersistentData().m_128347_("timer", 0);
		}
	}
}
