/*
 * Drives the plugin through an in-process Server: each test loads it afresh after deleting its
 * config and messages files, with a level-12, half-progress player holding two glass bottles.
 * Commands go through dispatchCommand, clicks and launches through callEvent, and outcomes are
 * read from Player.toString, which lists level, progress, non-empty slots and received messages.
 */
package it.belvovik.storexp;

import static org.bukkit.Material.*;
import static org.bukkit.event.block.Action.*;
import static org.junit.jupiter.api.Assertions.*;

import it.belvovik.storexp.utils.XPUtils;

import java.io.File;
import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.*;

class StoreXPTest {
    /**
     * Inventory after a store: one glass bottle left and a filled bottle whose lore ends with the
     * point count.
     */
    static final String STORED = "[GLASS_BOTTLE x1, EXPERIENCE_BOTTLE x1 [§aStoreXP plugin, §7";
    static final String NO_XP = "[GLASS_BOTTLE x2], messages [ACTION_BAR: §6Non hai abbastanza esperienza]";
    Server server = new Server();
    /**
     * Level 12 is 216 points plus round(0.5 × 31) = 16 of progress, 232 in all.
     */
    Player player = player(12, 0.5f, GLASS_BOTTLE);

    @BeforeEach
    void start() throws Exception {
        // Deleting both lets each load write the defaults again, so edits made by one test don't
        // carry over.
        new File("plugins/StoreXP/config.yml").delete();
        new File("messages/StoreXP.yml").delete();
        server.loadPlugin();
    }

    static Player player(int level, float progress, Material held) {
        Player player = new Player();
        player.setLevel(level);
        player.setExp(progress);
        player.addItem(new ItemStack(held, 2));
        return player;
    }

    boolean cancelled(Event event) throws Exception {
        server.callEvent(event);
        return event.isCancelled();
    }

    boolean click(Player who, Material block) throws Exception {
        // A null material means a click in the air, though a Block wrapping null is still passed.
        return cancelled(new PlayerInteractEvent(who, block == null ? RIGHT_CLICK_AIR : RIGHT_CLICK_BLOCK, who.getItemInHand(), new Block(block)));
    }

    @Test
    void pluginLoadsAndStorexpReachesExecutor() {
        List<String> console = new ArrayList<>();
        server.dispatchCommand(console::add, "storexp");
        assertEquals(List.of("§cYou are not a player!"), console);
    }

    @Test
    void messagesGetDefaultsAndKeepEdits() throws Exception {
        Path file = Path.of("messages/StoreXP.yml");
        assertEquals(4, Files.readAllLines(file).size());
        // This drops three of the four keys; the reload must restore them yet keep the edited one.
        Files.writeString(file, "xp-points: Punti XP");
        server.loadPlugin();
        server.dispatchCommand(player, "storexp");
        assertTrue(player.toString().contains("§7232 §fPunti XP]"));
        assertEquals(4, Files.readAllLines(file).size());
    }

    @Test
    void storexpStoresAllExperience() throws Exception {
        Player emptyHanded = new Player(), noXp = player(0, 0, GLASS_BOTTLE);
        for (Player who : List.of(player, emptyHanded, noXp)) server.dispatchCommand(who, "storexp");
        // Written after the first round, so only the second emptyHanded command runs with the
        // feature off.
        Files.writeString(Path.of("plugins/StoreXP/config.yml"), "storeAllXp-enabled: false");
        server.dispatchCommand(emptyHanded, "storexp");
        assertEquals("level 0, progress 0.0, " + STORED + "232 §fPunti esperienza]], messages []", player.toString());
        assertTrue(emptyHanded.toString().endsWith("[§cDevi avere una bottiglia di vetro in mano, §cComando disabilitato]"));
        assertTrue(noXp.toString().endsWith(NO_XP));
    }

    @Test
    void sneakClickOnEnchantingTableStoresTopFiveLevels() throws Exception {
        Player low = player(3, 0, GLASS_BOTTLE), noXp = player(0, 0, GLASS_BOTTLE);
        // Not sneaking, so nothing is stored; the level-7 check below depends on it.
        click(player, ENCHANTING_TABLE);
        for (Player who : List.of(player, low, noXp)) {
            who.setSneaking(true);
            click(who, STONE);
            click(who, ENCHANTING_TABLE);
        }
        // 232 − 91 for level 7 leaves 141; low, under five levels, stores all 27 points of level
        // 3.
        assertTrue(player.toString().startsWith("level 7, progress 0.0, " + STORED + "141 "));
        assertTrue(low.toString().startsWith("level 0, progress 0.0, " + STORED + "27 "));
        assertTrue(noXp.toString().endsWith(NO_XP));
    }

    @Test
    void drinkingAStoredBottleGivesItsPointsBack() throws Exception {
        server.dispatchCommand(player, "storexp");
        XPUtils.changePlayerExp(player, 232);
        server.dispatchCommand(player, "storexp");
        player.setHeldItemSlot(1);
        // Drinking cancels the click, returns 232 points (16/31 ≈ 0.516129 at level 12) and a
        // glass bottle.
        assertTrue(click(player, null));
        assertEquals("level 12, progress 0.516129, " + STORED + "232 §fPunti esperienza]], messages []", player.toString());
    }

    @Test
    void storedBottleCannotBeThrown() throws Exception {
        server.dispatchCommand(player, "storexp");
        click(player, null);
        player.setHeldItemSlot(1);
        assertTrue(cancelled(new ProjectileLaunchEvent(EntityType.THROWN_EXP_BOTTLE)));
        // A bottle without the lore is neither cancelled on click nor blocked on launch.
        assertFalse(click(player(0, 0, EXPERIENCE_BOTTLE), null));
        assertFalse(cancelled(new ProjectileLaunchEvent(EntityType.THROWN_EXP_BOTTLE)));
    }

    @Test
    void pointsRule() {
        // Level 40 uses the third formula: 7200 − 6500 + 2220 = 2920.
        assertEquals(550, XPUtils.getPlayerExp(player, 20));
        assertEquals(2920, XPUtils.getPlayerExp(player, 40));
        XPUtils.changePlayerExp(player, 2920 - 232);
        assertTrue(player.toString().startsWith("level 40, progress 0.0"));
    }
}
