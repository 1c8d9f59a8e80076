/*
 * Fills six slots of the player's open menu with single copies of the equipment carried by a
 * target entity named by the held item. The target's UUID string is read from the "target" key of
 * the tag on the player's m_21205_ stack and matched against every entity of the client or server
 * level. When a match exists, six blocks copy HEAD, CHEST, LEGS, FEET, the m_21206_ stack and the
 * m_21205_ stack into slots 3, 2, 1, 0, 4 and 5, in that order. These slot indices are the ones
 * the UndeadSummonGUIReturn procedures inspect.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class UndeadSummonGUIOpenSyncProcedure {
	/**
	 * Works on either side: the lookup handles ClientLevel and ServerLevel, and any other
	 * LevelAccessor finds no target, so nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// This first scan only decides whether to sync at all, by looking for an entity whose
		// m_20149_ string equals the stored "target" value.
		if (new Object() {
			public Entity get(LevelAccessor _world, String _uuid) {
				try {
					Stream<Entity> _entities;
					// ClientLevel and ServerLevel expose their entity lists through different
					// methods, so each one is streamed separately.
					if (_world instanceof ClientLevel _level)
						_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
					else if (_world instanceof ServerLevel _level1)
						_entities = StreamSupport.stream(_level1.m_8583_().spliterator(), false);
					else
						return null;
					// findFirst().get() throws when no entity matches; the catch turns that, like
					// any other failure during the scan, into null, which the caller treats as no
					// target.
					return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
				} catch (Exception e) {
					return null;
				}
			}
		}.get(
				world,
				(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target")) != null) {
			// The player's open menu must be a Supplier whose result is a Map from slot index to
			// Slot; otherwise this slot is left untouched.
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
				Object _slots = _current.get();
				if (_slots instanceof Map _mapSlots) {
					// The entity scan runs again in each block rather than reusing the first
					// result, so a sync performs seven scans in total; if the match is not a
					// LivingEntity, the f_41583_ stack is used instead.
					ItemStack _setstack = new Object() {
						public Entity get(LevelAccessor _world, String _uuid) {
							try {
								Stream<Entity> _entities;
								if (_world instanceof ClientLevel _level)
									_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
								else if (_world instanceof ServerLevel _level1)
									_entities = StreamSupport.stream(_level1.m_8583_().spliterator(), false);
								else
									return null;
								return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
							} catch (Exception e) {
								return null;
							}
						}
					}.get(
							world,
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target")) instanceof LivingEntity _entGetArmor ?
									_entGetArmor.m_6844_(EquipmentSlot.HEAD).m_41777_() :
									ItemStack.f_41583_;
					// The count is set to 1 whatever the source stack held, so the slot shows a
					// single item for each equipment piece.
					_setstack.m_41764_(1);
					((Slot) _mapSlots.get(3)).m_5852_(_setstack);
					// m_38946_ runs after every slot write, six times per sync.
					_player.f_36096_.m_38946_();
				}
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
				Object _slots = _current.get();
				if (_slots instanceof Map _mapSlots) {
					ItemStack _setstack = new Object() {
						public Entity get(LevelAccessor _world, String _uuid) {
							try {
								Stream<Entity> _entities;
								if (_world instanceof ClientLevel _level)
									_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
								else if (_world instanceof ServerLevel _level1)
									_entities = StreamSupport.stream(_level1.m_8583_().spliterator(), false);
								else
									return null;
								return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
							} catch (Exception e) {
								return null;
							}
						}
					}.get(
							world,
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target")) instanceof LivingEntity _entGetArmor ?
									_entGetArmor.m_6844_(EquipmentSlot.CHEST).m_41777_() :
									ItemStack.f_41583_;
					_setstack.m_41764_(1);
					((Slot) _mapSlots.get(2)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
				Object _slots = _current.get();
				if (_slots instanceof Map _mapSlots) {
					ItemStack _setstack = new Object() {
						public Entity get(LevelAccessor _world, String _uuid) {
							try {
								Stream<Entity> _entities;
								if (_world instanceof ClientLevel _level)
									_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
								else if (_world instanceof ServerLevel _level1)
									_entities = StreamSupport.stream(_level1.m_8583_().spliterator(), false);
								else
									return null;
								return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
							} catch (Exception e) {
								return null;
							}
						}
					}.get(
							world,
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target")) instanceof LivingEntity _entGetArmor ?
									_entGetArmor.m_6844_(EquipmentSlot.LEGS).m_41777_() :
									ItemStack.f_41583_;
					_setstack.m_41764_(1);
					((Slot) _mapSlots.get(1)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
				Object _slots = _current.get();
				if (_slots instanceof Map _mapSlots) {
					ItemStack _setstack = new Object() {
						public Entity get(LevelAccessor _world, String _uuid) {
							try {
								Stream<Entity> _entities;
								if (_world instanceof ClientLevel _level)
									_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
								else if (_world instanceof ServerLevel _level1)
									_entities = StreamSupport.stream(_level1.m_8583_().spliterator(), false);
								else
									return null;
								return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
							} catch (Exception e) {
								return null;
							}
						}
					}.get(
							world,
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target")) instanceof LivingEntity _entGetArmor ?
									_entGetArmor.m_6844_(EquipmentSlot.FEET).m_41777_() :
									ItemStack.f_41583_;
					_setstack.m_41764_(1);
					((Slot) _mapSlots.get(0)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
				Object _slots = _current.get();
				if (_slots instanceof Map _mapSlots) {
					ItemStack _setstack = new Object() {
						public Entity get(LevelAccessor _world, String _uuid) {
							try {
								Stream<Entity> _entities;
								if (_world instanceof ClientLevel _level)
									_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
								else if (_world instanceof ServerLevel _level1)
									_entities = StreamSupport.stream(_level1.m_8583_().spliterator(), false);
								else
									return null;
								return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
							} catch (Exception e) {
								return null;
							}
						}
					}.get(
							world,
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target")) instanceof LivingEntity _livEnt ? _livEnt.m_21206_().m_41777_() :
							ItemStack.f_41583_;
					// Unlike the armor blocks, this one reads the target's m_21206_ stack rather
					// than an EquipmentSlot; forcing the count means, for example, that a stack of
					// 16 appears as 1 in slot 4.
					_setstack.m_41764_(1);
					((Slot) _mapSlots.get(4)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
			if (entity instanceof Player _player && _player.f_36096_ instanceof Supplier _current) {
				Object _slots = _current.get();
				if (_slots instanceof Map _mapSlots) {
					ItemStack _setstack = new Object() {
						public Entity get(LevelAccessor _world, String _uuid) {
							try {
								Stream<Entity> _entities;
								if (_world instanceof ClientLevel _level)
									_entities = StreamSupport.stream(_level.m_104735_().spliterator(), false);
								else if (_world instanceof ServerLevel _level1)
									_entities = StreamSupport.stream(_level1.m_8583_().spliterator(), false);
								else
									return null;
								return _entities.filter(_e -> _e.m_20149_().equals(_uuid)).findFirst().get();
							} catch (Exception e) {
								return null;
							}
						}
					}.get(
							world,
							(entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target")) instanceof LivingEntity _livEnt ? _livEnt.m_21205_().m_41777_() :
							ItemStack.f_41583_;
					// Slot 5 gets the target's m_21205_ stack, the last of the six; the same
					// m_21205_ call also supplies the "target" tag, but read from the player
					// rather than the target.
					_setstack.m_41764_(1);
					((Slot) _mapSlots.get(5)).m_5852_(_setstack);
					_player.f_36096_.m_38946_();
				}
			}
		}
	}
}
