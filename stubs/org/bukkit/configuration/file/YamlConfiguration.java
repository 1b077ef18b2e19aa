// Stand-in for the Bukkit server API, not part of the plugin: only what ServerTool and the stand-in console call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** Top-level keys of one YAML file, in the order they are set. */
public class YamlConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<>();

	/** Empty when the file is absent; a file that can't be read is reported and read as empty. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration cfg = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = Files.newBufferedReader(file.toPath())) {
				Map<String, Object> loaded = new Yaml().load(in);
				if (loaded != null)
					cfg.values.putAll(loaded);
			} catch (IOException | YAMLException | ClassCastException e) {
				System.err.println("Cannot load " + file + ": " + e);
			}
		}
		return cfg;
	}

	public String getString(String key) {
		Object value = values.get(key);
		return value == null ? null : value.toString();
	}

	public void set(String key, Object value) {
		values.put(key, value);
	}

	public void save(File file) throws IOException {
		Files.createDirectories(file.getAbsoluteFile().getParentFile().toPath());
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(values));
	}
}
