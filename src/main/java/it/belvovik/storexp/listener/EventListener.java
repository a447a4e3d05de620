/*
 * Lets a sneaking player right-click an enchanting table with a glass bottle to store experience
 * in an experience bottle tagged by lore. Using such a bottle turns it back into experience. The
 * player of the latest interact event is kept in static p, and onProjectileLaunch reads it to
 * cancel the throw of a tagged bottle.
 */
package it.belvovik.storexp.listener;

import it.belvovik.storexp.data.Messages;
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
	
	public static Player p;

	@EventHandler
	public void onPlayerUse(PlayerInteractEvent e)
	{
		p = e.getPlayer();
		if(p.isSneaking() && e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getType()!=null && e.getClickedBlock().getType().equals(Material.ENCHANTING_TABLE) && e.getItem()!=null && e.getItem().getType().equals(Material.GLASS_BOTTLE))
		{
			if(p.getExp()>0 || p.getLevel()>0)
			{
				// startExp is the current total; endExp is the total for five fewer levels. At
				// level 7, endExp is the total for level 2, and the bottle gets the difference.
				int level = p.getLevel(), startExp = XPUtils.getPlayerExp(p), endExp = XPUtils.getPlayerExp(p, p.getLevel()-5);
				
				e.getItem().setAmount(e.getItem().getAmount()-1);
				// Clearing level and progress lets giveExp below rebuild exactly endExp for the
				// player.
				p.setLevel(0);
				p.setExp(0);
				
				// The bottle takes the top 5 levels; the rest is given back to the player
				if(level < 5) endExp = 0; else p.giveExp(endExp);
				
				// Below level 5, endExp is forced to zero, so the bottle holds all of startExp and
				// the player is left with none.
				XPBottle xpBottle = new XPBottle(new ItemStack(Material.EXPERIENCE_BOTTLE), startExp - endExp);

				p.getInventory().addItem(xpBottle.createBottle());
			}
			else
			{
				p.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(Messages.get("no-enough-xp")));
			}
			
			
				
		}
		
		else if((e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) && e.getItem()!=null && e.getItem().getType().equals(Material.EXPERIENCE_BOTTLE))
			if(e.getItem().hasItemMeta() && e.getItem().getItemMeta().hasLore() && e.getItem().getItemMeta().getLore().size()==2 && e.getItem().getItemMeta().getLore().get(0).equals(XPBottle.validator))
			{
				// Cancelling the interaction keeps the bottle from being thrown, so only the
				// stored amount is applied.
				e.setCancelled(true);
				
				String[] splitted = e.getItem().getItemMeta().getLore().get(1).split(" ");
				
				// The second lore line begins with the amount, prefixed by the gray colour code,
				// which is stripped before parsing.
				int xp = Integer.parseInt(splitted[0].replaceAll(String.valueOf(ChatColor.GRAY), ""));

				XPUtils.changePlayerExp(p, xp);
				
				p.getInventory().addItem(new ItemStack(Material.GLASS_BOTTLE));
				e.getItem().setAmount(e.getItem().getAmount()-1);
			}
	
	}
	

    @EventHandler
    public void onProjectileLaunch(ProjectileLaunchEvent e) {
        // The launch event gives no player here, so the thrower is taken from static p as set by
        // the latest interact event.
        if (e.getEntityType().equals(EntityType.THROWN_EXP_BOTTLE) && p != null) {
            if(p.getInventory().getItemInHand()!=null && p.getInventory().getItemInHand().getType().equals(Material.EXPERIENCE_BOTTLE))
            	if(p.getInventory().getItemInHand().hasItemMeta() && p.getInventory().getItemInHand().getItemMeta().hasLore() && p.getInventory().getItemInHand().getItemMeta().getLore().size()==2 && p.getInventory().getItemInHand().getItemMeta().getLore().get(0).equals(XPBottle.validator))
            		e.setCancelled(true);
        }
    }    
}
