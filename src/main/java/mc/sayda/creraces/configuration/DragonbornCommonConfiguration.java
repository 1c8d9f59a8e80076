/*
 * Declares a Forge configuration spec whose "Dragonborn" section holds an allow switch and eight
 * numeric settings. Three sections named Dragonborn 2 to 4 follow, holding one boolean each. The
 * static initializer defines these in order through one builder, closes every push with a pop, and
 * builds SPEC last.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class DragonbornCommonConfiguration {

    /**
     * Declared before the static block, so it is already set when the block's first push runs.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> DRAGONBORNALLOW;
    public static final ForgeConfigSpec.ConfigValue<Double> DRAGONBORNA1;
    public static final ForgeConfigSpec.ConfigValue<Double> DRAGONBORNA2;
    public static final ForgeConfigSpec.ConfigValue<Double> DRAGONBORNA3;
    public static final ForgeConfigSpec.ConfigValue<Double> DRAGONBORNA4;
    public static final ForgeConfigSpec.ConfigValue<Double> DRAGONBORNPASSIVE;
    public static final ForgeConfigSpec.ConfigValue<Double> DRAGONBORNHP;
    public static final ForgeConfigSpec.ConfigValue<Double> DRAGONBORNHEIGHT;
    public static final ForgeConfigSpec.ConfigValue<Double> DRAGONBORNWIDTH;

    public static final ForgeConfigSpec.ConfigValue<Boolean> TEST124;
    public static final ForgeConfigSpec.ConfigValue<Boolean> TEST324;
    public static final ForgeConfigSpec.ConfigValue<Boolean> TEST654;

    static {

        BUILDER.push("Dragonborn");
        DRAGONBORNALLOW = BUILDER.comment("Allow the Dragonborn? (True)").define("DragonbornAllow", true);
        // Only A1 has a non-zero default cooldown here; A2 to A4 and the passive default to 0.0.
        DRAGONBORNA1 = BUILDER.comment("Dragonborn A1 cooldown (180.0)").define("DragonbornA1", 180.0);
        DRAGONBORNA2 = BUILDER.comment("Dragonborn A2 cooldown (0.0)").define("DragonbornA2", 0.0);
        DRAGONBORNA3 = BUILDER.comment("Dragonborn A3 cooldown (0.0)").define("DragonbornA3", 0.0);
        DRAGONBORNA4 = BUILDER.comment("Dragonborn A4 cooldown (0.0)").define("DragonbornA4", 0.0);
        DRAGONBORNPASSIVE = BUILDER.comment("Dragonborn Passive cooldown (0.0)").define("DragonbornPassive", 0.0);
        DRAGONBORNHP = BUILDER.comment("Dragonborn HP (20.0)").define("DragonbornHP", 20.0);
        // Height and width are Doubles defaulting to 1.0. The same type check applies, so 1
        // without a decimal point in the file is reset to the default.
        DRAGONBORNHEIGHT = BUILDER.comment("Dragonborn Height (1.0)").define("DragonbornHeight", 1.0);
        DRAGONBORNWIDTH = BUILDER.comment("Dragonborn Width (1.0)").define("DragonbornWidth", 1.0);
        BUILDER.pop();

        BUILDER.push("Dragonborn 2");
        TEST124 = BUILDER.define("test124", true);
        BUILDER.pop();
        BUILDER.push("Dragonborn 3");
        TEST324 = BUILDER.define("test324", true);
        BUILDER.pop();
        BUILDER.push("Dragonborn 4");
        TEST654 = BUILDER.define("test654", true);
        BUILDER.pop();

        SPEC = BUILDER.build();

    }
}
