// Stand-in for Minecraft's Bukkit API; no registry serves it.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private int amount;
    private ItemMeta meta;

    public ItemStack(Material type) { this(type, 1); }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public Material getType() { return type; }
    public int getAmount() { return amount; }
    public void setAmount(int amount) { this.amount = amount; }
    public boolean hasItemMeta() { return meta != null; }
    public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta; }
    public void setItemMeta(ItemMeta meta) { this.meta = meta; }

    /**
     * Compares only type and lore here, while Bukkit compares the whole item meta.
     */
    public boolean isSimilar(ItemStack other) {
        return type == other.type && Objects.equals(getItemMeta().getLore(), other.getItemMeta().getLore());
    }

    @Override
    public String toString() { return type + " x" + amount + (meta == null ? "" : " " + meta.getLore()); }
}
