/*
 * Declares the Orc section of a Forge common config. A static block opens the section "Orc" on
 * this class's own builder and defines one boolean and eight doubles. Each value gets a default
 * and a comment that is written into the file. The block then closes the section and builds SPEC.
 * Keys are paths under the section, so OrcA1 is stored as Orc.OrcA1, with default 1800.0.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class OrcCommonConfiguration {

    /**
     * Its field initializer runs before the static block below, which depends on it.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> ORCALLOW;
    public static final ForgeConfigSpec.ConfigValue<Double> ORCA1;
    public static final ForgeConfigSpec.ConfigValue<Double> ORCA2;
    public static final ForgeConfigSpec.ConfigValue<Double> ORCA3;
    public static final ForgeConfigSpec.ConfigValue<Double> ORCA4;
    public static final ForgeConfigSpec.ConfigValue<Double> ORCPASSIVE;
    public static final ForgeConfigSpec.ConfigValue<Double> ORCHP;
    public static final ForgeConfigSpec.ConfigValue<Double> ORCHEIGHT;
    public static final ForgeConfigSpec.ConfigValue<Double> ORCWIDTH;

    static {

        BUILDER.push("Orc");

        ORCALLOW = BUILDER.comment("Allow the Orc? (True)").define("OrcAllow", true);
        ORCA1 = BUILDER.comment("Orc A1 cooldown (1800.0)").define("OrcA1", 1800.0D);
        ORCA2 = BUILDER.comment("Orc A2 cooldown (520.0)").define("OrcA2", 520.0D);
        ORCA3 = BUILDER.comment("Orc A3 cooldown (0.0)").define("OrcA3", 0.0D);
        ORCA4 = BUILDER.comment("Orc A4 cooldown (0.0)").define("OrcA4", 0.0D);
        ORCPASSIVE = BUILDER.comment("Orc Passive cooldown (0.0)").define("OrcPassive", 0.0D);
        ORCHP = BUILDER.comment("Orc HP (24.0)").define("OrcHP", 24.0D);
        ORCHEIGHT = BUILDER.comment("Orc Height (1.0)").define("OrcHeight", 1.0D);
        ORCWIDTH = BUILDER.comment("Orc Width (1.0)").define("OrcWidth", 1.0D);

        BUILDER.pop();
        // Built after every define, because a value defined later would not be part of SPEC.
        SPEC = BUILDER.build();
    }
}
