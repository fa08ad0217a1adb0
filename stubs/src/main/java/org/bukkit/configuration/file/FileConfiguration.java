// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Values under dotted paths ("a.b.c") over nested maps, saved as YAML through SnakeYAML. */
public class FileConfiguration {
    final Map<String, Object> root;

    FileConfiguration(Map<String, Object> root) {
        this.root = root;
    }

    @SuppressWarnings("unchecked")
    public Object get(String path) {
        Object node = root;
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        final String[] keys = path.split("\\.");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!(node.get(keys[i]) instanceof Map)) node.put(keys[i], new LinkedHashMap<String, Object>());
            node = (Map<String, Object>) node.get(keys[i]);
        }
        node.put(keys[keys.length - 1], value);
    }

    /** Any value that is not a section, as text; null where there is none. */
    public String getString(String path) {
        final Object value = get(path);
        return value == null || value instanceof Map ? null : value.toString();
    }

    /** 0 where there is no number. */
    public int getInt(String path) {
        return get(path) instanceof Number n ? n.intValue() : 0;
    }

    /** The list's values as text; an empty list where there is no list. */
    public List<String> getStringList(String path) {
        final List<String> list = new ArrayList<>();
        if (get(path) instanceof List<?> values) values.forEach(v -> list.add(String.valueOf(v)));
        return list;
    }

    public void save(File file) throws IOException {
        final DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(root), StandardCharsets.UTF_8);
    }
}
