// Stand-in for Minecraft's Bukkit API; no registry serves it.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;

public abstract class JavaPlugin {
    private Server server;
    private File config;

    public void init(Server server, File dataFolder) {
        this.server = server;
        this.config = new File(dataFolder, "config.yml");
    }

    public abstract void onEnable();
    public Server getServer() { return server; }
    public Command getCommand(String name) { return server.getCommand(name); }
    /**
     * Rereads the file each call; Bukkit loads once and caches until reloadConfig.
     */
    public FileConfiguration getConfig() { return YamlConfiguration.loadConfiguration(config); }

    public void saveDefaultConfig() {
        config.getParentFile().mkdirs();
        try {
            if (!config.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
