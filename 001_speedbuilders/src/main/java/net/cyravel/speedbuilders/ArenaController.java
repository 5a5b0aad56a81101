/*
 * Boots the game on plugin enable and keeps per-player state. onEnable sets up config files and
 * compares the server implementation's package name with a series of decoded version names to pick
 * one VersionAdapter and VersionHandler pair. It then registers the command and listeners, loads
 * messages and lists, and starts the arena manager. savePlayerState snapshots a player into eight
 * parallel name-keyed maps, and resetPlayers later clears players and reapplies those snapshots
 * through restorePlayerState. updateSigns repaints arena signs from a config section, and
 * buildTeamLines fits long scoreboard text into a team, with text keys fetched through
 * decodeString.
 */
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
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * Collaborators and player snapshots live in public fields; the maps and lists are raw types, so
 * values must be cast back to the types savePlayerState and onEnable stored.
 */
public class ArenaController {

    /**
     * Resolved at construction by looking up a decoded name in the plugin manager; Bukkit returns
     * null for a name it does not know, so the named plugin must already be registered when this
     * object is built.
     */
    public SpeedBuilders plugin = (SpeedBuilders) Bukkit.getPluginManager().getPlugin(decodeString(3890, 17230));

    /**
     * Derived once from the package of the running server class with a decoded piece removed;
     * onEnable and resetPlayers compare it against decoded version names, and one of them must
     * match for any adapter to be created.
     */
    public String serverVersion = Bukkit.getServer().getClass().getPackage().getName().replace(decodeString(3840, -5890), "");
    /**
     * Set only inside the matching version branch of onEnable; for an unmatched version this field
     * and the four below stay null because onEnable returns first.
     */
    public PluginHolder arenaManager;
    public VersionAdapter judge;
    public KitManager kitManager;
    public VersionHandler effects;
    public GameFlags game;
    /**
     * Player name to the PlayerBridge object of the running version; resetPlayers casts each entry
     * back to the bridge class of the current version, so entries must come from the same version
     * check.
     */
    public HashMap playerStates;
    public ArrayList loadedArenas;
    /**
     * This map and the seven below it form one snapshot per player name, written together by
     * savePlayerState and removed together by restorePlayerState; resetPlayers treats a player as
     * saved only when all eight hold the name.
     */
    public HashMap savedHealth;
    public HashMap savedFood;
    public HashMap savedExperience;
    public HashMap savedLevel;
    public HashMap savedGameMode;
    public HashMap savedArmor;
    public HashMap savedInventory;
    public HashMap savedPotionEffects;
    public HashMap savedLocations;
    public HashMap savedVisibility;
    public HashMap savedFlight;
    public HashMap savedScoreboards;
    public HashMap savedDisplayNames;
    public HashMap savedTitles;
    public HashMap arenaCache;
    public HashMap savedSigns;
    /**
     * Stays the empty list from the constructor unless the flag read in onEnable is true, in which
     * case the configured string list replaces it.
     */
    public List worldNames;
    /**
     * Follows the same rule as worldNames, with its own flag and list key.
     */
    public List winCommands;
    /**
     * Filled by the static initializer with one interned string per packed chunk, in chunk order;
     * decodeString reads it by index.
     */
    private static final String[] ENCODED_STRINGS;
    /**
     * Lazily filled cache parallel to ENCODED_STRINGS; a null slot means that index has not been
     * decoded yet.
     */
    private static final String[] DECODED_STRINGS;

    // Unmasks the packed string table once when the class is loaded
    static {
        // Room for at most 50 chunks across both blocks; count is the next free slot and becomes
        // the index decodeString later uses for that chunk.
        String[] parts = new String[50];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        // Length of the first chunk only; every later chunk's length is the char stored right
        // after the previous chunk.
        int partLength = 6;
        // Starts one before the data because the loop increments first; on later passes that same
        // increment steps over the length char just read.
        int position = -1;
        // Two packed blocks are read one after the other into the same parts array, so the second
        // block's chunks take the indexes following the first block's.
        boolean secondBlock = false;
        while (true) {
            position++;
            // Takes partLength chars starting at position; with the initial values the first chunk
            // is chars 0 through 5.
            char[] chars = data.substring(position, position + partLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask repeats every seven chars and restarts with each chunk: chars 0 and 7
                // of a chunk use 20, char 8 uses 11. XOR is its own inverse, so the same cycle
                // turns the packed form into the result and back.
                switch (index % 7) {
                    case 0:
                        mask = 20;
                        break;
                    case 1:
                        mask = 11;
                        break;
                    case 2:
                        mask = 109;
                        break;
                    case 3:
                        mask = 9;
                        break;
                    case 4:
                        mask = 35;
                        break;
                    case 5:
                        mask = 44;
                        break;
                    default:
                        mask = 25;
                        break;
                }
                chars[index] = (char) (chars[index] ^ mask);
                index++;
            } while (index < chars.length);
            // Interned so equal results share one instance; count advances so the next chunk lands
            // in the following slot.
            parts[count++] = new String(chars).intern();
            // Moves to the char right after the chunk; if that is still inside the data it holds
            // the next chunk's length, so a char of value 9 makes the next chunk nine chars long.
            position += partLength;
            if (position < dataLength) {
                partLength = data.charAt(position);
                continue;
            }
            // Reaching the end of the second block ends the loop; the end of the first block only
            // switches to the second.
            if (secondBlock) {
                break;
            }
            // Resets the cursor for the second block, whose first chunk length is fixed at 17.
            data = "";
            dataLength = data.length();
            partLength = 17;
            position = -1;
            secondBlock = true;
        }
        ENCODED_STRINGS = parts;
        // Same size as the parts array, so every index decodeString computes below 50 has a cache
        // slot.
        DECODED_STRINGS = new String[50];
    }

    /**
     * Every collection starts empty so the snapshot maps can be queried before any player is
     * saved; onEnable may later replace worldNames and winCommands.
     */
    public ArenaController() {
        playerStates = new HashMap();
        loadedArenas = new ArrayList();
        savedHealth = new HashMap();
        savedFood = new HashMap();
        savedExperience = new HashMap();
        savedLevel = new HashMap();
        savedGameMode = new HashMap();
        savedArmor = new HashMap();
        savedInventory = new HashMap();
        savedPotionEffects = new HashMap();
        savedLocations = new HashMap();
        savedVisibility = new HashMap();
        savedFlight = new HashMap();
        savedScoreboards = new HashMap();
        savedDisplayNames = new HashMap();
        savedTitles = new HashMap();
        arenaCache = new HashMap();
        savedSigns = new HashMap();
        worldNames = new ArrayList();
        winCommands = new ArrayList();
    }

    /**
     * Order matters: files are set up before any getConfig read, a version branch must assign
     * arenaManager before start at the end, and an unknown version returns before stats, messages
     * or bridges are touched.
     */
    public void onEnable() {
        // Creates the data folder, whose path is a decoded prefix followed by the plugin's own
        // name, together with any missing parent folders.
        File arenaData = new File(decodeString(3860, -31294) + plugin.getDescription().getName());
        if (!arenaData.exists()) {
            arenaData.mkdirs();
        }
        // Config files are registered under decoded ids; getConfig later reads some of them by the
        // same ids, for example 3842 for messages, 3895 for the return location and 3901 for
        // signs.
        plugin.getConfigManager().setupFile(decodeString(3857, 13922));
        plugin.getConfigManager().setupFile(decodeString(3895, 29947));
        plugin.getConfigManager().setupFile(decodeString(3842, 23060));
        plugin.getConfigManager().setupFile(decodeString(3901, 19353));
        plugin.getConfigManager().setupFile(decodeString(3848, -10387));
        plugin.getConfigManager().setupFileIn(decodeString(3894, 8053), new File(""));
        // Each supported server version gets its own adapter and handler implementation
        if (serverVersion.equals(decodeString(3903, 10146))) {
            // The eight version branches differ only in the VersionAdapter and VersionHandler
            // classes they create; the channel, command executor, six listeners, PluginHolder,
            // KitManager and GameFlags are identical, so a change to registration has to be
            // repeated in each branch.
            Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, decodeString(3898, -18974));
            // getPluginCommand returns null when the decoded command name is absent from the
            // plugin description, so that command has to be declared there.
            Bukkit.getPluginCommand(decodeString(3867, -15038)).setExecutor(new SpeedBuildersCommand());
            Bukkit.getPluginManager().registerEvents(new EventListener1(), plugin);
            Bukkit.getPluginManager().registerEvents(new WorldMenuListener(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener2(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener3(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener4(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener5(), plugin);
            arenaManager = new PluginHolder();
            judge = new VersionAdapter1();
            kitManager = new KitManager();
            effects = new VersionHandler1();
            game = new GameFlags();
        } else if (serverVersion.equals(decodeString(3897, 28577))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, decodeString(3898, -18974));
            Bukkit.getPluginCommand(decodeString(3867, -15038)).setExecutor(new SpeedBuildersCommand());
            Bukkit.getPluginManager().registerEvents(new EventListener1(), plugin);
            Bukkit.getPluginManager().registerEvents(new WorldMenuListener(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener2(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener3(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener4(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener5(), plugin);
            arenaManager = new PluginHolder();
            judge = new VersionAdapter2();
            kitManager = new KitManager();
            effects = new VersionHandler2();
            game = new GameFlags();
        } else if (serverVersion.equals(decodeString(3868, -1670))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, decodeString(3898, -18974));
            Bukkit.getPluginCommand(decodeString(3867, -15038)).setExecutor(new SpeedBuildersCommand());
            Bukkit.getPluginManager().registerEvents(new EventListener1(), plugin);
            Bukkit.getPluginManager().registerEvents(new WorldMenuListener(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener2(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener3(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener4(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener5(), plugin);
            arenaManager = new PluginHolder();
            judge = new VersionAdapter3();
            kitManager = new KitManager();
            effects = new VersionHandler3();
            game = new GameFlags();
        } else if (serverVersion.equals(decodeString(3850, -21598))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, decodeString(3898, -18974));
            Bukkit.getPluginCommand(decodeString(3867, -15038)).setExecutor(new SpeedBuildersCommand());
            Bukkit.getPluginManager().registerEvents(new EventListener1(), plugin);
            Bukkit.getPluginManager().registerEvents(new WorldMenuListener(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener2(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener3(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener4(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener5(), plugin);
            arenaManager = new PluginHolder();
            judge = new VersionAdapter4();
            kitManager = new KitManager();
            effects = new VersionHandler4();
            game = new GameFlags();
        } else if (serverVersion.equals(decodeString(3863, 1703))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, decodeString(3898, -18974));
            Bukkit.getPluginCommand(decodeString(3867, -15038)).setExecutor(new SpeedBuildersCommand());
            Bukkit.getPluginManager().registerEvents(new EventListener1(), plugin);
            Bukkit.getPluginManager().registerEvents(new WorldMenuListener(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener2(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener3(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener4(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener5(), plugin);
            arenaManager = new PluginHolder();
            judge = new VersionAdapter5();
            kitManager = new KitManager();
            effects = new VersionHandler5();
            game = new GameFlags();
        } else if (serverVersion.equals(decodeString(3847, -1268))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, decodeString(3898, -18974));
            Bukkit.getPluginCommand(decodeString(3867, -15038)).setExecutor(new SpeedBuildersCommand());
            Bukkit.getPluginManager().registerEvents(new EventListener1(), plugin);
            Bukkit.getPluginManager().registerEvents(new WorldMenuListener(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener2(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener3(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener4(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener5(), plugin);
            arenaManager = new PluginHolder();
            judge = new VersionAdapter6();
            kitManager = new KitManager();
            effects = new VersionHandler6();
            game = new GameFlags();
        } else if (serverVersion.equals(decodeString(3845, -15022))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, decodeString(3898, -18974));
            Bukkit.getPluginCommand(decodeString(3867, -15038)).setExecutor(new SpeedBuildersCommand());
            Bukkit.getPluginManager().registerEvents(new EventListener1(), plugin);
            Bukkit.getPluginManager().registerEvents(new WorldMenuListener(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener2(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener3(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener4(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener5(), plugin);
            arenaManager = new PluginHolder();
            judge = new VersionAdapter7();
            kitManager = new KitManager();
            effects = new VersionHandler7();
            game = new GameFlags();
        } else if (serverVersion.equals(decodeString(3888, 32462))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(plugin, decodeString(3898, -18974));
            Bukkit.getPluginCommand(decodeString(3867, -15038)).setExecutor(new SpeedBuildersCommand());
            Bukkit.getPluginManager().registerEvents(new EventListener1(), plugin);
            Bukkit.getPluginManager().registerEvents(new WorldMenuListener(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener2(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener3(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener4(), plugin);
            Bukkit.getPluginManager().registerEvents(new EventListener5(), plugin);
            arenaManager = new PluginHolder();
            judge = new VersionAdapter8();
            kitManager = new KitManager();
            effects = new VersionHandler8();
            game = new GameFlags();
        } else {
            // No branch matched: the version is logged, the plugin is disabled and onEnable
            // returns, so arenaManager and the other four collaborators remain null.
            Bukkit.getLogger().info(decodeString(3866, -11053) + serverVersion);
            Bukkit.getPluginManager().disablePlugin(plugin);
            return;
        }
        // Reached only for a supported version, after the collaborators exist.
        plugin.getStatsManager().load();
        // Copies each direct child key of the messages section into Messages.messages, reading its
        // text at a decoded prefix plus the key; getKeys(false) skips nested keys, and the section
        // must exist because getConfigurationSection yields null otherwise.
        for (String s : plugin.getConfigManager().getConfig(decodeString(3842, 23060)).getConfigurationSection(decodeString(3861, -9409)).getKeys(false)) {
            Messages.messages.put(s, plugin.getConfigManager().getConfig(decodeString(3842, 23060)).getString(decodeString(3852, 2526) + s));
        }
        // worldNames is replaced only when this flag is true; a false or missing flag keeps the
        // empty list.
        if (plugin.getConfigManager().getConfig(decodeString(3896, 14065)).getBoolean(decodeString(3880, 13895))) {
            worldNames = plugin.getConfigManager().getConfig(decodeString(3896, 14065)).getStringList(decodeString(3869, -15896));
        }
        if (plugin.getConfigManager().getConfig(decodeString(3896, 14065)).getBoolean(decodeString(3859, -3355))) {
            winCommands = plugin.getConfigManager().getConfig(decodeString(3896, 14065)).getStringList(decodeString(3862, 25980));
        }
        // Creates a bridge for each player already online when the plugin enables; a name already
        // present is overwritten by put.
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (serverVersion.equals(decodeString(3903, 10146))) {
                playerStates.put(player.getName(), new PlayerBridge1(player));
            } else if (serverVersion.equals(decodeString(3897, 28577))) {
                playerStates.put(player.getName(), new PlayerBridge2(player));
            } else if (serverVersion.equals(decodeString(3868, -1670))) {
                playerStates.put(player.getName(), new PlayerBridge3(player));
            } else if (serverVersion.equals(decodeString(3850, -21598))) {
                playerStates.put(player.getName(), new PlayerBridge4(player));
            } else if (serverVersion.equals(decodeString(3863, 1703))) {
                playerStates.put(player.getName(), new PlayerBridge5(player));
            } else if (serverVersion.equals(decodeString(3847, -1268))) {
                playerStates.put(player.getName(), new PlayerBridge6(player));
            } else if (serverVersion.equals(decodeString(3845, -15022))) {
                playerStates.put(player.getName(), new PlayerBridge7(player));
            }
        }
        // Started last, once config, messages, lists and bridges are in place.
        this.arenaManager.start();
    }

    /**
     * For every online player this resets the version bridge first, then, only if a full snapshot
     * exists, returns the player to the configured location, wipes game state and reapplies the
     * snapshot. Each online player needs a bridge entry for a matched version, since get returns
     * null otherwise and reset is called on the result.
     */
    public void resetPlayers() {
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (serverVersion.equals(decodeString(3903, 10146))) {
                // The cast must match the bridge class onEnable stored for this version.
                PlayerBridge1 bridge = (PlayerBridge1) playerStates.get(p.getName());
                bridge.reset();
            } else if (serverVersion.equals(decodeString(3897, 28577))) {
                PlayerBridge2 bridge = (PlayerBridge2) playerStates.get(p.getName());
                bridge.reset();
            } else if (serverVersion.equals(decodeString(3868, -1670))) {
                PlayerBridge3 bridge = (PlayerBridge3) playerStates.get(p.getName());
                bridge.reset();
            } else if (serverVersion.equals(decodeString(3850, -21598))) {
                PlayerBridge4 bridge = (PlayerBridge4) playerStates.get(p.getName());
                bridge.reset();
            } else if (serverVersion.equals(decodeString(3863, 1703))) {
                PlayerBridge5 bridge = (PlayerBridge5) playerStates.get(p.getName());
                bridge.reset();
            } else if (serverVersion.equals(decodeString(3847, -1268))) {
                PlayerBridge6 bridge = (PlayerBridge6) playerStates.get(p.getName());
                bridge.reset();
            } else if (serverVersion.equals(decodeString(3845, -15022))) {
                PlayerBridge7 bridge = (PlayerBridge7) playerStates.get(p.getName());
                bridge.reset();
            }
            // Only players with a complete saved state are restored
            if (savedHealth.containsKey(p.getName()) && savedFood.containsKey(p.getName()) && savedExperience.containsKey(p.getName()) && savedLevel.containsKey(p.getName()) && savedGameMode.containsKey(p.getName()) && savedArmor.containsKey(p.getName()) && savedInventory.containsKey(p.getName()) && savedPotionEffects.containsKey(p.getName())) {
                // Teleporting needs the world name and all three coordinates; pitch and yaw are
                // read without a check, and Bukkit's getDouble gives 0 for a missing key.
                if (plugin.getConfigManager().getConfig(decodeString(3895, 29947)).contains(decodeString(3858, 27341)) && plugin.getConfigManager().getConfig(decodeString(3895, 29947)).contains(decodeString(3899, -13571)) && plugin.getConfigManager().getConfig(decodeString(3895, 29947)).contains(decodeString(3902, -27283)) && plugin.getConfigManager().getConfig(decodeString(3895, 29947)).contains(decodeString(3841, 22313))) {
                    // Bukkit.getWorld returns null if the configured world is not loaded, which
                    // leaves the Location without a world.
                    Location oldLoc = new Location(Bukkit.getWorld(plugin.getConfigManager().getConfig(decodeString(3895, 29947)).getString(decodeString(3858, 27341))), plugin.getConfigManager().getConfig(decodeString(3895, 29947)).getDouble(decodeString(3899, -13571)), plugin.getConfigManager().getConfig(decodeString(3895, 29947)).getDouble(decodeString(3902, -27283)), plugin.getConfigManager().getConfig(decodeString(3895, 29947)).getDouble(decodeString(3841, 22313)));
                    // Narrowed to float because Location stores pitch and yaw as floats.
                    oldLoc.setPitch((float) plugin.getConfigManager().getConfig(decodeString(3895, 29947)).getDouble(decodeString(3881, -28046)));
                    oldLoc.setYaw((float) plugin.getConfigManager().getConfig(decodeString(3895, 29947)).getDouble(decodeString(3864, 18686)));
                    p.teleport(oldLoc);
                } else {
                    // Without a configured location the player stays in place and gets the two
                    // messages joined, with & colour codes translated.
                    p.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(3849, -490)) + Messages.get(decodeString(3892, 18070))));
                }
                // Everything is wiped before the snapshot is applied: fire ticks, flight and the
                // scoreboard are not part of the snapshot, so only these lines reset them.
                p.getInventory().setArmorContents(null);
                p.getInventory().clear();
                p.setAllowFlight(false);
                p.setExp(0);
                p.setFireTicks(0);
                p.setFlying(false);
                p.setFoodLevel(20);
                // GameMode.valueOf needs an exact constant name, so the configured text is
                // upper-cased, e.g. survival becomes SURVIVAL; an unknown name throws
                // IllegalArgumentException. restorePlayerState below then sets the saved game
                // mode.
                p.setGameMode(GameMode.valueOf(plugin.getConfigManager().getConfig(decodeString(3896, 14065)).getString(decodeString(3846, 31205)).toUpperCase()));
                p.setHealth(20);
                p.setLevel(0);
                // A fresh scoreboard from the manager drops any game sidebar or teams.
                p.setScoreboard(Bukkit.getScoreboardManager().getNewScoreboard());
                // Active effects are removed before restorePlayerState adds the saved ones, so
                // effects gained during the game do not remain.
                for (PotionEffect effect : p.getActivePotionEffects()) {
                    p.removePotionEffect(effect.getType());
                }
                // Applies and deletes the snapshot, so a second resetPlayers finds no complete
                // state and skips this part for the player.
                restorePlayerState(p);
                // Pushes the restored inventory to the client.
                p.updateInventory();
            }
        }
    }

    /**
     * This and the four getters below return null until onEnable has matched a supported server
     * version.
     */
    public PluginHolder getArenaManager() {
        return arenaManager;
    }

    public VersionAdapter getJudge() {
        return judge;
    }

    public KitManager getKitManager() {
        return kitManager;
    }

    public VersionHandler getEffects() {
        return effects;
    }

    public GameFlags getGame() {
        return game;
    }

    // Lines longer than 16 characters are split into a team prefix, entry and suffix
    public String buildTeamLines(String message, Scoreboard board) {
        // Text of up to 16 characters is returned unchanged and registers no team.
        if (message.length() <= 16) {
            return message;
        }
        // Each call registers a new team named by a decoded prefix plus the board's current team
        // count, so a board with three teams gets a name ending in 3; registerNewTeam throws if
        // that name is already taken.
        Team team = board.registerNewTeam(decodeString(3900, -18314) + board.getTeams().size());
        // Cuts the text into 16-character pieces: 40 characters give 16, 16 and 8, so the prefix
        // is the first 16, the returned entry the next 16 and the suffix the last 8. Twenty
        // characters give 16 and 4 and no suffix, and anything past 48 characters is dropped.
        Iterator<String> iterator = Splitter.fixedLength(16).split(message).iterator();
        team.setPrefix((String) iterator.next());
        String entry = (String) iterator.next();
        // A third piece exists only past 32 characters, so next() is called for it only then.
        if (message.length() > 32) {
            team.setSuffix((String) iterator.next());
        }
        Map.Entry<Team, String> teamEntry = new AbstractMap.SimpleEntry<Team, String>(team, entry);
        if (teamEntry.getKey() == null) {
            return teamEntry.getValue();
        }
        // The returned entry is the text the caller places on the board; membership in the team
        // makes it show with the team's prefix and suffix around it.
        teamEntry.getKey().addEntry(teamEntry.getValue());
        return teamEntry.getValue();
    }

    /**
     * Refreshes every stored sign whose recorded world value equals the argument. Each key of the
     * signs section is split into pieces whose first three serve both as the x, y and z of the
     * block and as parts of the paths of that sign's fields.
     */
    public void updateSigns(String world) {
        for (String spot : plugin.getConfigManager().getConfig(decodeString(3901, 19353)).getConfigurationSection(decodeString(3893, 22636)).getKeys(false)) {
            // Integer.parseInt below throws NumberFormatException unless the first three pieces
            // are whole numbers.
            String[] pos = spot.split("");
            // An entry is used only if all four of its fields exist, though only the ones with
            // suffixes 3856 and 3855 are read below.
            if (plugin.getConfigManager().getConfig(decodeString(3901, 19353)).contains(decodeString(3865, 13245) + pos[0] + "" + pos[1] + "" + pos[2] + decodeString(3856, -20785))) {
                if (plugin.getConfigManager().getConfig(decodeString(3901, 19353)).contains(decodeString(3865, 13245) + pos[0] + "" + pos[1] + "" + pos[2] + decodeString(3855, 12079))) {
                    if (plugin.getConfigManager().getConfig(decodeString(3901, 19353)).contains(decodeString(3865, 13245) + pos[0] + "" + pos[1] + "" + pos[2] + decodeString(3851, 31428))) {
                        if (plugin.getConfigManager().getConfig(decodeString(3901, 19353)).contains(decodeString(3865, 13245) + pos[0] + "" + pos[1] + "" + pos[2] + decodeString(3844, 27291))) {
                            // The value compared with the argument is also the name passed to
                            // getArena, so the argument selects signs by the same value that looks
                            // up their arena.
                            if (plugin.getConfigManager().getConfig(decodeString(3901, 19353)).getString(decodeString(3865, 13245) + pos[0] + "" + pos[1] + "" + pos[2] + decodeString(3856, -20785)).equals(world)) {
                                Arena arena = this.arenaManager.getArena(plugin.getConfigManager().getConfig(decodeString(3901, 19353)).getString(decodeString(3865, 13245) + pos[0] + "" + pos[1] + "" + pos[2] + decodeString(3856, -20785)));
                                // The block's world comes from a separate field with suffix 3855,
                                // not from the argument.
                                World world2 = Bukkit.getWorld(plugin.getConfigManager().getConfig(decodeString(3901, 19353)).getString(decodeString(3865, 13245) + pos[0] + "" + pos[1] + "" + pos[2] + decodeString(3855, 12079)));
                                Location location = new Location(world2, Integer.parseInt(pos[0]), Integer.parseInt(pos[1]), Integer.parseInt(pos[2]));
                                // Loading the chunk first lets getBlockAt and getState read the
                                // real block even when no player is nearby.
                                location.getChunk().load();
                                Block block = world2.getBlockAt(location);
                                Sign sign;
                                // Blocks that are no longer signs are skipped without change.
                                if (block.getState() instanceof Sign) {
                                    sign = (Sign) block.getState();
                                    // Read as material data only to learn which face the sign is
                                    // attached to.
                                    org.bukkit.material.Sign signBlock = (org.bukkit.material.Sign) block.getState().getData();
                                    sign.setLine(0, ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(3853, -23526))));
                                    sign.setLine(1, arena.getName());
                                    // The block the sign is attached to is coloured by the arena state
                                    if (arena.getWorld().equals(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(3843, 26898))))) {
                                        sign.setLine(2, ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(3843, 26898))));
                                        // Only SIGN_POST and WALL_SIGN are recoloured; getRelative
                                        // steps to the neighbour on the attached face, and passing
                                        // true to setTypeIdAndData applies physics.
                                        if (block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN) {
                                            Block relativeBlock = block.getRelative(signBlock.getAttachedFace());
                                            relativeBlock.setTypeIdAndData(Material.STAINED_CLAY.getId(), (byte) 5, true);
                                        }
                                    } else if (arena.getWorld().equals(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(3870, 12930))))) {
                                        sign.setLine(2, ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(3870, 12930))));
                                        if (block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN) {
                                            Block relativeBlock = block.getRelative(signBlock.getAttachedFace());
                                            relativeBlock.setTypeIdAndData(Material.STAINED_CLAY.getId(), (byte) 1, true);
                                        }
                                    } else if (arena.getWorld().equals(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(3871, 14804))))) {
                                        sign.setLine(2, ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(3871, 14804))));
                                        if (block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN) {
                                            Block relativeBlock = block.getRelative(signBlock.getAttachedFace());
                                            relativeBlock.setTypeIdAndData(Material.STAINED_CLAY.getId(), (byte) 14, true);
                                        }
                                    } else if (arena.getWorld().equals(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(3891, -27872))))) {
                                        sign.setLine(2, ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(3891, -27872))));
                                        if (block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN) {
                                            Block relativeBlock = block.getRelative(signBlock.getAttachedFace());
                                            relativeBlock.setTypeIdAndData(Material.STAINED_CLAY.getId(), (byte) 14, true);
                                        }
                                    } else if (arena.getWorld().equals(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(3854, -25336))))) {
                                        sign.setLine(2, ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(3854, -25336))));
                                        if (block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN) {
                                            Block relativeBlock = block.getRelative(signBlock.getAttachedFace());
                                            relativeBlock.setTypeIdAndData(Material.STAINED_CLAY.getId(), (byte) 14, true);
                                        }
                                    } else if (arena.getWorld().equals(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(3889, 8265))))) {
                                        sign.setLine(2, ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(3889, 8265))));
                                        if (block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN) {
                                            Block relativeBlock = block.getRelative(signBlock.getAttachedFace());
                                            relativeBlock.setTypeIdAndData(Material.STAINED_CLAY.getId(), (byte) 14, true);
                                        }
                                    }
                                    sign.setLine(3, arena.getPlayers().size() + "" + arena.getTickCount());
                                    // BlockState edits stay on the state object until update
                                    // writes them to the world.
                                    sign.update();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Records eight values under the player's name, replacing any earlier snapshot; it has to run
     * before a game changes the player so restorePlayerState has a state to return to. Health is
     * boxed as Double, food and level as Integer and exp as Float, and restorePlayerState casts
     * them back to exactly those types.
     */
    public void savePlayerState(Player player) {
        savedHealth.put(player.getName(), player.getHealth());
        savedFood.put(player.getName(), player.getFoodLevel());
        savedExperience.put(player.getName(), player.getExp());
        savedLevel.put(player.getName(), player.getLevel());
        savedGameMode.put(player.getName(), player.getGameMode());
        savedArmor.put(player.getName(), player.getInventory().getArmorContents());
        savedInventory.put(player.getName(), player.getInventory().getContents());
        savedPotionEffects.put(player.getName(), player.getActivePotionEffects());
    }

    /**
     * Applies the snapshot and then deletes it, so each snapshot is used once. All eight entries
     * must exist: a missing Double, Integer or Float unboxes null and throws NullPointerException,
     * which is why resetPlayers checks every map first.
     */
    public void restorePlayerState(Player player) {
        player.setHealth((Double) savedHealth.get(player.getName()));
        player.setFoodLevel((Integer) savedFood.get(player.getName()));
        player.setExp((Float) savedExperience.get(player.getName()));
        player.setLevel((Integer) savedLevel.get(player.getName()));
        player.setGameMode((GameMode) savedGameMode.get(player.getName()));
        player.getInventory().setArmorContents((ItemStack[]) savedArmor.get(player.getName()));
        player.getInventory().setContents((ItemStack[]) savedInventory.get(player.getName()));
        // Saved effects are added on top of whatever is active; resetPlayers removes the active
        // ones beforehand.
        player.addPotionEffects((Collection) this.savedPotionEffects.get(player.getName()));
        // Entries are removed only after every setter above has run; if one throws, the snapshot
        // stays in the maps.
        savedHealth.remove(player.getName());
        savedFood.remove(player.getName());
        savedExperience.remove(player.getName());
        savedLevel.remove(player.getName());
        savedGameMode.remove(player.getName());
        savedArmor.remove(player.getName());
        savedInventory.remove(player.getName());
        this.savedPotionEffects.remove(player.getName());
    }

    // Decodes an entry of the string table on first use and caches it
    private static String decodeString(int id, int seed) {
        // Turns the id into a table index by XOR with 0xf19 and keeping 16 bits: 3890 gives 43,
        // 3840 gives 25 and 3903 gives 38. Every id passed in must land below 50, the size of both
        // arrays.
        int index = (id ^ 0xf19) & 0xffff;
        // Decodes only on first use of an index; afterwards the cached result is returned
        // directly.
        if (DECODED_STRINGS[index] == null) {
            char[] chars = ENCODED_STRINGS[index].toCharArray();
            int shift;
            // The low byte of the first encoded char picks a shift from this fixed table; cases
            // cover 0 to 254 and default covers 255.
            switch (chars[0] & 0xff) {
                case 0: shift = 17; break;
                case 1: shift = 239; break;
                case 2: shift = 198; break;
                case 3: shift = 123; break;
                case 4: shift = 67; break;
                case 5: shift = 15; break;
                case 6: shift = 72; break;
                case 7: shift = 157; break;
                case 8: shift = 83; break;
                case 9: shift = 114; break;
                case 10: shift = 116; break;
                case 11: shift = 23; break;
                case 12: shift = 84; break;
                case 13: shift = 147; break;
                case 14: shift = 141; break;
                case 15: shift = 172; break;
                case 16: shift = 130; break;
                case 17: shift = 64; break;
                case 18: shift = 242; break;
                case 19: shift = 68; break;
                case 20: shift = 7; break;
                case 21: shift = 88; break;
                case 22: shift = 20; break;
                case 23: shift = 106; break;
                case 24: shift = 46; break;
                case 25: shift = 42; break;
                case 26: shift = 200; break;
                case 27: shift = 203; break;
                case 28: shift = 227; break;
                case 29: shift = 231; break;
                case 30: shift = 22; break;
                case 31: shift = 160; break;
                case 32: shift = 127; break;
                case 33: shift = 26; break;
                case 34: shift = 184; break;
                case 35: shift = 92; break;
                case 36: shift = 171; break;
                case 37: shift = 164; break;
                case 38: shift = 104; break;
                case 39: shift = 250; break;
                case 40: shift = 33; break;
                case 41: shift = 16; break;
                case 42: shift = 55; break;
                case 43: shift = 134; break;
                case 44: shift = 190; break;
                case 45: shift = 131; break;
                case 46: shift = 156; break;
                case 47: shift = 90; break;
                case 48: shift = 58; break;
                case 49: shift = 81; break;
                case 50: shift = 95; break;
                case 51: shift = 139; break;
                case 52: shift = 161; break;
                case 53: shift = 125; break;
                case 54: shift = 254; break;
                case 55: shift = 188; break;
                case 56: shift = 175; break;
                case 57: shift = 71; break;
                case 58: shift = 249; break;
                case 59: shift = 185; break;
                case 60: shift = 1; break;
                case 61: shift = 208; break;
                case 62: shift = 178; break;
                case 63: shift = 179; break;
                case 64: shift = 25; break;
                case 65: shift = 197; break;
                case 66: shift = 50; break;
                case 67: shift = 246; break;
                case 68: shift = 151; break;
                case 69: shift = 132; break;
                case 70: shift = 28; break;
                case 71: shift = 240; break;
                case 72: shift = 44; break;
                case 73: shift = 148; break;
                case 74: shift = 177; break;
                case 75: shift = 159; break;
                case 76: shift = 253; break;
                case 77: shift = 214; break;
                case 78: shift = 167; break;
                case 79: shift = 65; break;
                case 80: shift = 232; break;
                case 81: shift = 56; break;
                case 82: shift = 77; break;
                case 83: shift = 76; break;
                case 84: shift = 49; break;
                case 85: shift = 85; break;
                case 86: shift = 35; break;
                case 87: shift = 129; break;
                case 88: shift = 219; break;
                case 89: shift = 18; break;
                case 90: shift = 169; break;
                case 91: shift = 168; break;
                case 92: shift = 252; break;
                case 93: shift = 136; break;
                case 94: shift = 187; break;
                case 95: shift = 154; break;
                case 96: shift = 204; break;
                case 97: shift = 222; break;
                case 98: shift = 40; break;
                case 99: shift = 237; break;
                case 100: shift = 183; break;
                case 101: shift = 140; break;
                case 102: shift = 226; break;
                case 103: shift = 52; break;
                case 104: shift = 120; break;
                case 105: shift = 191; break;
                case 106: shift = 91; break;
                case 107: shift = 86; break;
                case 108: shift = 87; break;
                case 109: shift = 31; break;
                case 110: shift = 39; break;
                case 111: shift = 6; break;
                case 112: shift = 117; break;
                case 113: shift = 9; break;
                case 114: shift = 236; break;
                case 115: shift = 212; break;
                case 116: shift = 109; break;
                case 117: shift = 99; break;
                case 118: shift = 155; break;
                case 119: shift = 43; break;
                case 120: shift = 207; break;
                case 121: shift = 38; break;
                case 122: shift = 61; break;
                case 123: shift = 220; break;
                case 124: shift = 202; break;
                case 125: shift = 174; break;
                case 126: shift = 2; break;
                case 127: shift = 36; break;
                case 128: shift = 63; break;
                case 129: shift = 80; break;
                case 130: shift = 221; break;
                case 131: shift = 30; break;
                case 132: shift = 170; break;
                case 133: shift = 119; break;
                case 134: shift = 128; break;
                case 135: shift = 247; break;
                case 136: shift = 0; break;
                case 137: shift = 100; break;
                case 138: shift = 74; break;
                case 139: shift = 206; break;
                case 140: shift = 142; break;
                case 141: shift = 225; break;
                case 142: shift = 73; break;
                case 143: shift = 126; break;
                case 144: shift = 143; break;
                case 145: shift = 105; break;
                case 146: shift = 121; break;
                case 147: shift = 59; break;
                case 148: shift = 62; break;
                case 149: shift = 251; break;
                case 150: shift = 78; break;
                case 151: shift = 41; break;
                case 152: shift = 213; break;
                case 153: shift = 12; break;
                case 154: shift = 69; break;
                case 155: shift = 102; break;
                case 156: shift = 243; break;
                case 157: shift = 192; break;
                case 158: shift = 235; break;
                case 159: shift = 215; break;
                case 160: shift = 162; break;
                case 161: shift = 245; break;
                case 162: shift = 238; break;
                case 163: shift = 163; break;
                case 164: shift = 165; break;
                case 165: shift = 135; break;
                case 166: shift = 244; break;
                case 167: shift = 118; break;
                case 168: shift = 79; break;
                case 169: shift = 19; break;
                case 170: shift = 182; break;
                case 171: shift = 201; break;
                case 172: shift = 11; break;
                case 173: shift = 66; break;
                case 174: shift = 57; break;
                case 175: shift = 166; break;
                case 176: shift = 45; break;
                case 177: shift = 153; break;
                case 178: shift = 93; break;
                case 179: shift = 144; break;
                case 180: shift = 53; break;
                case 181: shift = 27; break;
                case 182: shift = 137; break;
                case 183: shift = 21; break;
                case 184: shift = 181; break;
                case 185: shift = 152; break;
                case 186: shift = 37; break;
                case 187: shift = 150; break;
                case 188: shift = 51; break;
                case 189: shift = 70; break;
                case 190: shift = 133; break;
                case 191: shift = 47; break;
                case 192: shift = 107; break;
                case 193: shift = 89; break;
                case 194: shift = 176; break;
                case 195: shift = 97; break;
                case 196: shift = 216; break;
                case 197: shift = 82; break;
                case 198: shift = 48; break;
                case 199: shift = 8; break;
                case 200: shift = 186; break;
                case 201: shift = 138; break;
                case 202: shift = 4; break;
                case 203: shift = 24; break;
                case 204: shift = 122; break;
                case 205: shift = 112; break;
                case 206: shift = 211; break;
                case 207: shift = 223; break;
                case 208: shift = 32; break;
                case 209: shift = 195; break;
                case 210: shift = 205; break;
                case 211: shift = 199; break;
                case 212: shift = 146; break;
                case 213: shift = 229; break;
                case 214: shift = 60; break;
                case 215: shift = 124; break;
                case 216: shift = 209; break;
                case 217: shift = 101; break;
                case 218: shift = 224; break;
                case 219: shift = 173; break;
                case 220: shift = 3; break;
                case 221: shift = 196; break;
                case 222: shift = 248; break;
                case 223: shift = 10; break;
                case 224: shift = 29; break;
                case 225: shift = 180; break;
                case 226: shift = 193; break;
                case 227: shift = 13; break;
                case 228: shift = 194; break;
                case 229: shift = 230; break;
                case 230: shift = 217; break;
                case 231: shift = 233; break;
                case 232: shift = 14; break;
                case 233: shift = 115; break;
                case 234: shift = 5; break;
                case 235: shift = 110; break;
                case 236: shift = 98; break;
                case 237: shift = 228; break;
                case 238: shift = 158; break;
                case 239: shift = 149; break;
                case 240: shift = 103; break;
                case 241: shift = 96; break;
                case 242: shift = 34; break;
                case 243: shift = 94; break;
                case 244: shift = 210; break;
                case 245: shift = 234; break;
                case 246: shift = 111; break;
                case 247: shift = 113; break;
                case 248: shift = 75; break;
                case 249: shift = 218; break;
                case 250: shift = 255; break;
                case 251: shift = 145; break;
                case 252: shift = 241; break;
                case 253: shift = 108; break;
                case 254: shift = 189; break;
                default: shift = 54; break;
            }
            // The seed's low byte minus the shift, wrapped into 0 to 255. Seed 17230 is 0x434E, so
            // its low byte is 78 and high byte 67; with a shift of 100 these become 234 and 223. A
            // negative seed such as -5890 is first masked to 59646, giving bytes 254 and 232.
            int lowKey = (seed & 0xff) - shift;
            if (lowKey < 0) {
                lowKey += 256;
            }
            // The second byte of the seed's low 16 bits gives the key for odd positions; bits
            // above 16 are ignored, so seeds that differ by a multiple of 65536 decode alike.
            int highKey = ((seed & 0xffff) >>> 8) - shift;
            if (highKey < 0) {
                highKey += 256;
            }
            // Even positions use lowKey and odd ones highKey. After each char, its key rotates
            // right by three bits within a byte and is XORed with the char just produced (234
            // rotates to 93), so every output depends on the earlier outputs in its lane.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ lowKey);
                    lowKey = ((lowKey >>> 3 | lowKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ highKey);
                    highKey = ((highKey >>> 3 | highKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Later calls with the same id return this cached text whatever seed they pass, so
            // each id has to be paired with a single seed, as the calls in this class do.
            DECODED_STRINGS[index] = new String(chars).intern();
        }
        return DECODED_STRINGS[index];
    }
}
