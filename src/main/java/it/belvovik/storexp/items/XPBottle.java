/*
 * Builds experience bottles whose lore marks them and records a point amount. EventListener and
 * Executor create them through createBottle, and EventListener reads the amount back by parsing
 * the second lore line.
 */
package it.belvovik.storexp.items;

import it.belvovik.storexp.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class XPBottle {
    /**
     * The marker line that EventListener compares against the first lore line.
     */
    public static String validator = ChatColor.GREEN + "StoreXP plugin";
    public ItemStack bottle;
    public int xp;

    public XPBottle(ItemStack bottle, int xp) {
        this.bottle = bottle;
        this.xp = xp;
    }

    /**
     * Leaves xp at its default of 0, so createBottle would record zero points.
     */
    public XPBottle(ItemStack bottle) {
        this.bottle = bottle;
    }

    /**
     * Replaces any existing lore on the wrapped stack and returns that same stack, not a copy.
     */
    public ItemStack createBottle() {
        ItemMeta meta = this.bottle.getItemMeta();
        List<String> lore = new ArrayList<>();
        lore.add(ChatColor.RESET + validator);
        // The format matters: the amount must be the first space-separated token after the gray
        // code, or the parse in EventListener fails.
        lore.add(ChatColor.GRAY + String.valueOf(this.xp) + " " + ChatColor.WHITE + Main.getMess("xp-points"));
        meta.setLore(lore);
        this.bottle.setItemMeta(meta);
        return bottle;
    }

    public ItemStack getBottle() {
        return bottle;
    }

    public void setBottle(ItemStack bottle) {
        this.bottle = bottle;
    }

    public int getXp() {
        return xp;
    }

    public void setXp(int xp) {
        this.xp = xp;
    }

}
