// Stand-in for Bukkit's YamlConfiguration, not the real API: loads YAML with snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A missing or unreadable file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			return new YamlConfiguration();
		}
	}

	/** Reads the reader to its end and closes it. */
	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration config = new YamlConfiguration();
		try (reader) {
			// Malformed YAML throws out of here, where Bukkit logs it and returns an empty
			// configuration.
			Object data = new Yaml().load(reader);
			if (data instanceof Map)
				config.root.putAll((Map<?, ?>) data);
		} catch (IOException e) {
		}
		return config;
	}
}
