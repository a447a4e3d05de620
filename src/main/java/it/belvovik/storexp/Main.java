/*
 * On enable, stores the instance statically, saves the default config, calls Messages.init and
 * wires the storexp executor and listener.
 */
package it.belvovik.storexp;

import it.belvovik.storexp.data.Messages;
import it.belvovik.storexp.listener.EventListener;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public static Main plugin;

    public static String getMess(String msg) {
        return Messages.get(msg);
    }

    @Override
    public void onEnable() {
        // Set first, so the later steps can already read Main.plugin.
        plugin = this;
        saveDefaultConfig();
        Messages.init();
        getCommand("storexp").setExecutor(new Executor());
        getServer().getPluginManager().registerEvents(new EventListener(), this);
    }
}
