/*
 * Handles a command that puts all of the sender's experience into one marked bottle. This only
 * works when the storeAllXp-enabled config flag is on and the sender is a player holding a glass
 * bottle.
 */
package it.belvovik.storexp;

import it.belvovik.storexp.items.XPBottle;
import it.belvovik.storexp.utils.XPUtils;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Executor implements CommandExecutor {

    /**
     * Every path returns true, so Bukkit never shows the command's usage text.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (!Main.plugin.getConfig().getBoolean("storeAllXp-enabled")) {
            sender.sendMessage(ChatColor.RED + Main.getMess("error-commandDisabled"));
            return true;
        }
        if (!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "You are not a player!");
            return true;
        }
        final Player p = (Player) sender;

        // Exits silently, unlike the other checks, which send a message.
        if (p.getItemInHand() == null) return true;

        if (!p.getItemInHand().getType().equals(Material.GLASS_BOTTLE)) {
            sender.sendMessage(ChatColor.RED + Main.getMess("error-noGlassBottleInHand"));
            return true;
        }

        if (p.getExp() > 0 || p.getLevel() > 0) {

            XPBottle xpBottle = new XPBottle(new ItemStack(Material.EXPERIENCE_BOTTLE), XPUtils.getPlayerExp(p));
            p.getItemInHand().setAmount(p.getItemInHand().getAmount()-1);
            p.getInventory().addItem(xpBottle.createBottle());
            p.setLevel(0);
            p.setExp(0);
        } else p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.GOLD + Main.getMess("no-enough-xp")));
        return true;
    }
}
