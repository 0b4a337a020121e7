// Stand-in for Bukkit's FileConfiguration: dotted paths into nested maps, saved as YAML with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	protected Map<String, Object> root = new LinkedHashMap<String, Object>();

	/** The map that holds the path's last key; null where one on the way is missing, unless make. */
	@SuppressWarnings("unchecked")
	private Map<String, Object> section(String path, boolean make) {
		Map<String, Object> map = root;
		String[] keys = path.split("\\.");
		for (int i = 0; i < keys.length - 1 && map != null; i++) {
			if (make && !(map.get(keys[i]) instanceof Map)) map.put(keys[i], new LinkedHashMap<String, Object>());
			map = map.get(keys[i]) instanceof Map ? (Map<String, Object>) map.get(keys[i]) : null;
		}
		return map;
	}

	private static String key(String path) { return path.substring(path.lastIndexOf('.') + 1); }

	private Object get(String path) {
		Map<String, Object> map = section(path, false);
		return map == null ? null : map.get(key(path));
	}

	public boolean contains(String path) { return get(path) != null; }
	public String getString(String path) { return get(path) == null ? null : get(path).toString(); }
	public int getInt(String path) { return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0; }

	/** The top-level keys. */
	public Set<String> getKeys(boolean deep) { return root.keySet(); }

	/** A null value removes the path. */
	public void set(String path, Object value) {
		if (value != null) section(path, true).put(key(path), value);
		else if (section(path, false) != null) section(path, false).remove(key(path));
	}

	public void save(File file) throws IOException {
		file.getAbsoluteFile().getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
			new Yaml(options).dump(root, out);
		}
	}
}
