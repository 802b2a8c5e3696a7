// Stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private PluginDescriptionFile description;
	private File dataFolder;
	private ClassLoader loader;
	private boolean enabled;
	private YamlConfiguration config;

	// Called by the plugin manager
	public void init(PluginDescriptionFile description, File dataFolder, ClassLoader loader) {
		this.description = description;
		this.dataFolder = dataFolder;
		this.loader = loader;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public void setEnabled(boolean enabled) {
		if (this.enabled != enabled) {
			this.enabled = enabled;
			if (enabled) {
				onEnable();
			} else {
				onDisable();
			}
		}
	}

	public boolean isEnabled() {
		return enabled;
	}

	public String getName() {
		return description.getName();
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Logger getLogger() {
		// Gives a plain logger found by the plugin's name, while Bukkit's is a PluginLogger that
		// puts the plugin's name before each message.
		return Logger.getLogger(getName());
	}

	public File getDataFolder() {
		return dataFolder;
	}

	// The data folder's config.yml, over the jar's as defaults
	public YamlConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(loader.getResourceAsStream("config.yml"))));
		}
		return config;
	}

	public void saveDefaultConfig() {
		final File file = new File(dataFolder, "config.yml");
		try {
			dataFolder.mkdirs();
			if (!file.exists()) {
				Files.copy(loader.getResourceAsStream("config.yml"), file.toPath());
			}
		} catch (IOException exception) {
			throw new UncheckedIOException(exception);
		}
	}
}
