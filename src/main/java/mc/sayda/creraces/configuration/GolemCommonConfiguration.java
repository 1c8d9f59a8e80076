/*
 * Follows the same pattern for the Golem: one builder, one Golem section, nine settings, and a
 * SPEC built from them when the static class initializer runs. Its A3, A4 and passive cooldowns
 * default to 0.0, and its height and width default to 1.0.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class GolemCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	/**
	 * This handle is typed Boolean while the others are Double, because define infers each
	 * handle's type from its default literal.
	 */
	public static final ForgeConfigSpec.ConfigValue<Boolean> GOLEMALLOW;
	public static final ForgeConfigSpec.ConfigValue<Double> GOLEMA1;
	public static final ForgeConfigSpec.ConfigValue<Double> GOLEMA2;
	public static final ForgeConfigSpec.ConfigValue<Double> GOLEMA3;
	public static final ForgeConfigSpec.ConfigValue<Double> GOLEMA4;
	public static final ForgeConfigSpec.ConfigValue<Double> GOLEMPASSIVE;
	public static final ForgeConfigSpec.ConfigValue<Double> GOLEMHP;
	public static final ForgeConfigSpec.ConfigValue<Double> GOLEMHEIGHT;
	public static final ForgeConfigSpec.ConfigValue<Double> GOLEMWIDTH;
	static{
		// Keys defined between this push and the pop are stored under Golem, so a config file
		// lists them as Golem.GolemA1 and so on.
		BUILDER.push("Golem");
		GOLEMALLOW = BUILDER.comment("Allow the Golem? (True)").define("GolemAllow",true);
		GOLEMA1 = BUILDER.comment("Golem A1 cooldown (2200.0)").define("GolemA1", 2200.0D);
		GOLEMA2 = BUILDER.comment("Golem A2 cooldown (600.0)").define("GolemA2", 600.0D);
		GOLEMA3 = BUILDER.comment("Golem A3 cooldown (0.0)").define("GolemA3", 0.0D);
		GOLEMA4 = BUILDER.comment("Golem A4 cooldown (0.0)").define("GolemA4", 0.0D);
		GOLEMPASSIVE = BUILDER.comment("Golem Passive cooldown (0.0)").define("GolemPassive", 0.0D);
		GOLEMHP = BUILDER.comment("Golem HP (20.0)").define("GolemHP", 20.0D);
		GOLEMHEIGHT = BUILDER.comment("Golem Height (1.0)").define("GolemHeight", 1.0D);
		GOLEMWIDTH = BUILDER.comment("Golem Width (1.0)").define("GolemWidth", 1.0D);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}
