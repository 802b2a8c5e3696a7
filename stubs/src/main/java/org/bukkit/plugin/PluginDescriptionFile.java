// Stand-in.
package org.bukkit.plugin;

import java.io.Reader;

import org.bukkit.configuration.file.YamlConfiguration;

public class PluginDescriptionFile {

	private final YamlConfiguration yaml;

	/**
	 * Missing keys give null here, whereas Bukkit rejects such a file with
	 * InvalidDescriptionException.
	 */
	public PluginDescriptionFile(Reader reader) {
		yaml = YamlConfiguration.loadConfiguration(reader);
	}

	public String getName() {
		return yaml.getString("name");
	}

	public String getVersion() {
		return yaml.getString("version");
	}

	public String getMain() {
		return yaml.getString("main");
	}
}
