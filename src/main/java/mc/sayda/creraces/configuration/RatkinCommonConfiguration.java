/*
 * Declares the Ratkin section of a Forge common config. It has the allow switch, cooldowns, health
 * and size that the other race classes have, plus two extra doubles, PoisonEmitter and RatVenom.
 * All eleven values are defined inside the static block between push and pop. SPEC is built only
 * after the last one, so it contains all of them.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class RatkinCommonConfiguration {
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> RATKINALLOW;
    public static final ForgeConfigSpec.ConfigValue<Double> RATKINA1;
    public static final ForgeConfigSpec.ConfigValue<Double> RATKINA2;
    public static final ForgeConfigSpec.ConfigValue<Double> RATKINA3;
    public static final ForgeConfigSpec.ConfigValue<Double> RATKINA4;
    public static final ForgeConfigSpec.ConfigValue<Double> RATKINPASSIVE;
    public static final ForgeConfigSpec.ConfigValue<Double> RATKINHP;
    public static final ForgeConfigSpec.ConfigValue<Double> RATKINHEIGHT;
    public static final ForgeConfigSpec.ConfigValue<Double> RATKINWIDTH;
    public static final ForgeConfigSpec.ConfigValue<Double> POISONEMITTER;
    public static final ForgeConfigSpec.ConfigValue<Double> RATVENOM;


    static {
        // Opens the Ratkin section. RatkinA1 is therefore stored at Ratkin.RatkinA1, and so on for
        // each key below.
        BUILDER.push("Ratkin");

        RATKINALLOW = BUILDER.comment("Allow the Ratkin?").define("RatkinAllow", true);
        RATKINA1 = BUILDER.comment("Ratkin A1 cooldown (420.0)").define("RatkinA1", 420.0D);
        RATKINA2 = BUILDER.comment("Ratkin A2 cooldown (1200.0)").define("RatkinA2", 1200.0D);
        RATKINA3 = BUILDER.comment("Ratkin A3 cooldown (360.0)").define("RatkinA3", 360.0D);
        RATKINA4 = BUILDER.comment("Ratkin A4 cooldown (0.0)").define("RatkinA4", 0.0D);
        RATKINPASSIVE = BUILDER.comment("Ratkin Passive cooldown (12.0)").define("RatkinPassive", 12.0D);
        RATKINHP = BUILDER.comment("Kitsune HP (16.0)").define("RatkinHP", 12.0D);
        RATKINHEIGHT = BUILDER.comment("Ratkin Height (0.65)").define("RatkinHeight", 0.65D);
        RATKINWIDTH = BUILDER.comment("Ratkin Width (0.65)").define("RatkinWidth", 0.65D);
        // Both extra values sit in the same section, so their keys are Ratkin.PoisonEmitter and
        // Ratkin.RatVenom.
        POISONEMITTER = BUILDER.comment("Poison Emitter duration (2400.0)").define("PoisonEmitter", 2400.0D);
        // Like the other doubles, this has no range limit, so any value of the right type, zero
        // included, is kept as written.
        RATVENOM = BUILDER.comment("Rat Venom effect scaling (0.04)").define("RatVenom", 0.04D);

        // Closes the section before build(), matching the push at the top of the block.
        BUILDER.pop();
        SPEC = BUILDER.build();

    }
}
