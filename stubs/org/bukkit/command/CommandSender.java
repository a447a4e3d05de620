// Stand-in for Minecraft's Bukkit API; no registry serves it.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);
}
