/*
 * Declares the Pixie section of a Forge common config, with the same shape as the other race
 * classes: one allow switch plus cooldown, health and size doubles. The static block has to run
 * push, every define, pop and then build, in that order. SPEC holds the finished spec, and each
 * ConfigValue field reads its own key from it once the config is loaded.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class PixieCommonConfiguration {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> PIXIEALLOW;
    public static final ForgeConfigSpec.ConfigValue<Double> PIXIEA1;
    public static final ForgeConfigSpec.ConfigValue<Double> PIXIEA2;
    public static final ForgeConfigSpec.ConfigValue<Double> PIXIEA3;
    public static final ForgeConfigSpec.ConfigValue<Double> PIXIEA4;
    public static final ForgeConfigSpec.ConfigValue<Double> PIXIEPASSIVE;
    public static final ForgeConfigSpec.ConfigValue<Double> PIXIEHP;
    public static final ForgeConfigSpec.ConfigValue<Double> PIXIEHEIGHT;
    public static final ForgeConfigSpec.ConfigValue<Double> PIXIEWIDTH;


    static {
        // Every key that follows goes under Pixie, so PixieHP becomes Pixie.PixieHP.
        BUILDER.push("Pixie");

        // define infers the stored type from its default, a Boolean here and Double for the rest.
        PIXIEALLOW = BUILDER.comment("Allow the Pixie? (True)").define("PixieAllow", true);
        PIXIEA1 = BUILDER.comment("Pixie A1 cooldown (520.0)").define("PixieA1", 520.0D);
        PIXIEA2 = BUILDER.comment("Pixie A2 cooldown (680.0)").define("PixieA2", 680.0D);
        PIXIEA3 = BUILDER.comment("Pixie A3 cooldown (1250.0)").define("PixieA3", 1250.0D);
        PIXIEA4 = BUILDER.comment("Pixie A4 cooldown (360.0)").define("PixieA4", 360.0D);
        PIXIEPASSIVE = BUILDER.comment("Pixie Passive cooldown (0.0)").define("PixiePassive", 0.0D);
        // No range is set, so zero or negative health is accepted. The only thing checked is that
        // the value's type matches the default.
        PIXIEHP = BUILDER.comment("Pixie HP (6.0)").define("PixieHP", 6.0D);
        PIXIEHEIGHT = BUILDER.comment("Pixie Height (0.2)").define("PixieHeight", 0.2D);
        PIXIEWIDTH = BUILDER.comment("Pixie Width (0.2)").define("PixieWidth", 0.2D);


        BUILDER.pop();
        // Runs once, when the class initializes, because it sits in the static block.
        SPEC = BUILDER.build();
    }
}
