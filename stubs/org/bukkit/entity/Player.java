// Stand-in for Minecraft's Bukkit API; no registry serves it.
package org.bukkit.entity;

import java.util.*;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

// Also the player's inventory and spigot() part
public class Player implements CommandSender {
    private final ItemStack[] slots = new ItemStack[36];
    private final List<String> messages = new ArrayList<>();
    private int heldItemSlot, level;
    private float exp;
    private boolean sneaking;

    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public float getExp() { return exp; }
    public void setExp(float exp) { this.exp = exp; }
    public boolean isSneaking() { return sneaking; }
    public void setSneaking(boolean sneaking) { this.sneaking = sneaking; }
    public Player getInventory() { return this; }
    public Player spigot() { return this; }
    public void setHeldItemSlot(int slot) { heldItemSlot = slot; }
    public ItemStack getItemInHand() { return getItem(heldItemSlot) == null ? new ItemStack(Material.AIR) : slots[heldItemSlot]; }

    public ItemStack getItem(int slot) { return slots[slot] == null || slots[slot].getAmount() <= 0 ? null : slots[slot]; }

    /**
     * Stacks merge with no size cap and a full inventory throws here, while Bukkit caps stacks and
     * returns leftovers.
     */
    public void addItem(ItemStack item) {
        int free = -1;
        for (int i = slots.length - 1; i >= 0; i--) {
            if (getItem(i) == null) {
                free = i;
            } else if (slots[i].isSimilar(item)) {
                slots[i].setAmount(slots[i].getAmount() + item.getAmount());
                return;
            }
        }
        slots[free] = item;
    }

    public void sendMessage(String message) { messages.add(message); }

    public void sendMessage(ChatMessageType type, BaseComponent... components) {
        messages.add(type + ": " + BaseComponent.toLegacyText(components));
    }

    public int getExpToLevel() {
        return level >= 30 ? 9 * level - 158 : level >= 15 ? 5 * level - 38 : 2 * level + 7;
    }

    public void giveExp(int amount) {
        for (amount += Math.round(exp * getExpToLevel()); amount >= getExpToLevel(); level++) amount -= getExpToLevel();
        exp = (float) amount / getExpToLevel();
    }

    @Override
    public String toString() {
        return "level " + level + ", progress " + exp + ", " + java.util.stream.IntStream.range(0, slots.length).mapToObj(this::getItem).filter(Objects::nonNull).toList() + ", messages " + messages;
    }
}
