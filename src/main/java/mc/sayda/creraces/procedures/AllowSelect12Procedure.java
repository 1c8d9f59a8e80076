package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.ElfCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelect12Procedure {
	public static boolean execute(Entity entity) {
		// A null entity keeps the button disabled even when elves are allowed.
		if (entity == null)
			return false;
		// Gates the select button of the elf screen.
		return ElfCommonConfiguration.ELFALLOW.get();
	}
}
