// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.util.TreeMap;

/**
 * Dotted paths are flat keys here; Bukkit treats dots as nesting.
 */
public class FileConfiguration extends TreeMap<String, Object> {
	TreeMap<String, Object> defaults = new TreeMap<>();

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		if (copy) {
			defaults.forEach(this::putIfAbsent);
		}
	}

	public String getString(String path) {
		return (String) getOrDefault(path, defaults.get(path));
	}
}
