// Stand-in of Forge's ForgeConfigSpec: a builder of typed values with comments and sections; the
// values are read from the toml file that ModConfig loads through night-config.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.CommentedConfig;

public class ForgeConfigSpec {
	private final List<ConfigValue<?>> values;
	private CommentedConfig config;

	private ForgeConfigSpec(List<ConfigValue<?>> values) {
		this.values = values;
	}

	public boolean isLoaded() {
		return config != null;
	}

	/** Puts each value's default where the file lacks it or holds another type; true when it changed the file. */
	public boolean correct(CommentedConfig config) {
		boolean changed = false;
		for (ConfigValue<?> value : values) {
			Object present = config.get(value.path);
			// Validity is judged only by the default's class; Forge's spec also checks ranges and
			// list rules and removes entries the spec does not define.
			if (present == null || !value.defaultValue.getClass().isInstance(present)) {
				config.set(value.path, value.defaultValue);
				changed = true;
			}
			if (value.comment != null && !value.comment.equals(config.getComment(value.path))) {
				config.setComment(value.path, value.comment);
				changed = true;
			}
		}
		return changed;
	}

	public void setConfig(CommentedConfig config) {
		this.config = config;
	}

	public static class Builder {
		private final List<String> currentPath = new ArrayList<>();
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private String comment;

		public Builder comment(String comment) {
			this.comment = comment;
			return this;
		}

		public Builder push(String path) {
			currentPath.addAll(Arrays.asList(path.split("\\.")));
			// The pending comment is dropped here, while Forge attaches it to the section being
			// entered.
			comment = null;
			return this;
		}

		public Builder pop() {
			currentPath.remove(currentPath.size() - 1);
			return this;
		}

		public <T> ConfigValue<T> define(String path, T defaultValue) {
			List<String> fullPath = new ArrayList<>(currentPath);
			fullPath.addAll(Arrays.asList(path.split("\\.")));
			ConfigValue<T> value = new ConfigValue<>(fullPath, defaultValue, comment);
			values.add(value);
			comment = null;
			return value;
		}

		public ForgeConfigSpec build() {
			ForgeConfigSpec spec = new ForgeConfigSpec(new ArrayList<>(values));
			for (ConfigValue<?> value : values)
				value.spec = spec;
			return spec;
		}
	}

	public static class ConfigValue<T> implements Supplier<T> {
		private final List<String> path;
		private final T defaultValue;
		private final String comment;
		private ForgeConfigSpec spec;

		ConfigValue(List<String> path, T defaultValue, String comment) {
			this.path = path;
			this.defaultValue = defaultValue;
			this.comment = comment;
		}

		@Override
		public T get() {
			if (spec == null || spec.config == null)
				throw new IllegalStateException("Cannot get config value before config is loaded: " + String.join(".", path));
			T value = spec.config.get(path);
			return value == null ? defaultValue : value;
		}

		public void set(T value) {
			if (spec == null || spec.config == null)
				throw new IllegalStateException("Cannot set config value before config is loaded: " + String.join(".", path));
			spec.config.set(path, value);
		}

		public List<String> getPath() {
			return path;
		}
	}
}
