// Stand-in for the Bukkit API (not Bukkit): plain bodies, only what the plug-in calls.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import org.bukkit.event.Listener;

/** Holds the loaded plug-ins by name and the listeners they register. */
public class SimplePluginManager implements PluginManager {
    private final Logger logger;
    private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
    private final List<Listener> listeners = new ArrayList<Listener>();

    public SimplePluginManager(Logger logger) {
        this.logger = logger;
    }

    public void addPlugin(Plugin plugin) {
        plugins.put(plugin.getDescription().getName(), plugin);
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public Plugin[] getPlugins() {
        return plugins.values().toArray(new Plugin[0]);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only keeps the listener; unlike Bukkit, no handler methods are found or called for
        // events.
        listeners.add(listener);
    }

    public void enablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            return;
        }
        logger.info("[" + plugin.getDescription().getName() + "] Enabling " + plugin.getDescription().getFullName());
        try {
            plugin.setEnabled(true);
        } catch (Throwable ex) {
            logger.log(Level.SEVERE, "Error occurred while enabling " + plugin.getDescription().getFullName() + " (Is it up to date?)", ex);
        }
    }

    public void disablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            return;
        }
        logger.info("[" + plugin.getDescription().getName() + "] Disabling " + plugin.getDescription().getFullName());
        try {
            plugin.setEnabled(false);
        } catch (Throwable ex) {
            logger.log(Level.SEVERE, "Error occurred while disabling " + plugin.getDescription().getFullName() + " (Is it up to date?)", ex);
        }
    }

    public void disablePlugins() {
        // Disables in load order, where Bukkit goes in reverse.
        for (Plugin plugin : new ArrayList<Plugin>(plugins.values())) {
            disablePlugin(plugin);
        }
    }
}
