/*
 * Handles a race-leader command. When the command is "set" and the race is "ratkin", it takes a
 * string from the entity named by the "player" argument and stores it in this world's RatKing map
 * variable. It then syncs that data, tells the calling player and logs the change. Any other race,
 * and most other commands, get only a chat message.
 */
package mc.sayda.creraces.procedures;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;

public class SetRaceLeadersProcedure {
	public static void execute(LevelAccessor world, CommandContext<CommandSourceStack> arguments, Entity entity) {
		if (entity == null)
			return;
		// The command and race arguments are lowercased before comparing, so "SET" and "RatKin"
		// are accepted too.
		if (StringArgumentType.getString(arguments, "command").toLowerCase().equals("set")) {
			if (StringArgumentType.getString(arguments, "race").toLowerCase().equals("ratkin")) {
				{
					// The anonymous getEntity prints a CommandSyntaxException and returns null
					// instead of throwing. The "player" argument is resolved again for each of the
					// three uses in this branch.
					String _setval = new Object() {
						public Entity getEntity() {
							try {
								return EntityArgument.m_91452_(arguments, "player");
							} catch (CommandSyntaxException e) {
								e.printStackTrace();
							}
							return null;
						}
					}.getEntity().m_20149_();
					CreracesModVariables.MapVariables.get(world).RatKing = _setval;
					// The RatKing value is synced right after it is assigned. Both lines fetch the
					// variables through MapVariables.get for the same world.
					CreracesModVariables.MapVariables.get(world).syncData(world);
				}
				// Feedback goes only to a Player whose level check m_5776_ returns false. Other
				// command sources get no chat message.
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(
							new TextComponent(

									"The Ratking leader has now been set to " + new Object() {
								public Entity getEntity() {
									try {
										return EntityArgument.m_91452_(arguments, "player");
									} catch (CommandSyntaxException e) {
										e.printStackTrace();
									}
									return null;
								}
							}.getEntity().m_5446_().getString()),
							(false));
				// Unlike the chat message, the log line is written for any caller type. It names
				// both the caller and the new leader.
				CreracesMod.LOGGER.info(entity.m_5446_().getString() + " set the Ratking leader to "
						+ (new Object() {
							public Entity getEntity() {
								try {
									return EntityArgument.m_91452_(arguments, "player");
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
								}
								return null;
							}
						}.getEntity().m_5446_().getString()));
			} else {
				if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
					_player.m_5661_(
							new TextComponent(

									"Make sure to enter a valid race!"),
							(false));
			}
		} else if (!StringArgumentType.getString(arguments, "command").equals("help")) {
			if (!StringArgumentType.getString(arguments, "command").equals("set")) {
				if (!StringArgumentType.getString(arguments, "command").equals("reset")) {
					// A command that is not "set" in any case, not exactly "help" and not exactly
					// "reset" ends here with the unknown-command text. Exact "help" and "reset"
					// produce nothing in this method.
					if (entity instanceof Player _player && !_player.f_19853_.m_5776_())
						_player.m_5661_(
								new TextComponent(

										"§cUnkown command, Try /raceleader help for a list of commands"),
								(false));
				}
			}
		}
	}
}
