// Stand-in of Minecraft's TamableAnimal: tamed state and owner (by UUID, found among the level's
// players), saved with the entity.
package net.minecraft.world.entity;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
	private boolean tame;
	@Nullable
	private UUID ownerUUID;

	protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
		super(type, level);
	}

	public boolean m_21824_() {
		return tame;
	}

	public void m_7105_(boolean tame) {
		this.tame = tame;
	}

	public void m_21816_(@Nullable UUID ownerUUID) {
		this.ownerUUID = ownerUUID;
	}

	public void m_21828_(Player player) {
		m_7105_(true);
		m_21816_(player.m_20148_());
	}

	@Nullable
	public LivingEntity m_142480_() {
		if (ownerUUID == null)
			return null;
		for (Entity entity : f_19853_.entities())
			if (entity instanceof Player player && player.m_20148_().equals(ownerUUID) && !player.m_146910_())
				return player;
		return null;
	}

	public boolean m_21830_(LivingEntity entity) {
		return entity == m_142480_();
	}

	@Override
	protected void m_7380_(CompoundTag tag) {
		// The game also saves whether the animal was ordered to sit; this stub has no such state.
		super.m_7380_(tag);
		if (ownerUUID != null)
			tag.m_128362_("Owner", ownerUUID);
	}

	@Override
	protected void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		if (tag.m_128441_("Owner")) {
			ownerUUID = tag.m_128342_("Owner");
			tame = true;
		}
	}
}
