/*
 * Turns experience into marked bottles and back. A sneaking right-click on an enchanting table
 * with a glass bottle stores up to five levels in a bottle. A right-click with a marked bottle
 * gives its stored points back. The static player field links the interact handler to the launch
 * handler, so the launch check always looks at whoever last interacted.
 */
package it.belvovik.storexp;

import it.belvovik.storexp.items.XPBottle;
import it.belvovik.storexp.utils.XPUtils;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class EventListener implements Listener {

    /**
     * Set on every interact event and read by onProjectileLaunch; it holds the most recent
     * interacting player, not necessarily the thrower.
     */
    public static Player p;

    @EventHandler
    public void onPlayerUse(PlayerInteractEvent e) {
        p = e.getPlayer();
        // Storing needs all of these: sneaking, a right-click on an enchanting table, and a glass
        // bottle in hand.
        if (p.isSneaking() && e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getType() != null && e.getClickedBlock().getType().equals(Material.ENCHANTING_TABLE) && (e.getItem() != null) && e.getItem().getType().equals(Material.GLASS_BOTTLE)) {
            // Store up to five levels of experience in a bottle
            if (p.getExp() > 0 || p.getLevel() > 0) {
                int level = p.getLevel();
                int startExp = XPUtils.getPlayerExp(p);
                int endExp = XPUtils.getPlayerExp(p, p.getLevel() - 5);

                // Only one glass bottle of the stack is used.
                e.getItem().setAmount(e.getItem().getAmount()-1);
                p.setLevel(0);
                p.setExp(0);
                // Below level five everything is bottled and nothing is given back. Otherwise the
                // player is reset and regains endExp. With level 7, endExp is computed for level 2
                // and the bottle holds startExp minus that.
                if (level < 5) endExp = 0;
                else p.giveExp(endExp);

                XPBottle xpBottle = new XPBottle(new ItemStack(Material.EXPERIENCE_BOTTLE), startExp - endExp);
                p.getInventory().addItem(xpBottle.createBottle());
            } else
                p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(ChatColor.GOLD + Main.getMess("no-enough-xp")));
        } else if ((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && e.getItem() != null && e.getItem().getType().equals(Material.EXPERIENCE_BOTTLE) && e.getItem().hasItemMeta() && e.getItem().getItemMeta().hasLore() && e.getItem().getItemMeta().getLore().size() == 2 && e.getItem().getItemMeta().getLore().get(0).equals(XPBottle.validator)) {
            // Cancelled so the click does not go on to its normal item use.
            e.setCancelled(true);
            // Second lore line holds the stored amount followed by a label
            String[] splitted = e.getItem().getItemMeta().getLore().get(1).split(" ");
            // The first token is the gray color code followed by the digits, so stripping the code
            // leaves the number that createBottle wrote.
            int xp = Integer.parseInt(splitted[0].replaceAll(String.valueOf(ChatColor.GRAY), ""));
            XPUtils.changePlayerExp(p, xp);
            // The glass bottle is returned before the marked bottle's stack is reduced by one.
            p.getInventory().addItem(new ItemStack(Material.GLASS_BOTTLE));
            e.getItem().setAmount(e.getItem().getAmount()-1);
        }
    }

    @EventHandler
    public void onProjectileLaunch(ProjectileLaunchEvent e) {
        // Cancels the throw when the last interacting player holds a marked bottle, so its stored
        // points come back only through the interact handler.
        if (e.getEntityType().equals(EntityType.THROWN_EXP_BOTTLE) && p != null && p.getInventory().getItemInHand() != null && p.getInventory().getItemInHand().getType().equals(Material.EXPERIENCE_BOTTLE)) {
            if (p.getInventory().getItemInHand().hasItemMeta() && p.getInventory().getItemInHand().getItemMeta().hasLore() && p.getInventory().getItemInHand().getItemMeta().getLore().size() == 2 && p.getInventory().getItemInHand().getItemMeta().getLore().get(0).equals(XPBottle.validator)) {
                e.setCancelled(true);
            }
        }
    }
}
