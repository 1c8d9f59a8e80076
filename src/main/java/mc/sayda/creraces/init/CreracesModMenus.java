package mc.sayda.creraces.init;

import mc.sayda.creraces.world.inventory.MareInfoGUIMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreracesModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.CONTAINERS, "creraces");
	public static final RegistryObject<MenuType<MareInfoGUIMenu>> MARE_INFO_GUI = REGISTRY.register("mare_info_gui", () -> IForgeMenuType.create(MareInfoGUIMenu::new));
}
