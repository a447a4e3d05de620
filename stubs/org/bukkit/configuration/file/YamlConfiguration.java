// Stand-in for Minecraft's Bukkit API; no registry serves it.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
