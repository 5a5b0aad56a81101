// Stand-in for the server (not CraftBukkit): a small host that loads one plug-in jar, enables it and shuts it down.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarFile;
import java.util.logging.Logger;
import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;
import org.bukkit.scoreboard.ScoreboardManager;

/**
 * The host: no players, no commands, no ticks. Worlds live in memory. It lives in a CraftBukkit version package
 * because plug-ins read the server version from this class's package name.
 */
public class CraftServer implements Server {
    private final Logger logger = Logger.getLogger("Minecraft");
    private final SimplePluginManager pluginManager = new SimplePluginManager(logger);
    private final Map<String, World> worlds = new HashMap<String, World>();
    private int nextTaskId = 1;

    /** Loads the plug-in jar named by the first argument, enables it, then shuts down. */
    public static void main(String[] args) throws Exception {
        CraftServer server = new CraftServer();
        Bukkit.setServer(server);
        File jar = new File(args[0]);
        PluginDescriptionFile description;
        JarFile jarFile = new JarFile(jar);
        try {
            InputStream stream = jarFile.getInputStream(jarFile.getEntry("plugin.yml"));
            description = new PluginDescriptionFile(stream);
        } finally {
            jarFile.close();
        }
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, CraftServer.class.getClassLoader());
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
        plugin.initialize(description, new File("plugins", description.getName()));
        server.pluginManager.addPlugin(plugin);
        server.logger.info("[" + description.getName() + "] Loading " + description.getFullName());
        plugin.onLoad();
        server.pluginManager.enablePlugin(plugin);
        server.logger.info("Stopping the server");
        server.pluginManager.disablePlugins();
        loader.close();
    }

    public Logger getLogger() {
        return logger;
    }

    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    /**
     * Each call makes a new scheduler whose tasks never run and whose cancelTask does nothing;
     * CraftBukkit keeps one scheduler and runs tasks on ticks or threads.
     */
    public BukkitScheduler getScheduler() {
        return new BukkitScheduler() {
            public BukkitTask runTaskLater(Plugin plugin, Runnable task, long delay) {
                return schedule();
            }

            public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
                return schedule();
            }

            public BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
                return schedule();
            }

            public void cancelTask(int taskId) {
            }
        };
    }

    // Tasks never run here (no ticks); each gets its own id.
    private BukkitTask schedule() {
        final int id = nextTaskId++;
        return new BukkitTask() {
            public int getTaskId() {
                return id;
            }
        };
    }

    public Messenger getMessenger() {
        return new Messenger() {
            public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
            }
        };
    }

    public ScoreboardManager getScoreboardManager() {
        throw new UnsupportedOperationException("the stand-in server has no scoreboards");
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return Collections.<Player>emptyList();
    }

    public Player getPlayer(String name) {
        return null;
    }

    /**
     * Always null; CraftBukkit returns the command a plug-in declares in its plugin.yml.
     */
    public PluginCommand getPluginCommand(String name) {
        return null;
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    /**
     * The creator's generator is ignored and the world lives only in memory; CraftBukkit generates
     * it with that generator and keeps it in a folder on disk.
     */
    public World createWorld(WorldCreator creator) {
        World world = worlds.get(creator.name());
        if (world == null) {
            world = new CraftWorld(creator.name());
            worlds.put(creator.name(), world);
        }
        return world;
    }

    public Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        throw new UnsupportedOperationException("the stand-in server has no inventories");
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        throw new UnsupportedOperationException("the stand-in server has no inventories");
    }

    public ConsoleCommandSender getConsoleSender() {
        return new ConsoleCommandSender() {
            public String getName() {
                return "CONSOLE";
            }

            public void sendMessage(String message) {
                logger.info(message);
            }
        };
    }

    /**
     * Runs nothing and reports every line unknown, whereas CraftBukkit would run a registered
     * command.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        sender.sendMessage("Unknown command: " + commandLine);
        return false;
    }
}
