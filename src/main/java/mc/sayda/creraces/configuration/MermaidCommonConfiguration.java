/*
 * Builds the Mermaid's config spec from two sections on one builder. The Mermaid section holds the
 * allow flag, cooldowns, health and size, and a second section holds one boolean. SPEC is built
 * only after both sections are popped, so it covers both.
 */
package mc.sayda.creraces.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class MermaidCommonConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.ConfigValue<Boolean> MERMAIDALLOW;
	public static final ForgeConfigSpec.ConfigValue<Double> MERMAIDA1;
	public static final ForgeConfigSpec.ConfigValue<Double> MERMAIDA2;
	public static final ForgeConfigSpec.ConfigValue<Double> MERMAIDA3;
	public static final ForgeConfigSpec.ConfigValue<Double> MERMAIDA4;
	public static final ForgeConfigSpec.ConfigValue<Double> MERMAIDPASSIVE;
	public static final ForgeConfigSpec.ConfigValue<Double> MERMAIDHP;
	public static final ForgeConfigSpec.ConfigValue<Double> MERMAIDHEIGHT;
	public static final ForgeConfigSpec.ConfigValue<Double> MERMAIDWIDTH;
	
	/**
	 * Handle for the single key in the second section; that key is defined without any comment
	 * text.
	 */
	public static final ForgeConfigSpec.ConfigValue<Boolean> TEST543;
	
	static{
		BUILDER.push("Mermaid");
		MERMAIDALLOW = BUILDER.comment("Allow the Mermaid? (True)").define("MermaidAllow",true);
		MERMAIDA1 = BUILDER.comment("Mermaid A1 cooldown (120.0)").define("MermaidA1", 120.0D);
		MERMAIDA2 = BUILDER.comment("Mermaid A2 cooldown (600.0)").define("MermaidA2", 600.0D);
		MERMAIDA3 = BUILDER.comment("Mermaid A3 cooldown (0.0)").define("MermaidA3", 0.0D);
		MERMAIDA4 = BUILDER.comment("Mermaid A4 cooldown (0.0)").define("MermaidA4", 0.0D);
		// The passive cooldown defaults to 50.0 here, unlike the 0.0 passive default of the
		// Goblin, Golem and Harpy.
		MERMAIDPASSIVE = BUILDER.comment("Mermaid Passive cooldown (50.0)").define("MermaidPassive", 50.0D);
		MERMAIDHP = BUILDER.comment("Mermaid HP (20.0)").define("MermaidHP", 20.0D);
		MERMAIDHEIGHT = BUILDER.comment("Mermaid Height (1.0)").define("MermaidHeight", 1.0D);
		MERMAIDWIDTH = BUILDER.comment("Mermaid Width (1.0)").define("MermaidWidth", 1.0D);
		BUILDER.pop();
		
		// A separate section from Mermaid, pushed only after the first one is popped, so test543
		// is not stored inside the Mermaid section.
		BUILDER.push("Mermaid 2");
		TEST543 = BUILDER.define("test543",true);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}
