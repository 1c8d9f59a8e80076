/*
 * Gathers the settings of four nymph kinds, Oread, Naiad, Dryad and Aurai, into a single Forge
 * config spec. The static block pushes one section per kind on the shared builder and defines an
 * allow flag, four cooldowns, a passive cooldown, health, height and width in each. It pops each
 * section before starting the next. Only the Dryad section adds a tree protection switch. SPEC is
 * built once at the end, so one spec covers all four kinds.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class NymphCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	
	/**
	 * Handles for the Oread section; each one reads the value stored under its key in that
	 * section.
	 */
	public static final ForgeConfigSpec.ConfigValue<Boolean> OREADALLOW;
	public static final ForgeConfigSpec.ConfigValue<Double> OREADA1;
	public static final ForgeConfigSpec.ConfigValue<Double> OREADA2;
	public static final ForgeConfigSpec.ConfigValue<Double> OREADA3;
	public static final ForgeConfigSpec.ConfigValue<Double> OREADA4;
	public static final ForgeConfigSpec.ConfigValue<Double> OREADPASSIVE;
	public static final ForgeConfigSpec.ConfigValue<Double> OREADHP;
	public static final ForgeConfigSpec.ConfigValue<Double> OREADHEIGHT;
	public static final ForgeConfigSpec.ConfigValue<Double> OREADWIDTH;
	
	/**
	 * Naiad handles, matched one to one with the defines in the Naiad section.
	 */
	public static final ForgeConfigSpec.ConfigValue<Boolean> NAIADALLOW;
	public static final ForgeConfigSpec.ConfigValue<Double> NAIADA1;
	public static final ForgeConfigSpec.ConfigValue<Double> NAIADA2;
	public static final ForgeConfigSpec.ConfigValue<Double> NAIADA3;
	public static final ForgeConfigSpec.ConfigValue<Double> NAIADA4;
	public static final ForgeConfigSpec.ConfigValue<Double> NAIADPASSIVE;
	public static final ForgeConfigSpec.ConfigValue<Double> NAIADHP;
	public static final ForgeConfigSpec.ConfigValue<Double> NAIADHEIGHT;
	public static final ForgeConfigSpec.ConfigValue<Double> NAIADWIDTH;
	
	/**
	 * Dryad handles; TREEPROTECTION below belongs to this section as well.
	 */
	public static final ForgeConfigSpec.ConfigValue<Boolean> DRYADALLOW;
	public static final ForgeConfigSpec.ConfigValue<Double> DRYADA1;
	public static final ForgeConfigSpec.ConfigValue<Double> DRYADA2;
	public static final ForgeConfigSpec.ConfigValue<Double> DRYADA3;
	public static final ForgeConfigSpec.ConfigValue<Double> DRYADA4;
	public static final ForgeConfigSpec.ConfigValue<Double> DRYADPASSIVE;
	public static final ForgeConfigSpec.ConfigValue<Double> DRYADHP;
	public static final ForgeConfigSpec.ConfigValue<Double> DRYADHEIGHT;
	public static final ForgeConfigSpec.ConfigValue<Double> DRYADWIDTH;
	public static final ForgeConfigSpec.ConfigValue<Boolean> TREEPROTECTION;
	
	/**
	 * Aurai handles, filled by the last section before SPEC is built.
	 */
	public static final ForgeConfigSpec.ConfigValue<Boolean> AURAIALLOW;
	public static final ForgeConfigSpec.ConfigValue<Double> AURAIA1;
	public static final ForgeConfigSpec.ConfigValue<Double> AURAIA2;
	public static final ForgeConfigSpec.ConfigValue<Double> AURAIA3;
	public static final ForgeConfigSpec.ConfigValue<Double> AURAIA4;
	public static final ForgeConfigSpec.ConfigValue<Double> AURAIPASSIVE;
	public static final ForgeConfigSpec.ConfigValue<Double> AURAIHP;
	public static final ForgeConfigSpec.ConfigValue<Double> AURAIHEIGHT;
	public static final ForgeConfigSpec.ConfigValue<Double> AURAIWIDTH;
	
	
	
	static{
		// Sections must be popped in turn: without a pop, the next push would nest the following
		// section inside this one, giving paths such as Oread.Naiad.NaiadA1.
		BUILDER.push("Oread");
		OREADALLOW = BUILDER.comment("Allow the Oread? (True)").define("OreadAllow",true);
		OREADA1 = BUILDER.comment("Oread A1 cooldown (240.0)").define("OreadA1", 240.0D);
		OREADA2 = BUILDER.comment("Oread A2 cooldown (360.0)").define("OreadA2", 360.0D);
		OREADA3 = BUILDER.comment("Oread A3 cooldown (0.0)").define("OreadA3", 0.0D);
		OREADA4 = BUILDER.comment("Oread A4 cooldown (100.0)").define("OreadA4", 100.0D);
		// Oread is the only kind in this file with a nonzero passive cooldown default, 500.0, and
		// its A3 defaults to 0.0 where the other three use 480.0.
		OREADPASSIVE = BUILDER.comment("Oread Passive cooldown (500.0)").define("OreadPassive", 500.0D);
		OREADHP = BUILDER.comment("Oread HP (16.0)").define("OreadHP", 16.0D);
		// All four kinds share the same HP, height and width defaults: 16.0, 1.1 and 1.0.
		OREADHEIGHT = BUILDER.comment("Oread Height (1.1)").define("OreadHeight", 1.1D);
		OREADWIDTH = BUILDER.comment("Oread Width (1.0)").define("OreadWidth", 1.0D);
		BUILDER.pop();
		
		BUILDER.push("Naiad");
		NAIADALLOW = BUILDER.comment("Allow the Naiad? (True)").define("NaiadAllow",true);
		NAIADA1 = BUILDER.comment("Naiad A1 cooldown (180.0)").define("NaiadA1", 180.0D);
		NAIADA2 = BUILDER.comment("Naiad A2 cooldown (240.0)").define("NaiadA2", 240.0D);
		NAIADA3 = BUILDER.comment("Naiad A3 cooldown (480.0)").define("NaiadA3", 480.0D);
		NAIADA4 = BUILDER.comment("Naiad A4 cooldown (720.0)").define("NaiadA4", 720.0D);
		NAIADPASSIVE = BUILDER.comment("Naiad Passive cooldown (0.0)").define("NaiadPassive", 0.0D);
		NAIADHP = BUILDER.comment("Naiad HP (16.0)").define("NaiadHP", 16.0D);
		NAIADHEIGHT = BUILDER.comment("Naiad Height (1.1)").define("NaiadHeight", 1.1D);
		NAIADWIDTH = BUILDER.comment("Naiad Width (1.0)").define("NaiadWidth", 1.0D);
		BUILDER.pop();
		
		BUILDER.push("Dryad");
		DRYADALLOW = BUILDER.comment("Allow the Dryad? (True)").define("DryadAllow",true);
		DRYADA1 = BUILDER.comment("Dryad A1 cooldown (120.0)").define("DryadA1", 120.0D);
		DRYADA2 = BUILDER.comment("Dryad A2 cooldown (240.0)").define("DryadA2", 240.0D);
		// The stored key is Dryad3, not DryadA3, so a config file must use Dryad3 to change this
		// cooldown.
		DRYADA3 = BUILDER.comment("Dryad A3 cooldown (480.0)").define("Dryad3", 480.0D);
		// Likewise stored as Dryad4; renaming either key would stop an existing file's entry from
		// matching it.
		DRYADA4 = BUILDER.comment("Dryad A4 cooldown (1800.0)").define("Dryad4", 1800.0D);
		DRYADPASSIVE = BUILDER.comment("Dryad Passive cooldown (0.0)").define("DryadPassive", 0.0D);
		DRYADHP = BUILDER.comment("Dryad HP (16.0)").define("DryadHP", 16.0D);
		DRYADHEIGHT = BUILDER.comment("Dryad Height (1.1)").define("DryadHeight", 1.1D);
		DRYADWIDTH = BUILDER.comment("Dryad Width (1.0)").define("DryadWidth", 1.0D);
		// Only this section defines a tree protection key; its comment text gives no default,
		// which is true.
		TREEPROTECTION = BUILDER.comment("Enable the Tree Mining Fatigue?").define("TreeProtection",true);
		BUILDER.pop();
		
		BUILDER.push("Aurai");
		AURAIALLOW = BUILDER.comment("Allow the Aurai? (True)").define("AuraiAllow",true);
		AURAIA1 = BUILDER.comment("Aurai A1 cooldown (120.0)").define("AuraiA1", 120.0D);
		AURAIA2 = BUILDER.comment("Aurai A2 cooldown (320.0)").define("AuraiA2", 320.0D);
		AURAIA3 = BUILDER.comment("Aurai A3 cooldown (480.0)").define("AuraiA3", 480.0D);
		AURAIA4 = BUILDER.comment("Aurai A4 cooldown (1200.0)").define("AuraiA4", 1200.0D);
		AURAIPASSIVE = BUILDER.comment("Aurai Passive cooldown (0.0)").define("AuraiPassive", 0.0D);
		AURAIHP = BUILDER.comment("Aurai HP (16.0)").define("AuraiHP", 16.0D);
		AURAIHEIGHT = BUILDER.comment("Aurai Height (1.1)").define("AuraiHeight", 1.1D);
		AURAIWIDTH = BUILDER.comment("Aurai Width (1.0)").define("AuraiWidth", 1.0D);
		BUILDER.pop();
		// Built once after all four sections close; a define made through BUILDER after this point
		// would not be part of SPEC.
		SPEC = BUILDER.build();
	}
}
