/*
 * Holds the Harpy's config spec. Besides the allow flag, cooldowns, health and size that the other
 * race files share, it adds a drain amount and a switch for whether a hit cancels flight. All
 * eleven settings are defined in one Harpy section, then SPEC is built from the builder.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class HarpyCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Boolean> HARPYALLOW;
	public static final ForgeConfigSpec.ConfigValue<Double> HARPYA1;
	public static final ForgeConfigSpec.ConfigValue<Double> HARPYA2;
	public static final ForgeConfigSpec.ConfigValue<Double> HARPYA3;
	public static final ForgeConfigSpec.ConfigValue<Double> HARPYA4;
	public static final ForgeConfigSpec.ConfigValue<Double> HARPYPASSIVE;
	public static final ForgeConfigSpec.ConfigValue<Double> HARPYHP;
	public static final ForgeConfigSpec.ConfigValue<Double> HARPYHEIGHT;
	public static final ForgeConfigSpec.ConfigValue<Double> HARPYWIDTH;
	public static final ForgeConfigSpec.ConfigValue<Double> HARPYDRAIN;
	public static final ForgeConfigSpec.ConfigValue<Boolean> HARPYFALL;
	static{
		BUILDER.push("Harpy");
		HARPYALLOW = BUILDER.comment("Allow the Harpy? (True)").define("HarpyAllow",true);
		HARPYA1 = BUILDER.comment("Harpy A1 cooldown (480.0)").define("HarpyA1", 480.0D);
		HARPYA2 = BUILDER.comment("Harpy A2 cooldown (500.0)").define("HarpyA2", 500.0D);
		HARPYA3 = BUILDER.comment("Harpy A3 cooldown (0.0)").define("HarpyA3", 0.0D);
		HARPYA4 = BUILDER.comment("Harpy A4 cooldown (0.0)").define("HarpyA4", 0.0D);
		HARPYPASSIVE = BUILDER.comment("Harpy Passive cooldown (0.0)").define("HarpyPassive", 0.0D);
		HARPYHP = BUILDER.comment("Harpy HP (16.0)").define("HarpyHP", 16.0D);
		HARPYHEIGHT = BUILDER.comment("Harpy Height (0.92)").define("HarpyHeight", 0.92D);
		HARPYWIDTH = BUILDER.comment("Harpy Width (0.92)").define("HarpyWidth", 0.92D);
		// A plain Double define with no range validator, so any number in the file is accepted as
		// the drain value.
		HARPYDRAIN = BUILDER.comment("Harpy Energy Drain (0.6)").define("HarpyDrain", 0.6D);
		// Unlike the settings above, this comment text gives no default; the value still defaults
		// to true.
		HARPYFALL = BUILDER.comment("Make the Harpy cancel flight once hit?").define("HarpyFall",true);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}
