// Stand-in of Forge's ModConfig: one spec under one file name in the config folder, loaded (and
// written with the defaults it lacks) through night-config.
package net.minecraftforge.fml.config;

import java.nio.file.Files;
import java.nio.file.Path;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraftforge.common.ForgeConfigSpec;

public class ModConfig {
	private final Type type;
	private final ForgeConfigSpec spec;
	private final String fileName;

	public ModConfig(Type type, ForgeConfigSpec spec, String fileName) {
		this.type = type;
		this.spec = spec;
		this.fileName = fileName;
	}

	public Type getType() {
		return type;
	}

	public String getFileName() {
		return fileName;
	}

	/**
	 * Every type, SERVER included, is read from the given folder; Forge keeps server configs in
	 * each world's serverconfig folder.
	 */
	public void load(Path configDir) {
		try {
			Files.createDirectories(configDir);
			Path file = configDir.resolve(fileName);
			CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
			boolean existed = Files.exists(file);
			if (existed)
				config.load();
			if (spec.correct(config) || !existed)
				config.save();
			spec.setConfig(config);
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	public enum Type {
		COMMON, CLIENT, SERVER
	}
}
