package mc.sayda.creraces.procedures;

import mc.sayda.creraces.configuration.MermaidCommonConfiguration;

import net.minecraft.world.entity.Entity;

public class AllowSelect6Procedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		// Gates the select button of the mermaid screen.
		return MermaidCommonConfiguration.MERMAIDALLOW.get();
	}
}
