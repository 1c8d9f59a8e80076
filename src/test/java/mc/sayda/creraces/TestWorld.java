package mc.sayda.creraces;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import mc.sayda.creraces.network.CreracesModVariables;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraftforge.fml.ModLoader;

/** The mod loaded once in the stand-in host, and a fresh server with one logged-in player per test. */
public class TestWorld implements AutoCloseable {
	static {
		// Runs once per JVM, before the first world is built. All tests share the loaded mod and
		// its configs.
		ModLoader.load();
	}

	public final Path folder;
	public final MinecraftServer server;
	public ServerPlayer player;

	public TestWorld() {
		// Each default world gets a new temporary folder under the working directory. close leaves
		// the folder in place.
		this(newFolder());
	}

	public TestWorld(Path folder) {
		this.folder = folder;
		this.server = new MinecraftServer(folder);
		// The UUID comes from the fixed name via nameUUIDFromBytes, so a reloaded folder finds the
		// same player again.
		this.player = server.m_6846_().login(new GameProfile(UUID.nameUUIDFromBytes("OfflinePlayer:Tester".getBytes(StandardCharsets.UTF_8)), "Tester"), 4);
	}

	private static Path newFolder() {
		try {
			return Files.createTempDirectory(Path.of(System.getProperty("user.dir")), "world");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public ServerLevel level() {
		return server.m_129783_();
	}

	public CreracesModVariables.PlayerVariables vars() {
		// Returns null when the player lacks the capability.
		return player.getCapability(CreracesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
	}

	/** Runs a command as the player and returns the chat lines it was sent meanwhile. */
	public List<String> run(String command) {
		// Only lines added after this point are returned. The copy stays unchanged by later chat.
		int before = player.chat.size();
		server.m_129892_().m_82117_(player.m_20203_(), command);
		return List.copyOf(player.chat.subList(before, player.chat.size()));
	}

	public <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
		T entity = type.m_20615_(level());
		// Yaw and pitch are both 0.
		entity.m_7678_(x, y, z, 0, 0);
		level().m_7967_(entity);
		return entity;
	}

	/** Holds a key down or lets it go, as GLFW would, then runs a client tick. */
	public void key(KeyMapping key, boolean down) {
		key.m_7249_(down);
		Minecraft.m_91087_().m_91398_();
	}

	public void tap(KeyMapping key) {
		// Press and release each run a client tick, so a tap takes two ticks.
		key(key, true);
		key(key, false);
	}

	/** The screen the client shows now. */
	public Screen screen() {
		return Minecraft.m_91087_().f_91080_;
	}

	/** Clicks a button of the open screen, named as the screen keeps it in its menu's guistate, then a client tick. */
	public void click(Map<String, Object> guistate, String button) {
		((Button) guistate.get("button:" + button)).m_5691_();
		Minecraft.m_91087_().m_91398_();
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++)
			server.tick();
	}

	@Override
	public void close() {
		// Logs out only a player still listed, so a player already gone is not logged out twice.
		if (server.m_6846_().m_11314_().contains(player))
			server.m_6846_().logout(player);
	}
}
