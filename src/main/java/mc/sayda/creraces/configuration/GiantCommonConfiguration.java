/*
 * Declares the Giant's Forge common config: an allow switch and eight doubles for four ability
 * cooldowns, a passive cooldown, HP, height and width. Each is a ConfigValue defined in one Giant
 * section before SPEC is built.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.Builder;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;

public class GiantCommonConfiguration {
    public static final Builder BUILDER = new Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ConfigValue<Boolean> GIANTALLOW;
    public static final ConfigValue<Double> GIANTA1;
    public static final ConfigValue<Double> GIANTA2;
    public static final ConfigValue<Double> GIANTA3;
    public static final ConfigValue<Double> GIANTA4;
    public static final ConfigValue<Double> GIANTPASSIVE;
    public static final ConfigValue<Double> GIANTHP;
    public static final ConfigValue<Double> GIANTHEIGHT;
    public static final ConfigValue<Double> GIANTWIDTH;



    static {
        // Every key below is stored under this section, so the full path of GiantHP is
        // Giant.GiantHP, and pop closes the section before build.
        BUILDER.push("Giant");

        GIANTALLOW = BUILDER.comment("Allow the Giant? (True)").define("GiantAllow", true);
        // Each define's default is what the file gets when the key is absent or holds a value of
        // another type.
        GIANTA1 = BUILDER.comment("Giant A1 cooldown (1200.0)").define("GiantA1",1200.0);
        GIANTA2 = BUILDER.comment("Giant A2 cooldown (880.0)").define("GiantA2",880.0);
        GIANTA3 = BUILDER.comment("Giant A3 cooldown (0.0)").define("GiantA3", 0.0);
        GIANTA4 = BUILDER.comment("Giant A4 cooldown (0.0)").define("GiantA4", 0.0);
        GIANTPASSIVE = BUILDER.comment("Giant Passive cooldown (0.0)").define("GiantPassive", 0.0);
        GIANTHP = BUILDER.comment("Giant HP (32.0)").define("GiantHP", 32.0);
        GIANTHEIGHT = BUILDER.comment("Giant Height (2.0)").define("GiantHeight", 2.0);
        GIANTWIDTH = BUILDER.comment("Giant Width (2.0)").define("GiantWidth", 2.0);

        BUILDER.pop();
        SPEC = BUILDER.build();
    }



}
