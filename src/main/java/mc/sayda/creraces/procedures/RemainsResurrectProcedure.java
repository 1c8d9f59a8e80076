/*
 * Turns a target entity (the remains) into a summoned mob when a source whose IsRace is 1 uses it
 * while holding the Summoning Staff. The cost is paid from two values in the source's player
 * capability: PassiveStacks (shown to the player as Souls) and dy. Remains whose stored maxhealth
 * exceeds 10, with dy at least 1, cost one soul and raise a ranger, rogue, titan or ghoul, chosen
 * by the tag of the stack from m_21206_. Other remains, or a lower dy, cost half a soul and raise
 * a crawler. Each raised mob gets team, staff mode, tier, session and max health in its persistent
 * data, the remains are removed on the server, and both values drop and are synced.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Holds no state; all the work is in the static execute.
 */
public class RemainsResurrectProcedure {
	/**
	 * entity is the remains and sourceentity the user; if either is null the call does nothing.
	 * Every capability read falls back to a fresh PlayerVariables through orElse, so a source
	 * without the capability reads default values, while the ifPresent writes below then change
	 * nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// Only a source with IsRace equal to 1 goes on; any other value returns without a message.
		if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
			// A source that is not a LivingEntity is tested against the fallback stack, which
			// fails the staff check and drops to the sneak and staff messages at the end.
			if ((sourceentity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41720_() == CreracesModItems.SUMMONING_STAFF.get()) {
				// The full tier needs maxhealth strictly above 10 and dy of at least 1. Maxhealth
				// 12 with dy 1.5 passes. Maxhealth 10, or dy 0.7, goes to the half-cost test
				// further down.
				if (10 < entity.getPersistentData().m_128459_("maxhealth")
						&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy
								- 1 >= 0) {
					// Souls are checked only after the tier is chosen. A source with 0.8 souls at
					// strong remains is refused here, even though 0.8 would pay for a crawler.
					if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 1) {
						// Effects come first: 50 particles at the remains with 0.1 spread on each
						// axis and speed 0.1, sent only on a server level.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123762_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 50, 0.1, 0.1, 0.1, 0.1);
						// The sound goes through m_5594_ when m_5776_ is false and through m_7785_
						// otherwise, both at volume 0.1 and pitch 2.
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, (float) 0.1, (float) 2);
							} else {
								_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, (float) 0.1, (float) 2, false);
							}
						}
						// The stack from m_21206_ selects the mob. ranger_powder, rogue_powder and
						// titan_powder are tested in that order and the first tag found wins; a
						// stack with none of them raises a ghoul.
						if ((sourceentity instanceof LivingEntity _ent ? _ent.m_21206_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("creraces:ranger_powder")))) {
							if (world instanceof ServerLevel _level) {
								// Steps shared by all five spawn paths: create the entity, place
								// it at the remains with a random yaw in [0, 360) and zero pitch,
								// and run m_6518_ with MOB_SUMMONED for Mob types. Then write the
								// tags, tame it to a player source, remove the remains, and pass
								// it to the level last.
								Entity entityToSpawn = CreracesModEntities.RANGER_1.get().m_20615_(_level);
								entityToSpawn.m_7678_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), world.m_5822_().nextFloat() * 360F, 0);
								if (entityToSpawn instanceof Mob _mobToSpawn)
									_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
								// These tags tie the summon to its summoner. raceTeam and session
								// are copied from the player variables, mode is read from the
								// staff stack's tag through m_41784_, and maxhealth is copied from
								// the remains.
								entityToSpawn.getPersistentData()
										.m_128359_("raceTeam",
												(sourceentity
														.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
								entityToSpawn.getPersistentData()
										.m_128347_("mode", (sourceentity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
								// tier is 1 on the four one-soul paths and 0 on the crawler path.
								entityToSpawn.getPersistentData().m_128347_("tier", 1);
								entityToSpawn.getPersistentData()
										.m_128347_("session", (sourceentity
												.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).dz);
								entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
								// Taming needs both a TamableAnimal summon and a Player source;
								// any other pairing leaves the mob without an owner.
								if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
									_toTame.m_21828_(_owner);
								if (sourceentity instanceof Player _player) {
									ItemStack _setstack = new ItemStack(CreracesModItems.SUMMONING_POWDER_GREEN.get());
									// Removes at most one item from the player's inventory,
									// matching any stack of the green powder's item type.
									_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
								}
								// The remains are removed only when their own level,
								// entity.f_19853_, is not client-side; the world argument is not
								// consulted for this.
								if (!entity.f_19853_.m_5776_())
									entity.m_146870_();
								// The summon enters the level only after its tags and owner are in
								// place.
								_level.m_7967_(entityToSpawn);
							}
						} else if ((sourceentity instanceof LivingEntity _ent ? _ent.m_21206_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("creraces:rogue_powder")))) {
							if (world instanceof ServerLevel _level) {
								Entity entityToSpawn = CreracesModEntities.ROGUE_1.get().m_20615_(_level);
								entityToSpawn.m_7678_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), world.m_5822_().nextFloat() * 360F, 0);
								if (entityToSpawn instanceof Mob _mobToSpawn)
									_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
								entityToSpawn.getPersistentData()
										.m_128359_("raceTeam",
												(sourceentity
														.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
								entityToSpawn.getPersistentData()
										.m_128347_("mode", (sourceentity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
								entityToSpawn.getPersistentData().m_128347_("tier", 1);
								entityToSpawn.getPersistentData()
										.m_128347_("session", (sourceentity
												.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).dz);
								entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
								if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
									_toTame.m_21828_(_owner);
								if (!entity.f_19853_.m_5776_())
									entity.m_146870_();
								_level.m_7967_(entityToSpawn);
							}
							// A player source loses one purple powder item by the same item-type
							// match; here the removal comes after the server-level block.
							if (sourceentity instanceof Player _player) {
								ItemStack _setstack = new ItemStack(CreracesModItems.SUMMONING_POWDER_PURPLE.get());
								_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						} else if ((sourceentity instanceof LivingEntity _ent ? _ent.m_21206_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("creraces:titan_powder")))) {
							if (world instanceof ServerLevel _level) {
								// The titan path repeats the shared spawn steps with TITAN_1.
								Entity entityToSpawn = CreracesModEntities.TITAN_1.get().m_20615_(_level);
								entityToSpawn.m_7678_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), world.m_5822_().nextFloat() * 360F, 0);
								if (entityToSpawn instanceof Mob _mobToSpawn)
									_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
								entityToSpawn.getPersistentData()
										.m_128359_("raceTeam",
												(sourceentity
														.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
								entityToSpawn.getPersistentData()
										.m_128347_("mode", (sourceentity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
								entityToSpawn.getPersistentData().m_128347_("tier", 1);
								entityToSpawn.getPersistentData()
										.m_128347_("session", (sourceentity
												.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).dz);
								entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
								if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
									_toTame.m_21828_(_owner);
								if (!entity.f_19853_.m_5776_())
									entity.m_146870_();
								_level.m_7967_(entityToSpawn);
							}
							if (sourceentity instanceof Player _player) {
								// One brown powder item is removed from a player source, matched
								// by item type.
								ItemStack _setstack = new ItemStack(CreracesModItems.SUMMONING_POWDER_BROWN.get());
								_player.m_150109_().m_36022_(p -> _setstack.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
							}
						} else {
							if (world instanceof ServerLevel _level) {
								// With no powder tag, a ghoul is raised and no powder item is
								// removed.
								Entity entityToSpawn = CreracesModEntities.GHOUL_1.get().m_20615_(_level);
								entityToSpawn.m_7678_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), world.m_5822_().nextFloat() * 360F, 0);
								if (entityToSpawn instanceof Mob _mobToSpawn)
									_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
								entityToSpawn.getPersistentData()
										.m_128359_("raceTeam",
												(sourceentity
														.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
														.orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
								entityToSpawn.getPersistentData()
										.m_128347_("mode", (sourceentity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
								entityToSpawn.getPersistentData().m_128347_("tier", 1);
								entityToSpawn.getPersistentData()
										.m_128347_("session", (sourceentity
												.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new CreracesModVariables.PlayerVariables())).dz);
								entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
								if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
									_toTame.m_21828_(_owner);
								if (!entity.f_19853_.m_5776_())
									entity.m_146870_();
								_level.m_7967_(entityToSpawn);
							}
						}
						{
							// One soul is paid after the spawn block. The new value is read
							// through one capability lookup and written through another, and
							// syncPlayerVariables sends it to the player straight away.
							double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 1;
							sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.PassiveStacks = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
						// The message reads PassiveStacks after the deduction, and the double
						// prints with a decimal, so 3 souls show as "-1 Soul (Souls: 2.0)".
						if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("\u00A74-1 Soul (Souls: "
									+ (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + ")"),
									(true));
						{
							// dy falls by the same 1. For example, dy 1.5 becomes 0.5, so the next
							// strong remains fail the full-tier test and land on the half-cost
							// path.
							double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy - 1;
							sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.dy = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
					} else {
						// Refusals are shown only to a Player source whose level is not
						// client-side, with the overlay flag set to true.
						if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("You don't have enough Soul(s) to resurrect these remains!"), (true));
					}
				} else if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy - 0.5 >= 0) {
					// Weaker remains, or too little room for a full summon: raise a crawler for half a soul
					if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks >= 0.5) {
						// The half-cost path is reached when dy is at least 0.5 and either
						// maxhealth is 10 or less or dy is under 1; it also needs 0.5 souls.
						// Maxhealth 8 with dy 2 and 1 soul lands here and leaves dy 1.5 and 0.5
						// souls.
						if (world instanceof ServerLevel _level)
							_level.m_8767_(ParticleTypes.f_123762_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 50, 0.1, 0.1, 0.1, 0.1);
						if (world instanceof Level _level) {
							if (!_level.m_5776_()) {
								_level.m_5594_(null, new BlockPos((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_())),
										ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")), SoundSource.NEUTRAL, (float) 0.1, (float) 2);
							} else {
								_level.m_7785_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.totem.use")),
										SoundSource.NEUTRAL, (float) 0.1, (float) 2, false);
							}
						}
						if (world instanceof ServerLevel _level) {
							// The crawler follows the shared spawn steps, records tier 0 and takes
							// no powder item.
							Entity entityToSpawn = CreracesModEntities.CRAWLER.get().m_20615_(_level);
							entityToSpawn.m_7678_((entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), world.m_5822_().nextFloat() * 360F, 0);
							if (entityToSpawn instanceof Mob _mobToSpawn)
								_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
							entityToSpawn.getPersistentData().m_128359_("raceTeam",
									(sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).raceTeam);
							entityToSpawn.getPersistentData().m_128347_("mode", (sourceentity instanceof LivingEntity _ent ? _ent.m_21205_() : ItemStack.f_41583_).m_41784_().m_128459_("mode"));
							entityToSpawn.getPersistentData().m_128347_("tier", 0);
							entityToSpawn.getPersistentData()
									.m_128347_("session", (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
							entityToSpawn.getPersistentData().m_128347_("maxhealth", entity.getPersistentData().m_128459_("maxhealth"));
							if (entityToSpawn instanceof TamableAnimal _toTame && sourceentity instanceof Player _owner)
								_toTame.m_21828_(_owner);
							if (!entity.f_19853_.m_5776_())
								entity.m_146870_();
							_level.m_7967_(entityToSpawn);
						}
						{
							// Half a soul is taken and synced, so 1 soul is shown afterwards as
							// "-0.5 Souls (Souls: 0.5)".
							double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks - 0.5;
							sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.PassiveStacks = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
						if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("\u00A74-0.5 Souls (Souls: "
									+ (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + ")"),
									(true));
						{
							// dy falls by 0.5, matching the half-soul cost.
							double _setval = (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy - 0.5;
							sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.dy = _setval;
								capability.syncPlayerVariables(sourceentity);
							});
						}
					} else {
						// Shown when PassiveStacks is under 0.5; nothing is spawned and nothing is
						// deducted.
						if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("You don't have enough Soul(s) to resurrect these remains!"), (true));
					}
				} else {
					// Shown when dy is under 0.5, for example dy 0.3, whatever the remains'
					// maxhealth; both cost tests fail.
					if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("Summon cap reached!"), (true));
				}
			} else if (sourceentity.m_6144_()) {
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("You need to hold an empty bottle to absorb this remain's essence!"), (true));
			} else {
				// Also shown to a Player source only on its server side, with the overlay flag
				// set.
				if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(new TextComponent("You need the Summoning Staff to resurrect these remains!"), (true));
			}
		}
	}
}
