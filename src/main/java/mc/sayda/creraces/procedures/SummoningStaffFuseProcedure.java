/*
 * Handles entity right-clicks for a source entity whose race variable IsRace equals 1, choosing an
 * action by the item stack that m_21205_ returns. With the summoning staff, that stack's tag runs
 * a two-step selection: the first click stores one owned undead summon's UUID under "target1", the
 * second stores a summon of the same type under "target2", and the pair is then fused by calling
 * SummoningStaffSummonProcedure, playing effects and removing both originals. The only state kept
 * between clicks is those two tag entries, with "None" as the empty marker, and every failed step
 * writes "None" back into both. The essence lantern marks an owned summon's persistent data, and
 * the Items.f_42590_ item turns a RemainsEntity into an ESSENCE_DEATH drop. Stored UUIDs are
 * turned back into entities by scanning the level's entity list each time one is needed.
 */
package mc.sayda.creraces.procedures;

import java.util.Optional;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import javax.annotation.Nullable;

import mc.sayda.creraces.entity.RemainsEntity;
import mc.sayda.creraces.init.CreracesModItems;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class SummoningStaffFuseProcedure {
	/**
	 * Entry point for EntityInteract: the interacting player becomes the source entity and the
	 * clicked entity becomes the target.
	 */
	@SubscribeEvent
	public static void onRightClickEntity(PlayerInteractEvent.EntityInteract event) {
		// EntityInteract can be posted once per hand, so returning unless the event's hand equals
		// the one from the player's m_7655_() runs the logic for one hand only, and the staff's
		// two-step selection cannot advance twice from a single click.
		if (event.getHand() != event.getPlayer().m_7655_())
			return;
		execute(event, event.getWorld(), event.getTarget(), event.getPlayer());
	}

	/**
	 * Event-free overload for callers outside the event bus; it forwards a null event, and the
	 * private body never reads the event, so the behaviour is the same either way.
	 */
	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	/**
	 * Branch order matters: the staff is tested first, then the lantern, then Items.f_42590_, each
	 * against the stack from m_21205_, with ItemStack.f_41583_ as the fallback when the source is
	 * not a LivingEntity. The staff and lantern branches also require m_6144_() to be false, but
	 * the last branch does not, so a source with m_6144_() true still consumes remains.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		// A missing target or source ends the call before any tag or world access.
		if (entity == null || sourceentity == null)
			return;
		// Both locals hold the "None" marker, and every reset writes them back into "target1" and
		// "target2"; a selection step only goes ahead when the entry it needs reads exactly
		// "None".
		String select = "None";
		String select2 = "None";
		// Gate on the race variable: when the source has no PLAYER_VARIABLES_CAPABILITY, orElse
		// supplies a fresh PlayerVariables, so the outcome depends on that default's IsRace
		// instead of throwing.
		if ((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1) {
			// Summoning staff: select two owned undead summons of the same type (stored by UUID on the staff) and fuse them
			if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == CreracesModItems.SUMMONING_STAFF.get() && !sourceentity.m_6144_()) {
				// The staff ignores RemainsEntity targets entirely, with no message and no reset;
				// those are handled by the Items.f_42590_ branch instead.
				if (!(entity instanceof RemainsEntity)) {
					// Phase one: no first pick is stored yet, so the clicked entity is checked as
					// a candidate. Example: with the tag {target1:"None", target2:"None"}, a valid
					// click stores that entity's UUID in target1 and leaves target2 as it is.
					if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1").equals("None")) {
						// A first pick must carry the creraces:undead_summon entity-type tag, be a
						// TamableAnimal whose m_21830_ accepts the source, and not carry
						// creraces:undead_summon_3, so entities in that third tag can never start
						// a fusion.
						if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon")))
								&& entity instanceof TamableAnimal _tamIsEnt0
								&& sourceentity instanceof LivingEntity _livEnt1
								&& _tamIsEnt0.m_21830_(_livEnt1)
								&& !entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_3")))) {
							(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target1", (entity.m_20149_()));
							// Messages are sent only when the player's level reports m_5776_() as
							// false.
							if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(new TextComponent("" + ("Selected " + entity.m_5446_().getString() + " for fusion")), true);
						} else {
							// An invalid first pick leaves both entries untouched, so the next
							// valid click can still start the selection.
							if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(new TextComponent("" + "Invalid target!"), true);
						}
					} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2").equals("None")) {
						// Phase two needs the clicked entity to differ from the first pick and the
						// stored target1 UUID to still resolve to a loaded entity. If the first
						// summon died or unloaded in the meantime, the else branch clears both
						// entries instead of fusing with nothing.
						if (!entity.m_20149_().equals((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1"))
								&& new Object() {
									// Turns a UUID string into an entity by a linear scan of every
									// entity the level exposes, returning the first whose
									// m_20149_() equals it, or null. The same helper is declared
									// again at each use, and a successful fusion runs the scan up
									// to 14 times.
									public Entity get(LevelAccessor levelAccessor, String uuid) {
										try {
											// Only ClientLevel and ServerLevel are scanned. For
											// any other LevelAccessor the stream is null, the
											// filter call throws, and the catch turns that into a
											// null result.
											Stream<Entity> stream = levelAccessor instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false)
													: levelAccessor instanceof ServerLevel ? StreamSupport.stream(((ServerLevel) levelAccessor).m_8583_().spliterator(), false) : null;
											// UUIDs are compared as strings, in the same form the
											// staff tag stores them, so the match is exact text
											// equality.
											Optional<Entity> entityOptional = stream.filter(e -> e.m_20149_().equals(uuid)).findFirst();
											if (entityOptional.isPresent()) {
												return entityOptional.get();
											} else {
												return null;
											}
										} catch (Exception e) {
											// Every failure, including a null stream, becomes
											// null, which callers treat as not found.
											return null;
										}
									}
								}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1")) != null) {
							// The second pick must pass the same tag and ownership checks as the
							// first. In addition, its entity type's registry key must equal the
							// key of the entity resolved from target1, compared through their
							// string forms. Example: two summons of one type fuse, while a summon
							// of another type in the same tag drops to the reset branch below.
							if (entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon")))
									&& entity instanceof TamableAnimal _tamIsEnt1
									&& sourceentity instanceof LivingEntity _livEnt2
									&& _tamIsEnt1.m_21830_(_livEnt2) && ForgeRegistries.ENTITIES
											.getKey(new Object() {
												public Entity get(LevelAccessor levelAccessor, String uuid) {
													try {
														Stream<Entity> stream = levelAccessor instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false)
																: levelAccessor instanceof ServerLevel ? StreamSupport.stream(((ServerLevel) levelAccessor).m_8583_().spliterator(), false) : null;
														Optional<Entity> entityOptional = stream.filter(e -> e.m_20149_().equals(uuid)).findFirst();
														if (entityOptional.isPresent()) {
															return entityOptional.get();
														} else {
															return null;
														}
													} catch (Exception e) {
														return null;
													}
												}
											}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1"))
													.m_6095_())
											.toString()
											.equals(ForgeRegistries.ENTITIES.getKey(entity.m_6095_()).toString())) {
								(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target2", (entity.m_20149_()));
								// The message resolves both stored UUIDs again to read their
								// display names; target2 was written just above, so it names the
								// clicked entity.
								if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(new TextComponent("" + ("Fusing: "
											+ new Object() {
												public Entity get(LevelAccessor levelAccessor, String uuid) {
													try {
														Stream<Entity> stream = levelAccessor instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false)
																: levelAccessor instanceof ServerLevel ? StreamSupport.stream(((ServerLevel) levelAccessor).m_8583_().spliterator(), false) : null;
														Optional<Entity> entityOptional = stream.filter(e -> e.m_20149_().equals(uuid)).findFirst();
														if (entityOptional.isPresent()) {
															return entityOptional.get();
														} else {
															return null;
														}
													} catch (Exception e) {
														return null;
													}
												}
											}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1"))
													.m_5446_().getString()
											+ " & "
											+ new Object() {
												public Entity get(LevelAccessor levelAccessor, String uuid) {
													try {
														Stream<Entity> stream = levelAccessor instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false)
																: levelAccessor instanceof ServerLevel ? StreamSupport.stream(((ServerLevel) levelAccessor).m_8583_().spliterator(), false) : null;
														Optional<Entity> entityOptional = stream.filter(e -> e.m_20149_().equals(uuid)).findFirst();
														if (entityOptional.isPresent()) {
															return entityOptional.get();
														} else {
															return null;
														}
													} catch (Exception e) {
														return null;
													}
												}
											}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
													.m_5446_().getString())),
												true);
								// Particles are spawned only through a ServerLevel, at the first
								// pick's x, y and z, with each coordinate fetched by its own
								// lookup, and with the trailing arguments 25, 0.1, 0.1, 0.1 and
								// 0.1.
								if (world instanceof ServerLevel _level) {
									_level.m_8767_(ParticleTypes.f_123771_, new Object() {
										public Entity get(LevelAccessor levelAccessor, String uuid) {
											try {
												Stream<Entity> stream = levelAccessor instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false)
														: levelAccessor instanceof ServerLevel ? StreamSupport.stream(((ServerLevel) levelAccessor).m_8583_().spliterator(), false) : null;
												Optional<Entity> entityOptional = stream.filter(e -> e.m_20149_().equals(uuid)).findFirst();
												if (entityOptional.isPresent()) {
													return entityOptional.get();
												} else {
													return null;
												}
											} catch (Exception e) {
												return null;
											}
										}
									}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1"))
											.m_20185_(),
											new Object() {
												public Entity get(LevelAccessor levelAccessor, String uuid) {
													try {
														Stream<Entity> stream = levelAccessor instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false)
																: levelAccessor instanceof ServerLevel ? StreamSupport.stream(((ServerLevel) levelAccessor).m_8583_().spliterator(), false) : null;
														Optional<Entity> entityOptional = stream.filter(e -> e.m_20149_().equals(uuid)).findFirst();
														if (entityOptional.isPresent()) {
															return entityOptional.get();
														} else {
															return null;
														}
													} catch (Exception e) {
														return null;
													}
												}
											}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1"))
													.m_20186_(),
											new Object() {
												public Entity get(LevelAccessor levelAccessor, String uuid) {
													try {
														Stream<Entity> stream = levelAccessor instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false)
																: levelAccessor instanceof ServerLevel ? StreamSupport.stream(((ServerLevel) levelAccessor).m_8583_().spliterator(), false) : null;
														Optional<Entity> entityOptional = stream.filter(e -> e.m_20149_().equals(uuid)).findFirst();
														if (entityOptional.isPresent()) {
															return entityOptional.get();
														} else {
															return null;
														}
													} catch (Exception e) {
														return null;
													}
												}
											}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1"))
													.m_20189_(),
											25, 0.1, 0.1, 0.1, 0.1);
								}
								// The fusion result is handed off here while both tag entries
								// still hold the two UUIDs and both originals are still in the
								// world; the removals and the reset to "None" come only after this
								// call returns.
								SummoningStaffSummonProcedure.execute(world, entity, sourceentity);
								// Sound plays at the block position of the second pick, which is
								// the clicked entity. The side whose m_5776_() is false uses
								// m_5594_ with a null first argument, and the other side uses
								// m_7785_. Both use creraces:magical-sound, SoundSource.PLAYERS,
								// 0.6F and 1.
								if (world instanceof Level) {
									if (!world.m_5776_()) {
										((Level) world).m_5594_(null, new BlockPos((new Object() {
											public Entity get(LevelAccessor levelAccessor, String uuid) {
												try {
													Stream<Entity> stream = levelAccessor instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false)
															: levelAccessor instanceof ServerLevel ? StreamSupport.stream(((ServerLevel) levelAccessor).m_8583_().spliterator(), false) : null;
													Optional<Entity> entityOptional = stream.filter(e -> e.m_20149_().equals(uuid)).findFirst();
													if (entityOptional.isPresent()) {
														return entityOptional.get();
													} else {
														return null;
													}
												} catch (Exception e) {
													return null;
												}
											}
										}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
												.m_20185_()),
												(new Object() {
													public Entity get(LevelAccessor levelAccessor, String uuid) {
														try {
															Stream<Entity> stream = levelAccessor instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false)
																	: levelAccessor instanceof ServerLevel ? StreamSupport.stream(((ServerLevel) levelAccessor).m_8583_().spliterator(), false) : null;
															Optional<Entity> entityOptional = stream.filter(e -> e.m_20149_().equals(uuid)).findFirst();
															if (entityOptional.isPresent()) {
																return entityOptional.get();
															} else {
																return null;
															}
														} catch (Exception e) {
															return null;
														}
													}
												}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
														.m_20186_()),
												(new Object() {
													public Entity get(LevelAccessor levelAccessor, String uuid) {
														try {
															Stream<Entity> stream = levelAccessor instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false)
																	: levelAccessor instanceof ServerLevel ? StreamSupport.stream(((ServerLevel) levelAccessor).m_8583_().spliterator(), false) : null;
															Optional<Entity> entityOptional = stream.filter(e -> e.m_20149_().equals(uuid)).findFirst();
															if (entityOptional.isPresent()) {
																return entityOptional.get();
															} else {
																return null;
															}
														} catch (Exception e) {
															return null;
														}
													}
												}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
														.m_20189_())),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:magical-sound")), SoundSource.PLAYERS, 0.6F, 1);
									} else {
										((Level) world).m_7785_((new Object() {
											public Entity get(LevelAccessor levelAccessor, String uuid) {
												try {
													Stream<Entity> stream = levelAccessor instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false)
															: levelAccessor instanceof ServerLevel ? StreamSupport.stream(((ServerLevel) levelAccessor).m_8583_().spliterator(), false) : null;
													Optional<Entity> entityOptional = stream.filter(e -> e.m_20149_().equals(uuid)).findFirst();
													if (entityOptional.isPresent()) {
														return entityOptional.get();
													} else {
														return null;
													}
												} catch (Exception e) {
													return null;
												}
											}
										}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_20185_()),
												(new Object() {
													public Entity get(LevelAccessor levelAccessor, String uuid) {
														try {
															Stream<Entity> stream = levelAccessor instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false)
																	: levelAccessor instanceof ServerLevel ? StreamSupport.stream(((ServerLevel) levelAccessor).m_8583_().spliterator(), false) : null;
															Optional<Entity> entityOptional = stream.filter(e -> e.m_20149_().equals(uuid)).findFirst();
															if (entityOptional.isPresent()) {
																return entityOptional.get();
															} else {
																return null;
															}
														} catch (Exception e) {
															return null;
														}
													}
												}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
														.m_20186_()),
												(new Object() {
													public Entity get(LevelAccessor levelAccessor, String uuid) {
														try {
															Stream<Entity> stream = levelAccessor instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false)
																	: levelAccessor instanceof ServerLevel ? StreamSupport.stream(((ServerLevel) levelAccessor).m_8583_().spliterator(), false) : null;
															Optional<Entity> entityOptional = stream.filter(e -> e.m_20149_().equals(uuid)).findFirst();
															if (entityOptional.isPresent()) {
																return entityOptional.get();
															} else {
																return null;
															}
														} catch (Exception e) {
															return null;
														}
													}
												}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2"))
														.m_20189_()),
												ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("creraces:magical-sound")), SoundSource.PLAYERS, 0.6F, 1, false);
									}
								}
								// Each original is removed through m_146870_ only when its own
								// level's m_5776_() is false. target1 goes first, and the target2
								// lookup after it still succeeds because it searches for a
								// different UUID.
								if (!new Object() {
									public Entity get(LevelAccessor levelAccessor, String uuid) {
										try {
											Stream<Entity> stream = levelAccessor instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false)
													: levelAccessor instanceof ServerLevel ? StreamSupport.stream(((ServerLevel) levelAccessor).m_8583_().spliterator(), false) : null;
											Optional<Entity> entityOptional = stream.filter(e -> e.m_20149_().equals(uuid)).findFirst();
											if (entityOptional.isPresent()) {
												return entityOptional.get();
											} else {
												return null;
											}
										} catch (Exception e) {
											return null;
										}
									}
								}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1")).f_19853_.m_5776_()) {
									new Object() {
										public Entity get(LevelAccessor levelAccessor, String uuid) {
											try {
												Stream<Entity> stream = levelAccessor instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false)
														: levelAccessor instanceof ServerLevel ? StreamSupport.stream(((ServerLevel) levelAccessor).m_8583_().spliterator(), false) : null;
												Optional<Entity> entityOptional = stream.filter(e -> e.m_20149_().equals(uuid)).findFirst();
												if (entityOptional.isPresent()) {
													return entityOptional.get();
												} else {
													return null;
												}
											} catch (Exception e) {
												return null;
											}
										}
									}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target1")).m_146870_();
								}
								// After both removals the two entries are set back to "None", so
								// the staff is ready for a new first pick on the next click.
								if (!new Object() {
									public Entity get(LevelAccessor levelAccessor, String uuid) {
										try {
											Stream<Entity> stream = levelAccessor instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false)
													: levelAccessor instanceof ServerLevel ? StreamSupport.stream(((ServerLevel) levelAccessor).m_8583_().spliterator(), false) : null;
											Optional<Entity> entityOptional = stream.filter(e -> e.m_20149_().equals(uuid)).findFirst();
											if (entityOptional.isPresent()) {
												return entityOptional.get();
											} else {
												return null;
											}
										} catch (Exception e) {
											return null;
										}
									}
								}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).f_19853_.m_5776_()) {
									new Object() {
										public Entity get(LevelAccessor levelAccessor, String uuid) {
											try {
												Stream<Entity> stream = levelAccessor instanceof ClientLevel _clientLevel ? StreamSupport.stream(_clientLevel.m_104735_().spliterator(), false)
														: levelAccessor instanceof ServerLevel ? StreamSupport.stream(((ServerLevel) levelAccessor).m_8583_().spliterator(), false) : null;
												Optional<Entity> entityOptional = stream.filter(e -> e.m_20149_().equals(uuid)).findFirst();
												if (entityOptional.isPresent()) {
													return entityOptional.get();
												} else {
													return null;
												}
											} catch (Exception e) {
												return null;
											}
										}
									}.get(world, (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128461_("target2")).m_146870_();
								}
								(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target1", (select));
								(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target2", (select2));
							} else {
								(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target1", (select));
								(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target2", (select2));
								// A second pick with the wrong tag, owner or type clears both
								// entries, so the player must choose a new first summon and cannot
								// simply retry the second.
								if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(new TextComponent("" + "Invalid target! (Resetting Targets)"), true);
							}
						} else {
							(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target1", (select));
							(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target2", (select2));
							// Reached when the clicked entity is the first pick itself, or when
							// the stored first pick no longer resolves; both entries are cleared.
							if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(new TextComponent("" + "Invalid target! (Resetting Targets)"), true);
						}
					} else {
						(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target1", (select));
						(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41784_().m_128359_("target2", (select2));
						// Reached when target1 and target2 both hold something other than "None";
						// the click makes no selection and only clears both entries.
						if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("" + "Invalid target! (Resetting Targets)"), true);
					}
				}
			} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == CreracesModItems.ESSENCE_LANTERN.get() && !sourceentity.m_6144_()) {
				// The lantern accepts the same targets as a staff first pick, except that
				// creraces:undead_summon_3 entities are allowed; RemainsEntity is still excluded.
				if (!(entity instanceof RemainsEntity)
						&& entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon")))
						&& entity instanceof TamableAnimal _tamIsEnt2
						&& sourceentity instanceof LivingEntity _livEnt3
						&& _tamIsEnt2.m_21830_(_livEnt3)) {
					{
						// Writes 1000 under "session" in the target's Forge persistent data. A
						// repeat click writes the same value again, so uses do not add up.
						CompoundTag compound = entity.getPersistentData();
						compound.m_128347_("session", 1000);
					}
				} else {
					// An invalid lantern target only gets a message; nothing is written.
					if (sourceentity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(new TextComponent("" + "Invalid target!"), true);
				}
			} else if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42590_) {
				// Only RemainsEntity targets react to this item; any other target gets no effect
				// and no message.
				if (entity instanceof RemainsEntity) {
					if (world instanceof Level _level && !_level.m_5776_()) {
						// The ESSENCE_DEATH drop appears at the source entity's coordinates, not
						// at the remains, and only on a Level whose m_5776_() is false.
						ItemEntity entityToSpawn = new ItemEntity(_level, (sourceentity.m_20185_()), (sourceentity.m_20186_()), (sourceentity.m_20189_()),
								new ItemStack(CreracesModItems.ESSENCE_DEATH.get()));
						entityToSpawn.m_32010_(0);
						_level.m_7967_(entityToSpawn);
					}
					// Applies only when the source is a Player; a non-player caller of the public
					// execute still gets the drop, and the remains are still removed.
					if (sourceentity instanceof Player _player) {
						ItemStack _stktoremove = new ItemStack(Items.f_42590_);
						// m_36022_ gets a predicate that compares item types only, so the matching
						// stack's tag plays no part. It also gets 1 and the player's
						// f_36095_.m_39730_() value.
						_player.m_150109_().m_36022_(p -> _stktoremove.m_41720_() == p.m_41720_(), 1, _player.f_36095_.m_39730_());
					}
					// The remains are removed last, after the drop has been spawned, and only when
					// their level's m_5776_() is false.
					if (!entity.f_19853_.m_5776_())
						entity.m_146870_();
				}
			}
		}
	}
}
