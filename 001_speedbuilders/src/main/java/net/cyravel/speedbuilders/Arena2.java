/*
 * Bootstraps the plugin's shared game state and chooses the arena world. setupPlugin creates the
 * data folders and loads configuration, then picks a random map folder and creates its world. It
 * next picks the handler classes for the running server's package value, counts complete arena
 * entries and builds the sidebar scoreboard. reloadArenas repeats the map choice, the counter
 * reset, the arena count and the scoreboard steps, but reloads no configuration or handlers. Every
 * literal text passes through decodeString, which decodes entries of a 48-slot table built by the
 * static initializer and caches them. setupPlugin must run before the getters, resetPlayers or
 * hasSmallerTeam are used, because it assigns the handlers and the scoreboard.
 */
package net.cyravel.speedbuilders;

import com.google.common.base.Splitter;

import java.io.File;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.WorldCreator;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

/**
 * Holds the state every other component reads through the plugin: chosen world, per-player data,
 * caches, counters, scoreboards and the versioned handler objects.
 */
public class Arena2 {

    /**
     * Found by name through the plugin manager in the constructor and cast to SpeedBuilders; every
     * config, stats, logging and scheduling call in this class goes through it.
     */
    public SpeedBuilders plugin;
    /**
     * The server implementation's package name with one decoded piece removed; setupPlugin and
     * resetPlayers compare it with decoded values to choose the versioned classes.
     */
    public String serverPackage;
    /**
     * Name of the map folder picked at random by setupPlugin or reloadArenas; it is also the
     * middle segment of the config path under which arenas are counted.
     */
    public String worldName;
    /**
     * Keyed by player name; resetPlayers casts each value to the PlayerData class matching
     * serverPackage, so stored values must be of that class.
     */
    public HashMap playerDataMap;
    /**
     * Empty unless a boolean flag in one config is true, in which case setupPlugin replaces it
     * with a string list from that config; disabledWorlds follows the same rule with its own flag
     * and list.
     */
    public List enabledWorlds;
    public List disabledWorlds;
    public HashMap arenaStates;
    public HashMap playerSpawns;
    public HashMap lobbyItems;
    public HashMap kitItems;
    public HashMap spectatorItems;
    public HashMap menuItems;
    public HashMap signCache;
    public HashMap chunkCache;
    public ArmorStand armorStand;
    public ArrayList arenaList;
    public ArrayList loadedWorlds;
    public HashMap arenaIndex;
    public HashMap buildCache;
    public HashMap teamCache;
    public HashMap stateCache;
    public HashMap timeCache;
    public HashMap scoreCache;
    /**
     * Set back to 0 by both setupPlugin and reloadArenas.
     */
    public int arenaCount;
    public int round;
    /**
     * Count of arena entries under the chosen world that carry all five required sub-paths, raised
     * to 1 when that count is 0.
     */
    public int maxPlayers;
    public String title;
    public String subtitle;
    public String footer;
    public String header;
    public String prefix;
    public String suffix;
    public String colorPrefix;
    /**
     * Rebuilt by setupPlugin and reloadArenas with one sidebar objective and two teams;
     * hasSmallerTeam compares team sizes on this board.
     */
    public Scoreboard scoreboard;
    /**
     * A fresh, empty scoreboard created alongside scoreboard on each run; this class registers
     * nothing on it.
     */
    public Scoreboard teamBoard;
    /**
     * Null until setupPlugin matches serverPackage. judge and effects come from the same numbered
     * variant pair, while kitManager and game are the same classes in every branch.
     */
    public MenuHandler judge;
    public LobbyHandler kitManager;
    public KitHandler effects;
    public Game game;
    /**
     * Set to null by the constructor and not assigned again in this class.
     */
    public Object lock;

    // Encoded string table, filled once in the static initializer.
    private static final String[] encodedStrings;
    /**
     * Cache of decoded strings, one slot per table entry; a slot is null until decodeString fills
     * it on the first request.
     */
    private static final String[] decodedStrings;

    static {
        // Slots fill in the order parts are read, so a part's position across both blobs is its
        // table slot, later addressed through decodeString.
        String[] strings = new String[48];
        int count = 0;
        String blob = "";
        int blobLength = "".length();
        // Length of the first part; after each part, the char right after it gives the next part's
        // length.
        char partLength = '\b';
        int pos = -1;
        boolean secondBlob = false;

        while (true) {
            // Steps over the length char read last time (or from -1 to 0 on entry), so substring
            // starts at the first payload char.
            pos++;
            String part = blob.substring(pos, pos + partLength);
            char[] chars = part.toCharArray();

            for (int index = 0; index < chars.length; index++) {
                int mask;
                // The mask cycles through seven values by position within the part; for example
                // the tenth char, index 9, gives 9 % 7 = 2 and is XORed with 105.
                switch (index % 7) {
                    case 0:  mask = 101; break;
                    case 1:  mask = 118; break;
                    case 2:  mask = 105; break;
                    case 3:  mask = 86;  break;
                    case 4:  mask = 21;  break;
                    case 5:  mask = 106; break;
                    default: mask = 5;   break;
                }
                chars[index] = (char) (chars[index] ^ mask);
            }

            // count advances so the next part lands in the next slot; interning lets equal strings
            // share one instance.
            strings[count++] = new String(chars).intern();
            // pos now points at the char right after the part, which holds the next part's length
            // when another part follows.
            pos += partLength;

            if (pos < blobLength) {
                partLength = blob.charAt(pos);
                continue;
            }
            // The loop ends only once the second blob runs out; running out of the first switches
            // blobs below.
            if (secondBlob) {
                break;
            }
            // The table is stored in two blobs; switch to the second one.
            blob = "";
            blobLength = "".length();
            // The second blob's first part takes its own starting length, separate from the first
            // blob's.
            partLength = '\u0017';
            pos = -1;
            secondBlob = true;
        }

        // The cache created next has the same 48 slots, so one index addresses both arrays.
        encodedStrings = strings;
        decodedStrings = new String[48];
    }

    /**
     * Looks up the plugin and records the server package, then starts every collection empty and
     * every text field null; handlers, scoreboards and worldName stay null until setupPlugin.
     */
    public Arena2() {
        this.plugin = (SpeedBuilders) Bukkit.getPluginManager().getPlugin(decodeString(-6418, -1890));
        // Takes getPackage().getName() of the running server class and removes every occurrence of
        // one decoded string with String.replace; the remainder selects the versioned classes.
        this.serverPackage = Bukkit.getServer().getClass().getPackage().getName().replace(decodeString(-6401, 7501), "");
        this.playerDataMap = new HashMap();
        this.enabledWorlds = new ArrayList();
        this.disabledWorlds = new ArrayList();
        this.arenaStates = new HashMap();
        this.playerSpawns = new HashMap();
        this.lobbyItems = new HashMap();
        this.kitItems = new HashMap();
        this.spectatorItems = new HashMap();
        this.menuItems = new HashMap();
        this.signCache = new HashMap();
        this.chunkCache = new HashMap();
        this.armorStand = null;
        this.arenaList = new ArrayList();
        this.loadedWorlds = new ArrayList();
        this.arenaIndex = new HashMap();
        this.buildCache = new HashMap();
        this.teamCache = new HashMap();
        this.stateCache = new HashMap();
        this.timeCache = new HashMap();
        this.scoreCache = new HashMap();
        this.arenaCount = 0;
        this.round = 0;
        this.maxPlayers = 0;
        this.lock = null;
        this.title = null;
        this.subtitle = null;
        this.footer = null;
        this.header = null;
        this.prefix = null;
        this.suffix = null;
    }

    /**
     * Runs the full start-up: folders and configs, random map world, listeners and versioned
     * handlers, messages, arena count and scoreboard, then schedules SetupTask. Each early return
     * disables the plugin and skips everything after it, SetupTask included.
     */
    public void setupPlugin() {
        // The path is a decoded base plus the plugin's name from its description; mkdirs also
        // creates missing parent folders.
        File folder = new File(decodeString(-6422, 29516) + this.plugin.getDescription().getName());
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // Loads four named configs and one config file; later steps read them back through
        // getConfig under the same decoded names.
        this.plugin.getConfigManager().loadConfig(decodeString(-6437, 15863));
        this.plugin.getConfigManager().loadConfig(decodeString(-6440, -28587));
        this.plugin.getConfigManager().loadConfig(decodeString(-6412, 19012));
        this.plugin.getConfigManager().loadConfig(decodeString(-6428, -4618));
        this.plugin.getConfigManager().loadConfigFile(decodeString(-6442, -22030), new File(""));

        // Map folders live in a decoded subfolder of the data folder; each directory name accepted
        // by MapDirectoryFilter is a candidate world.
        folder = new File(decodeString(-6422, 29516) + this.plugin.getDescription().getName() + decodeString(-6430, -15463));
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // File.list returns null when the folder cannot be listed; the NullPointerException on
        // list.length is then caught below with the same handling as an empty folder.
        String[] list = folder.list(new MapDirectoryFilter(this));
        ArrayList arrayList = new ArrayList();

        try {
            String[] entries = list;
            int count = list.length;

            for (int index = 0; index < count; ++index) {
                String name = entries[index];
                arrayList.add(name);
            }

            // With more than one candidate, the name stored under a decoded key of the first
            // config is removed so it cannot be picked again; a sole candidate stays. For example,
            // candidates a, b and c with a stored leave the pick between b and c.
            if (arrayList.size() > 1 && arrayList.contains(this.plugin.getConfigManager().getConfig(decodeString(-6437, 15863)).getString(decodeString(-6415, -9630)))) {
                arrayList.remove(this.plugin.getConfigManager().getConfig(decodeString(-6437, 15863)).getString(decodeString(-6415, -9630)));
            }

            // Random.nextInt throws IllegalArgumentException for an empty list, which the catch
            // turns into the error log and the plugin disable.
            this.worldName = (String) arrayList.get((new Random()).nextInt(arrayList.size()));
            WorldCreator creator = new WorldCreator(this.worldName);
            // MapGenerator supplies the world's chunks; createWorld loads the world if it already
            // exists on disk and creates it otherwise.
            creator.generator(new MapGenerator());
            Bukkit.getServer().createWorld(creator);
        } catch (IllegalArgumentException | NullPointerException e) {
            Bukkit.getLogger().info("");
            Bukkit.getLogger().severe(decodeString(-6438, -14860));
            Bukkit.getLogger().severe(decodeString(-6413, 31808));
            Bukkit.getLogger().severe(decodeString(-6409, 11863));
            Bukkit.getLogger().severe(decodeString(-6420, -28877));
            Bukkit.getLogger().info("");
            Bukkit.getPluginManager().disablePlugin(this.plugin);
            return;
        }

        // Each of the eight branches registers the same outgoing channel, command executor and six
        // listeners and builds LobbyHandler and Game; they differ only in the MenuHandler and
        // KitHandler variants. Supporting another package value means adding a branch here with
        // its variants and a matching PlayerData branch in resetPlayers.
        if (this.serverPackage.equals(decodeString(-6423, 26676))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(this.plugin, decodeString(-6444, 9716));
            Bukkit.getPluginCommand(decodeString(-6402, -26114)).setExecutor(new SpeedBuildersCommand());
            Bukkit.getPluginManager().registerEvents(new Settings(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new PlayerListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new BlockListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new InventoryListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new WorldListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new EntityListener(), this.plugin);
            this.judge = new MenuHandlerV1();
            this.kitManager = new LobbyHandler();
            this.effects = new KitHandlerV1();
            this.game = new Game();
        } else if (this.serverPackage.equals(decodeString(-6433, -3167))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(this.plugin, decodeString(-6444, 9716));
            Bukkit.getPluginCommand(decodeString(-6402, -26114)).setExecutor(new SpeedBuildersCommand());
            Bukkit.getPluginManager().registerEvents(new Settings(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new PlayerListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new BlockListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new InventoryListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new WorldListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new EntityListener(), this.plugin);
            this.judge = new MenuHandlerV2();
            this.kitManager = new LobbyHandler();
            this.effects = new KitHandlerV2();
            this.game = new Game();
        } else if (this.serverPackage.equals(decodeString(-6439, 15765))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(this.plugin, decodeString(-6444, 9716));
            Bukkit.getPluginCommand(decodeString(-6402, -26114)).setExecutor(new SpeedBuildersCommand());
            Bukkit.getPluginManager().registerEvents(new Settings(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new PlayerListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new BlockListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new InventoryListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new WorldListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new EntityListener(), this.plugin);
            this.judge = new MenuHandlerV3();
            this.kitManager = new LobbyHandler();
            this.effects = new KitHandlerV3();
            this.game = new Game();
        } else if (this.serverPackage.equals(decodeString(-6425, -17564))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(this.plugin, decodeString(-6444, 9716));
            Bukkit.getPluginCommand(decodeString(-6402, -26114)).setExecutor(new SpeedBuildersCommand());
            Bukkit.getPluginManager().registerEvents(new Settings(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new PlayerListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new BlockListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new InventoryListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new WorldListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new EntityListener(), this.plugin);
            this.judge = new MenuHandlerV4();
            this.kitManager = new LobbyHandler();
            this.effects = new KitHandlerV4();
            this.game = new Game();
        } else if (this.serverPackage.equals(decodeString(-6416, 6924))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(this.plugin, decodeString(-6444, 9716));
            Bukkit.getPluginCommand(decodeString(-6402, -26114)).setExecutor(new SpeedBuildersCommand());
            Bukkit.getPluginManager().registerEvents(new Settings(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new PlayerListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new BlockListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new InventoryListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new WorldListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new EntityListener(), this.plugin);
            this.judge = new MenuHandlerV5();
            this.kitManager = new LobbyHandler();
            this.effects = new KitHandlerV5();
            this.game = new Game();
        } else if (this.serverPackage.equals(decodeString(-6407, 28067))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(this.plugin, decodeString(-6444, 9716));
            Bukkit.getPluginCommand(decodeString(-6402, -26114)).setExecutor(new SpeedBuildersCommand());
            Bukkit.getPluginManager().registerEvents(new Settings(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new PlayerListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new BlockListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new InventoryListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new WorldListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new EntityListener(), this.plugin);
            this.judge = new MenuHandlerV6();
            this.kitManager = new LobbyHandler();
            this.effects = new KitHandlerV6();
            this.game = new Game();
        } else if (this.serverPackage.equals(decodeString(-6421, -28155))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(this.plugin, decodeString(-6444, 9716));
            Bukkit.getPluginCommand(decodeString(-6402, -26114)).setExecutor(new SpeedBuildersCommand());
            Bukkit.getPluginManager().registerEvents(new Settings(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new PlayerListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new BlockListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new InventoryListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new WorldListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new EntityListener(), this.plugin);
            this.judge = new MenuHandlerV7();
            this.kitManager = new LobbyHandler();
            this.effects = new KitHandlerV7();
            this.game = new Game();
        } else if (this.serverPackage.equals(decodeString(-6447, -16120))) {
            Bukkit.getMessenger().registerOutgoingPluginChannel(this.plugin, decodeString(-6444, 9716));
            Bukkit.getPluginCommand(decodeString(-6402, -26114)).setExecutor(new SpeedBuildersCommand());
            Bukkit.getPluginManager().registerEvents(new Settings(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new PlayerListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new BlockListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new InventoryListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new WorldListener(), this.plugin);
            Bukkit.getPluginManager().registerEvents(new EntityListener(), this.plugin);
            this.judge = new MenuHandlerV8();
            this.kitManager = new LobbyHandler();
            this.effects = new KitHandlerV8();
            this.game = new Game();
        } else {
            // For an unmatched package, the decoded message is logged with the package value
            // appended and the plugin is disabled before stats, messages or scoreboard are set up.
            Bukkit.getLogger().info(decodeString(-6426, -13026) + this.serverPackage);
            Bukkit.getPluginManager().disablePlugin(this.plugin);
            return;
        }

        // Stats load only after a handler set has been chosen.
        this.plugin.getStatsManager().load();
        // getKeys(false) yields only the section's direct children; each is copied into
        // Messages.messages, with the value read from a decoded path prefix plus that key. This
        // sits outside any try, so the section must exist or the chained call throws.
        Iterator messageKeys = this.plugin.getConfigManager().getConfig(decodeString(-6412, 19012)).getConfigurationSection(decodeString(-6417, 7167)).getKeys(false).iterator();

        while (messageKeys.hasNext()) {
            String key = (String) messageKeys.next();
            Messages.messages.put(key, this.plugin.getConfigManager().getConfig(decodeString(-6412, 19012)).getString(decodeString(-6404, 13818) + key));
        }

        // Clears arena caches and counters, which brings setupPlugin to the same starting state
        // that reloadArenas produces.
        this.arenaList.clear();
        this.loadedWorlds.clear();
        this.arenaIndex.clear();
        this.stateCache.clear();
        this.buildCache.clear();
        this.scoreCache.clear();
        this.teamCache.clear();
        this.arenaCount = 0;
        this.round = 0;
        this.maxPlayers = 0;
        // All five text fields read the same message key, so they start equal; Messages must
        // already be filled by the loop above.
        this.title = Messages.get(decodeString(-6446, 12378));
        this.subtitle = Messages.get(decodeString(-6446, 12378));
        this.header = Messages.get(decodeString(-6446, 12378));
        this.prefix = Messages.get(decodeString(-6446, 12378));
        this.suffix = Messages.get(decodeString(-6446, 12378));
        // Turns '&' color codes in the message into section-sign codes through
        // translateAlternateColorCodes.
        this.colorPrefix = ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(-6434, -22051)));

        YamlConfiguration config = this.plugin.getConfigManager().getConfig(decodeString(-6436, 28307));
        // enabledWorlds is replaced only when the flag is true; otherwise it keeps its current
        // list.
        if (config.getBoolean(decodeString(-6441, -6905))) {
            this.enabledWorlds = this.plugin.getConfigManager().getConfig(decodeString(-6436, 28307)).getStringList(decodeString(-6408, 6571));
        }

        if (this.plugin.getConfigManager().getConfig(decodeString(-6436, 28307)).getBoolean(decodeString(-6443, -13430))) {
            this.disabledWorlds = this.plugin.getConfigManager().getConfig(decodeString(-6436, 28307)).getStringList(decodeString(-6431, 1444));
        }

        try {
            config = this.plugin.getConfigManager().getConfig(decodeString(-6440, -28587));
            // Arena keys come from the section at decoded prefix + worldName + decoded suffix. If
            // that section is absent, getConfigurationSection returns null and getKeys throws
            // NullPointerException, which the catch uses to end counting.
            Iterator arenaKeys = config.getConfigurationSection(decodeString(-6410, -12500) + this.worldName + decodeString(-6448, 4140)).getKeys(false).iterator();

            while (arenaKeys.hasNext()) {
                String arenaKey = (String) arenaKeys.next();
                // An arena counts only when all five decoded sub-paths under its key exist, and
                // each later check runs only if the earlier ones passed. For example, three keys
                // where one lacks its third path give maxPlayers 2.
                boolean complete = this.plugin.getConfigManager().getConfig(decodeString(-6440, -28587)).contains(decodeString(-6410, -12500) + this.worldName + decodeString(-6424, 23894) + arenaKey + decodeString(-6429, -21962));
                if (complete) {
                    complete = this.plugin.getConfigManager().getConfig(decodeString(-6440, -28587)).contains(decodeString(-6410, -12500) + this.worldName + decodeString(-6424, 23894) + arenaKey + decodeString(-6411, 12671));
                }

                if (complete) {
                    complete = this.plugin.getConfigManager().getConfig(decodeString(-6440, -28587)).contains(decodeString(-6410, -12500) + this.worldName + decodeString(-6424, 23894) + arenaKey + decodeString(-6419, -32466));
                }

                if (complete) {
                    complete = this.plugin.getConfigManager().getConfig(decodeString(-6440, -28587)).contains(decodeString(-6410, -12500) + this.worldName + decodeString(-6424, 23894) + arenaKey + decodeString(-6406, -18953));
                }

                if (complete) {
                    complete = this.plugin.getConfigManager().getConfig(decodeString(-6440, -28587)).contains(decodeString(-6410, -12500) + this.worldName + decodeString(-6424, 23894) + arenaKey + decodeString(-6427, -9423));
                }

                if (complete) {
                        ++this.maxPlayers;
                }
            }
        } catch (NullPointerException e) {
            // A missing arena section only stops the counting.
        }

        // Floors the count at 1, so an empty or missing arena section still leaves room for one
        // player.
        if (this.maxPlayers == 0) {
            this.maxPlayers = 1;
        }

        // A new board on every run means the objective and team names below are never registered
        // twice on one board, which Bukkit would reject with IllegalArgumentException.
        this.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        // The objective name is the same decoded string used for the plugin lookup; the criteria
        // is a separate decoded string.
        Objective objective = this.scoreboard.registerNewObjective(decodeString(-6418, -1890), decodeString(-6405, -29126));
        objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(-6414, 13779))));
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        // The two teams have different decoded names but share one decoded display name,
        // translated for '&' codes.
        Team firstTeam = this.scoreboard.registerNewTeam(decodeString(-6445, 32744));
        Team secondTeam = this.scoreboard.registerNewTeam(decodeString(-6403, -1521));
        firstTeam.setDisplayName(ChatColor.translateAlternateColorCodes('&', decodeString(-6432, 26556)));
        secondTeam.setDisplayName(ChatColor.translateAlternateColorCodes('&', decodeString(-6432, 26556)));
        // teamBoard is replaced as well; the SetupTask scheduled next runs two server ticks later,
        // after every field above is set.
        this.teamBoard = Bukkit.getScoreboardManager().getNewScoreboard();
        (new SetupTask(this)).runTaskLater(this.plugin, 2L);
    }

    /**
     * Calls reset on each online player's PlayerData, cast to the class for serverPackage. Every
     * online player needs an entry in playerDataMap, or get returns null and the reset call throws
     * NullPointerException. Seven package values are checked here, and a player under any other
     * value is passed over.
     */
    public void resetPlayers() {
        Iterator players = Bukkit.getOnlinePlayers().iterator();

        while (players.hasNext()) {
            // The cast in each branch must match the class stored for that player, or it throws
            // ClassCastException.
            Player player = (Player) players.next();
            if (this.serverPackage.equals(decodeString(-6423, 26676))) {
                ((PlayerDataV1) this.playerDataMap.get(player.getName())).reset();
            } else if (this.serverPackage.equals(decodeString(-6433, -3167))) {
                ((PlayerDataV2) this.playerDataMap.get(player.getName())).reset();
            } else if (this.serverPackage.equals(decodeString(-6439, 15765))) {
                ((PlayerDataV3) this.playerDataMap.get(player.getName())).reset();
            } else if (this.serverPackage.equals(decodeString(-6425, -17564))) {
                ((PlayerDataV4) this.playerDataMap.get(player.getName())).reset();
            } else if (this.serverPackage.equals(decodeString(-6416, 6924))) {
                ((PlayerDataV5) this.playerDataMap.get(player.getName())).reset();
            } else if (this.serverPackage.equals(decodeString(-6407, 28067))) {
                ((PlayerDataV6) this.playerDataMap.get(player.getName())).reset();
            } else if (this.serverPackage.equals(decodeString(-6421, -28155))) {
                ((PlayerDataV7) this.playerDataMap.get(player.getName())).reset();
            }
        }

    }

    /**
     * Returns null until setupPlugin reaches a matching branch; the other three getters behave the
     * same way.
     */
    public MenuHandler getJudge() {
        return this.judge;
    }

    public LobbyHandler getKitManager() {
        return this.kitManager;
    }

    public KitHandler getEffects() {
        return this.effects;
    }

    public Game getGame() {
        return this.game;
    }

    /**
     * Repeats setupPlugin's map choice, reset, arena count and scoreboard steps, using
     * ReloadMapDirectoryFilter and scheduling ReloadTask. Unlike setupPlugin it only records the
     * new worldName: it creates no world and reloads no configs, messages or handlers.
     */
    public void reloadArenas() {
        File folder = new File(decodeString(-6422, 29516) + this.plugin.getDescription().getName() + decodeString(-6430, -15463));
        if (!folder.exists()) {
            folder.mkdirs();
        }

        // folder.list may return null, which ends up as the NullPointerException caught below.
        String[] list = folder.list(new ReloadMapDirectoryFilter(this));
        ArrayList arrayList = new ArrayList();

        try {
            String[] entries = list;
            int count = list.length;

            int i;
            for (i = 0; i < count; ++i) {
                String name = entries[i];
                arrayList.add(name);
            }

            // As in setupPlugin, the stored name is removed only when another candidate remains.
            if (arrayList.size() > 1 && arrayList.contains(this.plugin.getConfigManager().getConfig(decodeString(-6437, 15863)).getString(decodeString(-6415, -9630)))) {
                arrayList.remove(this.plugin.getConfigManager().getConfig(decodeString(-6437, 15863)).getString(decodeString(-6415, -9630)));
            }

            // An empty list makes nextInt throw before worldName is reassigned, so the previous
            // name stays set while the plugin is disabled.
            i = (new Random()).nextInt(arrayList.size());
            this.worldName = (String) arrayList.get(i);
        } catch (IllegalArgumentException | NullPointerException e) {
            Bukkit.getLogger().info("");
            Bukkit.getLogger().severe(decodeString(-6438, -14860));
            Bukkit.getLogger().severe(decodeString(-6413, 31808));
            Bukkit.getLogger().severe(decodeString(-6409, 11863));
            Bukkit.getLogger().severe(decodeString(-6420, -28877));
            Bukkit.getLogger().info("");
            Bukkit.getPluginManager().disablePlugin(this.plugin);
            return;
        }

        // Same reset as in setupPlugin, so both paths count arenas from zero.
        this.arenaList.clear();
        this.loadedWorlds.clear();
        this.arenaIndex.clear();
        this.stateCache.clear();
        this.buildCache.clear();
        this.scoreCache.clear();
        this.teamCache.clear();
        this.arenaCount = 0;
        this.round = 0;
        this.maxPlayers = 0;
        this.title = Messages.get(decodeString(-6446, 12378));
        this.subtitle = Messages.get(decodeString(-6446, 12378));
        this.header = Messages.get(decodeString(-6446, 12378));
        this.prefix = Messages.get(decodeString(-6446, 12378));
        this.suffix = Messages.get(decodeString(-6446, 12378));
        this.colorPrefix = ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(-6434, -22051)));

        try {
            // Same five-path completeness count as setupPlugin, read from the already loaded
            // config under the new worldName.
            Iterator names = this.plugin.getConfigManager().getConfig(decodeString(-6440, -28587)).getConfigurationSection(decodeString(-6410, -12500) + this.worldName + decodeString(-6448, 4140)).getKeys(false).iterator();

            while (names.hasNext()) {
                String arenaKey = (String) names.next();
                boolean complete = this.plugin.getConfigManager().getConfig(decodeString(-6440, -28587)).contains(decodeString(-6410, -12500) + this.worldName + decodeString(-6424, 23894) + arenaKey + decodeString(-6429, -21962));
                if (complete) {
                    complete = this.plugin.getConfigManager().getConfig(decodeString(-6440, -28587)).contains(decodeString(-6410, -12500) + this.worldName + decodeString(-6424, 23894) + arenaKey + decodeString(-6411, 12671));
                }

                if (complete) {
                    complete = this.plugin.getConfigManager().getConfig(decodeString(-6440, -28587)).contains(decodeString(-6410, -12500) + this.worldName + decodeString(-6424, 23894) + arenaKey + decodeString(-6419, -32466));
                }

                if (complete) {
                    complete = this.plugin.getConfigManager().getConfig(decodeString(-6440, -28587)).contains(decodeString(-6410, -12500) + this.worldName + decodeString(-6424, 23894) + arenaKey + decodeString(-6406, -18953));
                }

                if (complete) {
                    complete = this.plugin.getConfigManager().getConfig(decodeString(-6440, -28587)).contains(decodeString(-6410, -12500) + this.worldName + decodeString(-6424, 23894) + arenaKey + decodeString(-6427, -9423));
                }

                if (complete) {
                        ++this.maxPlayers;
                }
            }
        } catch (NullPointerException e) {
            // A missing arena section only stops the counting.
        }

        // Same floor of 1 as in setupPlugin.
        if (this.maxPlayers == 0) {
            this.maxPlayers = 1;
        }

        // Rebuilding the board here drops the objective and teams of the previous run, including
        // any teams added by buildTeamLines.
        this.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        Objective objective = this.scoreboard.registerNewObjective(decodeString(-6418, -1890), decodeString(-6405, -29126));
        objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(-6414, 13779))));
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        Team firstTeam = this.scoreboard.registerNewTeam(decodeString(-6445, 32744));
        Team secondTeam = this.scoreboard.registerNewTeam(decodeString(-6403, -1521));
        firstTeam.setDisplayName(ChatColor.translateAlternateColorCodes('&', decodeString(-6432, 26556)));
        secondTeam.setDisplayName(ChatColor.translateAlternateColorCodes('&', decodeString(-6432, 26556)));
        // The ReloadTask scheduled next runs two server ticks later, after every field above is
        // set.
        this.teamBoard = Bukkit.getScoreboardManager().getNewScoreboard();
        (new ReloadTask(this)).runTaskLater(this.plugin, 2L);
    }

    /**
     * Fits a sidebar line into pieces of at most 16 chars. A line of 16 or fewer comes back
     * unchanged; a longer one gets its own new team, whose prefix and suffix hold the outer
     * pieces, and the middle piece is added as the team's entry and returned.
     */
    public String buildTeamLines(String line, Scoreboard scoreboard) {
        if (line.length() <= 16) {
            return line;
        } else {
            // The team name is a decoded prefix plus the board's current team count, so each call
            // on a board that only gains teams gets a new name.
            Team team = scoreboard.registerNewTeam(decodeString(-6435, 20933) + scoreboard.getTeams().size());
            // fixedLength(16) splits from the start, and the last piece may be shorter. A 40-char
            // line gives 16, 16 and 8: prefix is chars 1-16, entry chars 17-32, suffix chars
            // 33-40. A 20-char line gives 16 and 4 with no suffix; text past 48 chars is not used.
            Iterator iterator = Splitter.fixedLength(16).split(line).iterator();
            team.setPrefix((String) iterator.next());
            String part = (String) iterator.next();
            // A third piece exists only past 32 chars, so this check keeps iterator.next from
            // throwing NoSuchElementException.
            if (line.length() > 32) {
                team.setSuffix((String) iterator.next());
            }

            // The returned piece becomes the team's entry, so the team's prefix and suffix are
            // shown around it.
            Map.Entry entry = new AbstractMap.SimpleEntry(team, part);
            String line2 = (String) entry.getValue();
            if (entry.getKey() == null) {
                return line2;
            } else {
                ((Team) entry.getKey()).addEntry(line2);
                return line2;
            }
        }
    }

    /**
     * Returns true once any team on scoreboard has fewer members than the given team, and false
     * when none does or the board has no teams. The loop continues while count < size + 1, that is
     * count <= size. With a given size of 3 and teams of 3 and 2, the 3 continues and the 2 gives
     * 3 < 3 false, so the result is true.
     */
    public boolean hasSmallerTeam(Team team) {
        int count = team.getSize();
        // Reads teams from the scoreboard field, not teamBoard; the given team, if it is on that
        // board, never ends the loop against itself.
        Iterator teams = scoreboard.getTeams().iterator();

        boolean b;
        do {
            if (!teams.hasNext()) {
                return false;
            }

            Team team2 = (Team) teams.next();
            b = (count < team2.getSize() + 1);
        } while (b);

        return true;
    }

    // Decodes a string from the table on first use and caches the result.
    private static String decodeString(int id, int seed) {
        // XOR with a fixed constant maps each id to a slot; id -6407 maps to slot 0, and any id
        // passed must land in 0..47.
        int index = (id ^ -6407) & 65535;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int key;
            // The low byte of the stored first char selects a base key from a fixed 256-entry
            // table.
            switch (chars[0] & 255) {
                case 0:   key = 104; break;
                case 1:   key = 200; break;
                case 2:   key = 30;  break;
                case 3:   key = 137; break;
                case 4:   key = 247; break;
                case 5:   key = 87;  break;
                case 6:   key = 191; break;
                case 7:   key = 145; break;
                case 8:   key = 52;  break;
                case 9:   key = 121; break;
                case 10:  key = 58;  break;
                case 11:  key = 20;  break;
                case 12:  key = 49;  break;
                case 13:  key = 166; break;
                case 14:  key = 65;  break;
                case 15:  key = 205; break;
                case 16:  key = 168; break;
                case 17:  key = 122; break;
                case 18:  key = 251; break;
                case 19:  key = 48;  break;
                case 20:  key = 63;  break;
                case 21:  key = 171; break;
                case 22:  key = 234; break;
                case 23:  key = 209; break;
                case 24:  key = 11;  break;
                case 25:  key = 2;   break;
                case 26:  key = 83;  break;
                case 27:  key = 223; break;
                case 28:  key = 178; break;
                case 29:  key = 140; break;
                case 30:  key = 136; break;
                case 31:  key = 199; break;
                case 32:  key = 32;  break;
                case 33:  key = 143; break;
                case 34:  key = 230; break;
                case 35:  key = 179; break;
                case 36:  key = 207; break;
                case 37:  key = 101; break;
                case 38:  key = 113; break;
                case 39:  key = 153; break;
                case 40:  key = 163; break;
                case 41:  key = 66;  break;
                case 42:  key = 158; break;
                case 43:  key = 187; break;
                case 44:  key = 23;  break;
                case 45:  key = 97;  break;
                case 46:  key = 78;  break;
                case 47:  key = 135; break;
                case 48:  key = 144; break;
                case 49:  key = 184; break;
                case 50:  key = 67;  break;
                case 51:  key = 154; break;
                case 52:  key = 118; break;
                case 53:  key = 194; break;
                case 54:  key = 28;  break;
                case 55:  key = 231; break;
                case 56:  key = 80;  break;
                case 57:  key = 160; break;
                case 58:  key = 216; break;
                case 59:  key = 196; break;
                case 60:  key = 204; break;
                case 61:  key = 27;  break;
                case 62:  key = 246; break;
                case 63:  key = 91;  break;
                case 64:  key = 253; break;
                case 65:  key = 70;  break;
                case 66:  key = 17;  break;
                case 67:  key = 212; break;
                case 68:  key = 147; break;
                case 69:  key = 182; break;
                case 70:  key = 39;  break;
                case 71:  key = 8;   break;
                case 72:  key = 229; break;
                case 73:  key = 100; break;
                case 74:  key = 237; break;
                case 75:  key = 12;  break;
                case 76:  key = 210; break;
                case 77:  key = 10;  break;
                case 78:  key = 188; break;
                case 79:  key = 115; break;
                case 80:  key = 249; break;
                case 81:  key = 162; break;
                case 82:  key = 215; break;
                case 83:  key = 56;  break;
                case 84:  key = 220; break;
                case 85:  key = 16;  break;
                case 86:  key = 37;  break;
                case 87:  key = 255; break;
                case 88:  key = 35;  break;
                case 89:  key = 120; break;
                case 90:  key = 131; break;
                case 91:  key = 86;  break;
                case 92:  key = 151; break;
                case 93:  key = 71;  break;
                case 94:  key = 248; break;
                case 95:  key = 189; break;
                case 96:  key = 221; break;
                case 97:  key = 117; break;
                case 98:  key = 1;   break;
                case 99:  key = 79;  break;
                case 100: key = 29;  break;
                case 101: key = 15;  break;
                case 102: key = 128; break;
                case 103: key = 89;  break;
                case 104: key = 72;  break;
                case 105: key = 183; break;
                case 106: key = 167; break;
                case 107: key = 149; break;
                case 108: key = 68;  break;
                case 109: key = 203; break;
                case 110: key = 225; break;
                case 111: key = 75;  break;
                case 112: key = 211; break;
                case 113: key = 41;  break;
                case 114: key = 155; break;
                case 115: key = 201; break;
                case 116: key = 152; break;
                case 117: key = 55;  break;
                case 118: key = 141; break;
                case 119: key = 127; break;
                case 120: key = 206; break;
                case 121: key = 218; break;
                case 122: key = 64;  break;
                case 123: key = 174; break;
                case 124: key = 186; break;
                case 125: key = 60;  break;
                case 126: key = 73;  break;
                case 127: key = 142; break;
                case 128: key = 22;  break;
                case 129: key = 13;  break;
                case 130: key = 240; break;
                case 131: key = 123; break;
                case 132: key = 245; break;
                case 133: key = 98;  break;
                case 134: key = 219; break;
                case 135: key = 24;  break;
                case 136: key = 110; break;
                case 137: key = 3;   break;
                case 138: key = 169; break;
                case 139: key = 36;  break;
                case 140: key = 224; break;
                case 141: key = 45;  break;
                case 142: key = 193; break;
                case 143: key = 47;  break;
                case 144: key = 51;  break;
                case 145: key = 6;   break;
                case 146: key = 132; break;
                case 147: key = 5;   break;
                case 148: key = 54;  break;
                case 149: key = 254; break;
                case 150: key = 138; break;
                case 151: key = 85;  break;
                case 152: key = 46;  break;
                case 153: key = 238; break;
                case 154: key = 53;  break;
                case 155: key = 195; break;
                case 156: key = 252; break;
                case 157: key = 126; break;
                case 158: key = 77;  break;
                case 159: key = 250; break;
                case 160: key = 150; break;
                case 161: key = 0;   break;
                case 162: key = 233; break;
                case 163: key = 148; break;
                case 164: key = 172; break;
                case 165: key = 208; break;
                case 166: key = 198; break;
                case 167: key = 74;  break;
                case 168: key = 42;  break;
                case 169: key = 31;  break;
                case 170: key = 114; break;
                case 171: key = 197; break;
                case 172: key = 236; break;
                case 173: key = 170; break;
                case 174: key = 217; break;
                case 175: key = 181; break;
                case 176: key = 226; break;
                case 177: key = 176; break;
                case 178: key = 242; break;
                case 179: key = 99;  break;
                case 180: key = 84;  break;
                case 181: key = 133; break;
                case 182: key = 88;  break;
                case 183: key = 239; break;
                case 184: key = 90;  break;
                case 185: key = 129; break;
                case 186: key = 96;  break;
                case 187: key = 40;  break;
                case 188: key = 102; break;
                case 189: key = 109; break;
                case 190: key = 92;  break;
                case 191: key = 9;   break;
                case 192: key = 82;  break;
                case 193: key = 125; break;
                case 194: key = 130; break;
                case 195: key = 59;  break;
                case 196: key = 26;  break;
                case 197: key = 190; break;
                case 198: key = 124; break;
                case 199: key = 50;  break;
                case 200: key = 227; break;
                case 201: key = 119; break;
                case 202: key = 157; break;
                case 203: key = 69;  break;
                case 204: key = 57;  break;
                case 205: key = 180; break;
                case 206: key = 134; break;
                case 207: key = 185; break;
                case 208: key = 232; break;
                case 209: key = 14;  break;
                case 210: key = 95;  break;
                case 211: key = 107; break;
                case 212: key = 159; break;
                case 213: key = 235; break;
                case 214: key = 164; break;
                case 215: key = 21;  break;
                case 216: key = 103; break;
                case 217: key = 244; break;
                case 218: key = 106; break;
                case 219: key = 94;  break;
                case 220: key = 76;  break;
                case 221: key = 214; break;
                case 222: key = 81;  break;
                case 223: key = 146; break;
                case 224: key = 43;  break;
                case 225: key = 93;  break;
                case 226: key = 18;  break;
                case 227: key = 202; break;
                case 228: key = 111; break;
                case 229: key = 61;  break;
                case 230: key = 222; break;
                case 231: key = 62;  break;
                case 232: key = 192; break;
                case 233: key = 156; break;
                case 234: key = 175; break;
                case 235: key = 25;  break;
                case 236: key = 33;  break;
                case 237: key = 177; break;
                case 238: key = 19;  break;
                case 239: key = 38;  break;
                case 240: key = 34;  break;
                case 241: key = 112; break;
                case 242: key = 105; break;
                case 243: key = 44;  break;
                case 244: key = 7;   break;
                case 245: key = 116; break;
                case 246: key = 241; break;
                case 247: key = 4;   break;
                case 248: key = 243; break;
                case 249: key = 165; break;
                case 250: key = 108; break;
                case 251: key = 139; break;
                case 252: key = 173; break;
                case 253: key = 213; break;
                case 254: key = 228; break;
                default:  key = 161; break;
            }
            // Both running keys are seed minus the base key, wrapped into 0..255: the low byte
            // feeds even positions and the next byte odd ones. For example, a low byte of 44 with
            // base key 50 gives -6 + 256 = 250.
            int evenKey = (seed & 255) - key;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 65535) >>> 8) - key;
            if (oddKey < 0) {
                oddKey += 256;
            }
            int pos = 0;
            // Each char is XORed with its parity's key. That key then becomes the decoded char XOR
            // the key rotated right by three within eight bits, so each output depends on the
            // earlier chars of the same parity.
            while (pos < chars.length) {
                if (pos % 2 == 0) {
                    chars[pos] = (char)(chars[pos] ^ evenKey);
                    evenKey = (chars[pos] ^ (evenKey >>> 3 | evenKey << 5)) & 255;
                } else {
                    chars[pos] = (char)(chars[pos] ^ oddKey);
                    oddKey = (chars[pos] ^ (oddKey >>> 3 | oddKey << 5)) & 255;
                }
                ++pos;
            }
            // Interned and cached, so later calls with the same id return this instance without
            // decoding again.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }
}
