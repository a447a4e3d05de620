// Stand-in for Minecraft's Bukkit API; no registry serves it.
package org.bukkit.event;

public interface Listener {
}
