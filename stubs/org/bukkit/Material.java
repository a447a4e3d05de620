// Stand-in for Minecraft's Bukkit API; no registry serves it.
package org.bukkit;

public enum Material {
    AIR, STONE, GLASS_BOTTLE, EXPERIENCE_BOTTLE, ENCHANTING_TABLE
}
