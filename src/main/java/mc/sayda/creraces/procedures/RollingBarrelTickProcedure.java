/*
 * When the block sampled 0.2 below the entity is anything other than five listed blocks, the
 * entity explodes without breaking blocks. It then leaves a lingering effect cloud through a
 * server command and removes itself. Otherwise the tick does nothing.
 */
package mc.sayda.creraces.procedures;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;

public class RollingBarrelTickProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		double timer = 0;
		boolean activate = false;
		// Sampling 0.2 below y checks the block under the entity rather than the one it occupies.
		if ((world.m_8055_(new BlockPos(x, y - 0.2, z))).m_60734_() != Blocks.f_50016_ && (world.m_8055_(new BlockPos(x, y - 0.2, z))).m_60734_() != Blocks.f_50626_
				&& (world.m_8055_(new BlockPos(x, y - 0.2, z))).m_60734_() != Blocks.f_50627_
				&& (world.m_8055_(new BlockPos(x, y - 0.2, z))).m_60734_() != Blocks.f_50034_
				&& (world.m_8055_(new BlockPos(x, y - 0.2, z))).m_60734_() != Blocks.f_50359_) {
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					// Explosion of power 1 caused by the entity, with no fire and
					// BlockInteraction.NONE, so blocks stay intact.
					_level.m_46518_(entity, x, y, z, (float) 1, false, Explosion.BlockInteraction.NONE);
				}
			}
			// Runs at permission level 4 from the entity's position, summoning the cloud 0.1 above
			// it with the effect data given in the command's NBT.
			if (world instanceof ServerLevel _level)
				_level.m_142572_().m_129892_().m_82117_(new CommandSourceStack(CommandSource.f_80164_, new Vec3(x, y, z), Vec2.f_82462_, _level, 4, "", new TextComponent(""), _level.m_142572_(), null).m_81324_(),
						"summon minecraft:area_effect_cloud ~ ~0.1 ~ {Radius:2f,Duration:20,Particle:mobSpell,Color:12985533,Potion:\"slowness\",Effects:[{Id:18b,Amplifier:0b,Duration:450}]}");
			// Removal happens only server-side, after the explosion and cloud have been created.
			if (!entity.f_19853_.m_5776_())
				entity.m_146870_();
		}
	}
}
