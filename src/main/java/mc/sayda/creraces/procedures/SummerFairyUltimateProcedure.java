/*
 * Runs a summer-fairy ability, but only for entities whose IsRace equals 5.4. It first resets A1CD
 * to the configured SUMMERFAIRYA1 value. If the m_38702_ value is above zero, it plays a growth
 * sound, applies BoneMealItem growth where the entity's 7-block look ray lands, lowers that value
 * by one and sets UltimateCooldown from A1CD reduced by AH percent. Otherwise a player only
 * receives a message.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.FairyCommonConfiguration;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BoneMealItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class SummerFairyUltimateProcedure {

	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Every step below, including the A1CD write, runs only for an IsRace of exactly 5.4; any
		// other value does nothing.
		if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).IsRace == 5.4) {
			// A1CD is reset to the config value on every use, even when the check below fails, so
			// the cooldown formula always starts from this base.
			double _setval = FairyCommonConfiguration.SUMMERFAIRYA1.get();
			entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
				capability.A1CD = _setval;
				capability.syncPlayerVariables(entity);
			});
			// A non-player counts as 0 here, so only a Player with a positive value uses the
			// ability. A non-player falls into the else branch, which ignores it as well.
			if (((entity instanceof Player) ? ((Player) entity).m_36324_().m_38702_() : 0) > 0) {
				if (world instanceof Level _level) {
					// m_5594_ with a null player is used when m_5776_ is false, and m_7785_
					// otherwise; both play the same chorus-flower sound at volume 1 and pitch 1.
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(x, y, z),
								ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.chorus_flower.grow")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.chorus_flower.grow")), SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				if (world instanceof Level _level) {
					// The same ray is cast three times, once per coordinate. It starts at
					// m_20299_(1f), ends 7 blocks along m_20252_(1f), stops at block outlines and
					// ignores fluids.
					BlockPos _bp = new BlockPos(entity.f_19853_
							.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(7)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
							.m_82425_().m_123341_(),
							entity.f_19853_
									.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(7)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123342_(),
							entity.f_19853_.m_45547_(new ClipContext(entity.m_20299_(1f), entity.m_20299_(1f).m_82549_(entity.m_20252_(1f).m_82490_(7)), ClipContext.Block.OUTLINE, ClipContext.Fluid.NONE, entity))
									.m_82425_().m_123343_());
					// The second growth method is tried only when the first returns false. Level
					// event 2005 fires only when one of them succeeds and m_5776_ is false.
					if (BoneMealItem.m_40627_(new ItemStack(Items.f_42499_), _level, _bp) || BoneMealItem.m_40631_(new ItemStack(Items.f_42499_), _level, _bp, null)) {
						if (!_level.m_5776_())
							_level.m_46796_(2005, _bp, 0);
					}
				}
				// This runs only when the value was above 0, so it never drops below 0; for
				// example, 5 becomes 4.
				if (entity instanceof Player _player)
					_player.m_36324_().m_38705_((int) (((entity instanceof Player) ? ((Player) entity).m_36324_().m_38702_() : 0) - 1));
				// Uses the A1CD just stored, so with A1CD 600 and AH 25 the cooldown is 600 × (1 −
				// 0.25) = 450, and AH 100 gives 0.
				double _setval1 = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A1CD
						* (1 - ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).AH / 100));
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.UltimateCooldown = _setval1;
					capability.syncPlayerVariables(entity);
				});
			} else if (entity instanceof Player && !entity.f_19853_.m_5776_())
				((Player) entity).m_5661_(new TextComponent("You\'re to hungry activate A1!"), (true));
		}
	}
}
