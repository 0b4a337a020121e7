// Stand-in for Bukkit's YamlConfiguration: loads a YAML file with SnakeYAML; a missing file gives an empty one.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try (Reader in = new InputStreamReader(new FileInputStream(file), "UTF-8")) {
				Map<String, Object> map = new Yaml().load(in);
				if (map != null) config.root = map;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return config;
	}
}
