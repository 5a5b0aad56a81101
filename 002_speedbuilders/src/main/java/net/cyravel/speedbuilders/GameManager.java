package net.cyravel.speedbuilders;

import com.google.common.base.Splitter;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class GameManager {

    public SpeedBuilders plugin = (SpeedBuilders) Bukkit.getPluginManager().getPlugin(getString(-27329, 19677));

    /**
     * Server version
     */
    public String serverVersion =
        Bukkit.getServer()
            .getClass()
            .getPackage()
            .getName()
            .replace(getString(-27386, -7451), "");

    /**
     * Player states
     */
    public HashMap playerStates = new HashMap();

    /**
     * Manager classes
     */
    public ArenaManager arenaManager;

    public VersionAdapter judge;

    public KitManager kitManager;

    public PlayerEffects effects;

    public ArenaManager2 game;

    /**
     * Data
     */
    public ArrayList queue = new ArrayList();

    /**
     * Saved player state
     */
    public HashMap savedHealth = new HashMap();

    public HashMap savedFoodLevel = new HashMap();

    public HashMap savedExp = new HashMap();

    public HashMap savedLevel = new HashMap();

    public HashMap savedGameMode = new HashMap();

    public HashMap savedArmor = new HashMap();

    public HashMap savedInventory = new HashMap();

    public HashMap savedPotions = new HashMap();

    /**
     * Locations
     */
    public HashMap<String, String> selectedArenas = new HashMap<>();

    public Location lobbyLocation = null;

    public Location spectatorLocation = null;

    public Location spawnLocation = null;

    /**
     * Blocks of the region each player saves
     */
    public HashMap regionBlocks = new HashMap();

    /**
     * Config options
     */
    public List allowedWorlds = new ArrayList();

    public List winCommands = new ArrayList();

    private static final String[] encryptedStrings;

    private static final String[] decryptedStrings;

    static {
        String[] strings = new String[50];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char chunkLength = '\u0006';
        int offset = -1;
        decode: while (true) {
            offset++;
            String chunk = data.substring(offset, offset + chunkLength);
            int pass = -1;
            while (true) {
                int mode = pass;
                char[] chars = chunk.toCharArray();
                int charCount = chars.length;
                int index = 0;
                int limit = charCount;
                char[] buffer = chars;
                int ready;
                if (charCount <= 1) {
                    ready = 0;
                } else {
                    ready = 1;
                }
                while (true) {
                    if (ready != 0) {
                        if (limit <= index) {
                            String decoded = new String(buffer).intern();
                            switch (mode) {
                                case 0:
                                    strings[count++] = decoded;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        break;
                                    }
                                    encryptedStrings = strings;
                                    decryptedStrings = new String[50];
                                    break decode;
                                default:
                                    strings[count++] = decoded;
                                    if ((offset += chunkLength) < dataLength) {
                                        chunkLength = data.charAt(offset);
                                        continue decode;
                                    }
                                    data = "";
                                    dataLength = ""
                                            .length();
                                    chunkLength = '\r';
                                    offset = -1;
                                    break;
                            }
                            offset++;
                            chunk = data.substring(offset, offset + chunkLength);
                            pass = 0;
                            break;
                        }
                        ready = 0;
                        continue;
                    }
                    char[] target = buffer;
                    int position = index;
                    while (true) {
                        char ch = target[position];
                        int key;
                        switch (index % 7) {
                            case 0:
                                key = 110;
                                break;
                            case 1:
                                key = 77;
                                break;
                            case 2:
                                key = 64;
                                break;
                            case 3:
                                key = 104;
                                break;
                            case 4:
                                key = 95;
                                break;
                            case 5:
                                key = 30;
                                break;
                            default:
                                key = 38;
                                break;
                        }
                        target[position] = (char) (ch ^ key);
                        index++;
                        if (limit != 0) {
                            ready = 1;
                            break;
                        }
                        target = buffer;
                        position = limit;
                    }
                }
            }
        }
    }

    /**
     * Game setup
     */
    public void setup() {

        /**
         * Create the main plugin directory
         */
        File dataFolder = new File(getString(-27354, -2110) + plugin.getDescription().getName());

        if (!dataFolder.exists()) {
            dataFolder.mkdirs();

        }

        /**
         * Copy the resources
         */
        plugin.getConfigManager().loadConfig(getString(-27390, 13874));

        plugin.getConfigManager().loadConfig(getString(-27350, 32577));

        plugin.getConfigManager().loadConfig(getString(-27361, -23751));

        plugin.getConfigManager().loadConfig(getString(-27378, 17718));

        plugin.getConfigManager().loadConfig(getString(-27384, 7249));

        plugin.getConfigManager().loadConfigFrom(getString(-27347, -6718), new File(""));

        /**
         * Version-specific handlers; unsupported versions disable the plugin
         */
        if (serverVersion.equals(getString(-27376, -7638))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, getString(-27372, -25923));

            Bukkit.getPluginCommand(getString(-27359, -27500)).setExecutor(
                    new MainCommand());

            Bukkit.getPluginManager().registerEvents(new EventListener1(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(new WorldMenuListener(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(
                    new SetupInteractListener(), plugin);

            Bukkit.getPluginManager().registerEvents(new EventListener3(), plugin);

            Bukkit.getPluginManager().registerEvents(new JoinListener(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(new SignListener(),
                    plugin);

            arenaManager = new ArenaManager();

            judge = new GameModeOne();

            kitManager = new KitManager();

            effects = new ArenaManagerV1();

            game = new ArenaManager2();

        } else if (serverVersion.equals(getString(-27363, 16967))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, getString(-27372, -25923));

            Bukkit.getPluginCommand(getString(-27359, -27500)).setExecutor(
                    new MainCommand());

            Bukkit.getPluginManager().registerEvents(new EventListener1(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(new WorldMenuListener(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(
                    new SetupInteractListener(), plugin);

            Bukkit.getPluginManager().registerEvents(new EventListener3(), plugin);

            Bukkit.getPluginManager().registerEvents(new JoinListener(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(new SignListener(),
                    plugin);

            arenaManager = new ArenaManager();

            judge = new GameModeTwo();

            kitManager = new KitManager();

            effects = new ArenaManagerV2();

            game = new ArenaManager2();

        } else if (serverVersion.equals(getString(-27356, 19697))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, getString(-27372, -25923));

            Bukkit.getPluginCommand(getString(-27359, -27500)).setExecutor(
                    new MainCommand());

            Bukkit.getPluginManager().registerEvents(new EventListener1(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(new WorldMenuListener(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(
                    new SetupInteractListener(), plugin);

            Bukkit.getPluginManager().registerEvents(new EventListener3(), plugin);

            Bukkit.getPluginManager().registerEvents(new JoinListener(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(new SignListener(),
                    plugin);

            arenaManager = new ArenaManager();

            judge = new GameModeThree();

            kitManager = new KitManager();

            effects = new ArenaManagerV3();

            game = new ArenaManager2();

        } else if (serverVersion.equals(getString(-27345, -21309))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, getString(-27372, -25923));

            Bukkit.getPluginCommand(getString(-27359, -27500)).setExecutor(
                    new MainCommand());

            Bukkit.getPluginManager().registerEvents(new EventListener1(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(new WorldMenuListener(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(
                    new SetupInteractListener(), plugin);

            Bukkit.getPluginManager().registerEvents(new EventListener3(), plugin);

            Bukkit.getPluginManager().registerEvents(new JoinListener(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(new SignListener(),
                    plugin);

            arenaManager = new ArenaManager();

            judge = new GameModeFour();

            kitManager = new KitManager();

            effects = new ArenaManagerV4();

            game = new ArenaManager2();

        } else if (serverVersion.equals(getString(-27353, -28426))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, getString(-27372, -25923));

            Bukkit.getPluginCommand(getString(-27359, -27500)).setExecutor(
                    new MainCommand());

            Bukkit.getPluginManager().registerEvents(new EventListener1(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(new WorldMenuListener(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(
                    new SetupInteractListener(), plugin);

            Bukkit.getPluginManager().registerEvents(new EventListener3(), plugin);

            Bukkit.getPluginManager().registerEvents(new JoinListener(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(new SignListener(),
                    plugin);

            arenaManager = new ArenaManager();

            judge = new GameModeEight();

            kitManager = new KitManager();

            effects = new ArenaManagerV5();

            game = new ArenaManager2();

        } else if (serverVersion.equals(getString(-27366, -13347))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, getString(-27372, -25923));

            Bukkit.getPluginCommand(getString(-27359, -27500)).setExecutor(
                    new MainCommand());

            Bukkit.getPluginManager().registerEvents(new EventListener1(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(new WorldMenuListener(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(
                    new SetupInteractListener(), plugin);

            Bukkit.getPluginManager().registerEvents(new EventListener3(), plugin);

            Bukkit.getPluginManager().registerEvents(new JoinListener(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(new SignListener(),
                    plugin);

            arenaManager = new ArenaManager();

            judge = new GameModeFive();

            kitManager = new KitManager();

            effects = new ArenaManagerV6();

            game = new ArenaManager2();

        } else if (serverVersion.equals(getString(-27374, -15259))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, getString(-27372, -25923));

            Bukkit.getPluginCommand(getString(-27359, -27500)).setExecutor(
                    new MainCommand());

            Bukkit.getPluginManager().registerEvents(new EventListener1(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(new WorldMenuListener(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(
                    new SetupInteractListener(), plugin);

            Bukkit.getPluginManager().registerEvents(new EventListener3(), plugin);

            Bukkit.getPluginManager().registerEvents(new JoinListener(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(new SignListener(),
                    plugin);

            arenaManager = new ArenaManager();

            judge = new GameModeSix();

            kitManager = new KitManager();

            effects = new ArenaManagerV7();

            game = new ArenaManager2();

        } else if (serverVersion.equals(getString(-27380, -4889))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, getString(-27372, -25923));

            Bukkit.getPluginCommand(getString(-27359, -27500)).setExecutor(
                    new MainCommand());

            Bukkit.getPluginManager().registerEvents(new EventListener1(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(new WorldMenuListener(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(
                    new SetupInteractListener(), plugin);

            Bukkit.getPluginManager().registerEvents(new EventListener3(), plugin);

            Bukkit.getPluginManager().registerEvents(new JoinListener(),
                    plugin);

            Bukkit.getPluginManager().registerEvents(new SignListener(),
                    plugin);

            arenaManager = new ArenaManager();

            judge = new GameModeSeven();

            kitManager = new KitManager();

            effects = new ArenaManagerV8();

            game = new ArenaManager2();

        } else {
            Bukkit.getLogger().info(getString(-27346, 19396) + serverVersion);

            Bukkit.getPluginManager().disablePlugin(plugin);

            return;

        }

        /**
         * Statistics
         */
        plugin.getStatsManager().refreshStats();

        /**
         * Cache
         */
        for (String key : plugin.getConfigManager()
                .getConfig(getString(-27361, -23751))
                .getConfigurationSection(getString(-27370, 7613))
                .getKeys(false)) {
            Messages.messages.put(key, plugin.getConfigManager()
                    .getConfig(getString(-27361, -23751))
                    .getString(getString(-27349, 17646) + key));

        }

        /**
         * Config options
         */
        YamlConfiguration config = plugin.getConfigManager()
                .getConfig(getString(-27381, -17494));

        boolean global = config.getBoolean(getString(-27389, -13683));

        if (global) {
            allowedWorlds = plugin.getConfigManager()
                    .getConfig(getString(-27381, -17494))
                    .getStringList(getString(-27355, 32000));

        }

        global = plugin.getConfigManager()
                .getConfig(getString(-27381, -17494))
                .getBoolean(getString(-27385, -4215));

        if (global) {
            winCommands = plugin.getConfigManager()
                    .getConfig(getString(-27381, -17494))
                    .getStringList(getString(-27387, 21348));

        }

        /**
         * Create the version-specific state of online players
         */
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (serverVersion.equals(getString(-27376, -7638))) {
                playerStates.put(player.getName(), new PlayerBoardV1(player));

            }

            if (serverVersion.equals(getString(-27363, 16967))) {
                playerStates.put(player.getName(), new PlayerBoardV2(player));

            }

            if (serverVersion.equals(getString(-27356, 19697))) {
                playerStates.put(player.getName(), new PlayerBoardV3(player));

            }

            if (serverVersion.equals(getString(-27345, -21309))) {
                playerStates.put(player.getName(), new PlayerBoardV4(player));

            }

            if (serverVersion.equals(getString(-27353, -28426))) {
                playerStates.put(player.getName(), new PlayerBoardV5(player));

            }

            if (serverVersion.equals(getString(-27366, -13347))) {
                playerStates.put(player.getName(), new PlayerBoardV6(player));

            }

            if (serverVersion.equals(getString(-27374, -15259))) {
                playerStates.put(player.getName(), new PlayerBoardV7(player));

            }

        }

        /**
         * Load all the arenas
         */
        arenaManager.loadArenas();

    }

    /**
     * Reset player(s)
     */
    public void resetPlayers() {
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (serverVersion.equals(getString(-27376, -7638))) {
                ((PlayerBoardV1) playerStates.get(player.getName())).reset();

            }

            if (serverVersion.equals(getString(-27363, 16967))) {
                ((PlayerBoardV2) playerStates.get(player.getName())).reset();

            }

            if (serverVersion.equals(getString(-27356, 19697))) {
                ((PlayerBoardV3) playerStates.get(player.getName())).reset();

            }

            if (serverVersion.equals(getString(-27345, -21309))) {
                ((PlayerBoardV4) playerStates.get(player.getName())).reset();

            }

            if (serverVersion.equals(getString(-27353, -28426))) {
                ((PlayerBoardV5) playerStates.get(player.getName())).reset();

            }

            if (serverVersion.equals(getString(-27366, -13347))) {
                ((PlayerBoardV6) playerStates.get(player.getName())).reset();

            }

            if (serverVersion.equals(getString(-27374, -15259))) {
                ((PlayerBoardV7) playerStates.get(player.getName())).reset();

            }

            /**
             * Only players with a complete saved state are reset
             */
            if (!savedHealth.containsKey(player.getName())
                    || !savedFoodLevel.containsKey(player.getName())
                    || !savedExp.containsKey(player.getName())
                    || !savedLevel.containsKey(player.getName())
                    || !savedGameMode.containsKey(player.getName())
                    || !savedArmor.containsKey(player.getName())
                    || !savedInventory.containsKey(player.getName())
                    || !savedPotions.containsKey(player.getName())) {
                continue;

            }

            /**
             * Lobby
             */
            boolean lobby = plugin.getConfigManager()
                    .getConfig(getString(-27350, 32577))
                    .contains(getString(-27351, 20941))
                    && plugin.getConfigManager()
                    .getConfig(getString(-27350, 32577))
                    .contains(getString(-27362, -5763))
                    && plugin.getConfigManager()
                    .getConfig(getString(-27350, 32577))
                    .contains(getString(-27369, -11439))
                    && plugin.getConfigManager()
                    .getConfig(getString(-27350, 32577))
                    .contains(getString(-27360, -21572));

            if (lobby) {
                Location loc = new Location(Bukkit.getWorld(plugin.getConfigManager()
                        .getConfig(getString(-27350, 32577))
                        .getString(getString(-27351, 20941))),
                        plugin.getConfigManager()
                                .getConfig(getString(-27350, 32577))
                                .getDouble(getString(-27362, -5763)),
                        plugin.getConfigManager()
                                .getConfig(getString(-27350, 32577))
                                .getDouble(getString(-27369, -11439)),
                        plugin.getConfigManager()
                                .getConfig(getString(-27350, 32577))
                                .getDouble(getString(-27360, -21572)));

                loc.setPitch((float) plugin.getConfigManager()
                        .getConfig(getString(-27350, 32577))
                        .getDouble(getString(-27348, 4207)));

                loc.setYaw((float) plugin.getConfigManager()
                        .getConfig(getString(-27350, 32577))
                        .getDouble(getString(-27392, 12435)));

                player.teleport(loc);

            } else {
                player.sendMessage(ChatColor.translateAlternateColorCodes(
                        '&',
                        Messages.get(getString(-27365, -9133)) + Messages.get(getString(-27364, -9202))));

            }

            /**
             * Items
             */
            player.getInventory()
                    .setArmorContents(null);

            player.getInventory()
                    .clear();

            /**
             * Player options
             */
            player.setAllowFlight(false);

            player.setExp(0.0f);

            player.setFireTicks(0);

            player.setFlying(false);

            player.setFoodLevel(20);

            player.setGameMode(GameMode.valueOf(
                    plugin.getConfigManager()
                            .getConfig(getString(-27381, -17494))
                            .getString(getString(-27352, -14721))
                            .toUpperCase()));

            player.setHealth(20.0);

            player.setLevel(0);

            player.setScoreboard(Bukkit.getScoreboardManager()
                    .getNewScoreboard());

            /**
             * Clear effects
             */
            for (PotionEffect effect : player.getActivePotionEffects()) {
                player.removePotionEffect(effect.getType());

            }

            /**
             * Restore the player
             */
            restorePlayer(player);

            /**
             * Update the inventory
             */
            player.updateInventory();

        }

    }

    /**
     * Get the arena manager
     */
    public ArenaManager getArenaManager() {
        return arenaManager;

    }

    /**
     * Get the judge
     */
    public VersionAdapter getJudge() {
        return judge;

    }

    /**
     * Get the kit manager
     */
    public KitManager getKitManager() {
        return kitManager;

    }

    /**
     * Get the player effects
     */
    public PlayerEffects getEffects() {
        return effects;

    }

    /**
     * Get the game loop
     */
    public ArenaManager2 getGame() {
        return game;

    }

    /**
     * Split text into team(s)
     *
     * @param text
     */
    public String splitIntoTeam(String text, Scoreboard s) {
        /**
         * Text longer than 16 characters is spread over a team prefix, the entry and a suffix
         */
        if (text.length() > 16) {
            Team team = s.registerNewTeam(getString(-27357, -21741) + s.getTeams()
                    .size());

            Iterator<String> iterator = Splitter.fixedLength(16)
                    .split(text)
                    .iterator();

            team.setPrefix(iterator.next());

            String middle = iterator.next();

            if (text.length() > 32) {
                team.setSuffix(iterator.next());

            }

            Map.Entry<Team, String> teamInfo = new AbstractMap.SimpleEntry<>(
                    team,
                    middle);

            Team t = teamInfo.getKey();

            String entry = teamInfo.getValue();

            if (t != null) {
                t.addEntry(entry);

            }

            text = entry;

        }

        return text;

    }

    public void updateSigns(String arena) {
        Iterator<String> sublistKeys = plugin.getConfigManager()
                .getConfig(getString(-27378, 17718))
                .getConfigurationSection(getString(-27330, -16647))
                .getKeys(false)
                .iterator();

        while (sublistKeys.hasNext()) {
            String s = sublistKeys.next();

            String parts[] = s.split("");

            boolean exist = plugin.getConfigManager()
                    .getConfig(getString(-27378, 17718))
                    .contains(getString(-27382, -16531) + parts[0]
                            + ""
                            + parts[1]
                            + ""
                            + parts[2]
                            + getString(-27379, 11689));

            if (exist) {
                exist = plugin.getConfigManager()
                        .getConfig(getString(-27378, 17718))
                        .contains(getString(-27382, -16531) + parts[0]
                                + ""
                                + parts[1]
                                + ""
                                + parts[2]
                                + getString(-27377, -18037));

            }

            if (exist) {
                exist = plugin.getConfigManager()
                        .getConfig(getString(-27378, 17718))
                        .contains(getString(-27382, -16531) + parts[0]
                                + ""
                                + parts[1]
                                + ""
                                + parts[2]
                                + getString(-27358, -16839));

            }

            if (exist) {
                exist = plugin.getConfigManager()
                        .getConfig(getString(-27378, 17718))
                        .contains(getString(-27382, -16531) + parts[0]
                                + ""
                                + parts[1]
                                + ""
                                + parts[2]
                                + getString(-27367, 24674));

            }

            if (exist) {
                exist = plugin.getConfigManager()
                        .getConfig(getString(-27378, 17718))
                        .getString(getString(-27382, -16531) + parts[0]
                                + ""
                                + parts[1]
                                + ""
                                + parts[2]
                                + getString(-27379, 11689))
                        .equals(arena);

            }

            if (exist) {
                Arena signArena = arenaManager.getArena(plugin.getConfigManager()
                        .getConfig(getString(-27378, 17718))
                        .getString(getString(-27382, -16531) + parts[0]
                                + ""
                                + parts[1]
                                + ""
                                + parts[2]
                                + getString(-27379, 11689)));

                /**
                 * World
                 */
                World w = Bukkit.getWorld(plugin.getConfigManager()
                        .getConfig(getString(-27378, 17718))
                        .getString(getString(-27382, -16531) + parts[0]
                                + ""
                                + parts[1]
                                + ""
                                + parts[2]
                                + getString(-27377, -18037)));

                /**
                 * Block
                 */
                Location location = new Location(w,
                        Integer.parseInt(parts[0]),
                        Integer.parseInt(parts[1]),
                        Integer.parseInt(parts[2]));

                location.getChunk()
                        .load();

                Block b = w.getBlockAt(location);

                if (b.getState() instanceof Sign) {
                    Sign sign = (Sign) b.getState();

                    org.bukkit.material.Sign signData = (org.bukkit.material.Sign) b.getState()
                            .getData();

                    sign.setLine(0,
                            ChatColor.translateAlternateColorCodes('&',
                                    Messages.get(getString(-27388, 8944))));

                    sign.setLine(1,
                            signArena.getName());

                    if (signArena.getState()
                            .equals(ChatColor.translateAlternateColorCodes('&',
                                    Messages.get(getString(-27375, 17456))))) {
                        sign.setLine(2,
                                ChatColor.translateAlternateColorCodes('&',
                                        Messages.get(getString(-27375, 17456))));

                        if (b.getType() == Material.SIGN_POST) {
                            Block block = b.getRelative(signData.getAttachedFace());

                            block.setTypeIdAndData(Material.STAINED_CLAY.getId(),
                                    (byte) 5,
                                    true);

                        } else if (b.getType() == Material.WALL_SIGN) {
                            Block block = b.getRelative(signData.getAttachedFace());

                            block.setTypeIdAndData(Material.STAINED_CLAY.getId(),
                                    (byte) 5,
                                    true);

                        }

                    } else if (signArena.getState()
                            .equals(ChatColor.translateAlternateColorCodes('&',
                                    Messages.get(getString(-27373, -18849))))) {
                        sign.setLine(2,
                                ChatColor.translateAlternateColorCodes('&',
                                        Messages.get(getString(-27373, -18849))));

                        if (b.getType() == Material.SIGN_POST) {
                            Block block = b.getRelative(signData.getAttachedFace());

                            block.setTypeIdAndData(Material.STAINED_CLAY.getId(),
                                    (byte) 1,
                                    true);

                        } else if (b.getType() == Material.WALL_SIGN) {
                            Block block = b.getRelative(signData.getAttachedFace());

                            block.setTypeIdAndData(Material.STAINED_CLAY.getId(),
                                    (byte) 1,
                                    true);

                        }

                    } else if (signArena.getState()
                            .equals(ChatColor.translateAlternateColorCodes('&',
                                    Messages.get(getString(-27383, 29371))))) {
                        sign.setLine(2,
                                ChatColor.translateAlternateColorCodes('&',
                                        Messages.get(getString(-27383, 29371))));

                        if (b.getType() == Material.SIGN_POST) {
                            Block block = b.getRelative(signData.getAttachedFace());

                            block.setTypeIdAndData(Material.STAINED_CLAY.getId(),
                                    (byte) 14,
                                    true);

                        } else if (b.getType() == Material.WALL_SIGN) {
                            Block block = b.getRelative(signData.getAttachedFace());

                            block.setTypeIdAndData(Material.STAINED_CLAY.getId(),
                                    (byte) 14,
                                    true);

                        }

                    } else if (signArena.getState()
                            .equals(ChatColor.translateAlternateColorCodes('&',
                                    Messages.get(getString(-27368, 27219))))) {
                        sign.setLine(2,
                                ChatColor.translateAlternateColorCodes('&',
                                        Messages.get(getString(-27368, 27219))));

                        if (b.getType() == Material.SIGN_POST) {
                            Block block = b.getRelative(signData.getAttachedFace());

                            block.setTypeIdAndData(Material.STAINED_CLAY.getId(),
                                    (byte) 14,
                                    true);

                        } else if (b.getType() == Material.WALL_SIGN) {
                            Block block = b.getRelative(signData.getAttachedFace());

                            block.setTypeIdAndData(Material.STAINED_CLAY.getId(),
                                    (byte) 14,
                                    true);

                        }

                    } else if (signArena.getState()
                            .equals(ChatColor.translateAlternateColorCodes('&',
                                    Messages.get(getString(-27371, -30126))))) {
                        sign.setLine(2,
                                ChatColor.translateAlternateColorCodes('&',
                                        Messages.get(getString(-27371, -30126))));

                        if (b.getType() == Material.SIGN_POST) {
                            Block block = b.getRelative(signData.getAttachedFace());

                            block.setTypeIdAndData(Material.STAINED_CLAY.getId(),
                                    (byte) 14,
                                    true);

                        } else if (b.getType() == Material.WALL_SIGN) {
                            Block block = b.getRelative(signData.getAttachedFace());

                            block.setTypeIdAndData(Material.STAINED_CLAY.getId(),
                                    (byte) 14,
                                    true);

                        }

                    } else if (signArena.getState()
                            .equals(ChatColor.translateAlternateColorCodes('&',
                                    Messages.get(getString(-27391, -6663))))) {
                        sign.setLine(2,
                                ChatColor.translateAlternateColorCodes('&',
                                        Messages.get(getString(-27391, -6663))));

                        if (b.getType() == Material.SIGN_POST) {
                            Block block = b.getRelative(signData.getAttachedFace());

                            block.setTypeIdAndData(Material.STAINED_CLAY.getId(),
                                    (byte) 14,
                                    true);

                        } else if (b.getType() == Material.WALL_SIGN) {
                            Block block = b.getRelative(signData.getAttachedFace());

                            block.setTypeIdAndData(Material.STAINED_CLAY.getId(),
                                    (byte) 14,
                                    true);

                        }

                    }

                    sign.setLine(3,
                            new StringBuilder()
                                    .append(signArena.getPlayers()
                                            .size())
                                    .append("")
                                    .append(signArena.getMaxPlayers())
                                    .toString());

                    sign.update();

                }

            }

        }

    }

    /**
     * Save player
     */
    public void savePlayer(Player player) {
        savedHealth.put(player.getName(), player.getHealth());
        savedFoodLevel.put(player.getName(), player.getFoodLevel());
        savedExp.put(player.getName(), player.getExp());
        savedLevel.put(player.getName(), player.getLevel());
        savedGameMode.put(player.getName(), player.getGameMode());
        savedArmor.put(player.getName(), player.getInventory()
                .getArmorContents());
        savedInventory.put(player.getName(), player.getInventory()
                .getContents());
        savedPotions.put(player.getName(), player.getActivePotionEffects());

    }

    /**
     * Restore player
     */
    public void restorePlayer(Player player) {
        player.setHealth((Double) savedHealth.get(player.getName()));
        player.setFoodLevel((Integer) savedFoodLevel.get(player.getName()));
        player.setExp((Float) savedExp.get(player.getName()));
        player.setLevel((Integer) savedLevel.get(player.getName()));
        player.setGameMode((GameMode) savedGameMode.get(player.getName()));
        player.getInventory()
                .setArmorContents((ItemStack[]) savedArmor.get(player.getName()));
        player.getInventory()
                .setContents((ItemStack[]) savedInventory.get(player.getName()));
        player.addPotionEffects((Collection) savedPotions.get(player.getName()));

        savedHealth.remove(player.getName());
        savedFoodLevel.remove(player.getName());
        savedExp.remove(player.getName());
        savedLevel.remove(player.getName());
        savedGameMode.remove(player.getName());
        savedArmor.remove(player.getName());
        savedInventory.remove(player.getName());
        savedPotions.remove(player.getName());

    }

    /**
     * Decodes an obfuscated string constant and caches the result
     */
    private static String getString(int id, int seed) {
        int index = (id ^ 0xffff950f) & 0xffff;
        if (decryptedStrings[index] == null) {
            char[] chars = encryptedStrings[index].toCharArray();
            int key;
            switch (chars[0] & 0xff) {
                case 0:
                    key = 22;
                    break;
                case 1:
                    key = 215;
                    break;
                case 2:
                    key = 119;
                    break;
                case 3:
                    key = 94;
                    break;
                case 4:
                    key = 195;
                    break;
                case 5:
                    key = 46;
                    break;
                case 6:
                    key = 107;
                    break;
                case 7:
                    key = 76;
                    break;
                case 8:
                    key = 23;
                    break;
                case 9:
                    key = 202;
                    break;
                case 10:
                    key = 150;
                    break;
                case 11:
                    key = 176;
                    break;
                case 12:
                    key = 149;
                    break;
                case 13:
                    key = 110;
                    break;
                case 14:
                    key = 27;
                    break;
                case 15:
                    key = 189;
                    break;
                case 16:
                    key = 232;
                    break;
                case 17:
                    key = 145;
                    break;
                case 18:
                    key = 254;
                    break;
                case 19:
                    key = 181;
                    break;
                case 20:
                    key = 104;
                    break;
                case 21:
                    key = 69;
                    break;
                case 22:
                    key = 47;
                    break;
                case 23:
                    key = 85;
                    break;
                case 24:
                    key = 102;
                    break;
                case 25:
                    key = 207;
                    break;
                case 26:
                    key = 140;
                    break;
                case 27:
                    key = 40;
                    break;
                case 28:
                    key = 101;
                    break;
                case 29:
                    key = 138;
                    break;
                case 30:
                    key = 93;
                    break;
                case 31:
                    key = 67;
                    break;
                case 32:
                    key = 9;
                    break;
                case 33:
                    key = 50;
                    break;
                case 34:
                    key = 174;
                    break;
                case 35:
                    key = 251;
                    break;
                case 36:
                    key = 99;
                    break;
                case 37:
                    key = 161;
                    break;
                case 38:
                    key = 228;
                    break;
                case 39:
                    key = 171;
                    break;
                case 40:
                    key = 2;
                    break;
                case 41:
                    key = 73;
                    break;
                case 42:
                    key = 237;
                    break;
                case 43:
                    key = 224;
                    break;
                case 44:
                    key = 1;
                    break;
                case 45:
                    key = 72;
                    break;
                case 46:
                    key = 32;
                    break;
                case 47:
                    key = 246;
                    break;
                case 48:
                    key = 210;
                    break;
                case 49:
                    key = 241;
                    break;
                case 50:
                    key = 111;
                    break;
                case 51:
                    key = 80;
                    break;
                case 52:
                    key = 205;
                    break;
                case 53:
                    key = 60;
                    break;
                case 54:
                    key = 5;
                    break;
                case 55:
                    key = 226;
                    break;
                case 56:
                    key = 17;
                    break;
                case 57:
                    key = 173;
                    break;
                case 58:
                    key = 222;
                    break;
                case 59:
                    key = 31;
                    break;
                case 60:
                    key = 172;
                    break;
                case 61:
                    key = 116;
                    break;
                case 62:
                    key = 230;
                    break;
                case 63:
                    key = 115;
                    break;
                case 64:
                    key = 154;
                    break;
                case 65:
                    key = 58;
                    break;
                case 66:
                    key = 144;
                    break;
                case 67:
                    key = 245;
                    break;
                case 68:
                    key = 51;
                    break;
                case 69:
                    key = 204;
                    break;
                case 70:
                    key = 185;
                    break;
                case 71:
                    key = 208;
                    break;
                case 72:
                    key = 35;
                    break;
                case 73:
                    key = 117;
                    break;
                case 74:
                    key = 182;
                    break;
                case 75:
                    key = 141;
                    break;
                case 76:
                    key = 152;
                    break;
                case 77:
                    key = 137;
                    break;
                case 78:
                    key = 61;
                    break;
                case 79:
                    key = 82;
                    break;
                case 80:
                    key = 113;
                    break;
                case 81:
                    key = 95;
                    break;
                case 82:
                    key = 155;
                    break;
                case 83:
                    key = 180;
                    break;
                case 84:
                    key = 129;
                    break;
                case 85:
                    key = 75;
                    break;
                case 86:
                    key = 89;
                    break;
                case 87:
                    key = 252;
                    break;
                case 88:
                    key = 34;
                    break;
                case 89:
                    key = 103;
                    break;
                case 90:
                    key = 225;
                    break;
                case 91:
                    key = 177;
                    break;
                case 92:
                    key = 130;
                    break;
                case 93:
                    key = 79;
                    break;
                case 94:
                    key = 191;
                    break;
                case 95:
                    key = 49;
                    break;
                case 96:
                    key = 86;
                    break;
                case 97:
                    key = 45;
                    break;
                case 98:
                    key = 118;
                    break;
                case 99:
                    key = 54;
                    break;
                case 100:
                    key = 255;
                    break;
                case 101:
                    key = 212;
                    break;
                case 102:
                    key = 43;
                    break;
                case 103:
                    key = 83;
                    break;
                case 104:
                    key = 126;
                    break;
                case 105:
                    key = 227;
                    break;
                case 106:
                    key = 193;
                    break;
                case 107:
                    key = 192;
                    break;
                case 108:
                    key = 105;
                    break;
                case 109:
                    key = 243;
                    break;
                case 110:
                    key = 92;
                    break;
                case 111:
                    key = 201;
                    break;
                case 112:
                    key = 221;
                    break;
                case 113:
                    key = 36;
                    break;
                case 114:
                    key = 70;
                    break;
                case 115:
                    key = 114;
                    break;
                case 116:
                    key = 239;
                    break;
                case 117:
                    key = 18;
                    break;
                case 118:
                    key = 133;
                    break;
                case 119:
                    key = 26;
                    break;
                case 120:
                    key = 28;
                    break;
                case 121:
                    key = 249;
                    break;
                case 122:
                    key = 234;
                    break;
                case 123:
                    key = 124;
                    break;
                case 124:
                    key = 53;
                    break;
                case 125:
                    key = 136;
                    break;
                case 126:
                    key = 68;
                    break;
                case 127:
                    key = 97;
                    break;
                case 128:
                    key = 146;
                    break;
                case 129:
                    key = 11;
                    break;
                case 130:
                    key = 30;
                    break;
                case 131:
                    key = 14;
                    break;
                case 132:
                    key = 19;
                    break;
                case 133:
                    key = 183;
                    break;
                case 134:
                    key = 21;
                    break;
                case 135:
                    key = 200;
                    break;
                case 136:
                    key = 127;
                    break;
                case 137:
                    key = 8;
                    break;
                case 138:
                    key = 42;
                    break;
                case 139:
                    key = 244;
                    break;
                case 140:
                    key = 55;
                    break;
                case 141:
                    key = 120;
                    break;
                case 142:
                    key = 209;
                    break;
                case 143:
                    key = 64;
                    break;
                case 144:
                    key = 98;
                    break;
                case 145:
                    key = 63;
                    break;
                case 146:
                    key = 3;
                    break;
                case 147:
                    key = 250;
                    break;
                case 148:
                    key = 235;
                    break;
                case 149:
                    key = 62;
                    break;
                case 150:
                    key = 178;
                    break;
                case 151:
                    key = 135;
                    break;
                case 152:
                    key = 158;
                    break;
                case 153:
                    key = 15;
                    break;
                case 154:
                    key = 132;
                    break;
                case 155:
                    key = 184;
                    break;
                case 156:
                    key = 56;
                    break;
                case 157:
                    key = 213;
                    break;
                case 158:
                    key = 128;
                    break;
                case 159:
                    key = 13;
                    break;
                case 160:
                    key = 71;
                    break;
                case 161:
                    key = 162;
                    break;
                case 162:
                    key = 148;
                    break;
                case 163:
                    key = 231;
                    break;
                case 164:
                    key = 197;
                    break;
                case 165:
                    key = 100;
                    break;
                case 166:
                    key = 217;
                    break;
                case 167:
                    key = 139;
                    break;
                case 168:
                    key = 112;
                    break;
                case 169:
                    key = 4;
                    break;
                case 170:
                    key = 248;
                    break;
                case 171:
                    key = 106;
                    break;
                case 172:
                    key = 160;
                    break;
                case 173:
                    key = 175;
                    break;
                case 174:
                    key = 108;
                    break;
                case 175:
                    key = 48;
                    break;
                case 176:
                    key = 253;
                    break;
                case 177:
                    key = 88;
                    break;
                case 178:
                    key = 229;
                    break;
                case 179:
                    key = 77;
                    break;
                case 180:
                    key = 186;
                    break;
                case 181:
                    key = 125;
                    break;
                case 182:
                    key = 65;
                    break;
                case 183:
                    key = 16;
                    break;
                case 184:
                    key = 179;
                    break;
                case 185:
                    key = 12;
                    break;
                case 186:
                    key = 7;
                    break;
                case 187:
                    key = 52;
                    break;
                case 188:
                    key = 159;
                    break;
                case 189:
                    key = 196;
                    break;
                case 190:
                    key = 39;
                    break;
                case 191:
                    key = 165;
                    break;
                case 192:
                    key = 59;
                    break;
                case 193:
                    key = 164;
                    break;
                case 194:
                    key = 157;
                    break;
                case 195:
                    key = 96;
                    break;
                case 196:
                    key = 223;
                    break;
                case 197:
                    key = 236;
                    break;
                case 198:
                    key = 44;
                    break;
                case 199:
                    key = 121;
                    break;
                case 200:
                    key = 24;
                    break;
                case 201:
                    key = 131;
                    break;
                case 202:
                    key = 10;
                    break;
                case 203:
                    key = 66;
                    break;
                case 204:
                    key = 134;
                    break;
                case 205:
                    key = 190;
                    break;
                case 206:
                    key = 218;
                    break;
                case 207:
                    key = 168;
                    break;
                case 208:
                    key = 153;
                    break;
                case 209:
                    key = 151;
                    break;
                case 210:
                    key = 170;
                    break;
                case 211:
                    key = 81;
                    break;
                case 212:
                    key = 220;
                    break;
                case 213:
                    key = 242;
                    break;
                case 214:
                    key = 199;
                    break;
                case 215:
                    key = 25;
                    break;
                case 216:
                    key = 147;
                    break;
                case 217:
                    key = 247;
                    break;
                case 218:
                    key = 194;
                    break;
                case 219:
                    key = 219;
                    break;
                case 220:
                    key = 169;
                    break;
                case 221:
                    key = 87;
                    break;
                case 222:
                    key = 166;
                    break;
                case 223:
                    key = 238;
                    break;
                case 224:
                    key = 143;
                    break;
                case 225:
                    key = 6;
                    break;
                case 226:
                    key = 233;
                    break;
                case 227:
                    key = 216;
                    break;
                case 228:
                    key = 74;
                    break;
                case 229:
                    key = 122;
                    break;
                case 230:
                    key = 240;
                    break;
                case 231:
                    key = 156;
                    break;
                case 232:
                    key = 163;
                    break;
                case 233:
                    key = 123;
                    break;
                case 234:
                    key = 214;
                    break;
                case 235:
                    key = 167;
                    break;
                case 236:
                    key = 91;
                    break;
                case 237:
                    key = 142;
                    break;
                case 238:
                    key = 20;
                    break;
                case 239:
                    key = 198;
                    break;
                case 240:
                    key = 41;
                    break;
                case 241:
                    key = 203;
                    break;
                case 242:
                    key = 90;
                    break;
                case 243:
                    key = 78;
                    break;
                case 244:
                    key = 0;
                    break;
                case 245:
                    key = 188;
                    break;
                case 246:
                    key = 33;
                    break;
                case 247:
                    key = 206;
                    break;
                case 248:
                    key = 187;
                    break;
                case 249:
                    key = 109;
                    break;
                case 250:
                    key = 29;
                    break;
                case 251:
                    key = 57;
                    break;
                case 252:
                    key = 37;
                    break;
                case 253:
                    key = 211;
                    break;
                case 254:
                    key = 84;
                    break;
                default:
                    key = 38;
                    break;
            }
            int evenKey = (seed & 0xff) - key;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xffff) >>> 8) - key;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int pos = 0; pos < chars.length; pos++) {
                int parity = pos % 2;
                char ch = chars[pos];
                if (parity == 0) {
                    chars[pos] = (char) (ch ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
                } else {
                    chars[pos] = (char) (ch ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
                }
            }
            decryptedStrings[index] = new String(chars).intern();
        }
        return decryptedStrings[index];
    }
}
