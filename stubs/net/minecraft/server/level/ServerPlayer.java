// Stand-in of Minecraft's ServerPlayer: keeps the chat and action-bar lines it is sent (the
// stand-in's view of what the player reads), its game mode, advancements and connection.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.GameType;

public class ServerPlayer extends net.minecraft.world.entity.player.Player {
	public final MinecraftServer f_8924_;
	public final ServerPlayerGameMode f_8941_ = new ServerPlayerGameMode();
	public ServerGamePacketListenerImpl f_8906_ = new ServerGamePacketListenerImpl(this);
	private final PlayerAdvancements advancements;
	/** What the player has been sent, in order: chat lines, and action-bar lines. */
	public final List<String> chat = new ArrayList<>();
	public final List<String> actionBar = new ArrayList<>();
	private int permissionLevel;

	public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
		super(level, profile);
		this.f_8924_ = server;
		this.advancements = new PlayerAdvancements(server);
	}

	public ServerLevel m_9236_() {
		return (ServerLevel) f_19853_;
	}

	/** Closing on the server closes the client's screen too when this player is the client's. */
	@Override
	public void m_6915_() {
		ClientPacketListener connection = Minecraft.m_91087_().m_91403_();
		if (connection != null && connection.player() == this)
			Minecraft.m_91087_().f_91074_.m_108762_();
		m_9230_();
	}

	public void m_9230_() {
		super.m_6915_();
	}

	public PlayerAdvancements m_8960_() {
		return advancements;
	}

	@Override
	public void m_5661_(Component message, boolean actionBar) {
		(actionBar ? this.actionBar : chat).add(message.getString());
	}

	@Override
	public void m_6352_(Component message, UUID sender) {
		chat.add(message.getString());
	}

	public boolean m_143403_(GameType gameType) {
		if (f_8941_.m_9290_() == gameType)
			return false;
		f_8941_.set(gameType);
		m_150110_().f_35937_ = gameType == GameType.CREATIVE;
		m_150110_().f_35935_ = m_150110_().f_35935_ && (gameType == GameType.CREATIVE || gameType == GameType.SPECTATOR);
		m_150110_().f_35936_ = gameType == GameType.CREATIVE || gameType == GameType.SPECTATOR;
		m_150110_().f_35934_ = gameType == GameType.CREATIVE || gameType == GameType.SPECTATOR;
		return true;
	}

	@Override
	public boolean m_7500_() {
		return f_8941_.m_9290_() == GameType.CREATIVE;
	}

	@Override
	public boolean m_5833_() {
		return f_8941_.m_9290_() == GameType.SPECTATOR;
	}

	@Override
	public boolean m_6673_(DamageSource source) {
		return super.m_6673_(source) || m_150110_().f_35934_ && source != DamageSource.f_19317_;
	}

	/** Moves the player into another level. */
	public void m_8999_(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
		// Changing level here only moves the player from one entity list to the other; no Forge
		// dimension-change event is posted, as vanilla would post.
		if (level != f_19853_) {
			((ServerLevel) f_19853_).removeEntity(this);
			f_19853_ = level;
			level.m_7967_(this);
		}
		m_7678_(x, y, z, yRot, xRot);
	}

	public void setPermissionLevel(int permissionLevel) {
		this.permissionLevel = permissionLevel;
	}

	/**
	 * The level is whatever setPermissionLevel stored (zero until it is called), where vanilla
	 * looks it up from the server's operator list.
	 */
	@Override
	public int m_8088_() {
		return permissionLevel;
	}
}
