/*
 * Declares the Elf's Forge common config: an allow switch and eight doubles for four ability
 * cooldowns, a passive cooldown, HP, height and width. Each is a ConfigValue handle defined in one
 * Elf section, and all of them are compiled into SPEC.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.Builder;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;

public class ElfCommonConfiguration {
    public static final Builder BUILDER = new Builder();
    public static final ForgeConfigSpec SPEC;
    public static final ConfigValue<Boolean> ELFALLOW;
    public static final ConfigValue<Double> ELFA1;
    public static final ConfigValue<Double> ELFA2;
    public static final ConfigValue<Double> ELFA3;
    public static final ConfigValue<Double> ELFA4;
    public static final ConfigValue<Double> ELFPASSIVE;
    public static final ConfigValue<Double> ELFHP;
    public static final ConfigValue<Double> ELFHEIGHT;
    public static final ConfigValue<Double> ELFWIDTH;



    static {
        BUILDER.push("Elf");

        ELFALLOW = BUILDER.comment("Allow the Elf? (True)").define("ElfAllow", true);
        // The .0 is needed because define infers its type from the default, so an int literal
        // would give ConfigValue<Integer> and not compile against this Double field.
        ELFA1 = BUILDER.comment("Elf A1 cooldown (280.0)").define("ElfA1",280.0);
        ELFA2 = BUILDER.comment("Elf A2 cooldown (280.0)").define("ElfA2",280.0);
        ELFA3 = BUILDER.comment("Elf A3 cooldown (400.0)").define("ElfA3",400.0);
        ELFA4 = BUILDER.comment("Elf A4 cooldown (600.0)").define("ElfA4",600.0);
        ELFPASSIVE = BUILDER.comment("Elf Passive cooldown (0.0)").define("ElfPassive", 0.0);
        ELFHP = BUILDER.comment("Elf HP (20.0)").define("ElfHP", 20.0);
        ELFHEIGHT = BUILDER.comment("Elf Height (1.1)").define("ElfHeight", 1.1);
        ELFWIDTH = BUILDER.comment("Elf Width (1.0)").define("ElfWidth", 1.0);

        BUILDER.pop();
        // build() must come after every define and the pop, because anything defined on BUILDER
        // later is not part of SPEC.
        SPEC = BUILDER.build();
    }



}
