// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> map = new HashMap<>();
	private final Path file;

	public FileConfiguration(Path file) {
		this.file = file;
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
		Map<String, Object> defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
		defaults.forEach(map::putIfAbsent);
	}

	private Object get(String path) {
		String[] keys = path.split("\\.");
		// Only two-level paths work, and a missing section throws, where Bukkit returns null.
		return ((Map<?, ?>) map.get(keys[0])).get(keys[1]);
	}

	public int getInt(String path) {
		return (Integer) get(path);
	}

	public String getString(String path) {
		return (String) get(path);
	}

	public void save() {
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, new Yaml().dump(map));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
