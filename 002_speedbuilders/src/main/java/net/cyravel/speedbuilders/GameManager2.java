/*
 * Holds the match-wide state of the building game and sets it up from several config files.
 * loadWorlds does the full start-up: it picks a random world folder and creates that world with a
 * void generator. It then matches the server's package version to one of eight handler sets,
 * registers the command and listeners, loads messages, counts usable arena slots into maxPlayers
 * and builds a fresh sidebar scoreboard. reload repeats only the world pick, the state reset, the
 * slot count and the scoreboard build. Both paths disable the plugin and stop early when no world
 * can be picked. Other classes share the per-player maps through public fields, and the literal
 * texts come from decryptString.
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
import org.bukkit.Location;
import org.bukkit.WorldCreator;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class GameManager2 {

    /**
     * Looked up by name when the object is built, so that plugin must already be registered;
     * Bukkit's getPlugin gives null for an unknown name, and the first use of this field would
     * then throw.
     */
    public SpeedBuilders plugin = (SpeedBuilders) Bukkit.getPluginManager().getPlugin(decryptString(16189, -17179));
    /**
     * The package name of the server's implementation class with one fixed piece removed; the
     * remainder is what loadWorlds and resetPlayers compare against their version strings.
     */
    public String serverVersion = Bukkit.getServer().getClass().getPackage().getName().replace(decryptString(16179, 9384), "");
    public String worldName;
    /**
     * Keyed by player name; resetPlayers casts each value to the board class that matches
     * serverVersion, so a stored board must be of that class.
     */
    public HashMap playerBoards = new HashMap();
    public GameModeHandler judge;
    public KitManager kitManager;
    public PlayerEffects effects;
    public Game game;
    public Scoreboard scoreboard;
    public Scoreboard tempScoreboard;
    public ArmorStand armorStand = null;
    /**
     * Cleared by both loadWorlds and reload, together with the score, rank, team, build and
     * scoreboard maps below; playerStats, playerBoards, regionBlocks and selectedWorlds are not
     * cleared there.
     */
    public ArrayList players = new ArrayList();
    public ArrayList spectators = new ArrayList();
    public HashMap playerScores = new HashMap();
    public HashMap playerTeams = new HashMap();
    public HashMap<String, Scoreboard> playerScoreboards = new HashMap<String, Scoreboard>();
    public HashMap playerRanks = new HashMap();
    public HashMap playerStats = new HashMap();
    public HashMap playerBuilds = new HashMap();
    /**
     * timeReduction and round are set back to 0 on every load and reload.
     */
    public int timeReduction = 0;
    public int round = 0;
    /**
     * Counts the arena slots in the chosen world whose config defines all five required keys; it
     * is raised to 1 when that count is 0, so it is at least 1 once a load finishes.
     */
    public int maxPlayers = 0;
    public Object lock = null;
    /**
     * mapName, author and the three placings are all set to the same message text by each load and
     * reload.
     */
    public String mapName = null;
    public String author = null;
    public String eliminated = null;
    public String winner = null;
    public String secondPlace = null;
    public String thirdPlace = null;
    /**
     * Holds a message text with its '&' colour codes already translated.
     */
    public String state = null;
    public HashMap<String, String> selectedWorlds = new HashMap<String, String>();
    public Location spawnLocation = null;
    public Location lobbyLocation = null;
    public Location arenaLocation = null;
    public HashMap regionBlocks = new HashMap();
    /**
     * gameWorlds and allowedWorlds are replaced by string lists from the settings config only when
     * the matching boolean there is true; otherwise they keep their earlier contents, which start
     * empty, and reload never changes them.
     */
    public List gameWorlds = new ArrayList();
    public List allowedWorlds = new ArrayList();
    /**
     * Static, so every instance sees the same value; reload may flip it, and the constructor reads
     * it to decide whether to flip SpeedBuilders.stateFlag.
     */
    public static boolean initialized = false;

    public GameManager2() {
        // Each instance constructed while initialized is true toggles SpeedBuilders.stateFlag, so
        // two such constructions bring the flag back to where it was.
        if (initialized) {
            SpeedBuilders.stateFlag = !SpeedBuilders.stateFlag;
        }

    }

    /**
     * Full start-up sequence. Until it reaches the version switch, the four getters return null.
     * It returns early with the plugin disabled if no world folder can be picked or the server
     * version matches none of the eight strings.
     */
    public void loadWorlds() {
        // The worlds folder path below extends this same string with one more piece, so both
        // folders are built from one base.
        File dataFolder = new File(decryptString(16167, 10312) + this.plugin.getDescription().getName());
        if (!dataFolder.exists()) {
            dataFolder.mkdirs();
        }

        // All five configs are loaded before the first getConfig lookup below, and the later
        // lookups use these same names.
        this.plugin.getConfigManager().loadConfig(decryptString(16172, 2942));
        this.plugin.getConfigManager().loadConfig(decryptString(16154, -26092));
        this.plugin.getConfigManager().loadConfig(decryptString(16155, -30504));
        this.plugin.getConfigManager().loadConfig(decryptString(16187, 32223));
        this.plugin.getConfigManager().loadConfigFrom(decryptString(16144, -18663), new File(""));
        File worldsFolder = new File(decryptString(16167, 10312) + this.plugin.getDescription().getName() + decryptString(16163, -3629));
        if (!worldsFolder.exists()) {
            worldsFolder.mkdirs();
        }

        // File.list returns null when the folder cannot be listed; that null fails on .length
        // inside the try and reaches the disable path below. DirectoryFilter decides which entries
        // count as worlds.
        String[] worldFiles = worldsFolder.list(new DirectoryFilter(this));
        ArrayList worlds = new ArrayList();

        try {
            // Copies the array into a list so the entry named in the config can be removed by
            // value.
            int count = worldFiles.length;
            for (int index = 0; index < count; ++index) {
                worlds.add(worldFiles[index]);
            }

            // With two or more candidates, the world named under this config key is removed, so
            // the pick cannot repeat it; with one candidate it stays. Example: folders a, b and c
            // with the key set to b leave a or c.
            if (worlds.size() > 1 && worlds.contains(this.plugin.getConfigManager().getConfig(decryptString(16172, 2942)).getString(decryptString(16168, -26741)))) {
                worlds.remove(this.plugin.getConfigManager().getConfig(decryptString(16172, 2942)).getString(decryptString(16168, -26741)));
            }

            // Random.nextInt(0) throws IllegalArgumentException, so an empty worlds folder takes
            // the same disable path as one that cannot be listed.
            this.worldName = (String) worlds.get((new Random()).nextInt(worlds.size()));
            WorldCreator creator = new WorldCreator(this.worldName);
            // VoidChunkGenerator supplies every chunk this world generates; Bukkit's createWorld
            // loads the world if it already exists on disk and creates it otherwise.
            creator.generator(new VoidChunkGenerator());
            Bukkit.getServer().createWorld(creator);
        } catch (NullPointerException | IllegalArgumentException e) {
            // Logs four severe lines between blank info lines, then disables the plugin; the
            // return skips version detection, so no command, listener or handler is set up.
            Bukkit.getLogger().info("");
            Bukkit.getLogger().severe(decryptString(16150, -31224));
            Bukkit.getLogger().severe(decryptString(16184, 5487));
            Bukkit.getLogger().severe(decryptString(16153, -15493));
            Bukkit.getLogger().severe(decryptString(16185, -22589));
            Bukkit.getLogger().info("");
            Bukkit.getPluginManager().disablePlugin(this.plugin);
            return;
        }

        // Picks the version-specific handlers for the running server
        int version;
        // The matched string maps to 1 through 8 in comparison order; these numbers only select
        // the switch case below. An unmatched version is logged together with its string, and the
        // plugin is disabled.
        if (this.serverVersion.equals(decryptString(16161, 31723))) {
            version = 1;
        } else if (this.serverVersion.equals(decryptString(16164, -23683))) {
            version = 2;
        } else if (this.serverVersion.equals(decryptString(16152, -6615))) {
            version = 3;
        } else if (this.serverVersion.equals(decryptString(16148, 2161))) {
            version = 4;
        } else if (this.serverVersion.equals(decryptString(16190, -20667))) {
            version = 5;
        } else if (this.serverVersion.equals(decryptString(16151, -13253))) {
            version = 6;
        } else if (this.serverVersion.equals(decryptString(16160, -28707))) {
            version = 7;
        } else if (this.serverVersion.equals(decryptString(16191, 15767))) {
            version = 8;
        } else {
            Bukkit.getLogger().info(decryptString(16173, 10270) + this.serverVersion);
            Bukkit.getPluginManager().disablePlugin(this.plugin);
            return;
        }

        // Reached only after a world was picked and the version matched, because both failure
        // paths above return first.
        Bukkit.getMessenger().registerOutgoingPluginChannel(this.plugin, decryptString(16186, 3863));
        // This command must be declared by the plugin; for an undeclared name getPluginCommand
        // gives null and setExecutor throws.
        String commandName = decryptString(16175, -30224);
        Bukkit.getPluginCommand(commandName).setExecutor(new GameCommand());
        Bukkit.getPluginManager().registerEvents(new PlayerListener(), this.plugin);
        Bukkit.getPluginManager().registerEvents(new BlockListener(), this.plugin);
        Bukkit.getPluginManager().registerEvents(new EntityListener(), this.plugin);
        Bukkit.getPluginManager().registerEvents(new InventoryListener(), this.plugin);
        Bukkit.getPluginManager().registerEvents(new WorldListener(), this.plugin);
        Bukkit.getPluginManager().registerEvents(new ServerListener(), this.plugin);
        // Every case builds a fresh KitManager and Game, and only the judge and effects classes
        // depend on the version; default runs only for version 8, since any other value already
        // returned.
        switch (version) {
            case 1:
                this.judge = new GameModeHandlerV1();
                this.kitManager = new KitManager();
                this.effects = new ArenaManagerV1();
                this.game = new Game();
                break;
            case 2:
                this.judge = new GameModeHandlerV2();
                this.kitManager = new KitManager();
                this.effects = new ArenaManagerV2();
                this.game = new Game();
                break;
            case 3:
                this.judge = new GameModeHandlerV3();
                this.kitManager = new KitManager();
                this.effects = new ArenaManagerV3();
                this.game = new Game();
                break;
            case 4:
                this.judge = new GameModeHandlerV4();
                this.kitManager = new KitManager();
                this.effects = new ArenaManagerV4();
                this.game = new Game();
                break;
            case 5:
                this.judge = new GameModeHandlerV5();
                this.kitManager = new KitManager();
                this.effects = new ArenaManagerV5();
                this.game = new Game();
                break;
            case 6:
                this.judge = new GameModeHandlerV6();
                this.kitManager = new KitManager();
                this.effects = new ArenaManagerV6();
                this.game = new Game();
                break;
            case 7:
                this.judge = new GameModeHandlerV7();
                this.kitManager = new KitManager();
                this.effects = new ArenaManagerV7();
                this.game = new Game();
                break;
            default:
                this.judge = new GameModeHandlerV8();
                this.kitManager = new KitManager();
                this.effects = new ArenaManagerV8();
                this.game = new Game();
                break;
        }

        this.plugin.getStatsManager().refreshStats();
        // Copies each key directly under one section of the third config loaded above into the
        // static Messages.messages map. getKeys(false) skips nested keys. put overwrites matching
        // keys and leaves other entries in place. The section must exist, because
        // getConfigurationSection gives null otherwise.
        Iterator messageKeys = this.plugin.getConfigManager().getConfig(decryptString(16155, -30504)).getConfigurationSection(decryptString(16157, -14200)).getKeys(false).iterator();

        while (messageKeys.hasNext()) {
            String key = (String) messageKeys.next();
            // Each value is read from a path made of a fixed prefix plus the key.
            Messages.messages.put(key, this.plugin.getConfigManager().getConfig(decryptString(16155, -30504)).getString(decryptString(16181, 4839) + key));
        }

        // The same reset block appears in reload, so changes here should be mirrored there to keep
        // the two paths leaving equal state.
        this.players.clear();
        this.spectators.clear();
        this.playerScores.clear();
        this.playerRanks.clear();
        this.playerTeams.clear();
        this.playerBuilds.clear();
        this.playerScoreboards.clear();
        this.timeReduction = 0;
        this.round = 0;
        this.maxPlayers = 0;
        // All five fields read one message key, so they show identical text after the reset.
        this.mapName = Messages.get(decryptString(16158, -6529));
        this.author = Messages.get(decryptString(16158, -6529));
        this.winner = Messages.get(decryptString(16158, -6529));
        this.secondPlace = Messages.get(decryptString(16158, -6529));
        this.thirdPlace = Messages.get(decryptString(16158, -6529));
        this.state = ChatColor.translateAlternateColorCodes('&', Messages.get(decryptString(16166, -14638)));
        YamlConfiguration settingsConfig = this.plugin.getConfigManager().getConfig(decryptString(16165, 16577));
        // settingsConfig is the fifth config loaded above; gameWorlds is replaced only when this
        // flag is true.
        if (settingsConfig.getBoolean(decryptString(16146, -4047))) {
            this.gameWorlds = this.plugin.getConfigManager().getConfig(decryptString(16165, 16577)).getStringList(decryptString(16180, -23983));
        }

        // allowedWorlds follows the same rule with its own flag and list key.
        if (this.plugin.getConfigManager().getConfig(decryptString(16165, 16577)).getBoolean(decryptString(16170, -12486))) {
            this.allowedWorlds = this.plugin.getConfigManager().getConfig(decryptString(16165, 16577)).getStringList(decryptString(16159, -2946));
        }

        try {
            YamlConfiguration arenaConfig = this.plugin.getConfigManager().getConfig(decryptString(16154, -26092));
            // A missing section for this world makes getConfigurationSection return null, and the
            // chain throws NullPointerException; the handler below then leaves maxPlayers at 0.
            Iterator keys = arenaConfig.getConfigurationSection(decryptString(16147, -18573) + this.worldName + decryptString(16171, -8391)).getKeys(false).iterator();

            // Counts the entries that have all five required keys
            while (keys.hasNext()) {
                String key = (String) keys.next();
                // Builds this entry's base path from the world name and its key; the five suffixes
                // below are appended to it.
                String path = decryptString(16147, -18573) + this.worldName + decryptString(16156, -1277) + key;
                // contains() is asked of a freshly fetched config for each suffix, and && stops at
                // the first missing one. Example: three entries, one of them lacking a single
                // suffix, raise maxPlayers from 0 to 2.
                if (this.plugin.getConfigManager().getConfig(decryptString(16154, -26092)).contains(path + decryptString(16145, -18949))
                        && this.plugin.getConfigManager().getConfig(decryptString(16154, -26092)).contains(path + decryptString(16188, -24362))
                        && this.plugin.getConfigManager().getConfig(decryptString(16154, -26092)).contains(path + decryptString(16177, 15129))
                        && this.plugin.getConfigManager().getConfig(decryptString(16154, -26092)).contains(path + decryptString(16169, -20934))
                        && this.plugin.getConfigManager().getConfig(decryptString(16154, -26092)).contains(path + decryptString(16162, -31991))) {
                    ++this.maxPlayers;
                }
            }
        } catch (NullPointerException e) {
            // A missing section leaves the count unchanged
        }

        // A world with no complete entry still reports one slot.
        if (this.maxPlayers == 0) {
            this.maxPlayers = 1;
        }

        // A new scoreboard replaces the old one, so objectives and teams from an earlier load are
        // not carried over.
        this.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        // Registering on a brand-new board cannot clash with an existing objective name, which
        // Bukkit would otherwise reject.
        Objective objective = this.scoreboard.registerNewObjective(decryptString(16189, -17179), decryptString(16178, 8174));
        objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decryptString(16183, 20440))));
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        // Both teams get the same display name under different registered names. isSmallestTeam
        // compares against every team on this board, including these two and any team
        // splitTeamEntry registers when given this board.
        Team firstTeam = this.scoreboard.registerNewTeam(decryptString(16182, 10195));
        Team secondTeam = this.scoreboard.registerNewTeam(decryptString(16176, 17533));
        firstTeam.setDisplayName(ChatColor.translateAlternateColorCodes('&', decryptString(16149, 19464)));
        secondTeam.setDisplayName(ChatColor.translateAlternateColorCodes('&', decryptString(16149, 19464)));
        // tempScoreboard starts empty; the tick task scheduled next runs two server ticks later.
        this.tempScoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        (new PlayerTickTask(this)).runTaskLater(this.plugin, 2L);
    }

    /**
     * Calls reset on each online player's board, choosing the cast from serverVersion. Every
     * online player needs an entry under their name, since a missing one gives null and reset then
     * throws. The seven strings compared are the first seven from loadWorlds, so a version
     * matching none of them makes no call.
     */
    public void resetPlayers() {
        Iterator online = Bukkit.getOnlinePlayers().iterator();

        while (online.hasNext()) {
            Player player = (Player) online.next();
            if (this.serverVersion.equals(decryptString(16161, 31723))) {
                ((PlayerBoardV1) this.playerBoards.get(player.getName())).reset();
            } else if (this.serverVersion.equals(decryptString(16164, -23683))) {
                ((PlayerBoardV2) this.playerBoards.get(player.getName())).reset();
            } else if (this.serverVersion.equals(decryptString(16152, -6615))) {
                ((PlayerBoardV3) this.playerBoards.get(player.getName())).reset();
            } else if (this.serverVersion.equals(decryptString(16148, 2161))) {
                ((PlayerBoardV4) this.playerBoards.get(player.getName())).reset();
            } else if (this.serverVersion.equals(decryptString(16190, -20667))) {
                ((PlayerBoardV5) this.playerBoards.get(player.getName())).reset();
            } else if (this.serverVersion.equals(decryptString(16151, -13253))) {
                ((PlayerBoardV6) this.playerBoards.get(player.getName())).reset();
            } else if (this.serverVersion.equals(decryptString(16160, -28707))) {
                ((PlayerBoardV7) this.playerBoards.get(player.getName())).reset();
            }
        }

    }

    /**
     * These four getters return null until loadWorlds reaches its version switch, and stay null if
     * it returned before that.
     */
    public GameModeHandler getJudge() {
        return this.judge;
    }

    public KitManager getKitManager() {
        return this.kitManager;
    }

    public PlayerEffects getEffects() {
        return this.effects;
    }

    public Game getGame() {
        return this.game;
    }

    /**
     * A lighter restart that picks a new world and resets match state. It loads no configs or
     * messages, creates no world and registers nothing. It keeps the current judge, kit manager,
     * effects, game, gameWorlds and allowedWorlds.
     */
    public void reload() {
        File worldsFolder = new File(decryptString(16167, 10312) + this.plugin.getDescription().getName() + decryptString(16163, -3629));
        if (!worldsFolder.exists()) {
            worldsFolder.mkdirs();
        }

        // Candidates are filtered with SubdirectoryFilter rather than the DirectoryFilter that
        // loadWorlds uses.
        String[] worldFiles = worldsFolder.list(new SubdirectoryFilter(this));
        ArrayList worlds = new ArrayList();

        try {
            int count = worldFiles.length;
            for (int index = 0; index < count; ++index) {
                worlds.add(worldFiles[index]);
            }

            if (worlds.size() > 1 && worlds.contains(this.plugin.getConfigManager().getConfig(decryptString(16172, 2942)).getString(decryptString(16168, -26741)))) {
                worlds.remove(this.plugin.getConfigManager().getConfig(decryptString(16172, 2942)).getString(decryptString(16168, -26741)));
            }

            // Only the name is recorded; this method does not create or load the world.
            this.worldName = (String) worlds.get((new Random()).nextInt(worlds.size()));
        } catch (NullPointerException | IllegalArgumentException e) {
            // Same failure path as loadWorlds: logs, disables the plugin and returns before any
            // state is reset.
            Bukkit.getLogger().info("");
            Bukkit.getLogger().severe(decryptString(16150, -31224));
            Bukkit.getLogger().severe(decryptString(16184, 5487));
            Bukkit.getLogger().severe(decryptString(16153, -15493));
            Bukkit.getLogger().severe(decryptString(16185, -22589));
            Bukkit.getLogger().info("");
            Bukkit.getPluginManager().disablePlugin(this.plugin);
            return;
        }

        // Same reset as in loadWorlds.
        this.players.clear();
        this.spectators.clear();
        this.playerScores.clear();
        this.playerRanks.clear();
        this.playerTeams.clear();
        this.playerBuilds.clear();
        this.playerScoreboards.clear();
        this.timeReduction = 0;
        this.round = 0;
        this.maxPlayers = 0;
        this.mapName = Messages.get(decryptString(16158, -6529));
        this.author = Messages.get(decryptString(16158, -6529));
        this.winner = Messages.get(decryptString(16158, -6529));
        this.secondPlace = Messages.get(decryptString(16158, -6529));
        this.thirdPlace = Messages.get(decryptString(16158, -6529));
        this.state = ChatColor.translateAlternateColorCodes('&', Messages.get(decryptString(16166, -14638)));

        try {
            // Same slot count as in loadWorlds, run for the newly picked world, with the same
            // fallback to 1 below.
            Iterator keys = this.plugin.getConfigManager().getConfig(decryptString(16154, -26092)).getConfigurationSection(decryptString(16147, -18573) + this.worldName + decryptString(16171, -8391)).getKeys(false).iterator();

            // Counts the entries that have all five required keys
            while (keys.hasNext()) {
                String key = (String) keys.next();
                String path = decryptString(16147, -18573) + this.worldName + decryptString(16156, -1277) + key;
                if (this.plugin.getConfigManager().getConfig(decryptString(16154, -26092)).contains(path + decryptString(16145, -18949))
                        && this.plugin.getConfigManager().getConfig(decryptString(16154, -26092)).contains(path + decryptString(16188, -24362))
                        && this.plugin.getConfigManager().getConfig(decryptString(16154, -26092)).contains(path + decryptString(16177, 15129))
                        && this.plugin.getConfigManager().getConfig(decryptString(16154, -26092)).contains(path + decryptString(16169, -20934))
                        && this.plugin.getConfigManager().getConfig(decryptString(16154, -26092)).contains(path + decryptString(16162, -31991))) {
                    ++this.maxPlayers;
                }
            }
        } catch (NullPointerException e) {
            // A missing section leaves the count unchanged
        }

        if (this.maxPlayers == 0) {
            this.maxPlayers = 1;
        }

        // The scoreboard is rebuilt exactly as in loadWorlds; the task scheduled after
        // tempScoreboard is ArenaUpdateTask, again two ticks later.
        this.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        Objective objective = this.scoreboard.registerNewObjective(decryptString(16189, -17179), decryptString(16178, 8174));
        objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decryptString(16183, 20440))));
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        Team firstTeam = this.scoreboard.registerNewTeam(decryptString(16182, 10195));
        Team secondTeam = this.scoreboard.registerNewTeam(decryptString(16176, 17533));
        firstTeam.setDisplayName(ChatColor.translateAlternateColorCodes('&', decryptString(16149, 19464)));
        secondTeam.setDisplayName(ChatColor.translateAlternateColorCodes('&', decryptString(16149, 19464)));
        this.tempScoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        (new ArenaUpdateTask(this)).runTaskLater(this.plugin, 2L);
        // When SpeedBuilders.stateFlag is false the method ends here; otherwise initialized flips,
        // which changes whether the next constructed instance toggles stateFlag.
        if (!SpeedBuilders.stateFlag) {
            return;
        }

        initialized = !initialized;
    }

    // Lines longer than 16 characters are split into team prefix, entry and suffix
    public String splitTeamEntry(String text, Scoreboard board) {
        // Example: a 10-character line comes back unchanged, and no team is created.
        if (text.length() <= 16) {
            return text;
        }

        // The team name is a fixed prefix plus the board's current team count, ending in 2 on a
        // board holding two teams; Bukkit rejects a name already registered on that board.
        Team team = board.registerNewTeam(decryptString(16174, -10817) + board.getTeams().size());
        // fixedLength(16) gives 16-character pieces with a shorter last one; text longer than 16
        // has at least two pieces, so both next() calls find one.
        Iterator parts = Splitter.fixedLength(16).split(text).iterator();
        team.setPrefix((String) parts.next());
        String entryText = (String) parts.next();
        // A third piece exists only past 32 characters. Example: 40 characters give prefix 0–15,
        // entry 16–31 and suffix 32–39. A 20-character line gives prefix 0–15 and a 4-character
        // entry with no suffix. Characters past 48 are not used.
        if (text.length() > 32) {
            team.setSuffix((String) parts.next());
        }

        // Pairs the new team with its entry text; adding the entry to the team makes the line show
        // as prefix, entry and suffix.
        Map.Entry entry = new AbstractMap.SimpleEntry(team, entryText);
        String value = (String) entry.getValue();
        if (entry.getKey() != null) {
            ((Team) entry.getKey()).addEntry(value);
        }

        // The caller gets the middle piece, which is the entry to score on the board.
        return value;
    }

    // True if the team has more members than at least one team on the game scoreboard
    public boolean isSmallestTeam(Team team) {
        // Example: with teams of sizes 3 and 2 on the game scoreboard, a team of 3 returns true at
        // the size-2 team. A team with no smaller team to compare against returns false, as does
        // an empty board. A team never passes the test against itself.
        int size = team.getSize();
        Iterator teams = this.scoreboard.getTeams().iterator();

        while (teams.hasNext()) {
            if (size >= ((Team) teams.next()).getSize() + 1) {
                return true;
            }
        }

        return false;
    }

    // Runtime string decryption
    private static final String[] encodedStrings;
    /**
     * Stores each string once decryptString has produced it, so later calls for the same slot
     * return the stored value.
     */
    private static final String[] stringCache;

    static {
        // Fills encodedStrings in two passes. The first chunk is 48 characters long in the first
        // pass and 8 in the second. Each later chunk's length is the character right after the
        // previous chunk, and reading resumes one past it.
        String[] e = new String[48];
        int ei = 0;
        String s = "";
        int len = s.length();
        char k = 48;
        int ki = -1;
        boolean secondPart = false;
        while (true) {
            ki++;
            String sub = s.substring(ki, ki + k);
            char[] chars = sub.toCharArray();
            int i = 0;
            do {
                char c = chars[i];
                // Each character is XORed with one of seven constants chosen by its position
                // modulo 7, so positions 0 and 7 share a constant.
                switch (i % 7) {
                    case 0: c ^= 27; break;
                    case 1: c ^= 8; break;
                    case 2: c ^= 123; break;
                    case 3: c ^= 44; break;
                    case 4: c ^= 49; break;
                    case 5: c ^= 5; break;
                    default: c ^= 51; break;
                }
                chars[i] = c;
                ++i;
            } while (i < chars.length);
            // Each chunk is interned and stored at the next index; that index runs on across both
            // passes into the one 48-slot array.
            e[ei++] = new String(chars).intern();
            ki += k;
            if (ki < len) {
                k = s.charAt(ki);
                continue;
            }
            // The second pass ends the loop; between passes the source, its length, the first
            // chunk length and the read position are reset.
            if (secondPart) {
                break;
            }
            secondPart = true;
            s = "";
            len = s.length();
            k = 8;
            ki = -1;
        }
        encodedStrings = e;
        // stringCache starts empty and is filled lazily by decryptString.
        stringCache = new String[48];
    }

    /**
     * Returns the string for slot (i ^ 0x3f39) & 0xFFFF. On first use it decodes that slot with a
     * key derived from h and caches the interned result.
     */
    private static String decryptString(int i, int h) {
        // Arguments 16144 to 16191 map one to one onto slots 0 to 47; for example 16189 ^ 16185 =
        // 4 and 16144 ^ 16185 = 41.
        int idx = (i ^ 0x3f39) & 0xFFFF;
        if (stringCache[idx] == null) {
            char[] c = encodedStrings[idx].toCharArray();
            int s1;
            // The low byte of the first character selects a seed through this 256-way switch, with
            // 255 handled by default.
            switch (c[0] & 0xFF) {
                case 0: s1 = 173; break;
                case 1: s1 = 62; break;
                case 2: s1 = 245; break;
                case 3: s1 = 166; break;
                case 4: s1 = 138; break;
                case 5: s1 = 110; break;
                case 6: s1 = 137; break;
                case 7: s1 = 212; break;
                case 8: s1 = 214; break;
                case 9: s1 = 94; break;
                case 10: s1 = 39; break;
                case 11: s1 = 140; break;
                case 12: s1 = 135; break;
                case 13: s1 = 205; break;
                case 14: s1 = 177; break;
                case 15: s1 = 185; break;
                case 16: s1 = 195; break;
                case 17: s1 = 97; break;
                case 18: s1 = 108; break;
                case 19: s1 = 163; break;
                case 20: s1 = 21; break;
                case 21: s1 = 14; break;
                case 22: s1 = 114; break;
                case 23: s1 = 157; break;
                case 24: s1 = 226; break;
                case 25: s1 = 1; break;
                case 26: s1 = 64; break;
                case 27: s1 = 145; break;
                case 28: s1 = 13; break;
                case 29: s1 = 155; break;
                case 30: s1 = 116; break;
                case 31: s1 = 225; break;
                case 32: s1 = 158; break;
                case 33: s1 = 162; break;
                case 34: s1 = 99; break;
                case 35: s1 = 229; break;
                case 36: s1 = 103; break;
                case 37: s1 = 20; break;
                case 38: s1 = 186; break;
                case 39: s1 = 102; break;
                case 40: s1 = 199; break;
                case 41: s1 = 209; break;
                case 42: s1 = 10; break;
                case 43: s1 = 153; break;
                case 44: s1 = 109; break;
                case 45: s1 = 84; break;
                case 46: s1 = 122; break;
                case 47: s1 = 11; break;
                case 48: s1 = 3; break;
                case 49: s1 = 227; break;
                case 50: s1 = 144; break;
                case 51: s1 = 48; break;
                case 52: s1 = 7; break;
                case 53: s1 = 15; break;
                case 54: s1 = 237; break;
                case 55: s1 = 45; break;
                case 56: s1 = 87; break;
                case 57: s1 = 0; break;
                case 58: s1 = 136; break;
                case 59: s1 = 207; break;
                case 60: s1 = 91; break;
                case 61: s1 = 192; break;
                case 62: s1 = 107; break;
                case 63: s1 = 164; break;
                case 64: s1 = 168; break;
                case 65: s1 = 213; break;
                case 66: s1 = 78; break;
                case 67: s1 = 156; break;
                case 68: s1 = 222; break;
                case 69: s1 = 112; break;
                case 70: s1 = 171; break;
                case 71: s1 = 77; break;
                case 72: s1 = 239; break;
                case 73: s1 = 28; break;
                case 74: s1 = 128; break;
                case 75: s1 = 95; break;
                case 76: s1 = 82; break;
                case 77: s1 = 83; break;
                case 78: s1 = 42; break;
                case 79: s1 = 232; break;
                case 80: s1 = 35; break;
                case 81: s1 = 196; break;
                case 82: s1 = 251; break;
                case 83: s1 = 44; break;
                case 84: s1 = 190; break;
                case 85: s1 = 17; break;
                case 86: s1 = 216; break;
                case 87: s1 = 111; break;
                case 88: s1 = 120; break;
                case 89: s1 = 204; break;
                case 90: s1 = 80; break;
                case 91: s1 = 75; break;
                case 92: s1 = 36; break;
                case 93: s1 = 215; break;
                case 94: s1 = 236; break;
                case 95: s1 = 197; break;
                case 96: s1 = 203; break;
                case 97: s1 = 55; break;
                case 98: s1 = 70; break;
                case 99: s1 = 47; break;
                case 100: s1 = 46; break;
                case 101: s1 = 89; break;
                case 102: s1 = 150; break;
                case 103: s1 = 223; break;
                case 104: s1 = 134; break;
                case 105: s1 = 124; break;
                case 106: s1 = 123; break;
                case 107: s1 = 23; break;
                case 108: s1 = 86; break;
                case 109: s1 = 32; break;
                case 110: s1 = 231; break;
                case 111: s1 = 178; break;
                case 112: s1 = 68; break;
                case 113: s1 = 52; break;
                case 114: s1 = 234; break;
                case 115: s1 = 101; break;
                case 116: s1 = 5; break;
                case 117: s1 = 143; break;
                case 118: s1 = 179; break;
                case 119: s1 = 29; break;
                case 120: s1 = 90; break;
                case 121: s1 = 142; break;
                case 122: s1 = 208; break;
                case 123: s1 = 130; break;
                case 124: s1 = 98; break;
                case 125: s1 = 159; break;
                case 126: s1 = 230; break;
                case 127: s1 = 200; break;
                case 128: s1 = 129; break;
                case 129: s1 = 174; break;
                case 130: s1 = 66; break;
                case 131: s1 = 4; break;
                case 132: s1 = 25; break;
                case 133: s1 = 183; break;
                case 134: s1 = 24; break;
                case 135: s1 = 16; break;
                case 136: s1 = 81; break;
                case 137: s1 = 93; break;
                case 138: s1 = 184; break;
                case 139: s1 = 224; break;
                case 140: s1 = 238; break;
                case 141: s1 = 118; break;
                case 142: s1 = 40; break;
                case 143: s1 = 9; break;
                case 144: s1 = 43; break;
                case 145: s1 = 211; break;
                case 146: s1 = 76; break;
                case 147: s1 = 132; break;
                case 148: s1 = 38; break;
                case 149: s1 = 73; break;
                case 150: s1 = 106; break;
                case 151: s1 = 235; break;
                case 152: s1 = 92; break;
                case 153: s1 = 57; break;
                case 154: s1 = 253; break;
                case 155: s1 = 187; break;
                case 156: s1 = 198; break;
                case 157: s1 = 247; break;
                case 158: s1 = 12; break;
                case 159: s1 = 191; break;
                case 160: s1 = 96; break;
                case 161: s1 = 148; break;
                case 162: s1 = 8; break;
                case 163: s1 = 69; break;
                case 164: s1 = 127; break;
                case 165: s1 = 217; break;
                case 166: s1 = 53; break;
                case 167: s1 = 139; break;
                case 168: s1 = 131; break;
                case 169: s1 = 2; break;
                case 170: s1 = 188; break;
                case 171: s1 = 50; break;
                case 172: s1 = 121; break;
                case 173: s1 = 180; break;
                case 174: s1 = 79; break;
                case 175: s1 = 193; break;
                case 176: s1 = 165; break;
                case 177: s1 = 202; break;
                case 178: s1 = 167; break;
                case 179: s1 = 250; break;
                case 180: s1 = 65; break;
                case 181: s1 = 61; break;
                case 182: s1 = 115; break;
                case 183: s1 = 154; break;
                case 184: s1 = 59; break;
                case 185: s1 = 189; break;
                case 186: s1 = 151; break;
                case 187: s1 = 30; break;
                case 188: s1 = 54; break;
                case 189: s1 = 88; break;
                case 190: s1 = 201; break;
                case 191: s1 = 228; break;
                case 192: s1 = 113; break;
                case 193: s1 = 31; break;
                case 194: s1 = 117; break;
                case 195: s1 = 181; break;
                case 196: s1 = 243; break;
                case 197: s1 = 255; break;
                case 198: s1 = 67; break;
                case 199: s1 = 146; break;
                case 200: s1 = 126; break;
                case 201: s1 = 85; break;
                case 202: s1 = 252; break;
                case 203: s1 = 194; break;
                case 204: s1 = 240; break;
                case 205: s1 = 26; break;
                case 206: s1 = 133; break;
                case 207: s1 = 104; break;
                case 208: s1 = 221; break;
                case 209: s1 = 63; break;
                case 210: s1 = 248; break;
                case 211: s1 = 60; break;
                case 212: s1 = 22; break;
                case 213: s1 = 218; break;
                case 214: s1 = 41; break;
                case 215: s1 = 49; break;
                case 216: s1 = 6; break;
                case 217: s1 = 18; break;
                case 218: s1 = 100; break;
                case 219: s1 = 72; break;
                case 220: s1 = 206; break;
                case 221: s1 = 71; break;
                case 222: s1 = 141; break;
                case 223: s1 = 242; break;
                case 224: s1 = 105; break;
                case 225: s1 = 182; break;
                case 226: s1 = 219; break;
                case 227: s1 = 33; break;
                case 228: s1 = 119; break;
                case 229: s1 = 125; break;
                case 230: s1 = 37; break;
                case 231: s1 = 160; break;
                case 232: s1 = 254; break;
                case 233: s1 = 169; break;
                case 234: s1 = 161; break;
                case 235: s1 = 220; break;
                case 236: s1 = 210; break;
                case 237: s1 = 58; break;
                case 238: s1 = 19; break;
                case 239: s1 = 175; break;
                case 240: s1 = 147; break;
                case 241: s1 = 27; break;
                case 242: s1 = 152; break;
                case 243: s1 = 56; break;
                case 244: s1 = 246; break;
                case 245: s1 = 170; break;
                case 246: s1 = 244; break;
                case 247: s1 = 249; break;
                case 248: s1 = 241; break;
                case 249: s1 = 149; break;
                case 250: s1 = 233; break;
                case 251: s1 = 74; break;
                case 252: s1 = 176; break;
                case 253: s1 = 34; break;
                case 254: s1 = 51; break;
                default: s1 = 172; break;
            }
            int s2 = s1;
            // k1 is the low byte of h minus the seed, wrapped into 0–255, and k2 is the next byte
            // minus the seed, wrapped the same way. Example with h = -17179 (0xFFFFBCE5): the
            // bytes are 229 and 188, so a seed of 100 gives k1 = 129 and k2 = 88.
            int k1 = (h & 255) - s2;
            if (k1 < 0) k1 += 256;
            int k2 = ((h & 0xFFFF) >>> 8) - s2;
            if (k2 < 0) k2 += 256;
            // Even positions are XORed with k1 and odd positions with k2. After each step, that
            // key is rotated right by 3 within 8 bits and XORed with the character just produced.
            // Each output character therefore depends on every earlier one of the same parity.
            for (int k3 = 0; k3 < c.length; k3++) {
                int km = k3 % 2;
                char ch = c[k3];
                if (km == 0) {
                    c[k3] = (char) (ch ^ k1);
                    k1 = ((k1 >>> 3) | (k1 << 5)) ^ c[k3];
                    k1 &= 0xFF;
                } else {
                    c[k3] = (char) (ch ^ k2);
                    k2 = ((k2 >>> 3) | (k2 << 5)) ^ c[k3];
                    k2 &= 0xFF;
                }
            }
            // Interned and cached, so repeated calls return the same String instance. h is read
            // only on the first call for a slot; a later call with a different h still gets the
            // cached value.
            stringCache[idx] = new String(c).intern();
        }
        return stringCache[idx];
    }
}
