// Stand-in of Minecraft's DamageSource: a message id and, for entity sources, who dealt it.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class DamageSource {
	public static final DamageSource f_19311_ = new DamageSource("cramming");
	public static final DamageSource f_19317_ = new DamageSource("outOfWorld");
	public static final DamageSource f_19318_ = new DamageSource("generic");
	public final String f_19326_;

	public DamageSource(String msgId) {
		this.f_19326_ = msgId;
	}

	public static DamageSource m_19344_(Player player) {
		return new EntityDamageSource("player", player);
	}

	public static DamageSource m_19370_(LivingEntity mob) {
		return new EntityDamageSource("mob", mob);
	}

	@Nullable
	public Entity m_7640_() {
		return m_7639_();
	}

	@Nullable
	public Entity m_7639_() {
		return null;
	}

	public Component m_6157_(LivingEntity entity) {
		// Plain text such as "Zombie died (mob)", where vanilla builds a translatable
		// death.attack.<id> message.
		return new TextComponent(entity.m_5446_().getString() + " died (" + f_19326_ + ")");
	}

	@Override
	public String toString() {
		return "DamageSource (" + f_19326_ + ")";
	}
}
