/*
 * Builds the Forge config spec for the Goblin's settings: an allow flag, five cooldowns, health,
 * height and width. The static block defines each setting on one builder inside a Goblin section,
 * then builds SPEC, and other code reads a setting through the handle its define call returned.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class GoblinCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Boolean> GOBLINALLOW;
	public static final ForgeConfigSpec.ConfigValue<Double> GOBLINA1;
	public static final ForgeConfigSpec.ConfigValue<Double> GOBLINA2;
	public static final ForgeConfigSpec.ConfigValue<Double> GOBLINA3;
	public static final ForgeConfigSpec.ConfigValue<Double> GOBLINA4;
	public static final ForgeConfigSpec.ConfigValue<Double> GOBLINPASSIVE;
	public static final ForgeConfigSpec.ConfigValue<Double> GOBLINHP;
	public static final ForgeConfigSpec.ConfigValue<Double> GOBLINHEIGHT;
	public static final ForgeConfigSpec.ConfigValue<Double> GOBLINWIDTH;
	static{
		BUILDER.push("Goblin");
		GOBLINALLOW = BUILDER.comment("Allow the Goblin? (True)").define("GoblinAllow",true);
		// Each comment string repeats its default in parentheses by hand, so changing a default
		// means changing its text as well.
		GOBLINA1 = BUILDER.comment("Goblin A1 cooldown (520.0)").define("GoblinA1", 520.0D);
		GOBLINA2 = BUILDER.comment("Goblin A2 cooldown (720.0)").define("GoblinA2", 720.0D);
		GOBLINA3 = BUILDER.comment("Goblin A3 cooldown (5.0)").define("GoblinA3", 5.0D);
		GOBLINA4 = BUILDER.comment("Goblin A4 cooldown (240.0)").define("GoblinA4", 240.0D);
		GOBLINPASSIVE = BUILDER.comment("Goblin Passive cooldown (0.0)").define("GoblinPassive", 0.0D);
		GOBLINHP = BUILDER.comment("Goblin HP (14.0)").define("GoblinHP", 14.0D);
		GOBLINHEIGHT = BUILDER.comment("Goblin Height (0.7)").define("GoblinHeight", 0.7D);
		GOBLINWIDTH = BUILDER.comment("Goblin Width (0.7)").define("GoblinWidth", 0.7D);
		BUILDER.pop();
		// Built after pop, so each key above sits under the Goblin section, for example
		// Goblin.GoblinA1.
		SPEC = BUILDER.build();
	}
}
