// Stand-in of Minecraft's client: one singleton beside the stand-in server, as in single player.
// It joins as a logged-in server player with a client player of its own in a client level, shows
// one screen at a time, and ticks on demand.
package net.minecraft.client;

import com.mojang.authlib.GameProfile;
import com.mojang.blaze3d.platform.Window;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.entity.EntityRenderDispatcher;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;
	public final Font f_91062_ = new Font();
	public final KeyboardHandler f_91068_ = new KeyboardHandler();
	public final GameRenderer f_91063_ = new GameRenderer();
	public final Gui f_91065_ = new Gui();
	/**
	 * A fixed 427 by 240 GUI; the real window follows the framebuffer and GUI scale.
	 */
	private final Window window = new Window(427, 240);
	/** The client's particles, made by the providers registered on ParticleFactoryRegisterEvent. */
	public final ParticleEngine f_91061_ = new ParticleEngine();
	private final TextureManager textureManager = new TextureManager();
	private ClientPacketListener connection;
	private final EntityModelSet entityModels = new EntityModelSet();
	private final EntityRenderDispatcher entityRenderDispatcher = new EntityRenderDispatcher(entityModels);
	private final RenderBuffers renderBuffers = new RenderBuffers();

	public static Minecraft m_91087_() {
		return INSTANCE;
	}

	/** Joins the server as this player: a client level of its dimension and a client player in it. */
	public void connect(ServerPlayer player) {
		m_91152_(null);
		GameProfile profile = player.m_36316_();
		f_91073_ = new ClientLevel(player.f_19853_.m_46472_());
		f_91061_.setLevel(f_91073_);
		f_91074_ = new LocalPlayer(this, f_91073_, profile);
		f_91074_.m_7678_(player.m_20185_(), player.m_20186_(), player.m_20189_(), player.m_146908_(), player.m_146909_());
		f_91073_.m_104630_(player.m_142049_(), f_91074_);
		connection = new ClientPacketListener(this, player);
	}

	public void disconnect() {
		m_91152_(null);
		f_91074_ = null;
		f_91073_ = null;
		f_91061_.setLevel(null);
		connection = null;
	}

	/** Shows a screen (or none): the old one is removed, the new one set up at the GUI's size. */
	public void m_91152_(Screen screen) {
		Screen old = f_91080_;
		f_91080_ = screen;
		if (old != null)
			old.m_7379_();
		if (screen != null)
			screen.m_6575_(this, window.m_85445_(), window.m_85446_());
	}

	/** One client tick, with Forge's ClientTickEvent around it; the open screen ticks too, and what
	 * the client sent meanwhile reaches the server. */
	public void m_91398_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (f_91080_ != null)
			f_91080_.m_96624_();
		// The particles tick (the dead ones are dropped) while the client is in a level.
		if (f_91073_ != null)
			f_91061_.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
		if (connection != null)
			connection.flush();
	}

	public TextureManager m_91097_() {
		return textureManager;
	}

	/** One turn of the game loop: a client tick, then a frame. */
	public void m_91383_(boolean renderLevel) {
		m_91398_();
		// Partial tick is always 1.0 here; the real loop passes the elapsed fraction of a tick.
		f_91063_.m_109093_(1.0F, System.nanoTime(), renderLevel);
	}

	public Window m_91268_() {
		return window;
	}

	/** The client's resource reload: the model layers baked again and the entity renderers made anew. */
	public void reloadResources() {
		entityModels.reload();
		entityRenderDispatcher.reload();
	}

	public EntityModelSet m_167973_() {
		return entityModels;
	}

	public EntityRenderDispatcher m_91290_() {
		return entityRenderDispatcher;
	}

	public RenderBuffers m_91269_() {
		return renderBuffers;
	}

	public ClientPacketListener m_91403_() {
		return connection;
	}
}
