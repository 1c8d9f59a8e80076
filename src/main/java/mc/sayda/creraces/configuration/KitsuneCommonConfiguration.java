/*
 * Defines the Kitsune's config spec in one Kitsune section. It holds an allow flag, five
 * cooldowns, health, height, width, and a flag for losing a tail on death. The static block
 * assigns every handle, then builds SPEC from the same builder.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class KitsuneCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Boolean> KITSUNEALLOW;
	public static final ForgeConfigSpec.ConfigValue<Double> KITSUNEA1;
	public static final ForgeConfigSpec.ConfigValue<Double> KITSUNEA2;
	public static final ForgeConfigSpec.ConfigValue<Double> KITSUNEA3;
	public static final ForgeConfigSpec.ConfigValue<Double> KITSUNEA4;
	public static final ForgeConfigSpec.ConfigValue<Double> KITSUNEPASSIVE;
	public static final ForgeConfigSpec.ConfigValue<Double> KITSUNEHP;
	public static final ForgeConfigSpec.ConfigValue<Double> KITSUNEHEIGHT;
	public static final ForgeConfigSpec.ConfigValue<Double> KITSUNEWIDTH;
	public static final ForgeConfigSpec.ConfigValue<Boolean> LOSETAIL;
	static{
		BUILDER.push("Kitsune");
		KITSUNEALLOW = BUILDER.comment("Allow the Kitsune? (True)").define("KitsuneAllow",true);
		KITSUNEA1 = BUILDER.comment("Kitsune A1 cooldown (500.0)").define("KitsuneA1", 500.0D);
		KITSUNEA2 = BUILDER.comment("Kitsune A2 cooldown (60.0)").define("KitsuneA2", 60.0D);
		KITSUNEA3 = BUILDER.comment("Kitsune A3 cooldown (0.0)").define("KitsuneA3", 0.0D);
		KITSUNEA4 = BUILDER.comment("Kitsune A4 cooldown (0.0)").define("KitsuneA4", 0.0D);
		// The passive cooldown default, 36000.0, is far above the other defaults here, and its
		// comment text repeats that number by hand.
		KITSUNEPASSIVE = BUILDER.comment("Kitsune Passive cooldown (36000.0)").define("KitsunePassive", 36000.0D);
		// Health defaults to 4.0, the lowest HP default among these race files.
		KITSUNEHP = BUILDER.comment("Kitsune HP (4.0)").define("KitsuneHP", 4.0D);
		KITSUNEHEIGHT = BUILDER.comment("Kitsune Height (1.0)").define("KitsuneHeight", 1.0D);
		KITSUNEWIDTH = BUILDER.comment("Kitsune Width (1.0)").define("KitsuneWidth", 1.0D);
		// The comment text leaves out the default, which is true.
		LOSETAIL = BUILDER.comment("Lose a tail on death?").define("LoseTail",true);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}
