/*
 * Checks a fixed runic structure around a control panel. On success it plays a bell and strikes
 * visual lightning over each of the eight enhancers in three waves 40 server ticks apart. After
 * the last wave it runs a reset command on the nearest player standing on the stepping stone. On
 * failure it plays a bass note. The delays are handled by anonymous objects that register on the
 * Forge event bus, count server ticks, act once and then unregister.
 */
package mc.sayda.creraces.procedures;

import mc.sayda.creraces.init.CreracesModBlocks;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.registries.ForgeRegistries;

public class RunicControlPanelActivateProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		boolean found = false;
		double sx = 0;
		double sy = 0;
		double sz = 0;
		// All checks are on the panel's y level. The stepping stone sits at z-7 and the eight
		// active enhancers ring it. Relative to the stone they are at (0,+4), (±3,+3), (±3,-3),
		// (±4,0) and (0,-4); for example, panel offset (3,-10) is stone offset (3,-3). Every
		// position must match, or the else branch runs.
		if ((world.m_8055_(new BlockPos(x + 0, y + 0, z + -7))).m_60734_() == CreracesModBlocks.RUNIC_STEPPING_STONE.get()
				&& (world.m_8055_(new BlockPos(x + 0, y + 0, z + -3))).m_60734_() == CreracesModBlocks.RUNIC_ENHANCER_ACTIVE.get()
				&& (world.m_8055_(new BlockPos(x + 3, y + 0, z + -4))).m_60734_() == CreracesModBlocks.RUNIC_ENHANCER_ACTIVE.get()
				&& (world.m_8055_(new BlockPos(x + -3, y + 0, z + -4))).m_60734_() == CreracesModBlocks.RUNIC_ENHANCER_ACTIVE.get()
				&& (world.m_8055_(new BlockPos(x + 3, y + 0, z + -10))).m_60734_() == CreracesModBlocks.RUNIC_ENHANCER_ACTIVE.get()
				&& (world.m_8055_(new BlockPos(x + -3, y + 0, z + -10))).m_60734_() == CreracesModBlocks.RUNIC_ENHANCER_ACTIVE.get()
				&& (world.m_8055_(new BlockPos(x + 4, y + 0, z + -7))).m_60734_() == CreracesModBlocks.RUNIC_ENHANCER_ACTIVE.get()
				&& (world.m_8055_(new BlockPos(x + -4, y + 0, z + -7))).m_60734_() == CreracesModBlocks.RUNIC_ENHANCER_ACTIVE.get()
				&& (world.m_8055_(new BlockPos(x + 0, y + 0, z + -11))).m_60734_() == CreracesModBlocks.RUNIC_ENHANCER_ACTIVE.get()) {
			// The server broadcasts the bell; a client only plays it locally.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, (float) 1,
							(float) 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bell")), SoundSource.NEUTRAL, (float) 1, (float) 1, false);
				}
			}
			// First wave, fired immediately: one bolt for each enhancer, placed one block above
			// it. These eight blocks repeat unchanged in both delayed waves, so any change to an
			// enhancer offset must be made in all three places as well as in the check above.
			if (world instanceof ServerLevel _level) {
				LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
				// The bolt is placed at the bottom centre of the block above the enhancer.
				entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + 0, y + 1, z + -3)));
				// Marks the bolt as visual-only, so the strike is shown without its usual effects.
				entityToSpawn.m_20874_(true);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
				entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + 3, y + 1, z + -4)));
				entityToSpawn.m_20874_(true);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
				entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + -3, y + 1, z + -4)));
				entityToSpawn.m_20874_(true);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
				entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + 3, y + 1, z + -10)));
				entityToSpawn.m_20874_(true);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
				entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + -3, y + 1, z + -10)));
				entityToSpawn.m_20874_(true);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
				entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + 4, y + 1, z + -7)));
				entityToSpawn.m_20874_(true);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
				entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + -4, y + 1, z + -7)));
				entityToSpawn.m_20874_(true);
				_level.m_7967_(entityToSpawn);
			}
			if (world instanceof ServerLevel _level) {
				LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
				entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + 0, y + 1, z + -11)));
				entityToSpawn.m_20874_(true);
				_level.m_7967_(entityToSpawn);
			}
			// Second wave. This object schedules itself for 40 ticks later, and its run method
			// schedules the third wave for 40 ticks after that. The timeline is wave 1 at
			// activation, wave 2 at tick 40, and wave 3 plus the command at tick 80.
			new Object() {
				// Counts the server ticks seen since this object registered.
				private int ticks = 0;
				// Set from start's int argument and compared against the int counter.
				private float waitTicks;
				// The level captured at scheduling time; run uses it instead of any later state.
				private LevelAccessor world;

				// Registering on the bus is what makes the tick handler below start receiving
				// server tick events.
				public void start(LevelAccessor world, int waitTicks) {
					this.waitTicks = waitTicks;
					MinecraftForge.EVENT_BUS.register(this);
					this.world = world;
				}

				@SubscribeEvent
				public void tick(TickEvent.ServerTickEvent event) {
					// Counting only the END phase gives exactly one increment per server tick.
					if (event.phase == TickEvent.Phase.END) {
						this.ticks += 1;
						// Uses >= rather than ==; run unregisters this object, so the wave fires
						// only once.
						if (this.ticks >= this.waitTicks)
							run();
					}
				}

				// x, y and z are the enclosing method's parameters, captured by this anonymous
				// class.
				private void run() {
					if (world instanceof ServerLevel _level) {
						LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
						entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + 0, y + 1, z + -3)));
						entityToSpawn.m_20874_(true);
						_level.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
						entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + 3, y + 1, z + -4)));
						entityToSpawn.m_20874_(true);
						_level.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
						entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + -3, y + 1, z + -4)));
						entityToSpawn.m_20874_(true);
						_level.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
						entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + 3, y + 1, z + -10)));
						entityToSpawn.m_20874_(true);
						_level.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
						entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + -3, y + 1, z + -10)));
						entityToSpawn.m_20874_(true);
						_level.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
						entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + 4, y + 1, z + -7)));
						entityToSpawn.m_20874_(true);
						_level.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
						entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + -4, y + 1, z + -7)));
						entityToSpawn.m_20874_(true);
						_level.m_7967_(entityToSpawn);
					}
					if (world instanceof ServerLevel _level) {
						LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
						entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + 0, y + 1, z + -11)));
						entityToSpawn.m_20874_(true);
						_level.m_7967_(entityToSpawn);
					}
					// Third wave, built the same way and scheduled from inside the second wave's
					// run.
					new Object() {
						private int ticks = 0;
						private float waitTicks;
						private LevelAccessor world;

						public void start(LevelAccessor world, int waitTicks) {
							this.waitTicks = waitTicks;
							MinecraftForge.EVENT_BUS.register(this);
							this.world = world;
						}

						@SubscribeEvent
						public void tick(TickEvent.ServerTickEvent event) {
							if (event.phase == TickEvent.Phase.END) {
								this.ticks += 1;
								if (this.ticks >= this.waitTicks)
									run();
							}
						}

						// Repeats the eight strikes once more, then issues the reset command.
						private void run() {
							if (world instanceof ServerLevel _level) {
								LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
								entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + 0, y + 1, z + -3)));
								entityToSpawn.m_20874_(true);
								_level.m_7967_(entityToSpawn);
							}
							if (world instanceof ServerLevel _level) {
								LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
								entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + 3, y + 1, z + -4)));
								entityToSpawn.m_20874_(true);
								_level.m_7967_(entityToSpawn);
							}
							if (world instanceof ServerLevel _level) {
								LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
								entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + -3, y + 1, z + -4)));
								entityToSpawn.m_20874_(true);
								_level.m_7967_(entityToSpawn);
							}
							if (world instanceof ServerLevel _level) {
								LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
								entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + 3, y + 1, z + -10)));
								entityToSpawn.m_20874_(true);
								_level.m_7967_(entityToSpawn);
							}
							if (world instanceof ServerLevel _level) {
								LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
								entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + -3, y + 1, z + -10)));
								entityToSpawn.m_20874_(true);
								_level.m_7967_(entityToSpawn);
							}
							if (world instanceof ServerLevel _level) {
								LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
								entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + 4, y + 1, z + -7)));
								entityToSpawn.m_20874_(true);
								_level.m_7967_(entityToSpawn);
							}
							if (world instanceof ServerLevel _level) {
								LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
								entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + -4, y + 1, z + -7)));
								entityToSpawn.m_20874_(true);
								_level.m_7967_(entityToSpawn);
							}
							if (world instanceof ServerLevel _level) {
								LightningBolt entityToSpawn = EntityType.f_20465_.m_20615_(_level);
								entityToSpawn.m_20219_(Vec3.m_82539_(new BlockPos(x + 0, y + 1, z + -11)));
								entityToSpawn.m_20874_(true);
								_level.m_7967_(entityToSpawn);
							}
							// Runs at permission level 4 from the stepping stone's position (z-7).
							// @p[distance=..2] picks the nearest player within 2 blocks of the
							// stone, and 420 is passed through to the mod's reset command as is.
							if (world instanceof ServerLevel _level)
								_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z + -7), Vec2.f_82462_, _level, 4, "", new TextComponent(""),
										_level.m_142572_(), null).m_81324_(), "creraces reset @p[distance=..2] 420");
							// Unregisters so this last task never fires again.
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(world, 40);
					// Unregisters the second-wave task only; the third-wave task registered itself
					// separately in its own start call.
					MinecraftForge.EVENT_BUS.unregister(this);
				}
			}.start(world, 40);
		} else {
			// The structure did not match: a bass note plays instead, and no lightning or command
			// runs.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, new BlockPos(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")), SoundSource.NEUTRAL, (float) 1,
							(float) 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("block.note_block.bass")), SoundSource.NEUTRAL, (float) 1, (float) 1, false);
				}
			}
		}
	}
}
