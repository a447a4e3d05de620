// Stand-in for Minecraft's Bukkit API; no registry serves it.
package org.bukkit.entity;

public enum EntityType {
    THROWN_EXP_BOTTLE
}
