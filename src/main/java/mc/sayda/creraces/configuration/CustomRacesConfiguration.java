/*
 * Declares a Forge configuration spec for numbered custom race slots. Names and datapack IDs are
 * defined for nine slots, CR1 to CR9, grouped into one section per kind. The full per-race
 * settings are defined only for CR1 and CR2, each in a section of its own: an allow switch, five
 * cooldowns and four switches. The static initializer defines every key inside balanced push/pop
 * pairs in that order and builds SPEC last, and other code reads a slot's settings through the
 * matching field.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class CustomRacesConfiguration {

    public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    public static final ForgeConfigSpec SPEC;

    /**
     * Slot names are String settings whose default is the slot label itself, so an untouched file
     * keeps the names CR1 to CR9.
     */
    public static final ForgeConfigSpec.ConfigValue<String> CR1NAME;
    public static final ForgeConfigSpec.ConfigValue<String> CR2NAME;
    public static final ForgeConfigSpec.ConfigValue<String> CR3NAME;
    public static final ForgeConfigSpec.ConfigValue<String> CR4NAME;
    public static final ForgeConfigSpec.ConfigValue<String> CR5NAME;
    public static final ForgeConfigSpec.ConfigValue<String> CR6NAME;
    public static final ForgeConfigSpec.ConfigValue<String> CR7NAME;
    public static final ForgeConfigSpec.ConfigValue<String> CR8NAME;
    public static final ForgeConfigSpec.ConfigValue<String> CR9NAME;

    /**
     * Every slot's datapack ID defaults to the same string, creraces, so all slots point at one
     * datapack until edited.
     */
    public static final ForgeConfigSpec.ConfigValue<String> CR1DATAPACK;
    public static final ForgeConfigSpec.ConfigValue<String> CR2DATAPACK;
    public static final ForgeConfigSpec.ConfigValue<String> CR3DATAPACK;
    public static final ForgeConfigSpec.ConfigValue<String> CR4DATAPACK;
    public static final ForgeConfigSpec.ConfigValue<String> CR5DATAPACK;
    public static final ForgeConfigSpec.ConfigValue<String> CR6DATAPACK;
    public static final ForgeConfigSpec.ConfigValue<String> CR7DATAPACK;
    public static final ForgeConfigSpec.ConfigValue<String> CR8DATAPACK;
    public static final ForgeConfigSpec.ConfigValue<String> CR9DATAPACK;


    /**
     * Per-race settings exist for CR1 and CR2; the CR2 group below mirrors this one key for key
     * with the prefix changed.
     */
    public static final ForgeConfigSpec.ConfigValue<Boolean> CR1ALLOW;
    public static final ForgeConfigSpec.ConfigValue<Double> CR1A1;
    public static final ForgeConfigSpec.ConfigValue<Double> CR1A2;
    public static final ForgeConfigSpec.ConfigValue<Double> CR1A3;
    public static final ForgeConfigSpec.ConfigValue<Double> CR1A4;
    public static final ForgeConfigSpec.ConfigValue<Double> CR1PASSIVE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> CR1NOFALLDAMAGE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> CR1INWATER;
    public static final ForgeConfigSpec.ConfigValue<Boolean> CR1ONTICK;
    public static final ForgeConfigSpec.ConfigValue<Boolean> CR1USE4ABILITIES;

    public static final ForgeConfigSpec.ConfigValue<Boolean> CR2ALLOW;
    public static final ForgeConfigSpec.ConfigValue<Double> CR2A1;
    public static final ForgeConfigSpec.ConfigValue<Double> CR2A2;
    public static final ForgeConfigSpec.ConfigValue<Double> CR2A3;
    public static final ForgeConfigSpec.ConfigValue<Double> CR2A4;
    public static final ForgeConfigSpec.ConfigValue<Double> CR2PASSIVE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> CR2NOFALLDAMAGE;
    public static final ForgeConfigSpec.ConfigValue<Boolean> CR2INWATER;
    public static final ForgeConfigSpec.ConfigValue<Boolean> CR2ONTICK;
    public static final ForgeConfigSpec.ConfigValue<Boolean> CR2USE4ABILITIES;



    static {

        // The keys defined until the next pop are stored in the CR Names section of the file.
        BUILDER.push("CR Names");
        // The String type comes from the default, so a value in the file that is not text fails
        // the type check and is reset to CR1 on correction.
        CR1NAME = BUILDER.comment("CR1 Race Name? (CR1)").define("CR1Name", "CR1");
        CR2NAME = BUILDER.comment("CR2 Race Name? (CR2)").define("CR2Name", "CR2");
        CR3NAME = BUILDER.comment("CR3 Race Name? (CR3)").define("CR3Name", "CR3");
        CR4NAME = BUILDER.comment("CR4 Race Name? (CR4)").define("CR4Name", "CR4");
        CR5NAME = BUILDER.comment("CR5 Race Name? (CR5)").define("CR5Name", "CR5");
        CR6NAME = BUILDER.comment("CR6 Race Name? (CR6)").define("CR6Name", "CR6");
        CR7NAME = BUILDER.comment("CR6 Race Name? (CR7)").define("CR7Name", "CR7");
        CR8NAME = BUILDER.comment("CR6 Race Name? (CR8)").define("CR8Name", "CR8");
        CR9NAME = BUILDER.comment("CR6 Race Name? (CR9)").define("CR9Name", "CR9");
        BUILDER.pop();

        BUILDER.push("CR Datapacks");
        CR1DATAPACK = BUILDER.comment("CR1 Datapack ID:").define("CR1Datapack", "creraces");
        CR2DATAPACK = BUILDER.comment("CR2 Datapack ID:").define("CR2Datapack", "creraces");
        CR3DATAPACK = BUILDER.comment("CR3 Datapack ID:").define("CR3Datapack", "creraces");
        CR4DATAPACK = BUILDER.comment("CR4 Datapack ID:").define("CR4Datapack", "creraces");
        CR5DATAPACK = BUILDER.comment("CR5 Datapack ID:").define("CR5Datapack", "creraces");
        CR6DATAPACK = BUILDER.comment("CR6 Datapack ID:").define("CR6Datapack", "creraces");
        CR7DATAPACK = BUILDER.comment("CR7 Datapack ID:").define("CR7Datapack", "creraces");
        CR8DATAPACK = BUILDER.comment("CR8 Datapack ID:").define("CR8Datapack", "creraces");
        CR9DATAPACK = BUILDER.comment("CR9 Datapack ID:").define("CR9Datapack", "creraces");
        BUILDER.pop();


        // Each race has its own section, and every key also carries the race prefix, so CR1A1 and
        // CR2A1 stay distinct even when read by key name alone.
        BUILDER.push("CR1 Config");
        // Custom slots start disabled, unlike Wolfman, Dragonborn and Dwarf, whose allow switches
        // default to true.
        CR1ALLOW = BUILDER.comment("Allow the CR1? (False)").define("CR1Allow", false);
        // All four ability cooldowns default to 100.0 and the passive to 0.0. Because the type is
        // Double, a whole number typed in the file is reset to the default.
        CR1A1 = BUILDER.comment("CR1 A1 cooldown (100.0)").define("CR1A1", 100.0);
        CR1A2 = BUILDER.comment("CR1 A2 cooldown (100.0)").define("CR1A2", 100.0);
        CR1A3 = BUILDER.comment("CR1 A3 cooldown (100.0)").define("CR1A3", 100.0);
        CR1A4 = BUILDER.comment("CR1 A4 cooldown (100.0)").define("CR1A4", 100.0);
        CR1PASSIVE = BUILDER.comment("CR1 Passive cooldown (0.0)").define("CR1Passive", 0.0);
        // The four switches that follow all default to false, so a freshly enabled slot has none
        // of them set until each is turned on.
        CR1NOFALLDAMAGE = BUILDER.comment("Use CR1 No Fall-Damage? (False)").define("CR1NoFallDamage", false);
        CR1INWATER = BUILDER.comment("Use CR1 in-Water? (False)").define("CR1InWater", false);
        CR1ONTICK = BUILDER.comment("Use CR1 on tick? (False)").define("CR1OnTick", false);
        CR1USE4ABILITIES = BUILDER.comment("Use 4 Abilities on CR1? (False)").define("CR1Use4Abilities", false);
        BUILDER.pop();

        // Mirrors the CR1 block key for key with the prefix changed. Adding a slot means copying a
        // block, renaming every key and field, and keeping the push/pop pair balanced.
        BUILDER.push("CR2 Config");
        CR2ALLOW = BUILDER.comment("Allow the CR2? (False)").define("CR2Allow", false);
        CR2A1 = BUILDER.comment("CR2 A1 cooldown (100.0)").define("CR2A1", 100.0);
        CR2A2 = BUILDER.comment("CR2 A2 cooldown (100.0)").define("CR2A2", 100.0);
        CR2A3 = BUILDER.comment("CR2 A3 cooldown (100.0)").define("CR2A3", 100.0);
        CR2A4 = BUILDER.comment("CR2 A4 cooldown (100.0)").define("CR2A4", 100.0);
        CR2PASSIVE = BUILDER.comment("CR2 Passive cooldown (0.0)").define("CR2Passive", 0.0);
        CR2NOFALLDAMAGE = BUILDER.comment("CR2 No Fall-Damage? (False)").define("CR2NoFallDamage", false);
        CR2INWATER = BUILDER.comment("Use CR2 in-Water? (False)").define("CR2InWater", false);
        CR2ONTICK = BUILDER.comment("Use CR2 on tick? (False)").define("CR2OnTick", false);
        CR2USE4ABILITIES = BUILDER.comment("Use 4 Abilities on CR2? (False)").define("CR2Use4Abilities", false);
        BUILDER.pop();





        // Built after the last pop, so every section above is closed and included in SPEC.
        SPEC = BUILDER.build();

    }
}
