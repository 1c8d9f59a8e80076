/*
 * Finds the entity whose m_20149_ string equals the "target" tag of an item stack held by the
 * given entity. If the m_21205_ stack is the equipment manager item, its tag supplies the target.
 * Otherwise the tag of the m_21206_ stack is used. A non-living entity falls back to
 * ItemStack.f_41583_. The lookup scans every entity the level exposes and returns null when
 * nothing matches.
 */
package mc.sayda.creraces.procedures;

import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import mc.sayda.creraces.init.CreracesModItems;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class ShowGhoulProcedure {
	public static Entity execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return null;
		// The equipment-manager check looks only at the m_21205_ stack. Whichever branch runs,
		// only that one stack's "target" tag is searched.
		if ((((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41720_() == CreracesModItems.EQUIPMENT_MANAGER.get())) {
			return new Object() {
				public Entity get(LevelAccessor _world, String _uuid) {
					try {
						if (_world instanceof ClientLevel _level) {
							java.util.stream.Stream<Entity> _entityStream = StreamSupport.stream(_level.m_104735_().spliterator(), false);
							// On a client level the scan goes over m_104735_. findFirst().get()
							// throws when no entity matches, and that exception is caught below
							// and turned into null.
							return _entityStream.filter(_entity -> (_entity.m_20149_()).equals(_uuid)).findFirst().get();
						} else if ((_world instanceof ServerLevel _level2)) {
							// On a server level the same search runs over m_8583_.
							java.util.stream.Stream<Entity> _entityStream = StreamSupport.stream(_level2.m_8583_().spliterator(), false);
							return _entityStream.filter(_entity -> (_entity.m_20149_()).equals(_uuid)).findFirst().get();
						}
					} catch (Exception e) {
						return null;
					}
					// A level that is neither a ClientLevel nor a ServerLevel yields null without
					// any search.
					return null;
				}
			}.get(world,
					(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_)).m_41784_()).m_128461_("target"));
		} else {
			// This is the same lookup as above, but it reads "target" from the m_21206_ stack. So
			// the result can differ from the first branch even when both stacks carry a tag.
			return new Object() {
				public Entity get(LevelAccessor _world, String _uuid) {
					try {
						if (_world instanceof ClientLevel _level) {
							java.util.stream.Stream<Entity> _entityStream = StreamSupport.stream(_level.m_104735_().spliterator(), false);
							return _entityStream.filter(_entity -> (_entity.m_20149_()).equals(_uuid)).findFirst().get();
						} else if ((_world instanceof ServerLevel _level2)) {
							java.util.stream.Stream<Entity> _entityStream = StreamSupport.stream(_level2.m_8583_().spliterator(), false);
							return _entityStream.filter(_entity -> (_entity.m_20149_()).equals(_uuid)).findFirst().get();
						}
					} catch (Exception e) {
						return null;
					}
					return null;
				}
			}.get(world,
					(((entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_)).m_41784_()).m_128461_("target"));
		}
	}
}
