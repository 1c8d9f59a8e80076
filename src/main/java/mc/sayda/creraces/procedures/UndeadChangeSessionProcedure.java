/*
 * Updates player-variable capability values when an entity dies, either from the Forge death event
 * or from a direct call. If the dying entity's IsRace is 1, dx is set to the configured UNDEADCAP,
 * dy is then copied from dx, and dz gets a random value, with a sync after each write. Separately,
 * if the dying entity has the creraces:undead_summon tag, is not a WraithEntity, and is a
 * TamableAnimal whose m_142480_ result is non-null, that result (the summoner) gains dy and
 * PassiveStacks. The gain depends on the tier tag: 2, 4, 0.5, or 1 as a default.
 */
package mc.sayda.creraces.procedures;

import java.util.Random;

import javax.annotation.Nullable;

import mc.sayda.creraces.configuration.UndeadCommonConfiguration;
import mc.sayda.creraces.entity.WraithEntity;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class UndeadChangeSessionProcedure {
	/**
	 * Forge runs this for each LivingDeathEvent on the subscribed bus; a null event or entity
	 * returns early so the shared logic never sees them.
	 */
	@SubscribeEvent
	public static void onEntityDeath(LivingDeathEvent event) {
		if (event == null || event.getEntity() == null) {
			return;
		}
		execute(event, event.getEntity());
	}

	/**
	 * Entry point for callers that have no event, running the same logic with a null event.
	 */
	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * Every read goes through orElse(new PlayerVariables()), so an entity without the capability
	 * reads default values, while ifPresent skips its writes.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// The race reset and the summon reward are independent checks, so one death can trigger
		// both.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 1 == true) {
			{
				// The config value is converted to double before it is stored, and each write
				// calls syncPlayerVariables on the entity that owns the capability.
				double _setval = (double) UndeadCommonConfiguration.UNDEADCAP.get();
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.dx = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// This reads dx back after the block above wrote it, so dy ends up equal to
				// UNDEADCAP; moving this block earlier would copy the old dx instead.
				double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dx;
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.dy = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
			{
				// dz gets a value computed with a fresh Random and the bounds -999 and 999.
				double _setval = (double) Mth.m_14072_(new Random(), -999, 999);
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.ifPresent(capability -> {
							capability.dz = _setval;
							capability.syncPlayerVariables(entity);
						});
			}
		}
		// A dead undead summon with an owner raises the owner's dy and PassiveStacks by its tier
		if ((entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon"))) && !(entity instanceof WraithEntity)
				&& (entity instanceof TamableAnimal _tamOwner ? _tamOwner.m_142480_() : null) != null)) {
			// This cannot be null here, because the enclosing condition already required a
			// non-null m_142480_ result from a TamableAnimal.
			Entity summoner = ((entity instanceof TamableAnimal _tamIn ? _tamIn.m_142480_() : null));
			// The tier tags are tested in the order undead_summon_2, undead_summon_3,
			// undead_summon_0, so an entity with several tier tags takes the first match only.
			if ((entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_2"))))) {
				// dy rises only if the new total stays at or below UNDEADCAP. For example, with a
				// cap of 10 and dy at 9, 9 + 2 = 11 exceeds 10, so dy stays 9.
				if ((((summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dy + 2) <= (double) UndeadCommonConfiguration.UNDEADCAP
								.get())) {
					{
						double _setval = ((summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).dy + 2);
						summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.dy = _setval;
									capability.syncPlayerVariables(summoner);
								});
					}
				}
				{
					// PassiveStacks is not limited by the cap. In the example above it still rises
					// by 2 even though dy did not change.
					double _setval = ((summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + 2);
					summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.PassiveStacks = _setval;
								capability.syncPlayerVariables(summoner);
							});
				}
			} else if ((entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_3"))))) {
				// For a tier-3 summon both values rise by 4. With a cap of 10, dy at 6 goes to 10
				// because the check uses <=, but dy at 7 stays at 7.
				if ((((summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dy + 4) <= (double) UndeadCommonConfiguration.UNDEADCAP
								.get())) {
					{
						double _setval = ((summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).dy + 4);
						summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.dy = _setval;
									capability.syncPlayerVariables(summoner);
								});
					}
				}
				{
					double _setval = ((summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + 4);
					summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.PassiveStacks = _setval;
								capability.syncPlayerVariables(summoner);
							});
				}
			} else if ((entity.m_6095_().m_204039_(TagKey.m_203882_(Registry.f_122903_, new ResourceLocation("creraces:undead_summon_0"))))) {
				// For a tier-0 summon the step is 0.5, so dy can reach the cap exactly in half
				// steps. For example, 9.5 + 0.5 = 10 passes the check.
				if ((((summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dy + 0.5) <= (double) UndeadCommonConfiguration.UNDEADCAP
								.get())) {
					{
						double _setval = ((summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).dy + 0.5);
						summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.dy = _setval;
									capability.syncPlayerVariables(summoner);
								});
					}
				}
				{
					double _setval = ((summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + 0.5);
					summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.PassiveStacks = _setval;
								capability.syncPlayerVariables(summoner);
							});
				}
			} else {
				// A summon with none of the tier tags falls through to a step of 1 for both dy and
				// PassiveStacks.
				if ((((summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CreracesModVariables.PlayerVariables())).dy + 1) <= (double) UndeadCommonConfiguration.UNDEADCAP
								.get())) {
					{
						double _setval = ((summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CreracesModVariables.PlayerVariables())).dy + 1);
						summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.ifPresent(capability -> {
									capability.dy = _setval;
									capability.syncPlayerVariables(summoner);
								});
					}
				}
				{
					double _setval = ((summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CreracesModVariables.PlayerVariables())).PassiveStacks + 1);
					summoner.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.ifPresent(capability -> {
								capability.PassiveStacks = _setval;
								capability.syncPlayerVariables(summoner);
							});
				}
			}
		}
	}
}
