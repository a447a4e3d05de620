// Stand-in for Minecraft's Bukkit API; no registry serves it.
package org.bukkit.inventory.meta;

import java.util.List;

import net.md_5.bungee.api.chat.*;

public class ItemMeta {
    private List<String> lore;

    public boolean hasLore() { return lore != null && !lore.isEmpty(); }
    public List<String> getLore() { return lore; }

    // Kept as chat components, as on the server
    public void setLore(List<String> lore) {
        this.lore = lore.stream().map(line -> BaseComponent.toLegacyText(TextComponent.fromLegacyText(line))).toList();
    }
}
