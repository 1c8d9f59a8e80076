/*
 * Toggles a race ability for an entity whose capability IsRace equals 17, using the capability's
 * RaceAbilityKeep value as an on/off state. Every qualifying call first reloads the A2CD cooldown
 * from KitsuneCommonConfiguration and then picks a fox entity id from RaceStyle. When
 * RaceAbilityKeep is 0 it plays a bell, spawns the style's fox at x, y, z tagged with the player's
 * UUID string, and rescales the player through Pehkui server commands. It then applies a short
 * effect, sets the flag to 1 and starts UltimateCooldown2. When the flag is 1 it kills the tagged
 * fox by command, sets RaceUpdate, plays a bass note and clears the flag.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.KitsuneCommonConfiguration;
import mc.sayda.creraces.init.CreracesModEntities;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;

public class KitsuneAbilityProcedure {

	/**
	 * The capability is read afresh for every check; when the entity has none, orElse supplies a
	 * new PlayerVariables, so the checks see its defaults while every ifPresent write is skipped.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Entity type id used only as the type filter in the removal commands; RaceStyle 0 to 6
		// each pick one id, and any other style leaves it empty.
		String Foxes = "";
		if (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables()).IsRace == 17) {
			{
				// The cooldown is refreshed from config on every call, whichever branch follows,
				// and must be written before the activation branch copies A2CD into
				// UltimateCooldown2.
				double _setval = (KitsuneCommonConfiguration.KITSUNEA2.get());
				entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.A2CD = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Style to colour mapping is 0 orange, 1 golden, 2 white, 3 black, 4 red, 5 blue, 6
			// purple; the spawn chain below must keep the same mapping so the removal selector
			// matches the type that was spawned.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 0) {
				Foxes = "creraces:kitsune_orange";
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 1) {
				Foxes = "creraces:kitsune_golden";
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 2) {
				Foxes = "creraces:kitsune_white";
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 3) {
				Foxes = "creraces:kitsune_black";
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 4) {
				Foxes = "creraces:kitsune_red";
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 5) {
				Foxes = "creraces:kitsune_blue";
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 6) {
				Foxes = "creraces:kitsune_purple";
			}
			// RaceAbilityKeep works as a toggle where 0 activates, 1 deactivates and any other
			// value does nothing beyond the cooldown write above. Because the else-if is decided
			// once, setting the flag to 1 during activation does not also run deactivation in the
			// same call.
			if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityKeep == 0) {
				// Activate: spawn a fox tagged with the player's UUID and shrink the player to fox size
				if (world instanceof Level _level) {
					// Branches on the level's side check so the bell goes through the matching
					// sound call on either side; the bass note in deactivation uses the same
					// pattern.
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(x, y, z), (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				// Spawn branch chosen by RaceStyle, where 1 to 6 give golden, white, black, red,
				// blue and purple, and every other value, including 0, falls through to orange.
				// Spawning happens only on a ServerLevel.
				if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 1) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = CreracesModEntities.KITSUNE_GOLDEN.get().m_20615_(_level);
						// Places the fox at the player's coordinates with a random yaw in [0, 360)
						// and pitch 0; for example nextFloat 0.25 gives yaw 90.
						entityToSpawn.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360F, 0);
						// Mobs get spawn finalisation using the local difficulty at their block
						// position with MOB_SUMMONED as the reason, before the tag and name are
						// set.
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						// The "uuid" key written here is the same one the deactivation selector
						// matches under ForgeData, which binds this fox to the player; renaming it
						// on either side breaks removal.
						entityToSpawn.getPersistentData().m_128359_("uuid", (entity.m_20149_()));
						entityToSpawn.m_20331_(true);
						entityToSpawn.m_6593_(new TextComponent((entity.m_5446_().getString())));
						// The entity is added to the level only after its position, tag and name
						// are set.
						_level.m_7967_(entityToSpawn);
					}
				} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 2) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = CreracesModEntities.KITSUNE_WHITE.get().m_20615_(_level);
						entityToSpawn.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						entityToSpawn.getPersistentData().m_128359_("uuid", (entity.m_20149_()));
						entityToSpawn.m_20331_(true);
						entityToSpawn.m_6593_(new TextComponent((entity.m_5446_().getString())));
						_level.m_7967_(entityToSpawn);
					}
				} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 3) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = CreracesModEntities.KITSUNE_BLACK.get().m_20615_(_level);
						entityToSpawn.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						entityToSpawn.getPersistentData().m_128359_("uuid", (entity.m_20149_()));
						entityToSpawn.m_20331_(true);
						entityToSpawn.m_6593_(new TextComponent((entity.m_5446_().getString())));
						_level.m_7967_(entityToSpawn);
					}
				} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 4) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = CreracesModEntities.KITSUNE_RED.get().m_20615_(_level);
						entityToSpawn.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						entityToSpawn.getPersistentData().m_128359_("uuid", (entity.m_20149_()));
						entityToSpawn.m_20331_(true);
						entityToSpawn.m_6593_(new TextComponent((entity.m_5446_().getString())));
						_level.m_7967_(entityToSpawn);
					}
				} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 5) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = CreracesModEntities.KITSUNE_BLUE.get().m_20615_(_level);
						entityToSpawn.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						entityToSpawn.getPersistentData().m_128359_("uuid", (entity.m_20149_()));
						entityToSpawn.m_20331_(true);
						entityToSpawn.m_6593_(new TextComponent((entity.m_5446_().getString())));
						_level.m_7967_(entityToSpawn);
					}
				} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceStyle == 6) {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = CreracesModEntities.KITSUNE_PURPLE.get().m_20615_(_level);
						entityToSpawn.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						entityToSpawn.getPersistentData().m_128359_("uuid", (entity.m_20149_()));
						entityToSpawn.m_20331_(true);
						entityToSpawn.m_6593_(new TextComponent((entity.m_5446_().getString())));
						_level.m_7967_(entityToSpawn);
					}
				} else {
					if (world instanceof ServerLevel _level) {
						Entity entityToSpawn = CreracesModEntities.KITSUNE_ORANGE.get().m_20615_(_level);
						entityToSpawn.m_7678_(x, y, z, world.m_5822_().nextFloat() * 360F, 0);
						if (entityToSpawn instanceof Mob _mobToSpawn)
							_mobToSpawn.m_6518_(_level, _level.m_6436_(entityToSpawn.m_142538_()), MobSpawnType.MOB_SUMMONED, null, null);
						entityToSpawn.getPersistentData().m_128359_("uuid", (entity.m_20149_()));
						entityToSpawn.m_20331_(true);
						entityToSpawn.m_6593_(new TextComponent((entity.m_5446_().getString())));
						_level.m_7967_(entityToSpawn);
					}
				}
				// Each rescale is a separate server command run at the player's position with
				// permission level 4 and targets the player by UUID string. Model height and width
				// become 0, while the next commands set hitbox width 1.2, hitbox height 0.5 and
				// eye height 0.5.
				if (world instanceof ServerLevel _level)
					_level.m_142572_().m_129892_().m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							("scale set pehkui:model_height 0 " + entity.m_20149_()));
				if (world instanceof ServerLevel _level)
					_level.m_142572_().m_129892_().m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							("scale set pehkui:model_width 0 " + entity.m_20149_()));
				if (world instanceof ServerLevel _level)
					_level.m_142572_().m_129892_().m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							("scale set pehkui:hitbox_width 1.2 " + entity.m_20149_()));
				if (world instanceof ServerLevel _level)
					_level.m_142572_().m_129892_().m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							("scale set pehkui:hitbox_height 0.5 " + entity.m_20149_()));
				if (world instanceof ServerLevel _level)
					_level.m_142572_().m_129892_().m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							("scale set pehkui:eye_height 0.5 " + entity.m_20149_()));
				// Applies a two-tick effect instance with amplifier 0 and both boolean flags
				// false, only when the entity's level is not client side.
				if (entity instanceof LivingEntity _entity && !_entity.f_19853_.m_5776_())
					_entity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 2, 0, false, false));
				{
					// Each capability write goes through ifPresent and syncs the player right
					// after, so the flag and the cooldown below are synced separately.
					double _setval = 1;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RaceAbilityKeep = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					// Starts the ability cooldown from the A2CD value written at the top of this
					// call; the deactivation branch sets no cooldown.
					double _setval = (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).A2CD;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.UltimateCooldown2 = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			} else if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).RaceAbilityKeep == 1) {
				// Deactivate: remove the fox bound to this player's UUID
				if (world instanceof ServerLevel _level)
					_level.m_142572_().m_129892_().m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							("execute as @e[nbt={ForgeData:{uuid:\"" + entity.m_20149_()
									+ "\"}},type=" + (Foxes) + "] run data merge entity @s {DeathTime:19}"));
				// The fox first gets DeathTime 19 and then Health 0, both through a selector that
				// matches only entities of type Foxes whose ForgeData uuid equals this player's
				// UUID string.
				if (world instanceof ServerLevel _level)
					_level.m_142572_().m_129892_().m_82117_(
							new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
							("execute as @e[nbt={ForgeData:{uuid:\"" + entity.m_20149_()
									+ "\"}},type=" + (Foxes) + "] run data merge entity @s {Health:0}"));
				{
					// RaceUpdate is raised before the toggle is cleared, each write synced on its
					// own.
					boolean _setval = true;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RaceUpdate = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
				if (world instanceof Level _level) {
					if (!_level.m_5776_()) {
						_level.m_5594_(null, new BlockPos(x, y, z), (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS
								.getValue(new ResourceLocation("block.note_block.bass")), SoundSource.NEUTRAL, 1, 1);
					} else {
						_level.m_7785_(x, y, z, (net.minecraft.sounds.SoundEvent) ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")),
								SoundSource.NEUTRAL, 1, 1, false);
					}
				}
				{
					// Clearing the flag back to 0 lets the next call take the activation branch
					// again.
					double _setval = 0;
					entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.RaceAbilityKeep = _setval;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
