/*
 * Declares a Forge configuration spec with one "Dwarf" section: an allow switch, five cooldowns,
 * hit points and two size values. The static initializer defines all nine keys between one push
 * and pop and then builds SPEC.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class DwarfCommonConfiguration {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> DWARFALLOW;
    public static final ForgeConfigSpec.ConfigValue<Double> DWARFA1;
    public static final ForgeConfigSpec.ConfigValue<Double> DWARFA2;
    public static final ForgeConfigSpec.ConfigValue<Double> DWARFA3;
    public static final ForgeConfigSpec.ConfigValue<Double> DWARFA4;
    public static final ForgeConfigSpec.ConfigValue<Double> DWARFPASSIVE;
    public static final ForgeConfigSpec.ConfigValue<Double> DWARFHP;
    public static final ForgeConfigSpec.ConfigValue<Double> DWARFHEIGHT;
    public static final ForgeConfigSpec.ConfigValue<Double> DWARFWIDTH;

    static {

        BUILDER.push("Dwarf");
        DWARFALLOW = BUILDER.comment("Allow the Dwarf? (True)").define("DwarfAllow", true);
        DWARFA1 = BUILDER.comment("Dwarf A1 cooldown (820.0)").define("DwarfA1", 820.0);
        DWARFA2 = BUILDER.comment("Dwarf A2 cooldown (0.0)").define("DwarfA2", 0.0);
        DWARFA3 = BUILDER.comment("Dwarf A3 cooldown (0.0)").define("DwarfA3", 0.0);
        DWARFA4 = BUILDER.comment("Dwarf A4 cooldown (0.0)").define("DwarfA4", 0.0);
        // The Dwarf is the only race in these files whose passive cooldown defaults to a non-zero
        // value, 80.0.
        DWARFPASSIVE = BUILDER.comment("Dwarf Passive cooldown (80.0)").define("DwarfPassive", 80.0);
        DWARFHP = BUILDER.comment("Dwarf HP (20.0)").define("DwarfHP", 20.0);
        // Height and width default to 0.86 rather than the 1.0 used for Wolfman and Dragonborn.
        DWARFHEIGHT = BUILDER.comment("Dwarf Height (0.86)").define("DwarfHeight", 0.86);
        DWARFWIDTH = BUILDER.comment("Dwarf Width (0.86)").define("DwarfWidth", 0.86);
        BUILDER.pop();

        // Must stay after the pop so the Dwarf section is closed before the spec is frozen.
        SPEC = BUILDER.build();

    }
}
