// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    YamlConfiguration(Map<String, Object> root) {
        super(root);
    }

    /** An empty configuration where the file is missing, empty or can't be read (the error is printed). */
    public static YamlConfiguration loadConfiguration(File file) {
        Map<String, Object> root = null;
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            root = new Yaml().load(reader);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new YamlConfiguration(root == null ? new LinkedHashMap<>() : root);
    }
}
