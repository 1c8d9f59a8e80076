/*
 * Reflects damage back when a living entity carrying the THORNS effect is attacked. The Forge
 * LivingAttackEvent handler passes the victim, its level and the damage source's m_7639_ entity
 * into the private execute. That method skips self-hits and allies, judged by raceTeam and tame
 * ownership. When DAMAGEBLOCKER is on, it first gives the attacker a vanilla effect, then hurts
 * the attacker with a "cactus" damage source scaled by the victim's THORNS instance. The public
 * two-entity overload runs the same logic with no event.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.configuration.CreracesCommonConfiguration;
import mc.sayda.creraces.init.CreracesModMobEffects;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.IndirectEntityDamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Registered on the Forge event bus, so onEntityAttacked runs for every LivingAttackEvent without
 * being wired up by hand.
 */
@Mod.EventBusSubscriber
public class ThornsOnTickProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
		Entity entity = event.getEntity();
		if (event != null && entity != null) {
			// Passing the event selects the private overload. The entity hurt in return is
			// whatever m_7639_ gives for the attack's damage source.
			execute(event, entity.m_183503_(), entity, event.getSource().m_7639_());
		}
	}

	public static void execute(LevelAccessor world, Entity entity, Entity sourceentity) {
		execute(null, world, entity, sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity, Entity sourceentity) {
		// A damage source with no m_7639_ entity gives a null sourceentity, so nothing is
		// reflected.
		if (entity == null || sourceentity == null)
			return;
		String player = "";
		if (entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(CreracesModMobEffects.THORNS.get()) : false) {
			// Entities are compared by their string forms, which skips an entity that hurts
			// itself.
			if (!(("" + sourceentity).equals("" + entity))) {
				// hostile unless tamed or same team, flipped when the owner of a tamed entity is on another team
				if ((((entity instanceof TamableAnimal _tamIsTamed ? _tamIsTamed.m_21824_() : false)
						|| ((entity.getPersistentData().m_128461_("raceTeam"))
								.equals((sourceentity.getPersistentData().m_128461_("raceTeam")))) ? 0 : 1)
						^ (((entity instanceof TamableAnimal _tamIsTamed && _tamIsTamed.m_21824_()
								? (entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_142480_() : null) != null
								: false)
										? (!(entity instanceof TamableAnimal _owner ? (entity instanceof TamableAnimal _tamEnt ? _tamEnt.m_142480_() : null)
												: null).getPersistentData().m_128461_("raceTeam")
														.equals((sourceentity.getPersistentData().m_128461_("raceTeam"))))
										: false)
											? 1
											: 0)) != 0) {
					// Reached only when the two flags differ. An untamed victim on team "a" hit by
					// "b" gives 1 XOR 0 and retaliates. A pet whose owner is on "a" gives 0 XOR 0
					// and is skipped when hit by "a", but gives 0 XOR 1 and retaliates when hit by
					// "b". A tamed victim with no owner always gives 0 XOR 0.
					if ((CreracesCommonConfiguration.DAMAGEBLOCKER.get()) && (sourceentity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())) {
						// 120 ticks at amplifier 0, applied only when DAMAGEBLOCKER is true and
						// the m_5776_ check on the attacker's level is false.
						_entity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, (int) 120, (int) 0));
					}
					{
						// Death message: the credited entity is m_7639_, or m_7640_ when that is
						// null. A held stack that passes m_41788_ adds its m_41611_ name as a
						// third argument to "death.attack.cactus.player". With no entity at all,
						// only the victim goes into "death.attack.cactus".
						DamageSource _ds = new IndirectEntityDamageSource("cactus", sourceentity, null) {
							@Override
							public Component m_6157_(LivingEntity entity) {
								Component attacker = null;
								Component victim = entity.m_5446_();
								Component itemserial = null;
								Entity sourceEntity = this.m_7639_();
								ItemStack stack = ItemStack.f_41583_;
								if (sourceEntity == null) {
									sourceEntity = this.m_7640_();
								}
								if (sourceEntity != null) {
									attacker = sourceEntity.m_5446_();
								}
								if (sourceEntity instanceof LivingEntity _livEnt) {
									stack = _livEnt.m_21205_();
								}
								if (!stack.m_41619_() && stack.m_41788_()) {
									itemserial = stack.m_41611_();
								}
								if (sourceEntity != null && itemserial != null) {
									return new TranslatableComponent("death.attack.cactus.player", victim, attacker, itemserial);
								} else if (sourceEntity != null) {
									return new TranslatableComponent("death.attack.cactus.player", victim, attacker);
								} else {
									return new TranslatableComponent("death.attack.cactus", victim);
								}
							}
						};
						// _ds was just constructed and cannot be null. The damage is actually
						// applied with an identical source built inline, which names the attacker
						// as its own source.
						if (!((_ds) == null)) {
							sourceentity
									.m_6469_(
											new IndirectEntityDamageSource("cactus", sourceentity, null) {
												@Override
												public Component m_6157_(LivingEntity entity) {
													Component attacker = null;
													Component victim = entity.m_5446_();
													Component itemserial = null;
													Entity sourceEntity = this.m_7639_();
													ItemStack stack = ItemStack.f_41583_;
													if (sourceEntity == null) {
														sourceEntity = this.m_7640_();
													}
													if (sourceEntity != null) {
														attacker = sourceEntity.m_5446_();
													}
													if (sourceEntity instanceof LivingEntity _livEnt) {
														stack = _livEnt.m_21205_();
													}
													if (!stack.m_41619_() && stack.m_41788_()) {
														itemserial = stack.m_41611_();
													}
													if (sourceEntity != null && itemserial != null) {
														return new TranslatableComponent("death.attack.cactus.player", victim, attacker, itemserial);
													} else if (sourceEntity != null) {
														return new TranslatableComponent("death.attack.cactus.player", victim, attacker);
													} else {
														return new TranslatableComponent("death.attack.cactus", victim);
													}
												}
											},
											(float) (2 * (((entity instanceof LivingEntity _livEnt ? _livEnt.m_21023_(CreracesModMobEffects.THORNS.get()) : false)
													? ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21124_(CreracesModMobEffects.THORNS.get()) : null)
															.m_19564_())
													: 0) + 1)));
						}
					}
				}
			}
		}
	}
}
