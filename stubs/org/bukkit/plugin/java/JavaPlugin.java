// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	Server server = new Server();
	/**
	 * Fixed path for every plugin, whereas Bukkit uses each plugin's own data folder.
	 */
	File file = new File("plugins/GlobalMute/config.yml");
	FileConfiguration config;

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			if (file.exists()) {
				try (FileReader reader = new FileReader(file)) {
					config.putAll(new Yaml().load(reader));
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			}
		}
		return config;
	}

	public void saveConfig() {
		file.getParentFile().mkdirs();
		try (FileWriter writer = new FileWriter(file)) {
			writer.write(new Yaml().dumpAsMap(getConfig()));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
