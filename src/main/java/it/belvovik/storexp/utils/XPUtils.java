/*
 * Converts a player's level and progress to total experience points and back; changePlayerExp adds
 * a signed amount to that total and sets the level and progress it maps to.
 */
package it.belvovik.storexp.utils;

import org.bukkit.entity.Player;

public class XPUtils {

    public static int getPlayerExp(Player p) {
        return getPlayerExp(p, p.getLevel()) + Math.round(p.getExp() * p.getExpToLevel());
    }

    public static int getPlayerExp(Player p, int level) {
        if (level <= 16) return level * level + 6 * level;
        // Level 20 gives 2.5 × 400 − 810 + 360 = 550.
        if (level <= 31) return (int) (2.5 * level * level - 40.5 * level + 360);
        return (int) (4.5 * level * level - 162.5 * level + 2220);
    }

    public static void changePlayerExp(Player p, int xp) {
        int total = getPlayerExp(p) + xp, level = 0;
        while (getPlayerExp(p, level + 1) <= total) level++;
        p.setLevel(level);
        p.setExp((float) (total - getPlayerExp(p, level)) / p.getExpToLevel());
    }
}
