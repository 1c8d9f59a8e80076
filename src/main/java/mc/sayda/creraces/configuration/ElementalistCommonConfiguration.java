/*
 * Declares the Elementalist's Forge common config: an allow switch and eight doubles for four
 * ability cooldowns, a passive cooldown, HP, height and width. The static initializer defines each
 * one as a ConfigValue inside a single Elementalist section, then builds SPEC from the same
 * builder.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.Builder;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;

public class ElementalistCommonConfiguration {
    /**
     * Must stay above the static block, because Java runs static initializers in source order and
     * rejects a simple-name use of a field declared further down.
     */
    public static final Builder BUILDER = new Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ConfigValue<Boolean> ELEMENTALISTALLOW;
    public static final ConfigValue<Double> ELEMENTALISTA1;
    public static final ConfigValue<Double> ELEMENTALISTA2;
    public static final ConfigValue<Double> ELEMENTALISTA3;
    public static final ConfigValue<Double> ELEMENTALISTA4;
    public static final ConfigValue<Double> ELEMENTALISTPASSIVE;
    public static final ConfigValue<Double> ELEMENTALISTHP;
    public static final ConfigValue<Double> ELEMENTALISTHEIGHT;
    public static final ConfigValue<Double> ELEMENTALISTWIDTH;



    static {
        BUILDER.push("Elementalist");

        ELEMENTALISTALLOW = BUILDER.comment("Allow the Elementalist? (True)").define("ElementalistAllow", true);
        // comment() applies only to the next define, and define(path, default) checks the value's
        // type but not its range, so any double is kept, even zero or a negative one.
        ELEMENTALISTA1 = BUILDER.comment("Elementalist A1 cooldown (0.0)").define("ElementalistA1",0.0);
        ELEMENTALISTA2 = BUILDER.comment("Elementalist A2 cooldown (220.0)").define("ElementalistA2",220.0);
        ELEMENTALISTA3 = BUILDER.comment("Elementalist A3 cooldown (260.0)").define("ElementalistA3",260.0);
        ELEMENTALISTA4 = BUILDER.comment("Elementalist A4 cooldown (260.0)").define("ElementalistA4",260.0);
        ELEMENTALISTPASSIVE = BUILDER.comment("Elementalist Passive cooldown (0.0)").define("ElementalistPassive", 0.0);
        ELEMENTALISTHP = BUILDER.comment("Elementalist HP (20.0)").define("ElementalistHP", 20.0);
        ELEMENTALISTHEIGHT = BUILDER.comment("Elementalist Height (1.0)").define("ElementalistHeight", 1.0);
        ELEMENTALISTWIDTH = BUILDER.comment("Elementalist Width (1.0)").define("ElementalistWidth", 1.0);

        BUILDER.pop();
        SPEC = BUILDER.build();
    }



}
