// Stand-in for Bukkit's YamlConfiguration: top-level keys over defaults, through SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();

	private final Map<String, Object> defaults = new LinkedHashMap<>();

	private final YamlConfigurationOptions options = new YamlConfigurationOptions();

	// A missing file gives an empty configuration
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = new FileReader(file)) {
			return loadConfiguration(reader);
		} catch (IOException exception) {
			return new YamlConfiguration();
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		final YamlConfiguration config = new YamlConfiguration();
		final Map<String, Object> values = new Yaml().load(reader);
		if (values != null) {
			config.values.putAll(values);
		}
		return config;
	}

	/**
	 * Copies the values present at this call, while Bukkit keeps the given configuration itself as
	 * the defaults.
	 */
	public void setDefaults(YamlConfiguration defaults) {
		this.defaults.putAll(defaults.values);
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public YamlConfigurationOptions options() {
		return options;
	}

	public boolean isSet(String path) {
		return values.containsKey(path);
	}

	/**
	 * A dotted path is one literal key here, whereas Bukkit walks nested sections at each '.'.
	 */
	private Object get(String path) {
		return values.containsKey(path) ? values.get(path) : defaults.get(path);
	}

	public String getString(String path) {
		final Object value = get(path);
		return value == null ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return getBoolean(path, false);
	}

	public boolean getBoolean(String path, boolean def) {
		return get(path) instanceof Boolean value ? value : def;
	}

	public void save(File file) throws IOException {
		final Map<String, Object> saved = new LinkedHashMap<>(options.copyDefaults ? defaults : Map.of());
		saved.putAll(values);
		final DumperOptions dumperOptions = new DumperOptions();
		dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), (options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n") + new Yaml(dumperOptions).dump(saved));
	}
}
