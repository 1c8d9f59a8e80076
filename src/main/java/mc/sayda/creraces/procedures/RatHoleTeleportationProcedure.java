/*
 * Moves an entity through a rat hole block, or to the rat den when it is sneaking. A non-sneaking
 * entity that is the hole's recorded owner and has race value 18 copies a destination from its
 * player variables into the hole's dX, dY and dZ tags and is teleported there: px, py, pz for a
 * hole whose hNum tag is 0, and dx, dy, dz for one whose hNum is 1. Any other non-sneaking entity
 * is teleported to whatever dX, dY, dZ the hole already holds, and is refused while all three are
 * zero. A sneaking entity is instead placed beside the den center stored in the world-wide map
 * variables.
 */
package mc.sayda.creraces.procedures;

import java.util.Random;

import mc.sayda.creraces.network.CreracesModVariables;
import mc.sayda.creraces.network.CreracesModVariables.MapVariables;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class RatHoleTeleportationProcedure {
	/**
	 * x, y and z are the hole's position; every tag read and write below builds a BlockPos from
	 * them, so they must point at the hole block for its block entity to be found.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		// A null entity has nothing to move or message, so the call does nothing.
		if (entity == null)
			return;
		// Holds the den offset choice; it is only assigned and read in the sneaking branch.
		double random = 0;
		// Sneaking picks the mode: without it the hole's link is used, with it the den is the
		// target, even for the hole's owner.
		if (!entity.m_6144_()) {
			// Only the entity whose string id equals the hole's owner tag, and only if its race
			// value is 18, takes the linking path; everyone else falls through to the
			// stored-destination checks.
			if (new Object() {
				// Reads a string tag from the block entity data at pos, falling back to an empty
				// string when no block entity exists there.
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getTileData().m_128461_(tag);
					return "";
				}
			}.getValue(world, new BlockPos(x, y, z), "owner").equals(entity.m_20149_()) && (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CreracesModVariables.PlayerVariables())).IsRace == 18) {
				// All three of px, py and pz being zero means no second hole position is recorded,
				// so the owner gets a message instead of being moved.
				if ((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).px == 0
						&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).py == 0
						&& (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).pz == 0) {
					// Messages are only sent where the player's level is not client side.
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
						_player.m_5661_(new TextComponent("Make sure to place the second hole! (or re-place it)"), (true));
					}
				} else if (new Object() {
					// Double tag reader returning -1 when there is no block entity, so a missing
					// hole matches neither hNum 0 nor hNum 1.
					public double getValue(LevelAccessor world, BlockPos pos, String tag) {
						BlockEntity blockEntity = world.m_7702_(pos);
						if (blockEntity != null)
							return blockEntity.getTileData().m_128459_(tag);
						return -1;
					}
				}.getValue(world, new BlockPos(x, y, z), "hNum") == 0) {
					{
						// For a hole with hNum 0 the owner's px, py and pz become its dX, dY and
						// dZ, one block entity write per axis, and then the owner is sent to that
						// point. Example: px, py, pz of 100, 64, -20 leave dX=100, dY=64, dZ=-20
						// on this hole.
						if (!world.m_5776_()) {
							BlockPos _bp = new BlockPos(x, y, z);
							BlockEntity _blockEntity = world.m_7702_(_bp);
							BlockState _bs = world.m_8055_(_bp);
							if (_blockEntity != null)
								_blockEntity.getTileData()
										.m_128347_("dX", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).px);
							// Old and new state are the same object, so the update with flag 3
							// reports only that the block entity data changed.
							if (world instanceof Level _level)
								_level.m_7260_(_bp, _bs, _bs, 3);
						}
					}
					{
						if (!world.m_5776_()) {
							BlockPos _bp = new BlockPos(x, y, z);
							BlockEntity _blockEntity = world.m_7702_(_bp);
							BlockState _bs = world.m_8055_(_bp);
							if (_blockEntity != null)
								_blockEntity.getTileData()
										.m_128347_("dY", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).py);
							if (world instanceof Level _level)
								_level.m_7260_(_bp, _bs, _bs, 3);
						}
					}
					{
						if (!world.m_5776_()) {
							BlockPos _bp = new BlockPos(x, y, z);
							BlockEntity _blockEntity = world.m_7702_(_bp);
							BlockState _bs = world.m_8055_(_bp);
							if (_blockEntity != null)
								_blockEntity.getTileData()
										.m_128347_("dZ", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).pz);
							if (world instanceof Level _level)
								_level.m_7260_(_bp, _bs, _bs, 3);
						}
					}
					{
						// The position is set on the entity itself, and a server player also gets
						// the connection-level teleport with its current yaw and pitch so its
						// facing is kept.
						Entity _ent = entity;
						_ent.m_6021_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).px,
								(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).py,
								(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).pz);
						// The connection teleport applies only to server players; other entities
						// rely on the position set just above.
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).px,
									(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).py,
									(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).pz, _ent.m_146908_(), _ent.m_146909_());
					}
				}
				// This test stands apart from the chain above, so it runs even after the
				// place-second-hole message; it fires only for a hole with hNum 1 and when at
				// least one of dx, dy, dz is nonzero.
				if (((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx != 0
						|| (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy != 0
						|| (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz != 0)
						&& new Object() {
							public double getValue(LevelAccessor world, BlockPos pos, String tag) {
								BlockEntity blockEntity = world.m_7702_(pos);
								if (blockEntity != null)
									return blockEntity.getTileData().m_128459_(tag);
								return -1;
							}
						}.getValue(world, new BlockPos(x, y, z), "hNum") == 1) {
					{
						// Mirror of the hNum 0 case: dx, dy and dz become this hole's dX, dY and
						// dZ before the owner is moved there.
						if (!world.m_5776_()) {
							BlockPos _bp = new BlockPos(x, y, z);
							BlockEntity _blockEntity = world.m_7702_(_bp);
							BlockState _bs = world.m_8055_(_bp);
							if (_blockEntity != null)
								_blockEntity.getTileData()
										.m_128347_("dX", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx);
							if (world instanceof Level _level)
								_level.m_7260_(_bp, _bs, _bs, 3);
						}
					}
					{
						if (!world.m_5776_()) {
							BlockPos _bp = new BlockPos(x, y, z);
							BlockEntity _blockEntity = world.m_7702_(_bp);
							BlockState _bs = world.m_8055_(_bp);
							if (_blockEntity != null)
								_blockEntity.getTileData()
										.m_128347_("dY", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy);
							if (world instanceof Level _level)
								_level.m_7260_(_bp, _bs, _bs, 3);
						}
					}
					{
						if (!world.m_5776_()) {
							BlockPos _bp = new BlockPos(x, y, z);
							BlockEntity _blockEntity = world.m_7702_(_bp);
							BlockState _bs = world.m_8055_(_bp);
							if (_blockEntity != null)
								_blockEntity.getTileData()
										.m_128347_("dZ", (entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
							if (world instanceof Level _level)
								_level.m_7260_(_bp, _bs, _bs, 3);
						}
					}
					{
						Entity _ent = entity;
						_ent.m_6021_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx,
								(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy,
								(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dx,
									(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dy,
									(entity.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CreracesModVariables.PlayerVariables())).dz, _ent.m_146908_(), _ent.m_146909_());
					}
				}
			} else if (new Object() {
				// Non-owner path: if the hole's dX, dY and dZ are all zero it has not been linked,
				// so the entity only gets a message. With no block entity each read yields -1,
				// which makes this test false and sends control to the else branch.
				public double getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getTileData().m_128459_(tag);
					return -1;
				}
			}.getValue(world, new BlockPos(x, y, z), "dX") == 0
					&& new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getTileData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, new BlockPos(x, y, z), "dY") == 0
					&& new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getTileData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, new BlockPos(x, y, z), "dZ") == 0) {
				// Shown to non-owners who use an unlinked hole.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
					_player.m_5661_(new TextComponent("Make sure the owner has linked both holes! "), (true));
				}
			} else {
				{
					// Any other non-owner is moved to the hole's stored dX, dY, dZ, each read
					// afresh from the block entity for the entity move and again for the server
					// player's connection teleport.
					Entity _ent = entity;
					_ent.m_6021_(new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getTileData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, new BlockPos(x, y, z), "dX"), new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getTileData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, new BlockPos(x, y, z), "dY"), new Object() {
						public double getValue(LevelAccessor world, BlockPos pos, String tag) {
							BlockEntity blockEntity = world.m_7702_(pos);
							if (blockEntity != null)
								return blockEntity.getTileData().m_128459_(tag);
							return -1;
						}
					}.getValue(world, new BlockPos(x, y, z), "dZ"));
					if (_ent instanceof ServerPlayer _serverPlayer)
						_serverPlayer.f_8906_.m_9774_(new Object() {
							public double getValue(LevelAccessor world, BlockPos pos, String tag) {
								BlockEntity blockEntity = world.m_7702_(pos);
								if (blockEntity != null)
									return blockEntity.getTileData().m_128459_(tag);
								return -1;
							}
						}.getValue(world, new BlockPos(x, y, z), "dX"), new Object() {
							public double getValue(LevelAccessor world, BlockPos pos, String tag) {
								BlockEntity blockEntity = world.m_7702_(pos);
								if (blockEntity != null)
									return blockEntity.getTileData().m_128459_(tag);
								return -1;
							}
						}.getValue(world, new BlockPos(x, y, z), "dY"), new Object() {
							public double getValue(LevelAccessor world, BlockPos pos, String tag) {
								BlockEntity blockEntity = world.m_7702_(pos);
								if (blockEntity != null)
									return blockEntity.getTileData().m_128459_(tag);
								return -1;
							}
						}.getValue(world, new BlockPos(x, y, z), "dZ"), _ent.m_146908_(), _ent.m_146909_());
				}
			}
		} else {
			// The den counts as unplaced while all three ratden coordinates in the map variables
			// are zero.
			if ((MapVariables.get(world).ratdenX == 0 && MapVariables.get(world).ratdenY == 0 && MapVariables.get(world).ratdenZ == 0)) {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
					_player.m_5661_(new TextComponent("The Rat den hasn't been placed yet!"), (true));
				}
			} else {
				// Draws a whole number from 0 to 3 inclusive, and each value picks one horizontal
				// neighbour of the den center: 0 is +X, 1 is +Z, 2 is -X, and 3, reaching the
				// final else, is -Z.
				random = Mth.m_14072_(new Random(), 0, 3);
				if (random <= 0) {
					{
						Entity _ent = entity;
						// Rounds the shifted coordinate to a whole block and adds 0.5 to land
						// mid-block. Example: ratdenX 10 and ratdenZ 4 give x 11.5 and z 4.5, with
						// y left at ratdenY.
						_ent.m_6021_((Math.round(MapVariables.get(world).ratdenX + 1)) + 0.5, MapVariables.get(world).ratdenY, (Math.round(MapVariables.get(world).ratdenZ + 0)) + 0.5);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((Math.round(MapVariables.get(world).ratdenX + 1)) + 0.5, MapVariables.get(world).ratdenY, (Math.round(MapVariables.get(world).ratdenZ + 0)) + 0.5,
									_ent.m_146908_(), _ent.m_146909_());
					}
				} else if (random <= 1) {
					{
						Entity _ent = entity;
						_ent.m_6021_((Math.round(MapVariables.get(world).ratdenX + 0)) + 0.5, MapVariables.get(world).ratdenY, (Math.round(MapVariables.get(world).ratdenZ + 1)) + 0.5);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((Math.round(MapVariables.get(world).ratdenX + 0)) + 0.5, MapVariables.get(world).ratdenY, (Math.round(MapVariables.get(world).ratdenZ + 1)) + 0.5,
									_ent.m_146908_(), _ent.m_146909_());
					}
				} else if (random <= 2) {
					{
						Entity _ent = entity;
						_ent.m_6021_((Math.round(MapVariables.get(world).ratdenX - 1)) + 0.5, MapVariables.get(world).ratdenY, (Math.round(MapVariables.get(world).ratdenZ + 0)) + 0.5);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((Math.round(MapVariables.get(world).ratdenX - 1)) + 0.5, MapVariables.get(world).ratdenY, (Math.round(MapVariables.get(world).ratdenZ + 0)) + 0.5,
									_ent.m_146908_(), _ent.m_146909_());
					}
				} else {
					{
						Entity _ent = entity;
						// ratdenX - 0 keeps the X column; only Z moves back by one.
						_ent.m_6021_((Math.round(MapVariables.get(world).ratdenX - 0)) + 0.5, MapVariables.get(world).ratdenY, (Math.round(MapVariables.get(world).ratdenZ - 1)) + 0.5);
						if (_ent instanceof ServerPlayer _serverPlayer)
							_serverPlayer.f_8906_.m_9774_((Math.round(MapVariables.get(world).ratdenX - 0)) + 0.5, MapVariables.get(world).ratdenY, (Math.round(MapVariables.get(world).ratdenZ - 1)) + 0.5,
									_ent.m_146908_(), _ent.m_146909_());
					}
				}
				// Sent after whichever of the four moves ran.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_()) {
					_player.m_5661_(new TextComponent("Welcome to the Rat den!"), (true));
				}
			}
		}
	}
}
