/*
 * Backs a screen with six own slots, followed by the player's 27 inventory slots and 9 hotbar
 * slots. Four slots in a column at x 8 take only what AcceptOnlyArmorProcedure does not refuse,
 * and two slots at x 77 take anything. Each click on an own slot is applied by the base class
 * first. It then runs UndeadSummonGUISetAllProcedure with the menu's world and player, when world
 * is non-null and m_5776_ returns false. m_7648_ moves nothing.
 */
package mc.sayda.creraces.world.inventory;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import mc.sayda.creraces.init.CreracesModMenus;
import mc.sayda.creraces.procedures.AcceptOnlyArmorProcedure;
import mc.sayda.creraces.procedures.UndeadSummonGUISetAllProcedure;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

public class UndeadSummonGUIMenu extends AbstractContainerMenu implements Supplier<Map<Integer, Slot>> {
	/**
	 * Static, so one map serves every UndeadSummonGUIMenu.
	 */
	public final static HashMap<String, Object> guistate = new HashMap<>();
	public final Level world;
	public final Player entity;
	public int x, y, z;
	/**
	 * Six handler slots, indices 0 to 5, matching the customSlots keys and menu indices of the own
	 * slots.
	 */
	private final ItemStackHandler internal = new ItemStackHandler(6);
	private final Map<Integer, Slot> customSlots = new HashMap<>();

	public UndeadSummonGUIMenu(int id, Inventory inv, FriendlyByteBuf extraData) {
		super(CreracesModMenus.UNDEAD_SUMMON_GUI.get(), id);
		this.entity = inv.f_35978_;
		this.world = inv.f_35978_.f_19853_;
		if (extraData != null) {
			BlockPos pos = extraData.m_130135_();
			this.x = pos.m_123341_();
			this.y = pos.m_123342_();
			this.z = pos.m_123343_();
		}
		// Slots 0-3 are the armour (feet to head): AcceptOnlyArmorProcedure answers true for what is
		// refused there, anything but armour.
		this.customSlots.put(0, this.m_38897_(new SlotItemHandler(internal, 0, 8, 62) {
			// m_150399_ asks this before a carried stack is put down; false leaves both the slot
			// and the carried stack unchanged, so a refused item stays on the cursor.
			@Override
			public boolean m_5857_(ItemStack stack) {
				return !AcceptOnlyArmorProcedure.execute(stack);
			}
		}));
		this.customSlots.put(1, this.m_38897_(new SlotItemHandler(internal, 1, 8, 44) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return !AcceptOnlyArmorProcedure.execute(stack);
			}
		}));
		this.customSlots.put(2, this.m_38897_(new SlotItemHandler(internal, 2, 8, 26) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return !AcceptOnlyArmorProcedure.execute(stack);
			}
		}));
		// The y value falls by 18 per slot, from 62 to 8, so slot 3 is the topmost; ScreensTest
		// puts a helmet here and expects the summon to wear it.
		this.customSlots.put(3, this.m_38897_(new SlotItemHandler(internal, 3, 8, 8) {
			@Override
			public boolean m_5857_(ItemStack stack) {
				return !AcceptOnlyArmorProcedure.execute(stack);
			}
		}));
		// Slots 4 and 5 have no m_5857_ override, so they take any stack.
		this.customSlots.put(4, this.m_38897_(new SlotItemHandler(internal, 4, 77, 62)));
		this.customSlots.put(5, this.m_38897_(new SlotItemHandler(internal, 5, 77, 44)));
		// Own slots hold menu indices 0 to 5, so inventory indices 9 to 35 land at 6 to 32 and the
		// hotbar at 33 to 41.
		for (int si = 0; si < 3; ++si)
			for (int sj = 0; sj < 9; ++sj)
				this.m_38897_(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
		for (int si = 0; si < 9; ++si)
			this.m_38897_(new Slot(inv, si, 8 + si * 18, 142));
	}

	@Override
	public boolean m_6875_(Player player) {
		return true;
	}

	@Override
	public ItemStack m_7648_(Player playerIn, int index) {
		return ItemStack.f_41583_;
	}

	@Override
	public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
		super.m_150399_(slotId, button, clickType, player);
		// The procedure runs on every click type, shift-clicks included, and only for own slots.
		if (customSlots.containsKey(slotId))
			slotChanged(slotId, 0, 0);
	}

	private void slotChanged(int slotid, int ctype, int meta) {
		if (this.world != null && !this.world.m_5776_())
			UndeadSummonGUISetAllProcedure.execute(world, entity);
	}

	public Map<Integer, Slot> get() {
		return customSlots;
	}
}
