/*
 * Runs each tick for a tamable entity. It copies the owner's race team into the entity's stored
 * "raceTeam". When the owner's dz value stops matching the entity's stored "session", the entity
 * is killed, and if its tier is above zero it first drops an essence item. While the entity has an
 * attack target, a "timer" value counts up; at 100 it teleports onto a living target with a sound,
 * or clears a dead one. All of this state is kept in the entity's persistent NBT.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class RogueOnTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Starts as the empty stack and is replaced only inside the tier branch below.
		ItemStack essence = ItemStack.f_41583_;
		// Needs an owner: a non-tamable or ownerless entity gives null here, so this block and the
		// session check are both skipped. An owner without the capability falls back to a fresh
		// default PlayerVariables.
		if ((((entity instanceof TamableAnimal _tamIsEnt ? _tamIsEnt.m_142480_() : null) != null)
				&& !(((entity instanceof TamableAnimal _tamIsEnt ? _tamIsEnt.m_142480_() : null)
						.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).raceTeam)
						.equals(entity.getPersistentData().m_128461_("raceTeam")))) {
			{
				String _setval = ((entity instanceof TamableAnimal _tamIsEnt ? _tamIsEnt.m_142480_() : null)
						.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).raceTeam;
				entity.getPersistentData().m_128359_("raceTeam", _setval);
			}
		}
		// The stored "session" reads as 0 when it was never written. For example, a stored session
		// of 3 against an owner dz of 4 sends a living entity into the drop-and-kill branch.
		if ((((entity instanceof TamableAnimal _tamIsEnt ? _tamIsEnt.m_142480_() : null) != null)
				&& ((entity instanceof TamableAnimal _tamIsEnt ? _tamIsEnt.m_142480_() : null)
						.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY,
								null)
						.orElse(new CreracesModVariables.PlayerVariables())).dz != entity.getPersistentData().m_128459_("session")
				&& entity.m_6084_())) {
			// A tier of 0, or no "tier" key at all, means the entity is killed without dropping
			// anything.
			if (entity.getPersistentData().m_128459_("tier") > 0) {
				essence = new ItemStack(CreracesModItems.ESSENCE_SUMMON.get());
				// The item's tag records type 3 along with the entity's stored maxhealth and tier,
				// so the drop carries the summon's stats.
				essence.m_41784_().m_128347_("type", 3);
				essence.m_41784_().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
				essence.m_41784_().m_128347_("tier", entity.getPersistentData().m_128459_("tier"));
				// The item is spawned only on the logical server, at the entity's current position
				// rather than the x/y/z arguments.
				if (world instanceof Level _level && !_level.m_5776_()) {
					ItemEntity entityToSpawn = new ItemEntity(_level, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), essence);
					// Sets a pickup delay of 10 ticks before the item is added to the level.
					entityToSpawn.m_32010_(10);
					entityToSpawn.m_149678_();
					_level.m_7967_(entityToSpawn);
				}
			}
			// Runs whether or not an essence was dropped.
			entity.m_6074_();
		}
		// The timer only advances on ticks where a target exists, so it counts targeting time
		// rather than age.
		if (((entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null) != null)) {
			{
				double _setval = entity.getPersistentData().m_128459_("timer") + 1;
				entity.getPersistentData().m_128347_("timer", _setval);
			}
		}
		// Once the timer reaches 100 it is always reset to 0, whether or not a target remains.
		// With one call per tick, that means one action per 100 targeting ticks.
		if (entity.getPersistentData().m_128459_("timer") >= 100) {
			if ((((entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null) != null))) {
				if ((entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null).m_6084_()) {
					if (world instanceof Level _level) {
						if (!_level.m_5776_()) {
							// The server broadcasts the sound to nearby players, while a client
							// plays it locally only. Volume is 1 and pitch is 2.
							_level.m_5594_(null, new BlockPos(x, y, z),
									ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wool.break")), SoundSource.NEUTRAL, (float) 1, (float) 2);
						} else {
							_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.wool.break")),
									SoundSource.NEUTRAL, (float) 1, (float) 2, false);
						}
					}
					{
						// Moves the entity to the target's coordinates. For a server player, the
						// move is also sent through its connection with its current yaw and pitch
						// kept.
						Entity _ent = entity;
						_ent.m_6021_((entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null).m_20185_(), (entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null).m_20186_(), (entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null).m_20189_());
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null).m_20185_(), (entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null).m_20186_(), (entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null).m_20189_(), _ent.m_146908_(),
									_ent.m_146909_());
					}
				}
				// A target that is no longer alive is cleared. Any exception is printed instead of
				// propagated, so the timer reset below still runs.
				if (!((entity instanceof Mob _entGetTarget ? _entGetTarget.m_5448_() : null)).m_6084_() && entity instanceof Mob) {
					try {
						((Mob) entity).m_6710_(null);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			{
				double _setval = 0;
				entity.getPersistentData().m_128347_("timer", _setval);
			}
		}
	}
}
