/*
 * Finds the entity whose m_20149_ value matches the "target" string on the caller's m_21205_
 * stack, then equips it from the caller's open GUI slot map: head, chest, legs and feet first,
 * then main hand and off hand. Every step repeats the same anonymous lookup, which scans the
 * server or client level's entity list and returns null when nothing matches, when the level is of
 * another type, or when any exception is thrown. Player targets have their f_35975_ list written
 * by index, followed by m_6596_; other living targets go through m_8061_ with an EquipmentSlot.
 * When the caller is not a player whose f_36096_ is a Supplier yielding a Map, every slot receives
 * ItemStack.f_41583_ instead.
 */
package mc.sayda.creraces.procedures;

import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class UndeadSummonGUISetAllProcedure {
	/**
	 * The world decides which entity list is searched, so a LevelAccessor that is neither a
	 * ServerLevel nor a ClientLevel makes the guard below fail and nothing is changed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Copies the GUI slots (0-3 armor, 5 main hand, 4 off hand) onto the entity whose UUID is stored as "target" on the held item
		if (new Object() {
			public Entity get(LevelAccessor world, String uuid) {
				try {
					Stream<Entity> stream;
					// The stream is built fresh on every call because a Stream can be consumed
					// only once.
					if (world instanceof ServerLevel _level)
						stream = StreamSupport.stream(_level.m_8583_().spliterator(), false);
					else if (world instanceof ClientLevel _level)
						stream = StreamSupport.stream(_level.m_104735_().spliterator(), false);
					else
						return null;
					// findFirst().get() throws when no entity matches; the catch turns that into
					// null, so a missing or stale target leaves every slot untouched.
					return stream.filter(_e -> _e.m_20149_().equals(uuid)).findFirst().get();
				} catch (Exception e) {
					return null;
				}
			}
		}.get(world, (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target")) != null) {
			// The target is looked up again rather than reusing the guard's result, so each step
			// reads the tag from the caller's m_21205_ stack as it is at that moment; a step that
			// changed that stack would redirect the later lookups.
			Entity _getEntityP = new Object() {
				public Entity get(LevelAccessor world, String uuid) {
					try {
						Stream<Entity> stream;
						if (world instanceof ServerLevel _level)
							stream = StreamSupport.stream(_level.m_8583_().spliterator(), false);
						else if (world instanceof ClientLevel _level)
							stream = StreamSupport.stream(_level.m_104735_().spliterator(), false);
						else
							return null;
						return stream.filter(_e -> _e.m_20149_().equals(uuid)).findFirst().get();
					} catch (Exception e) {
						return null;
					}
				}
			}.get(world, (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target"));
			// Player is tested before LivingEntity because a Player is also a LivingEntity; in the
			// other order players would take the m_8061_ branch instead of the direct list write.
			if (_getEntityP instanceof Player player) {
				// The GUI index and the f_35975_ index are the same number: GUI slot 3 goes to
				// index 3 here, and the non-player branch pairs it with EquipmentSlot.HEAD.
				player.m_150109_().f_35975_.set(3, entity instanceof Player _player && _player.f_36096_ instanceof Supplier _s && _s.get() instanceof Map _slots ? ((Slot) _slots.get(3)).m_7993_() : ItemStack.f_41583_);
				player.m_150109_().m_6596_();
			} else if (_getEntityP instanceof LivingEntity _entity)
				_entity.m_8061_(EquipmentSlot.HEAD, entity instanceof Player _player && _player.f_36096_ instanceof Supplier _s && _s.get() instanceof Map _slots ? ((Slot) _slots.get(3)).m_7993_() : ItemStack.f_41583_);
			// Repeats the lookup for the chest step.
			Entity _getEntityC = new Object() {
				public Entity get(LevelAccessor world, String uuid) {
					try {
						Stream<Entity> stream;
						if (world instanceof ServerLevel _level)
							stream = StreamSupport.stream(_level.m_8583_().spliterator(), false);
						else if (world instanceof ClientLevel _level)
							stream = StreamSupport.stream(_level.m_104735_().spliterator(), false);
						else
							return null;
						return stream.filter(_e -> _e.m_20149_().equals(uuid)).findFirst().get();
					} catch (Exception e) {
						return null;
					}
				}
			}.get(world, (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target"));
			if (_getEntityC instanceof Player player) {
				// GUI slot 2 goes to index 2, or to EquipmentSlot.CHEST for a non-player target.
				player.m_150109_().f_35975_.set(2, entity instanceof Player _player && _player.f_36096_ instanceof Supplier _s && _s.get() instanceof Map _slots ? ((Slot) _slots.get(2)).m_7993_() : ItemStack.f_41583_);
				player.m_150109_().m_6596_();
			} else if (_getEntityC instanceof LivingEntity _entity)
				_entity.m_8061_(EquipmentSlot.CHEST, entity instanceof Player _player && _player.f_36096_ instanceof Supplier _s && _s.get() instanceof Map _slots ? ((Slot) _slots.get(2)).m_7993_() : ItemStack.f_41583_);
			// Repeats the lookup for the legs step.
			Entity _getEntityL = new Object() {
				public Entity get(LevelAccessor world, String uuid) {
					try {
						Stream<Entity> stream;
						if (world instanceof ServerLevel _level)
							stream = StreamSupport.stream(_level.m_8583_().spliterator(), false);
						else if (world instanceof ClientLevel _level)
							stream = StreamSupport.stream(_level.m_104735_().spliterator(), false);
						else
							return null;
						return stream.filter(_e -> _e.m_20149_().equals(uuid)).findFirst().get();
					} catch (Exception e) {
						return null;
					}
				}
			}.get(world, (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target"));
			if (_getEntityL instanceof Player player) {
				// GUI slot 1 goes to index 1, or to EquipmentSlot.LEGS for a non-player target.
				player.m_150109_().f_35975_.set(1, entity instanceof Player _player && _player.f_36096_ instanceof Supplier _s && _s.get() instanceof Map _slots ? ((Slot) _slots.get(1)).m_7993_() : ItemStack.f_41583_);
				player.m_150109_().m_6596_();
			} else if (_getEntityL instanceof LivingEntity _entity)
				_entity.m_8061_(EquipmentSlot.LEGS, entity instanceof Player _player && _player.f_36096_ instanceof Supplier _s && _s.get() instanceof Map _slots ? ((Slot) _slots.get(1)).m_7993_() : ItemStack.f_41583_);
			// Repeats the lookup for the feet step.
			Entity _getEntityB = new Object() {
				public Entity get(LevelAccessor world, String uuid) {
					try {
						Stream<Entity> stream;
						if (world instanceof ServerLevel _level)
							stream = StreamSupport.stream(_level.m_8583_().spliterator(), false);
						else if (world instanceof ClientLevel _level)
							stream = StreamSupport.stream(_level.m_104735_().spliterator(), false);
						else
							return null;
						return stream.filter(_e -> _e.m_20149_().equals(uuid)).findFirst().get();
					} catch (Exception e) {
						return null;
					}
				}
			}.get(world, (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target"));
			if (_getEntityB instanceof Player player) {
				// GUI slot 0 goes to index 0, or to EquipmentSlot.FEET for a non-player target.
				player.m_150109_().f_35975_.set(0, entity instanceof Player _player && _player.f_36096_ instanceof Supplier _s && _s.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_);
				player.m_150109_().m_6596_();
			} else if (_getEntityB instanceof LivingEntity _entity)
				_entity.m_8061_(EquipmentSlot.FEET, entity instanceof Player _player && _player.f_36096_ instanceof Supplier _s && _s.get() instanceof Map _slots ? ((Slot) _slots.get(0)).m_7993_() : ItemStack.f_41583_);
			// For the hands, one m_21008_ branch serves players and other living entities alike,
			// so the lookup only has to yield a LivingEntity.
			if (new Object() {
				public Entity get(LevelAccessor world, String uuid) {
					try {
						Stream<Entity> stream;
						if (world instanceof ServerLevel _level)
							stream = StreamSupport.stream(_level.m_8583_().spliterator(), false);
						else if (world instanceof ClientLevel _level)
							stream = StreamSupport.stream(_level.m_104735_().spliterator(), false);
						else
							return null;
						return stream.filter(_e -> _e.m_20149_().equals(uuid)).findFirst().get();
					} catch (Exception e) {
						return null;
					}
				}
			}.get(world, (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target")) instanceof LivingEntity _entity) {
				// GUI slot 5 feeds the main hand.
				ItemStack _setstack = entity instanceof Player _player && _player.f_36096_ instanceof Supplier _s && _s.get() instanceof Map _slots ? ((Slot) _slots.get(5)).m_7993_() : ItemStack.f_41583_;
				// m_41764_(1) is applied only to the hand stacks, not to the armor stacks. It acts
				// on the same stack object the slot returned, and that object is then passed to
				// m_21008_.
				_setstack.m_41764_(1);
				_entity.m_21008_(InteractionHand.MAIN_HAND, _setstack);
				// Only a player target gets the m_6596_ call after its hand changes.
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
			// The off-hand step runs last and looks up the target again, so it follows the tag on
			// the caller's current m_21205_ stack after the main-hand write.
			if (new Object() {
				public Entity get(LevelAccessor world, String uuid) {
					try {
						Stream<Entity> stream;
						if (world instanceof ServerLevel _level)
							stream = StreamSupport.stream(_level.m_8583_().spliterator(), false);
						else if (world instanceof ClientLevel _level)
							stream = StreamSupport.stream(_level.m_104735_().spliterator(), false);
						else
							return null;
						return stream.filter(_e -> _e.m_20149_().equals(uuid)).findFirst().get();
					} catch (Exception e) {
						return null;
					}
				}
			}.get(world, (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target")) instanceof LivingEntity _entity) {
				// GUI slot 4 feeds the off hand, one index below the main-hand slot 5.
				ItemStack _setstack = entity instanceof Player _player && _player.f_36096_ instanceof Supplier _s && _s.get() instanceof Map _slots ? ((Slot) _slots.get(4)).m_7993_() : ItemStack.f_41583_;
				_setstack.m_41764_(1);
				// The off hand gets the same m_41764_(1) treatment and is set through the same
				// m_21008_ call as the main hand.
				_entity.m_21008_(InteractionHand.OFF_HAND, _setstack);
				if (_entity instanceof Player _player)
					_player.m_150109_().m_6596_();
			}
		}
	}
}
