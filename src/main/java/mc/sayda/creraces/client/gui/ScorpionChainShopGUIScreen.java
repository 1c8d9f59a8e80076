/*
 * Shows a one-item shop page for the scorpion chain. m_7286_ places the shop background and an
 * item path image, and m_7027_ writes the item name, stats and cost plus the coin value from
 * CoinsValueProcedure. m_7856_ adds next, buy and prev buttons. Each button sends a
 * ScorpionChainShopGUIButtonMessage to the server with its own id (0 next, 1 prev, 2 buy) and the
 * menu's x, y, z, then calls handleButtonAction locally with the same values. The buttons are also
 * stored in the static guistate map from ScorpionChainShopGUIMenu under "button:" keys.
 */
package mc.sayda.creraces.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import mc.sayda.creraces.CreracesMod;
import mc.sayda.creraces.network.ScorpionChainShopGUIButtonMessage;
import mc.sayda.creraces.procedures.CoinsValueProcedure;
import mc.sayda.creraces.world.inventory.ScorpionChainShopGUIMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ScorpionChainShopGUIScreen extends AbstractContainerScreen<ScorpionChainShopGUIMenu> {
    private static final HashMap<String, Object> guistate = ScorpionChainShopGUIMenu.guistate;
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    Button button_next;
    Button button_prev;
    Button button_buy;

    public ScorpionChainShopGUIScreen(ScorpionChainShopGUIMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        // 176 by 166 matches the size given for item_shop_gui.png in m_7286_.
        this.f_97726_ = 176;
        this.f_97727_ = 166;
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_6305_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
        RenderSystem.m_157429_(1, 1, 1, 1);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_shop_gui.png"));
        // The background fills 176x166 from the origin. The 128x128 path image at +39, -26 starts
        // 26 pixels above the top edge and ends at x +167, inside the 176 width.
        this.m_93133_(ms, this.f_97735_ + 0, this.f_97736_ + 0, 0, 0, 176, 166, 176, 166);

        RenderSystem.m_157456_(0, new ResourceLocation("creraces:textures/screens/item_path_gui.png"));
        this.m_93133_(ms, this.f_97735_ + 39, this.f_97736_ - 26, 0, 0, 128, 128, 128, 128);

        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Key code 256 returns true after m_6915_ without reaching the superclass; all other keys
        // are passed on.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        return super.m_7933_(key, b, c);
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
    }

    @Override
    protected void m_7027_(PoseStack ms, int mouseX, int mouseY) {
        // The price text at (44, 62) shares row 62 with the coin value placed at x 105 further
        // down.
        this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.scorpion_chain_shop_gui.label_cost_600"), 44,
                62, -12829636);
        // Left column at x 51 with rows 9 apart: name heading at -11, item name at -2, stats
        // heading at 16, then the two stat lines at 25 and 34; row 7 is left empty.
        this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.scorpion_chain_shop_gui.label_name"), 51, -11,
                -1);
        this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.scorpion_chain_shop_gui.label_stats"), 51, 16,
                -1);
        this.f_96547_.m_92889_(ms,
                new TranslatableComponent("gui.creraces.scorpion_chain_shop_gui.label_scorpion_chain"), 51, -2,
                -3355444);
        this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.scorpion_chain_shop_gui.label_15_ad"), 51, 25,
                -3110134);
        // CoinsValueProcedure.execute is recomputed from entity on every call of m_7027_ rather
        // than cached when the screen opens. It is the only line here passed through m_92883_
        // instead of m_92889_.
        this.f_96547_.m_92883_(ms, CoinsValueProcedure.execute(entity), 105, 62, -12829636);
        this.f_96547_.m_92889_(ms, new TranslatableComponent("gui.creraces.scorpion_chain_shop_gui.label_35_ah"), 51, 34,
                -8390151);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
        Minecraft.m_91087_().f_91068_.m_90926_(false);
    }

    @Override
    public void m_7856_() {
        // Buttons are created in the order next, prev, buy but stacked by y as next (+7), buy
        // (+29), prev (+52), each 27x20 at x +6. That leaves gaps of 2 and 3 pixels, with buy
        // between the other two.
        super.m_7856_();
        this.f_96541_.f_91068_.m_90926_(true);
        this.button_next = new Button(this.f_97735_ + 6, this.f_97736_ + 7, 27, 20,
                new TranslatableComponent("gui.creraces.scorpion_chain_shop_gui.button_next"), e -> {
                    // The id is the only value that differs between the three lambdas; each one
                    // sends to the server before running the local handler.
                    CreracesMod.PACKET_HANDLER.sendToServer(new ScorpionChainShopGUIButtonMessage(0, x, y, z));
                    ScorpionChainShopGUIButtonMessage.handleButtonAction(entity, 0, x, y, z);
                });
        // Keys follow the field names; each later call of m_7856_ builds new buttons and replaces
        // these entries.
        guistate.put("button:button_next", button_next);
        this.m_142416_(button_next);
        this.button_prev = new Button(this.f_97735_ + 6, this.f_97736_ + 52, 27, 20,
                new TranslatableComponent("gui.creraces.scorpion_chain_shop_gui.button_prev"), e -> {
                    // Prev uses id 1 even though it is placed lowest, while buy, placed in the
                    // middle, uses 2.
                    CreracesMod.PACKET_HANDLER.sendToServer(new ScorpionChainShopGUIButtonMessage(1, x, y, z));
                    ScorpionChainShopGUIButtonMessage.handleButtonAction(entity, 1, x, y, z);
                });
        guistate.put("button:button_prev", button_prev);
        this.m_142416_(button_prev);
        this.button_buy = new Button(this.f_97735_ + 6, this.f_97736_ + 29, 27, 20,
                new TranslatableComponent("gui.creraces.scorpion_chain_shop_gui.button_buy"), e -> {
                    CreracesMod.PACKET_HANDLER.sendToServer(new ScorpionChainShopGUIButtonMessage(2, x, y, z));
                    ScorpionChainShopGUIButtonMessage.handleButtonAction(entity, 2, x, y, z);
                });
        guistate.put("button:button_buy", button_buy);
        this.m_142416_(button_buy);
    }
}
