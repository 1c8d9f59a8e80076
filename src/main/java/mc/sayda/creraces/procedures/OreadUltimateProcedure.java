/*
 * Runs the ultimate for a player whose race value is exactly 9.1, choosing the effect by
 * SkillSelect. Skill 0 sets the cooldown base from config and dashes the caster along its view.
 * Two server ticks later, a self-unregistering tick listener knocks back and hurts nearby
 * non-allied entities around the cast point. Skill 1 either toggles cobblestone consumption while
 * sneaking, or spends stored cobblestone and mana to turn the air below into volcanic rock. Each
 * capability write is synced at once, and each casting path derives UltimateCooldown from A1CD
 * only after setting A1CD.
 */
package mc.sayda.creraces.procedures;

import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import mc.sayda.creraces.configuration.NymphCommonConfiguration;
import mc.sayda.creraces.init.CreracesModBlocks;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.EntityDamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class OreadUltimateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Exact double comparison, so only the 9.1 variant of the race gets through; a missing
		// capability reads as a fresh PlayerVariables default and fails the test.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 9.1) {
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 0) {
				{
					// A1CD must be written before UltimateCooldown is computed at the end of this
					// branch, because that calculation reads it back from the capability.
					double _setval = ((Double) NymphCommonConfiguration.OREADA1.get()).doubleValue();
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.A1CD = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				// On the server the sound is broadcast to nearby players; on the client it only
				// plays locally.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_()),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.knockback")), SoundSource.PLAYERS, 1, 0.8f);
					} else {
						_level.m_7785_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.knockback")), SoundSource.PLAYERS, 1, 0.8f, false);
					}
				}
				// Replaces the caster's velocity with a unit-length launch along its facing: yaw 0
				// and pitch 0 give (0, 0, 1), yaw 90 gives (-1, 0, 0), and looking up (negative
				// pitch) adds upward speed.
				entity.m_20256_(new Vec3(Math.sin(Math.toRadians(entity.m_146908_() + 180.0F)), Math.sin(Math.toRadians(0 - entity.m_146909_())), Math.cos(Math.toRadians(entity.m_146908_()))));
				{
					// Runs once after the given number of server ticks, then unregisters itself
					new Object() {
						// Counts END-phase server ticks since start; run() fires once this reaches
						// waitTicks.
						private int ticks = 0;
						private float waitTicks;
						private LevelAccessor world;

						// Called below with a wait of 2, so the strike lands a couple of ticks
						// after the caster's dash begins.
						public void start(LevelAccessor world, int waitTicks) {
							this.waitTicks = waitTicks;
							MinecraftForge.EVENT_BUS.register(this);
							this.world = world;
						}

						@SubscribeEvent
						public void tick(TickEvent.ServerTickEvent event) {
							// Counting only the END phase makes each server tick advance the
							// counter once rather than twice.
							if (event.phase == TickEvent.Phase.END) {
								this.ticks += 1;
								if (this.ticks >= this.waitTicks)
									run();
							}
						}

						private void run() {
							// x, y, z are the values captured at cast time, so the blast centers
							// on where the skill was used, not where the dash carried the caster.
							Vec3 _center = new Vec3(x, y, z);
							// Gathers every entity in a box reaching 3 blocks from the center on
							// each axis, nearest first by squared distance.
							List<Entity> _entfound = world.m_6443_(Entity.class, new AABB(_center, _center).m_82400_(3.0), e -> true).stream()
									.sorted(Comparator.comparingDouble(_entcnd -> _entcnd.m_20238_(_center))).collect(Collectors.toList());
							for (Entity entityiterator : _entfound) {
								// The caster is skipped by comparing string forms rather than
								// references.
								if (("" + entity).equals("" + entityiterator) == false) {
									// Hits when both sides of the XOR agree. Untamed targets of
									// another raceTeam are hit, and so are tamed pets whose owner
									// is on another team. Same-team targets are spared, as are
									// pets of same-team owners and tamed pets without an owner.
									// The owner's team is read only after the non-null owner check
									// has passed.
									if (!((entityiterator instanceof TamableAnimal _tamEnt && (_tamEnt.m_21824_())
											|| (entityiterator.getPersistentData().m_128461_("raceTeam")).equals(entity.getPersistentData().m_128461_("raceTeam")))
											^ ((entityiterator instanceof TamableAnimal _tamEnt && (_tamEnt.m_21824_())
													&& (entityiterator instanceof TamableAnimal _tamEnt2 ? _tamEnt2.m_142480_() : null) != null)
													&& !((entityiterator instanceof TamableAnimal _tamEnt3 ? _tamEnt3.m_142480_() : null).getPersistentData().m_128461_("raceTeam"))
															.equals(entity.getPersistentData().m_128461_("raceTeam"))))) {
										if (world instanceof Level _level) {
											if (!_level.m_5776_()) {
												_level.m_5594_(null, new BlockPos(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_()),
														ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.knockback")), SoundSource.PLAYERS, 1, 1);
											} else {
												_level.m_7785_(entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(),
														ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.player.attack.knockback")), SoundSource.PLAYERS, 1, 1, false);
											}
										}
										// Target knockback uses the caster's facing with double
										// horizontal strength: at yaw 0 and pitch 0 the target
										// gets (0, 0, 2).
										entityiterator
												.m_20256_(new Vec3(2 * Math.sin(Math.toRadians(entity.m_146908_() + 180.0F)), Math.sin(Math.toRadians(0 - entity.m_146909_())),
														2 * Math.cos(Math.toRadians(entity.m_146908_()))));
										{
											DamageSource _damageSource = new EntityDamageSource("player", entity) {
												public Component m_6157_(LivingEntity _livingEntity) {
													Component _attackerName = null;
													Component _entityName = _livingEntity.m_5446_();
													Component _itemName = null;
													Entity _attacker = m_7639_();
													ItemStack _itemStack = ItemStack.f_41583_;
													if (_attacker != null) {
														_attackerName = _attacker.m_5446_();
													}
													if (_attacker instanceof LivingEntity _livingAttacker) {
														_itemStack = _livingAttacker.m_21205_();
													}
													if (!_itemStack.m_41619_() && _itemStack.m_41788_()) {
														_itemName = _itemStack.m_41611_();
													}
													if (_attacker != null && _itemName != null) {
														return new TranslatableComponent("death.attack.player.item", _entityName, _attackerName, _itemName);
													} else if (_attacker != null) {
														return new TranslatableComponent("death.attack.player", _entityName, _attackerName);
													} else {
														return new TranslatableComponent("death.attack.player", _entityName);
													}
												}
											};
											// Deals 4 damage attributed to the caster. Its death
											// message names the victim and the caster, and also
											// the caster's main-hand item when that item is
											// non-empty and has a custom name.
											if (_damageSource != null)
												entityiterator.m_6469_(new EntityDamageSource("player", entity) {
													public Component m_6157_(LivingEntity _livingEntity) {
														Component _attackerName = null;
														Component _entityName = _livingEntity.m_5446_();
														Component _itemName = null;
														Entity _attacker = m_7639_();
														ItemStack _itemStack = ItemStack.f_41583_;
														if (_attacker != null) {
															_attackerName = _attacker.m_5446_();
														}
														if (_attacker instanceof LivingEntity _livingAttacker) {
															_itemStack = _livingAttacker.m_21205_();
														}
														if (!_itemStack.m_41619_() && _itemStack.m_41788_()) {
															_itemName = _itemStack.m_41611_();
														}
														if (_attacker != null && _itemName != null) {
															return new TranslatableComponent("death.attack.player.item", _entityName, _attackerName, _itemName);
														} else if (_attacker != null) {
															return new TranslatableComponent("death.attack.player", _entityName, _attackerName);
														} else {
															return new TranslatableComponent("death.attack.player", _entityName);
														}
													}
												}, 4);
										}
										// Particle burst at each hit target, sent only from a
										// server level.
										if (world instanceof ServerLevel _level)
											_level.m_8767_(ParticleTypes.f_123744_, entityiterator.m_20185_(), entityiterator.m_20186_(), entityiterator.m_20189_(), 20, 1.8, 1.8, 1.8, 0.1);
									}
								}
							}
							// Unregistering here makes the strike happen once; without it run()
							// would repeat on every later tick.
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(world, 2);
				}
				{
					// Cooldown shrinks by AH percent: A1CD 20 with AH 25 gives 20 * (1 - 0.25) =
					// 15.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A1CD
							* (1 - (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / 100);
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.UltimateCooldown = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).SkillSelect == 1) {
				// Sneaking switches the toggle and casts nothing, so no cooldown is set on this
				// path.
				if (entity.m_6144_()) {
					// Any value other than "Active" counts as off, so the first toggle from an
					// unset or other string turns consumption on.
					if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceString
							.equals("Active")) {
						{
							String _setval = "Deactive";
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.RaceString = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("Cobblestone consumption is now \u00A7cDisabled"), (true));
					} else {
						{
							String _setval = "Active";
							entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.RaceString = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("Cobblestone consumption is now \u00A7aEnabled"), (true));
					}
				} else {
					// Only proceeds if the block directly below the cast position carries the
					// forge:air tag.
					if ((world.m_8055_(new BlockPos(x, y - 1, z))).m_204336_(BlockTags.create(new ResourceLocation("forge:air")))) {
						// Requires 60 mana but deducts 50 further down: starting at 60 leaves 10.
						if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Mana >= 60) {
							// RaceAbilityKeep holds the stored cobblestone count; each cast uses
							// one.
							if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityKeep > 0) {
								{
									double _setval = ((Double) NymphCommonConfiguration.OREADA3.get()).doubleValue();
									entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.A1CD = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								if (world instanceof ServerLevel _level)
									_level.m_8767_(ParticleTypes.f_123744_, x, (y - 1), z, 20, 1.2, 1.2, 1.2, 0.1);
								if (world instanceof Level _level) {
									if (!_level.m_5776_()) {
										_level.m_5594_(null, new BlockPos(x, y - 1, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.burn")),
												SoundSource.BLOCKS, (float) 0.2, 1);
									} else {
										_level.m_7785_(x, (y - 1), z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.burn")), SoundSource.BLOCKS, (float) 0.2,
												1, false);
									}
								}
								// Flag 3 updates neighbors and sends the change to clients.
								world.m_7731_(new BlockPos(x, y - 1, z), CreracesModBlocks.VOLCANIC_ROCK.get().m_49966_(), 3);
								{
									// Decremented before the message below, so a store of 3
									// reports "2 remaining".
									double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityKeep
											- 1;
									entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.RaceAbilityKeep = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								{
									double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).Mana - 50;
									entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.Mana = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(new TextComponent("Volcanic Rock created (" + (Math.round((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityKeep)) + " remaining)"), (true));
								{
									// Same percentage reduction as skill 0, but based on the
									// OREADA3 value just written to A1CD.
									double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A1CD
											* (1 - (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / 100);
									entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										capability.UltimateCooldown = _setval;
										capability.syncPlayerVariables(entity);
									});
								}
							} else {
								// Each failed check only shows an action-bar message and leaves
								// cooldowns and resources untouched.
								if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
									_player.m_5661_(new TextComponent("No cobblestone stored!"), (true));
							}
						} else {
							if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
								_player.m_5661_(new TextComponent("Not enough Mana!"), (true));
						}
					} else {
						if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
							_player.m_5661_(new TextComponent("There is a block in the way!"), (true));
					}
				}
			}
		}
	}
}
