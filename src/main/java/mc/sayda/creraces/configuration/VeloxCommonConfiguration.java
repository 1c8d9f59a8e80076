/*
 * Declares the Velox section of a Forge common config. The static block pushes "Velox", defines an
 * allow switch and eight doubles, pops, and builds SPEC from this class's own builder. The
 * ConfigValue fields are how other code reads each setting, for example Velox.VeloxA2 with default
 * 80.0.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class VeloxCommonConfiguration {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> VELOXALLOW;
    public static final ForgeConfigSpec.ConfigValue<Double> VELOXA1;
    public static final ForgeConfigSpec.ConfigValue<Double> VELOXA2;
    public static final ForgeConfigSpec.ConfigValue<Double> VELOXA3;
    public static final ForgeConfigSpec.ConfigValue<Double> VELOXA4;
    public static final ForgeConfigSpec.ConfigValue<Double> VELOXPASSIVE;
    public static final ForgeConfigSpec.ConfigValue<Double> VELOXHP;
    public static final ForgeConfigSpec.ConfigValue<Double> VELOXHEIGHT;
    public static final ForgeConfigSpec.ConfigValue<Double> VELOXWIDTH;


    static {
        // Nests every following key under Velox until the matching pop().
        BUILDER.push("Velox");


        // A Boolean default makes define store and validate this entry as a boolean.
        VELOXALLOW = BUILDER.comment("Allow the Velox? (True)").define("VeloxAllow", true);
        VELOXA1 = BUILDER.comment("Velox A1 cooldown (100.0)").define("VeloxA1", 100.0D);
        VELOXA2 = BUILDER.comment("Velox A2 cooldown (80.0)").define("VeloxA2", 80.0D);
        VELOXA3 = BUILDER.comment("Velox A3 cooldown (0.0)").define("VeloxA3", 0.0D);
        VELOXA4 = BUILDER.comment("Velox A4 cooldown (0.0)").define("VeloxA4", 0.0D);
        VELOXPASSIVE = BUILDER.comment("Velox Passive cooldown (12.0)").define("VeloxPassive", 12.0D);
        VELOXHP = BUILDER.comment("Velox HP (20.0)").define("VeloxHP", 20.0D);
        // Height and width have separate defaults here, 1.1 and 1.0, so the two can differ.
        VELOXHEIGHT = BUILDER.comment("Velox Height (1.1)").define("VeloxHeight", 1.1D);
        VELOXWIDTH = BUILDER.comment("Velox Width (1.0)").define("VeloxWidth", 1.0D);


        BUILDER.pop();
        // Runs after pop(), so the spec contains the closed Velox section with all nine values.
        SPEC = BUILDER.build();
    }
}
