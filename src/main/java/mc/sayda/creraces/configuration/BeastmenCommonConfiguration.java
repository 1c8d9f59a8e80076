/*
 * Declares a Forge configuration spec with a "Wolfman" section holding an allow switch and nine
 * numeric settings, followed by three sections that each hold a single boolean. A static
 * initializer fills every field in order through one builder: each push opens a section, each
 * define registers a key and its default under it, each pop closes it, and the final build freezes
 * the result into SPEC.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class BeastmenCommonConfiguration {

    /**
     * Must be initialized before the static block runs; Java runs static initializers in textual
     * order, so moving this field below the block would leave it null there.
     */
    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.ConfigValue<Boolean> WOLFMANALLOW;
    public static final ForgeConfigSpec.ConfigValue<Double> WOLFMANA1;
    public static final ForgeConfigSpec.ConfigValue<Double> WOLFMANA2;
    public static final ForgeConfigSpec.ConfigValue<Double> WOLFMANA3;
    public static final ForgeConfigSpec.ConfigValue<Double> WOLFMANA4;
    public static final ForgeConfigSpec.ConfigValue<Double> WOLFMANPASSIVE;
    public static final ForgeConfigSpec.ConfigValue<Double> WOLFMANHP;
    public static final ForgeConfigSpec.ConfigValue<Double> WOLFMANHEIGHT;
    public static final ForgeConfigSpec.ConfigValue<Double> WOLFMANWIDTH;
    public static final ForgeConfigSpec.ConfigValue<Double> WOLFMANSTACKLIMIT;

    public static final ForgeConfigSpec.ConfigValue<Boolean> TEST765;
    public static final ForgeConfigSpec.ConfigValue<Boolean> TEST867;
    public static final ForgeConfigSpec.ConfigValue<Boolean> TEST361;

    static {

        BUILDER.push("Wolfman");
        WOLFMANALLOW = BUILDER.comment("Allow the Wolfman? (True)").define("WolfmanAllow", true);
        // define takes its value type from the default, so 380.0 makes this a Double. A whole
        // number such as 380 written in the file is an Integer, fails the type check and is reset
        // to the default when the file is corrected.
        WOLFMANA1 = BUILDER.comment("Wolfman A1 cooldown (380.0)").define("WolfmanA1", 380.0);
        WOLFMANA2 = BUILDER.comment("Wolfman A2 cooldown (140.0)").define("WolfmanA2", 140.0);
        WOLFMANA3 = BUILDER.comment("Wolfman A3 cooldown (0.0)").define("WolfmanA3", 0.0);
        WOLFMANA4 = BUILDER.comment("Wolfman A4 cooldown (0.0)").define("WolfmanA4", 0.0);
        WOLFMANPASSIVE = BUILDER.comment("Wolfman Passive cooldown (0.0)").define("WolfmanPassive", 0.0);
        WOLFMANHP = BUILDER.comment("Wolfman HP (20.0)").define("WolfmanHP", 20.0);
        WOLFMANHEIGHT = BUILDER.comment("Wolfman Height (1.0)").define("WolfmanHeight", 1.0);
        WOLFMANWIDTH = BUILDER.comment("Wolfman Width (1.0)").define("WolfmanWidth", 1.0);
        WOLFMANSTACKLIMIT = BUILDER.comment("Wolfman Stack Limit (256.0)").define("WolfmanStackLimit", 256.0);

        // Each pop must match one push; without it the following sections would nest inside
        // Wolfman.
        BUILDER.pop();

        BUILDER.push("Beastmen 2");
        TEST765 = BUILDER.define("test765", true);
        BUILDER.pop();
        BUILDER.push("Beastmen 3");
        TEST867 = BUILDER.define("test867", true);
        BUILDER.pop();
        BUILDER.push("Beastmen 4");
        TEST361 = BUILDER.define("test361", true);
        BUILDER.pop();

        SPEC = BUILDER.build();

    }
}
