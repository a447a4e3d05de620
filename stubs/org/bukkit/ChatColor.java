// Stand-in for Minecraft's Bukkit API; no registry serves it.
package org.bukkit;

public enum ChatColor {
    GREEN, RED, GOLD, GRAY, WHITE, RESET;

    @Override
    public String toString() { return net.md_5.bungee.api.ChatColor.valueOf(name()).toString(); }
}
