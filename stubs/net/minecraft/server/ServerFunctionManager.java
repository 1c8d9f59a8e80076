// Stand-in of Minecraft's ServerFunctionManager: functions read from the data files on the
// class path, data/<namespace>/functions/<path>.mcfunction, run line by line.
package net.minecraft.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.commands.CommandFunction;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;

public class ServerFunctionManager {
	private final MinecraftServer server;
	private final Map<ResourceLocation, Optional<CommandFunction>> functions = new ConcurrentHashMap<>();

	public ServerFunctionManager(MinecraftServer server) {
		this.server = server;
	}

	public Optional<CommandFunction> m_136118_(ResourceLocation id) {
		return functions.computeIfAbsent(id, key -> {
			String file = "data/" + key.m_135827_() + "/functions/" + key.m_135815_() + ".mcfunction";
			try (InputStream in = ServerFunctionManager.class.getClassLoader().getResourceAsStream(file)) {
				if (in == null)
					return Optional.empty();
				return Optional.of(new CommandFunction(key, new String(in.readAllBytes(), StandardCharsets.UTF_8).lines().map(String::trim)
						.filter(line -> !line.isEmpty() && !line.startsWith("#")).toList()));
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		});
	}

	/**
	 * Runs every line straight away with no chain limit; Minecraft caps commands per run by the
	 * maxCommandChainLength rule.
	 */
	public int m_136112_(CommandFunction function, CommandSourceStack source) {
		int count = 0;
		for (String command : function.commands()) {
			server.m_129892_().m_82117_(source, command);
			count++;
		}
		return count;
	}
}
