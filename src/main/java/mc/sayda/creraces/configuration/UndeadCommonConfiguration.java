/*
 * Declares the Undead section of a Forge common config. Besides the allow switch, four cooldowns,
 * passive cooldown, health, height and width shared with the other races, it has one more double,
 * UndeadCap. The static block defines all ten values inside "Undead" and then pops the section and
 * builds SPEC. Keys follow the pattern Undead.<name>, for example Undead.UndeadA1 with default
 * 420.0.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class UndeadCommonConfiguration {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> UNDEADALLOW;
    public static final ForgeConfigSpec.ConfigValue<Double> UNDEADA1;
    public static final ForgeConfigSpec.ConfigValue<Double> UNDEADA2;
    public static final ForgeConfigSpec.ConfigValue<Double> UNDEADA3;
    public static final ForgeConfigSpec.ConfigValue<Double> UNDEADA4;
    public static final ForgeConfigSpec.ConfigValue<Double> UNDEADPASSIVE;
    public static final ForgeConfigSpec.ConfigValue<Double> UNDEADHP;
    public static final ForgeConfigSpec.ConfigValue<Double> UNDEADHEIGHT;
    public static final ForgeConfigSpec.ConfigValue<Double> UNDEADWIDTH;


    /**
     * Declared apart from the standard nine fields but defined in the same section, so its key is
     * Undead.UndeadCap.
     */
    public static final ForgeConfigSpec.ConfigValue<Double> UNDEADCAP;


    static {

        // Opens the section that every define in this block falls under.
        BUILDER.push("Undead");

        UNDEADALLOW = BUILDER.comment("Allow the Undead? (True)").define("UndeadAllow", true);
        UNDEADA1 = BUILDER.comment("Undead A1 cooldown (420.0)").define("UndeadA1", 420.0D);
        UNDEADA2 = BUILDER.comment("Undead A2 cooldown (420.0)").define("UndeadA2", 420.0D);
        UNDEADA3 = BUILDER.comment("Undead A3 cooldown (420.0)").define("UndeadA3", 420.0D);
        UNDEADA4 = BUILDER.comment("Undead A4 cooldown (4200.0)").define("UndeadA4", 2400.0D);
        UNDEADPASSIVE = BUILDER.comment("Undead Passive cooldown (100.0)").define("UndeadPassive", 100.0D);
        UNDEADHP = BUILDER.comment("Undead Health (20.0)").define("UndeadHP", 20.0D);
        UNDEADHEIGHT = BUILDER.comment("Undead Height (1.0)").define("UndeadHeight", 1.0D);
        UNDEADWIDTH = BUILDER.comment("Undead Width  (1.0)").define("UndeadWidth", 1.0D);


        // Stored as a Double like the other values, so a caller that needs a whole number has to
        // convert what get() returns.
        UNDEADCAP = BUILDER.comment("Undead Summon Cap (20.0)").define("UndeadCap", 20.0D);


        BUILDER.pop();
        // Built last, so UndeadCap is included in SPEC alongside the standard values.
        SPEC = BUILDER.build();
    }
}
