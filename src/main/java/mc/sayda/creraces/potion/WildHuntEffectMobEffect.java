/*
 * Beneficial effect with no per-tick procedure. WildHuntEffectStartProcedure runs from m_6385_ and
 * WildHuntEffectEndProcedure from m_6386_. Each is given f_19853_, three values read from the
 * entity at that moment, and the entity. The class also registers a client-side EffectRenderer
 * through the Forge initializeClient hook.
 */
package mc.sayda.creraces.potion;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import mc.sayda.creraces.procedures.WildHuntEffectEndProcedure;
import mc.sayda.creraces.procedures.WildHuntEffectStartProcedure;

import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraftforge.client.EffectRenderer;

public class WildHuntEffectMobEffect extends MobEffect {
	public WildHuntEffectMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -10092544);
	}

	@Override
	public String m_19481_() {
		return "effect.creraces.wild_hunt";
	}

	/**
	 * There is no super call. The class adds no attribute modifiers, so only the start procedure
	 * runs here.
	 */
	@Override
	public void m_6385_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		WildHuntEffectStartProcedure.execute(entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
	}

	/**
	 * Calls super before the end procedure. The values passed are read fresh from the entity at
	 * removal, not saved from the start hook.
	 */
	@Override
	public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
		super.m_6386_(entity, attributeMap, amplifier);
		WildHuntEffectEndProcedure.execute(entity.f_19853_, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
	}

	/**
	 * Always true, but m_6742_ is not overridden here, so ticking adds no behaviour of this class.
	 */
	@Override
	public boolean m_6584_(int duration, int amplifier) {
		return true;
	}

	// Keeps the effect off the HUD and draws nothing for it in the inventory
	@Override
	public void initializeClient(Consumer<EffectRenderer> consumer) {
		consumer.accept(new EffectRenderer() {
			@Override
			public boolean shouldRenderHUD(MobEffectInstance effect) {
				return false;
			}

			@Override
			public void renderInventoryEffect(MobEffectInstance effect, EffectRenderingInventoryScreen<?> gui, PoseStack mStack, int x, int y, float z) {
			}

			@Override
			public void renderHUDEffect(MobEffectInstance effect, GuiComponent gui, PoseStack mStack, int x, int y, float z, float alpha) {
			}
		});
	}
}
