package net.gardavex.configuration;

import net.neoforged.neoforge.common.ModConfigSpec;

public class ConfigsConfiguration {
	public static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
	public static final ModConfigSpec SPEC;
	/**
	 * In ticks; the open key's cooldown message shows it divided by 20.
	 */
	public static final ModConfigSpec.ConfigValue<Double> COOLDOWN_LENGTH;
	/**
	 * True: every arrival lands on one shared spot. False: each player gets a plot of its own.
	 */
	public static final ModConfigSpec.ConfigValue<Boolean> DIMENSION_PLOT;
	static {
		BUILDER.push("pocket_dimension");
		COOLDOWN_LENGTH = BUILDER.define("cooldown_length", 200.0);
		DIMENSION_PLOT = BUILDER.define("dimension_plot", false);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}
