// The README's example, on the stand-in server in stubs/
import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class Example {

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        // Must run first: it reads plugin.yml and enables the plugin, which sets the command's
        // executor and registers the listener.
        server.loadPlugin();
        Player player = new Player();
        player.setLevel(12);
        // Level 12 at half progress is 216 + round(0.5 × 31) = 232 points, what the filled bottle
        // will hold.
        player.setExp(0.5f);
        player.addItem(new ItemStack(Material.GLASS_BOTTLE, 2));
        server.dispatchCommand(player, "storexp");
        System.out.println("/storexp: " + player);
        // The glass bottles sit in slot 0, so the filled bottle went to slot 1.
        player.setHeldItemSlot(1);
        server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, player.getItemInHand(), null));
        System.out.println("Drink: " + player);
        player.setHeldItemSlot(0);
        player.setSneaking(true);
        server.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, player.getItemInHand(), new Block(Material.ENCHANTING_TABLE)));
        System.out.println("Enchanting table: " + player);
    }
}
