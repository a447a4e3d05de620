// Stand-in for Minecraft's Bukkit API; no registry serves it.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
