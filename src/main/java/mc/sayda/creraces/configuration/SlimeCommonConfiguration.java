/*
 * Declares the Slime section of a Forge common config. A static block opens "Slime", defines an
 * allow switch and eight doubles (four cooldowns, a passive cooldown, health, height and width),
 * then closes the section and builds SPEC. Keys read as Slime.<name>, for example Slime.SlimeHP
 * with default 10.0.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class SlimeCommonConfiguration {

    /**
     * Each race class owns its own builder, so this SPEC contains only the Slime section.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> SLIMEALLOW;
    public static final ForgeConfigSpec.ConfigValue<Double> SLIMEA1;
    public static final ForgeConfigSpec.ConfigValue<Double> SLIMEA2;
    public static final ForgeConfigSpec.ConfigValue<Double> SLIMEA3;
    public static final ForgeConfigSpec.ConfigValue<Double> SLIMEA4;
    public static final ForgeConfigSpec.ConfigValue<Double> SLIMEPASSIVE;
    public static final ForgeConfigSpec.ConfigValue<Double> SLIMEHP;
    public static final ForgeConfigSpec.ConfigValue<Double> SLIMEHEIGHT;
    public static final ForgeConfigSpec.ConfigValue<Double> SLIMEWIDTH;


    static {
        BUILDER.push("Slime");

        SLIMEALLOW = BUILDER.comment("Allow the Slime? (True)").define("SlimeAllow", true);
        SLIMEA1 = BUILDER.comment("Slime A1 cooldown (720.0)").define("SlimeA1", 720.0D);
        SLIMEA2 = BUILDER.comment("Slime A2 cooldown (660.0)").define("SlimeA2", 660.0D);
        // Written as 0.0D so that define infers Double, which matches the field type. A plain 0
        // would not compile against ConfigValue<Double>.
        SLIMEA3 = BUILDER.comment("Slime A3 cooldown (0.0)").define("SlimeA3", 0.0D);
        SLIMEA4 = BUILDER.comment("Slime A4 cooldown (0.0)").define("SlimeA4", 0.0D);
        SLIMEPASSIVE = BUILDER.comment("Slime Passive cooldown (0.0)").define("SlimePassive", 0.0D);
        SLIMEHP = BUILDER.comment("Slime HP (10.0)").define("SlimeHP", 10.0D);
        SLIMEHEIGHT = BUILDER.comment("Slime Height (1.0)").define("SlimeHeight", 1.0D);
        SLIMEWIDTH = BUILDER.comment("Slime Width (1.0)").define("SlimeWidth", 1.0D);


        BUILDER.pop();
        // Must come after pop(), so the spec is built from the finished section.
        SPEC = BUILDER.build();
    }
}
