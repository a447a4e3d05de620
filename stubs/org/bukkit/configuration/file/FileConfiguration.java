// Stand-in for Minecraft's Bukkit API; no registry serves it.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.*;

// A flat YAML map
public class FileConfiguration extends LinkedHashMap<String, Object> {

    /**
     * Paths are flat keys here, while Bukkit splits dotted paths into nested sections.
     */
    public void set(String path, Object value) { put(path, value); }
    public String getString(String path) { return (String) get(path); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public static FileConfiguration loadConfiguration(File file) {
        FileConfiguration config = new YamlConfiguration();
        try {
            Map<String, Object> loaded = new Yaml().load(Files.readString(file.toPath()));
            if (loaded != null) config.putAll(loaded);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return config;
    }

    public void save(File file) throws IOException {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        Files.writeString(file.toPath(), new Yaml(options).dump(new LinkedHashMap<>(this)));
    }
}
