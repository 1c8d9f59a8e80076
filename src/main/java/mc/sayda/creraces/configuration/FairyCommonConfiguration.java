/*
 * Declares the Forge common config for six fairy variants: Light, Dark, Spring, Summer, Autumn and
 * Winter. Each variant has an allow switch and eight doubles for four ability cooldowns, a passive
 * cooldown, HP, height and width, held as ConfigValue handles. The static initializer handles the
 * variants in that order: it opens a section with push, defines the nine keys and closes the
 * section with pop. It finally builds one SPEC from the shared builder, and that spec covers all
 * six sections.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.Builder;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;

public class FairyCommonConfiguration {
    /**
     * Placed above the static block because static initializers run in source order, and a field
     * declared further down cannot be used there by simple name.
     */
    public static final Builder BUILDER = new Builder();
    /**
     * Assigned last in the static block, after the Winter section is closed, so the spec covers
     * every key defined before it.
     */
    public static final ForgeConfigSpec SPEC;
    /**
     * Each variant's nine fields follow one order (switch, A1 to A4, passive, HP, height, width),
     * which matches the define calls in its section below.
     */
    public static final ConfigValue<Boolean> LIGHTFAIRYALLOW;
    public static final ConfigValue<Double> LIGHTFAIRYA1;
    public static final ConfigValue<Double> LIGHTFAIRYA2;
    public static final ConfigValue<Double> LIGHTFAIRYA3;
    public static final ConfigValue<Double> LIGHTFAIRYA4;
    public static final ConfigValue<Double> LIGHTFAIRYPASSIVE;
    public static final ConfigValue<Double> LIGHTFAIRYHP;
    public static final ConfigValue<Double> LIGHTFAIRYHEIGHT;
    public static final ConfigValue<Double> LIGHTFAIRYWIDTH;
    /**
     * Like every static final here, each of these must be assigned exactly once in the static
     * block, or the class does not compile.
     */
    public static final ConfigValue<Boolean> DARKFAIRYALLOW;
    public static final ConfigValue<Double> DARKFAIRYA1;
    public static final ConfigValue<Double> DARKFAIRYA2;
    public static final ConfigValue<Double> DARKFAIRYA3;
    public static final ConfigValue<Double> DARKFAIRYA4;
    public static final ConfigValue<Double> DARKFAIRYPASSIVE;
    public static final ConfigValue<Double> DARKFAIRYHP;
    public static final ConfigValue<Double> DARKFAIRYHEIGHT;
    public static final ConfigValue<Double> DARKFAIRYWIDTH;
    public static final ConfigValue<Boolean> SPRINGFAIRYALLOW;
    public static final ConfigValue<Double> SPRINGFAIRYA1;
    public static final ConfigValue<Double> SPRINGFAIRYA2;
    public static final ConfigValue<Double> SPRINGFAIRYA3;
    public static final ConfigValue<Double> SPRINGFAIRYA4;
    public static final ConfigValue<Double> SPRINGFAIRYPASSIVE;
    public static final ConfigValue<Double> SPRINGFAIRYHP;
    public static final ConfigValue<Double> SPRINGFAIRYHEIGHT;
    public static final ConfigValue<Double> SPRINGFAIRYWIDTH;
    public static final ConfigValue<Boolean> SUMMERFAIRYALLOW;
    public static final ConfigValue<Double> SUMMERFAIRYA1;
    public static final ConfigValue<Double> SUMMERFAIRYA2;
    public static final ConfigValue<Double> SUMMERFAIRYA3;
    public static final ConfigValue<Double> SUMMERFAIRYA4;
    public static final ConfigValue<Double> SUMMERFAIRYPASSIVE;
    public static final ConfigValue<Double> SUMMERFAIRYHP;
    public static final ConfigValue<Double> SUMMERFAIRYHEIGHT;
    public static final ConfigValue<Double> SUMMERFAIRYWIDTH;
    public static final ConfigValue<Boolean> AUTUMNFAIRYALLOW;
    public static final ConfigValue<Double> AUTUMNFAIRYA1;
    public static final ConfigValue<Double> AUTUMNFAIRYA2;
    public static final ConfigValue<Double> AUTUMNFAIRYA3;
    public static final ConfigValue<Double> AUTUMNFAIRYA4;
    public static final ConfigValue<Double> AUTUMNFAIRYPASSIVE;
    public static final ConfigValue<Double> AUTUMNFAIRYHP;
    public static final ConfigValue<Double> AUTUMNFAIRYHEIGHT;
    public static final ConfigValue<Double> AUTUMNFAIRYWIDTH;
    public static final ConfigValue<Boolean> WINTERFAIRYALLOW;
    public static final ConfigValue<Double> WINTERFAIRYA1;
    public static final ConfigValue<Double> WINTERFAIRYA2;
    public static final ConfigValue<Double> WINTERFAIRYA3;
    public static final ConfigValue<Double> WINTERFAIRYA4;
    public static final ConfigValue<Double> WINTERFAIRYPASSIVE;
    public static final ConfigValue<Double> WINTERFAIRYHP;
    public static final ConfigValue<Double> WINTERFAIRYHEIGHT;
    public static final ConfigValue<Double> WINTERFAIRYWIDTH;



    static {
        // A section name with spaces is written to the TOML file as a quoted table name. Keys stay
        // unqualified within it, so the full path here is Light Fairy followed by LightFairyA1.
        BUILDER.push("Light Fairy");

        // If this key is missing or is not a boolean when the file is loaded, Forge corrects it to
        // the default, true.
        LIGHTFAIRYALLOW = BUILDER.comment("Allow the Light Fairy? (True)").define("LightFairyAllow", true);
        // The .0 is needed because define infers its type from the default, so 360 would give
        // ConfigValue<Integer> and not compile against this Double field.
        LIGHTFAIRYA1 = BUILDER.comment("Light Fairy A1 cooldown (360.0)").define("LightFairyA1",360.0);
        LIGHTFAIRYA2 = BUILDER.comment("Light Fairy A2 cooldown (720.0)").define("LightFairyA2",720.0);
        // No range is checked, so a cooldown of zero, as here, or a negative number is kept as
        // written.
        LIGHTFAIRYA3 = BUILDER.comment("Light Fairy A3 cooldown (0.0)").define("LightFairyA3", 0.0);
        LIGHTFAIRYA4 = BUILDER.comment("Light Fairy A4 cooldown (0.0)").define("LightFairyA4", 0.0);
        LIGHTFAIRYPASSIVE = BUILDER.comment("Light Fairy Passive cooldown (0.0)").define("LightFairyPassive", 0.0);
        // All six fairies default HP to 10.0 and height and width to 0.2. Each is a separate key,
        // so changing one variant's value leaves the others alone.
        LIGHTFAIRYHP = BUILDER.comment("Light Fairy HP (10.0)").define("LightFairyHP", 10.0);
        LIGHTFAIRYHEIGHT = BUILDER.comment("Light Fairy Height (0.2)").define("LightFairyHeight", 0.2);
        LIGHTFAIRYWIDTH = BUILDER.define("LightFairyWidth", 0.2);

        // Closing the section here is required, because without it the next push would nest Dark
        // Fairy inside Light Fairy and every Dark key's path would gain a Light Fairy prefix.
        BUILDER.pop();

        BUILDER.push("Dark Fairy");

        // Each following section repeats the same pattern of push, nine defines and pop. Among the
        // defaults only A1 differs between variants, while A2 is 720.0 and A3, A4 and passive are
        // 0.0 for all six.
        DARKFAIRYALLOW = BUILDER.comment("Allow the Dark Fairy? (True)").define("DarkFairyAllow", true);
        DARKFAIRYA1 = BUILDER.comment("Dark Fairy A1 cooldown (820.0)").define("DarkFairyA1",820.0);
        DARKFAIRYA2 = BUILDER.comment("Dark Fairy A2 cooldown (720.0)").define("DarkFairyA2",720.0);
        DARKFAIRYA3 = BUILDER.comment("Dark Fairy A3 cooldown (0.0)").define("DarkFairyA3", 0.0);
        DARKFAIRYA4 = BUILDER.comment("Dark Fairy A4 cooldown (0.0)").define("DarkFairyA4", 0.0);
        DARKFAIRYPASSIVE = BUILDER.comment("Dark Fairy Passive cooldown (0.0)").define("DarkFairyPassive", 0.0);
        DARKFAIRYHP = BUILDER.comment("Dark Fairy HP (10.0)").define("DarkFairyHP", 10.0);
        DARKFAIRYHEIGHT = BUILDER.comment("Dark Fairy Height (0.2)").define("DarkFairyHeight", 0.2);
        DARKFAIRYWIDTH = BUILDER.comment("Dark Fairy Width (0.2)").define("DarkFairyWidth", 0.2);

        BUILDER.pop();

        // Spring and Autumn both default A1 to 580.0, yet they are independent keys in different
        // sections.
        BUILDER.push("Spring Fairy");

        SPRINGFAIRYALLOW = BUILDER.comment("Allow the Spring Fairy? (True)").define("SpringFairyAllow", true);
        SPRINGFAIRYA1 = BUILDER.comment("Spring Fairy A1 cooldown (580.0)").define("SpringFairyA1",580.0);
        SPRINGFAIRYA2 = BUILDER.comment("Spring Fairy A2 cooldown (720.0)").define("SpringFairyA2",720.0);
        SPRINGFAIRYA3 = BUILDER.comment("Spring Fairy A3 cooldown (0.0)").define("SpringFairyA3", 0.0);
        SPRINGFAIRYA4 = BUILDER.comment("Spring Fairy A4 cooldown (0.0)").define("SpringFairyA4", 0.0);
        SPRINGFAIRYPASSIVE = BUILDER.comment("Spring Fairy Passive cooldown (0.0)").define("SpringFairyPassive", 0.0);
        SPRINGFAIRYHP = BUILDER.comment("Spring Fairy HP (10.0)").define("SpringFairyHP", 10.0);
        SPRINGFAIRYHEIGHT = BUILDER.comment("Spring Fairy Height (0.2)").define("SpringFairyHeight", 0.2);
        SPRINGFAIRYWIDTH = BUILDER.comment("Spring Fairy Width (0.2)").define("SpringFairyWidth", 0.2);

        BUILDER.pop();

        BUILDER.push("Summer Fairy");

        SUMMERFAIRYALLOW = BUILDER.comment("Allow the Summer Fairy? (True)").define("SummerFairyAllow", true);
        // Summer's A1 default of 60.0 is the lowest of the six variants.
        SUMMERFAIRYA1 = BUILDER.comment("Summer Fairy A1 cooldown (60.0)").define("SummerFairyA1",60.0);
        SUMMERFAIRYA2 = BUILDER.comment("Summer Fairy A2 cooldown (720.0)").define("SummerFairyA2",720.0);
        SUMMERFAIRYA3 = BUILDER.comment("Summer Fairy A3 cooldown (0.0)").define("SummerFairyA3", 0.0);
        SUMMERFAIRYA4 = BUILDER.comment("Summer Fairy A4 cooldown (0.0)").define("SummerFairyA4", 0.0);
        SUMMERFAIRYPASSIVE = BUILDER.comment("Summer Fairy Passive cooldown (0.0)").define("SummerFairyPassive", 0.0);
        SUMMERFAIRYHP = BUILDER.comment("Summer Fairy HP (10.0)").define("SummerFairyHP", 10.0);
        SUMMERFAIRYHEIGHT = BUILDER.comment("Summer Fairy Height (0.2)").define("SummerFairyHeight", 0.2);
        SUMMERFAIRYWIDTH = BUILDER.comment("Summer Fairy Width (0.2)").define("SummerFairyWidth", 0.2);

        BUILDER.pop();

        BUILDER.push("Autumn Fairy");

        // The key string, not the Java field name, decides which file entry a handle reads, so
        // editing a key string makes the handle read a different entry, starting from its default.
        AUTUMNFAIRYALLOW = BUILDER.comment("Allow the Autumn Fairy? (True)").define("AutumnFairyAllow", true);
        AUTUMNFAIRYA1 = BUILDER.comment("Autumn Fairy A1 cooldown (580.0)").define("AutumnFairyA1",580.0);
        AUTUMNFAIRYA2 = BUILDER.comment("Autumn Fairy A2 cooldown (720.0)").define("AutumnFairyA2",720.0);
        AUTUMNFAIRYA3 = BUILDER.comment("Autumn Fairy A3 cooldown (0.0)").define("AutumnFairyA3", 0.0);
        AUTUMNFAIRYA4 = BUILDER.comment("Autumn Fairy A4 cooldown (0.0)").define("AutumnFairyA4", 0.0);
        AUTUMNFAIRYPASSIVE = BUILDER.comment("Autumn Fairy Passive cooldown (0.0)").define("AutumnFairyPassiive", 0.0);
        AUTUMNFAIRYHP = BUILDER.comment("Autumn Fairy HP (10.0)").define("AutumnFairyHP", 10.0);
        AUTUMNFAIRYHEIGHT = BUILDER.comment("Autumn Fairy Height (0.2)").define("AutumnFairyHeight", 0.2);
        AUTUMNFAIRYWIDTH = BUILDER.comment("Autumn Fairy Width (0.2)").define("AutumnFairyWidth", 0.2);

        BUILDER.pop();

        // Last section, and the pop after it returns the builder to the top level just before
        // build.
        BUILDER.push("Winter Fairy");

        WINTERFAIRYALLOW = BUILDER.comment("Allow the Winter Fairy? (True)").define("WinterFairyAllow", true);
        WINTERFAIRYA1 = BUILDER.comment("Winter Fairy A1 cooldown (180.0)").define("WinterFairyA1",180.0);
        WINTERFAIRYA2 = BUILDER.comment("Winter Fairy A2 cooldown (720.0)").define("WinterFairyA2",720.0);
        WINTERFAIRYA3 = BUILDER.comment("Winter Fairy A3 cooldown (0.0)").define("WinterFairyA3", 0.0);
        WINTERFAIRYA4 = BUILDER.comment("Winter Fairy A4 cooldown (0.0)").define("WinterFairyA4", 0.0);
        WINTERFAIRYPASSIVE = BUILDER.comment("Winter Fairy Passive cooldown (0.0)").define("WinterFairyPassive", 0.0);
        WINTERFAIRYHP = BUILDER.comment("Winter Fairy HP (10.0)").define("WinterFairyHP", 10.0);
        WINTERFAIRYHEIGHT = BUILDER.comment("Winter Fairy Height (0.2)").define("WinterFairyHeight", 0.2);
        WINTERFAIRYWIDTH = BUILDER.comment("Winter Fairy Width (0.2)").define("WinterFairyWidth", 0.2);

        BUILDER.pop();
        // A single spec holds all six sections, so they load and save together as one config.
        SPEC = BUILDER.build();
    }



}
