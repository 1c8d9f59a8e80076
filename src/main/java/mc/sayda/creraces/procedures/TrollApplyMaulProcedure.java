/*
 * Reacts to every LivingAttackEvent by passing the attacked entity, its coordinates and the damage
 * source's m_7639_ entity to execute. That method acts only when the attacker's capability holds
 * race 15. With RaceAbilityToggle 0 and PassiveCooldown at most 0, it gives the target a MAUL
 * effect. With toggle 1 it instead passes any ShieldItem a Player target holds to m_41524_ with
 * 100, adds STUNNED, spawns particles, uses an anvil sound and resets the toggle to 0. The MAUL it
 * hands out is what TrollBonusDamageProcedure checks for before its critical-hit bonus fires.
 */
package mc.sayda.creraces.procedures;

import javax.annotation.Nullable;

import mc.sayda.creraces.init.CreracesModMobEffects;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class TrollApplyMaulProcedure {
	@SubscribeEvent
	public static void onEntityAttacked(LivingAttackEvent event) {
				Entity entity = event.getEntity();
        if (event != null && entity != null) {
			// The three coordinates come from the target, and execute uses them only as the
			// position for the anvil sound.
			execute(event, entity.m_183503_(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),entity,event.getSource().m_7639_());
		}
	}

	/**
	 * Public entry without an event; it forwards null, and the private overload never reads the
	 * event.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		execute(null, world, x, y, z, entity,sourceentity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		// The test below XORs two flags that can never both be 1, because the first needs an
		// untamed target and the second a tamed one, so it acts as an OR. An untamed target in
		// raceTeam "a" hit from "b" gives 1^0, and a pet whose owner is in "a" hit from "b" gives
		// 0^1. A same-team target or an ownerless pet gives 0^0 and is skipped, as is a target
		// whose string form equals the attacker's.
		if (entity == null || sourceentity == null)
			return;
		// Only hostile targets: not tamed/same team, unless tamed by an owner of another team
		if (!(("" + sourceentity)).equals("" + entity) && ((((entity instanceof TamableAnimal _tamIsTamed33 && _tamIsTamed33.m_21824_())
				|| ((entity.getPersistentData().m_128461_("raceTeam")).equals((sourceentity.getPersistentData().m_128461_("raceTeam")))) ? 0 : 1)
				^ (((entity instanceof TamableAnimal _tamIsTamed34 && _tamIsTamed34.m_21824_())
						&& (((entity instanceof TamableAnimal _tt37 ? _tt37.m_142480_() : null)) != null)
						&& !((((entity instanceof TamableAnimal _tt41 ? _tt41.m_142480_() : null)).getPersistentData().m_128461_("raceTeam"))
								.equals((sourceentity.getPersistentData().m_128461_("raceTeam")))) ? 1 : 0))) != 0)) {
			// Each field comes from its own getCapability lookup, falling back to a new
			// PlayerVariables. This branch tests toggle 0 before the later branch resets the
			// toggle, so one call never both mauls and stuns.
			if (((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables()).IsRace == 15)
					&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables()).RaceAbilityToggle == 0)
					&& (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables()).PassiveCooldown <= 0))) {
				// The MobEffectInstance lasts 100 ticks (five seconds) at amplifier 0, with
				// ambient and visible both false.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.MAUL.get(), 100, 0, false, false));
			}
			// Unlike the maul branch, toggle 1 does not wait on PassiveCooldown.
			if (((sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables()).IsRace == 15) && (sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables()).RaceAbilityToggle == 1))) {
				// The two stack lookups are checked separately, so a Player with a ShieldItem in
				// both gets both items passed with 100; a non-Player target skips this even when
				// holding a shield.
				if ((((entity instanceof LivingEntity _entGetArmor16 ? _entGetArmor16.m_21206_() : ItemStack.f_41583_).m_41720_() instanceof ShieldItem))
						&& (entity instanceof Player _player)) {
					_player.m_36335_().m_41524_((entity instanceof LivingEntity _entGetArmor17 ? _entGetArmor17.m_21206_() : ItemStack.f_41583_).m_41720_(), 100);
				}
				if ((((entity instanceof LivingEntity _entGetArmor20 ? _entGetArmor20.m_21205_() : ItemStack.f_41583_).m_41720_() instanceof ShieldItem))
						&& (entity instanceof Player _player)) {
					_player.m_36335_().m_41524_((entity instanceof LivingEntity _entGetArmor21 ? _entGetArmor21.m_21205_() : ItemStack.f_41583_).m_41720_(), 100);
				}
				// Stun uses the same 100-tick, amplifier-0 settings with hidden particles as MAUL.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(CreracesModMobEffects.STUNNED.get(), 100, 0, false, false));
				// Particles, 20 at the target, are only sent when the level is a ServerLevel.
				if (world instanceof ServerLevel _level)
					_level.m_8767_(ParticleTypes.f_123762_, (entity.m_20185_()), (entity.m_20186_()), (entity.m_20189_()), 20, 0.01, 0.01, 0.01, 0.1);
				// Both sides of the m_5776_ split use the registry's block.anvil.hit sound at x,
				// y, z in the PLAYERS category.
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(x, y, z), (ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("block.anvil.hit"))), SoundSource.PLAYERS, 1, 1);
					} else {
						_level.m_7785_(x, y, z, (ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.anvil.hit"))),
								SoundSource.PLAYERS, 1, 1, false);
					}
				}
				{
					// Setting the toggle back to 0 and syncing makes the stun single-use; later
					// attacks fall to the maul branch once PassiveCooldown allows.
					double _setval = 0;
					sourceentity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RaceAbilityToggle = _setval;
						capability.syncPlayerVariables(sourceentity);
					});
				}
			}
		}
	}
}
