/*
 * Declares the Troll section of a Forge common config. The static block defines one boolean allow
 * switch and eight doubles under "Troll", then closes the section and builds SPEC. Field order
 * follows the other race classes, and each key is the section name plus the define name, such as
 * Troll.TrollPassive with default 240.0.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class TrollCommonConfiguration {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> TROLLALLOW;
    public static final ForgeConfigSpec.ConfigValue<Double> TROLLA1;
    public static final ForgeConfigSpec.ConfigValue<Double> TROLLA2;
    public static final ForgeConfigSpec.ConfigValue<Double> TROLLA3;
    public static final ForgeConfigSpec.ConfigValue<Double> TROLLA4;
    public static final ForgeConfigSpec.ConfigValue<Double> TROLLPASSIVE;
    public static final ForgeConfigSpec.ConfigValue<Double> TROLLHP;
    public static final ForgeConfigSpec.ConfigValue<Double> TROLLHEIGHT;
    public static final ForgeConfigSpec.ConfigValue<Double> TROLLWIDTH;



    static {
        // All nine defines below are nested under this section until pop().
        BUILDER.push("Troll");

        // comment() applies only to the next define, so each value gets its own description line
        // in the file.
        TROLLALLOW = BUILDER.comment("Allow the Troll? (True)").define("TrollAllow", true);
        TROLLA1 = BUILDER.comment("Troll A1 cooldown (400.0)").define("TrollA1", 400.0D);
        TROLLA2 = BUILDER.comment("Troll A2 cooldown (320.0)").define("TrollA2", 320.0D);
        TROLLA3 = BUILDER.comment("Troll A3 cooldown (0.0)").define("TrollA3", 0.0D);
        TROLLA4 = BUILDER.comment("Troll A4 cooldown (0.0)").define("TrollA4", 0.0D);
        TROLLPASSIVE = BUILDER.comment("Troll Passive cooldown (240.0)").define("TrollPassive", 240.0D);
        TROLLHP = BUILDER.comment("Troll HP (24.0)").define("TrollHP", 24.0D);
        // Height and width default to the same 1.2, and each can be changed on its own.
        TROLLHEIGHT = BUILDER.comment("Troll Height (1.2)").define("TrollHeight", 1.2D);
        TROLLWIDTH = BUILDER.comment("Troll Width (1.2)").define("TrollWidth", 1.2D);



        BUILDER.pop();
        // SPEC is final and is assigned only here, after every ConfigValue field has been set.
        SPEC = BUILDER.build();
    }
}
