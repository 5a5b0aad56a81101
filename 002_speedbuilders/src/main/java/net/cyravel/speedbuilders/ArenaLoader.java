/*
 * Rebuilds the arena list from a YAML configuration and prepares each arena's world, saved blocks
 * and scoreboard. run() walks every map key under one section and reads two corner points for each
 * map. It counts the plots that have all five required entries, creates the map's world, places
 * saved blocks through loadBlock, then builds a fresh Arena whose player capacity is that count
 * and asks the game manager to refresh signs for it. Every string the class uses, apart from the
 * map, plot and position keys read from the file, comes from decode, which caches per slot a table
 * filled once by the static initializer. All config reads go back through arenaConfig(), so the
 * plugin's config manager must be ready before run() is called.
 */
package net.cyravel.speedbuilders;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.WorldCreator;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Skull;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Team;

/**
 * Implements Runnable so one whole load pass can be handed to anything that runs Runnables; beyond
 * the manager reference it only uses the shared static string tables.
 */
class ArenaLoader implements Runnable {

    /**
     * Route to the plugin: arenaConfig() reaches the config manager through it and run() reaches
     * the game manager through it, so it and its plugin must be set up before run().
     */
    final ArenaManager arenaManager;

    /**
     * Filled once by the static initializer with 42 first-stage strings, in the order they are
     * unpacked; decode reads a slot of it and applies its own second stage.
     */
    private static final String[] encryptedStrings;
    /**
     * Per-slot cache of decode results, the same length as encryptedStrings; a null slot has not
     * been decoded yet, a filled slot is returned as is on later calls.
     */
    private static final String[] decodedStrings;

    static {
        // Holds the strings of both packed blocks together; count keeps advancing across the two
        // blocks, so the second block's strings follow the first block's.
        String[] strings = new String[42];
        int count = 0;
        // First packed block: a chunk of chunkLength chars, then one char whose value is the
        // length of the next chunk, and so on.
        String packed = "";
        int packedLength = packed.length();
        // Length of the first chunk only; every later length is read from the data itself.
        int chunkLength = 11;
        // Starts one before the block because the loop increments it before each chunk, and that
        // same increment steps over the length char between chunks.
        int index = -1;
        // False while the first block is unpacked; set on the switch to the second so the loop
        // ends when that one runs out.
        boolean secondPart = false;
        while (true) {
            index++;
            // Trace: on the first pass index is 0 and the chunk is chars 0 to 10; if the char at
            // 11 has value 4, the next pass starts at 12 and takes chars 12 to 15.
            String chunk = packed.substring(index, index + chunkLength);
            char[] chars = chunk.toCharArray();
            int pos = 0;
            do {
                int key;
                // Each char is XORed with one of seven keys chosen by its position within the
                // chunk, so the key pattern restarts with every chunk and char 7 uses the same key
                // as char 0.
                switch (pos % 7) {
                    case 0:
                        key = 118;
                        break;
                    case 1:
                        key = 67;
                        break;
                    case 2:
                        key = 24;
                        break;
                    case 3:
                        key = 91;
                        break;
                    case 4:
                        key = 9;
                        break;
                    case 5:
                        key = 108;
                        break;
                    default:
                        key = 44;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ key);
                pos++;
            } while (pos < chars.length);
            // Interned so equal strings share one instance; count is the slot, so the order of
            // chunks fixes each string's slot number.
            strings[count++] = new String(chars).intern();
            // Moves index onto the length char after this chunk; if that char still lies inside
            // the block its value becomes the next chunk length.
            if ((index += chunkLength) < packedLength) {
                chunkLength = packed.charAt(index);
                continue;
            }
            // Both blocks are done once the second one runs out.
            if (secondPart) {
                break;
            }
            // continue with the second packed block
            secondPart = true;
            // The second block is unpacked with the same scheme from its own first char, starting
            // with a chunk of 5.
            packed = "";
            packedLength = packed.length();
            chunkLength = 5;
            index = -1;
        }
        // The strings kept here still need decode's second stage before use.
        encryptedStrings = strings;
        // Cache starts empty and matches the table's size, so any slot index valid for one is
        // valid for the other.
        decodedStrings = new String[42];
    }

    /**
     * Only stores the manager; nothing is read from the configuration until run().
     */
    ArenaLoader(ArenaManager arenaManager) {
        this.arenaManager = arenaManager;
    }

    /**
     * Looks the configuration up through the config manager on every call, with a decoded config
     * name; run() and loadBlock call this for each single read.
     */
    private YamlConfiguration arenaConfig() {
        return arenaManager.plugin.getConfigManager().getConfig(decode(-12741, 3418));
    }

    /**
     * One full reload: each map key under the arenas section becomes a newly built Arena with a
     * reset state.
     */
    @Override
    public void run() {
        YamlConfiguration config = arenaConfig();
        String arenasPath = decode(-12789, -5938);
        // Without the arenas section nothing is touched, not even the current contents of
        // Arena.arenas.
        if (!config.contains(arenasPath)) {
            return;
        }
        // Cleared before any map is loaded, so from here on the old arenas are gone even if
        // loading a later map throws.
        Arena.arenas.clear();
        config = arenaConfig();
        arenasPath = decode(-12789, -5938);
        // getKeys(false) gives only the direct children, so only first-level keys are taken as map
        // names.
        Iterator<String> maps = config.getConfigurationSection(arenasPath).getKeys(false).iterator();
        while (maps.hasNext()) {
            // The map key is used as the world name for WorldCreator and loadBlock and as the name
            // given to the Arena.
            String mapName = maps.next();
            // Two corner points from six separate keys under the map; getInt yields 0 for a
            // missing key, so an absent coordinate becomes 0 without an error.
            int x1 = arenaConfig().getInt(decode(-12780, 2626) + mapName + decode(-12777, 13798));
            int y1 = arenaConfig().getInt(decode(-12780, 2626) + mapName + decode(-12790, -27175));
            int z1 = arenaConfig().getInt(decode(-12780, 2626) + mapName + decode(-12742, 28126));
            int x2 = arenaConfig().getInt(decode(-12780, 2626) + mapName + decode(-12793, 12686));
            int y2 = arenaConfig().getInt(decode(-12780, 2626) + mapName + decode(-12778, 3164));
            int z2 = arenaConfig().getInt(decode(-12780, 2626) + mapName + decode(-12784, -6656));

            // count the plots that have all required entries
            int completePlots = 0;
            // getConfigurationSection returns null when the plots section is absent, which makes
            // the chained getKeys throw; any NullPointerException inside the loop is caught the
            // same way, keeping the count reached so far.
            try {
                Iterator<String> plotIterator = arenaConfig()
                        .getConfigurationSection(decode(-12780, 2626) + mapName + decode(-12738, -20738))
                        .getKeys(false).iterator();
                while (plotIterator.hasNext()) {
                    String plot = plotIterator.next();
                    String plotPath = decode(-12780, 2626) + mapName + decode(-12787, -9232) + plot;
                    // A plot counts only if all five entries exist; contains checks presence, not
                    // type or range. Example: three plots where one lacks an entry give
                    // completePlots 2.
                    if (arenaConfig().contains(plotPath + decode(-12786, 27924))
                            && arenaConfig().contains(plotPath + decode(-12799, 32662))
                            && arenaConfig().contains(plotPath + decode(-12773, -13245))
                            && arenaConfig().contains(plotPath + decode(-12774, -16222))
                            && arenaConfig().contains(plotPath + decode(-12796, 19539))) {
                        completePlots++;
                    }
                }
            } catch (NullPointerException ignored) {
                // a missing section leaves the count as it is
            }

            // The world is created, or loaded from disk if it exists, before any block is placed,
            // because loadBlock looks it up by the same name and Bukkit.getWorld returns null for
            // a world that is not loaded.
            WorldCreator worldCreator = new WorldCreator(mapName);
            worldCreator.generator(new VoidChunkGenerator2());
            Bukkit.createWorld(worldCreator);

            // Blocks are restored only when the plots section exists, and that also gates the
            // map-level block list handled for the special key below.
            if (arenaConfig().contains(decode(-12780, 2626) + mapName + decode(-12738, -20738))) {
                List<String> plotNames = new ArrayList<>();
                Iterator<String> plotIterator = arenaConfig()
                        .getConfigurationSection(decode(-12780, 2626) + mapName + decode(-12738, -20738))
                        .getKeys(false).iterator();
                while (plotIterator.hasNext()) {
                    String plot = plotIterator.next();
                    // One plot key is special: it is not kept as a plot name, and the map-level
                    // block list is placed right away instead. Other keys are collected and
                    // handled after this loop, so the special key's blocks go down before any
                    // plot's blocks whatever the key order, and plot blocks at the same position
                    // overwrite them.
                    if (!plot.equals(decode(-12750, 968))) {
                        plotNames.add(plot);
                        continue;
                    }
                    String blocksPath = decode(-12780, 2626) + mapName + decode(-12779, -16823);
                    // A missing map-level block list is skipped rather than failing.
                    if (!arenaConfig().contains(blocksPath)) {
                        continue;
                    }
                    Iterator<String> blockIterator = arenaConfig().getConfigurationSection(blocksPath)
                            .getKeys(false).iterator();
                    // Blocks are placed one at a time in key order, and each placement reads the
                    // configuration again.
                    while (blockIterator.hasNext()) {
                        String position = blockIterator.next();
                        // The position key is passed both as the coordinates and as the last path
                        // segment, so its text must parse as coordinates.
                        loadBlock(mapName, position, decode(-12780, 2626) + mapName + decode(-12795, 17459) + position);
                    }
                }

                // Second pass places each ordinary plot's blocks, in the order the plot keys were
                // read.
                Iterator<String> nameIterator = plotNames.iterator();
                while (nameIterator.hasNext()) {
                    String plot = nameIterator.next();
                    String plotBlocksPath = decode(-12780, 2626) + mapName + decode(-12787, -9232) + plot
                            + decode(-12796, 19539);
                    // Plots without a saved block list are skipped.
                    if (!arenaConfig().contains(plotBlocksPath)) {
                        continue;
                    }
                    Iterator<String> blockIterator = arenaConfig().getConfigurationSection(plotBlocksPath)
                            .getKeys(false).iterator();
                    while (blockIterator.hasNext()) {
                        String position = blockIterator.next();
                        loadBlock(mapName, position, decode(-12780, 2626) + mapName + decode(-12787, -9232) + plot
                                + decode(-12740, -18198) + position);
                    }
                }
            }

            // The Arena is built only after its world and blocks are in place.
            Arena arena = new Arena(mapName, x1, y1, z1, x2, y2, z2);
            // Every collection and counter is reset here, so run() itself gives the arena an empty
            // start: no players, plots, spectators, scores or rounds.
            arena.getPlayers().clear();
            arena.getPlots().clear();
            arena.getSpectators().clear();
            arena.getAlivePlayers().clear();
            arena.getEliminatedPlayers().clear();
            arena.getScores().clear();
            arena.getPlayerPlots().clear();
            arena.setTimeReduction(0);
            arena.setRound(0);
            // Capacity is the complete-plot count from above, for example 2 complete plots give 2;
            // a missing plots section gives 0.
            arena.setMaxPlayers(completePlots);
            // Map name, author and the three placings all start as the same message text, looked
            // up once per field.
            arena.setMapName(Messages.get(decode(-12775, 18460)));
            arena.setAuthor(Messages.get(decode(-12775, 18460)));
            arena.setWinner(Messages.get(decode(-12775, 18460)));
            arena.setSecondPlace(Messages.get(decode(-12775, 18460)));
            arena.setThirdPlace(Messages.get(decode(-12775, 18460)));
            // '&' is the alternate colour-code char, so message text can carry codes such as &a
            // that become chat colours.
            arena.setState(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(-12792, 17753))));
            // Each arena gets its own new scoreboard instead of the main one, so its objective and
            // teams stay apart from other arenas.
            arena.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
            // Takes a name and a criteria string; registering the same objective name twice on one
            // scoreboard throws, which the fresh scoreboard avoids.
            Objective objective = arena.scoreboard.registerNewObjective(decode(-12791, -26829), decode(-12769, 10472));
            // Title shown at the top of the sidebar, colour-translated like the state text.
            objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(-12794, -4705))));
            // The objective appears in the sidebar for players who are shown this scoreboard.
            objective.setDisplaySlot(DisplaySlot.SIDEBAR);
            // Team names must differ within one scoreboard or registerNewTeam throws; both teams
            // then get the same display text.
            Team firstTeam = arena.scoreboard.registerNewTeam(decode(-12798, -29921));
            Team secondTeam = arena.scoreboard.registerNewTeam(decode(-12781, 6798));
            firstTeam.setDisplayName(ChatColor.translateAlternateColorCodes('&', decode(-12770, -32078)));
            secondTeam.setDisplayName(ChatColor.translateAlternateColorCodes('&', decode(-12770, -32078)));
            // Runs last for each map, once the arena's state text and scoreboard are set, and
            // identifies the arena by its name.
            arenaManager.plugin.getGameManager().updateSigns(arena.getName());
        }
    }

    // Places one saved block; skull materials get their rotation and skull type restored.
    private void loadBlock(String worldName, String position, String path) {
        // The first three parts of the split position key are parsed as x, y and z; a part that is
        // not a number throws NumberFormatException.
        String[] coords = position.split("");
        // getString returns null for a missing key, and the equals call below would then throw.
        String material = arenaConfig().getString(path + decode(-12743, -3708));
        String skullType;
        // Six material names map to skull types; any other name falls through to the plain block
        // branch.
        if (material.equals(decode(-12772, 14766))) {
            skullType = decode(-12785, 29750);
        } else if (material.equals(decode(-12739, -3307))) {
            skullType = decode(-12744, 16969);
        } else if (material.equals(decode(-12737, 12825))) {
            skullType = decode(-12776, -9883);
        } else if (material.equals(decode(-12783, 27490))) {
            skullType = decode(-12788, -14320);
        } else if (material.equals(decode(-12797, -8547))) {
            skullType = decode(-12782, -19097);
        } else if (material.equals(decode(-12800, -22464))) {
            skullType = decode(-12771, 10686);
        } else {
            // Plain block: the data entry is read as an int and narrowed to a byte, so only its
            // low 8 bits remain, for example 260 becomes 4.
            byte data = (byte) arenaConfig().getInt(path + decode(-12749, 32282));
            // Material.getMaterial returns null for an unknown name, so such a name throws on
            // getId; false turns physics off so placing the block triggers no physics updates.
            Bukkit.getWorld(worldName)
                    .getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2]))
                    .setTypeIdAndData(Material.getMaterial(material).getId(), data, false);
            // Returns so the skull steps below run only for the six skull materials.
            return;
        }
        // For skulls the data entry is read as a string, not an int: its first part gives the data
        // byte and its second part a BlockFace name.
        String[] skullData = arenaConfig().getString(path + decode(-12749, 32282)).split("");
        // The block must become a skull first so that getState below returns a Skull; otherwise
        // the cast throws ClassCastException.
        Bukkit.getWorld(worldName)
                .getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2]))
                .setTypeIdAndData(Material.SKULL.getId(), Byte.parseByte(skullData[0]), false);
        Skull skull = (Skull) Bukkit.getWorld(worldName)
                .getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2]))
                .getState();
        // valueOf throws IllegalArgumentException for a name that is not a constant, both for the
        // face and for the skull type.
        skull.setRotation(BlockFace.valueOf(skullData[1]));
        skull.setSkullType(SkullType.valueOf(skullType));
        // Rotation and skull type only change the state snapshot until update() writes it back to
        // the block.
        skull.update();
    }

    /**
     * Returns the string for one slot: id picks the slot, key drives the second stage, and the
     * result is cached per slot, so the key passed on later calls for an already decoded slot has
     * no effect.
     */
    private static String decode(int id, int key) {
        // Only the low 16 bits of id XOR the constant form the index, and it must land in 0 to 41
        // or the array access throws.
        int index = (id ^ 0xFFFFCE1B) & 0xFFFF;
        // Each slot is decoded on its first request only; later calls skip straight to the return.
        if (decodedStrings[index] == null) {
            char[] chars = encryptedStrings[index].toCharArray();
            int seed;
            // The seed comes from a fixed 256-entry table, chosen by the low byte of the stored
            // string's first char, read before the loop below changes any char.
            switch (chars[0] & 0xFF) {
                case 0:
                    seed = 0x4e;
                    break;
                case 1:
                    seed = 0xa8;
                    break;
                case 2:
                    seed = 0xe1;
                    break;
                case 3:
                    seed = 0x24;
                    break;
                case 4:
                    seed = 0x6e;
                    break;
                case 5:
                    seed = 0x44;
                    break;
                case 6:
                    seed = 0xe5;
                    break;
                case 7:
                    seed = 0xc1;
                    break;
                case 8:
                    seed = 0x1a;
                    break;
                case 9:
                    seed = 0x35;
                    break;
                case 10:
                    seed = 0xd8;
                    break;
                case 11:
                    seed = 0xdb;
                    break;
                case 12:
                    seed = 0x4a;
                    break;
                case 13:
                    seed = 0xdc;
                    break;
                case 14:
                    seed = 0x2b;
                    break;
                case 15:
                    seed = 0x22;
                    break;
                case 16:
                    seed = 0x6b;
                    break;
                case 17:
                    seed = 0x94;
                    break;
                case 18:
                    seed = 0x85;
                    break;
                case 19:
                    seed = 0x3b;
                    break;
                case 20:
                    seed = 0xab;
                    break;
                case 21:
                    seed = 0x25;
                    break;
                case 22:
                    seed = 0xe2;
                    break;
                case 23:
                    seed = 0xf3;
                    break;
                case 24:
                    seed = 0x61;
                    break;
                case 25:
                    seed = 0x3f;
                    break;
                case 26:
                    seed = 0x1d;
                    break;
                case 27:
                    seed = 0x05;
                    break;
                case 28:
                    seed = 0x23;
                    break;
                case 29:
                    seed = 0xde;
                    break;
                case 30:
                    seed = 0x90;
                    break;
                case 31:
                    seed = 0x62;
                    break;
                case 32:
                    seed = 0x6d;
                    break;
                case 33:
                    seed = 0x97;
                    break;
                case 34:
                    seed = 0xbc;
                    break;
                case 35:
                    seed = 0x53;
                    break;
                case 36:
                    seed = 0x8c;
                    break;
                case 37:
                    seed = 0x69;
                    break;
                case 38:
                    seed = 0x28;
                    break;
                case 39:
                    seed = 0x99;
                    break;
                case 40:
                    seed = 0x67;
                    break;
                case 41:
                    seed = 0x08;
                    break;
                case 42:
                    seed = 0x0e;
                    break;
                case 43:
                    seed = 0x58;
                    break;
                case 44:
                    seed = 0x9b;
                    break;
                case 45:
                    seed = 0x7b;
                    break;
                case 46:
                    seed = 0x93;
                    break;
                case 47:
                    seed = 0xda;
                    break;
                case 48:
                    seed = 0x6c;
                    break;
                case 49:
                    seed = 0xfe;
                    break;
                case 50:
                    seed = 0x52;
                    break;
                case 51:
                    seed = 0xd1;
                    break;
                case 52:
                    seed = 0x49;
                    break;
                case 53:
                    seed = 0x9e;
                    break;
                case 54:
                    seed = 0x1b;
                    break;
                case 55:
                    seed = 0xf9;
                    break;
                case 56:
                    seed = 0x1f;
                    break;
                case 57:
                    seed = 0x8a;
                    break;
                case 58:
                    seed = 0xc2;
                    break;
                case 59:
                    seed = 0xc9;
                    break;
                case 60:
                    seed = 0x4b;
                    break;
                case 61:
                    seed = 0xd5;
                    break;
                case 62:
                    seed = 0xe8;
                    break;
                case 63:
                    seed = 0x45;
                    break;
                case 64:
                    seed = 0x0a;
                    break;
                case 65:
                    seed = 0x18;
                    break;
                case 66:
                    seed = 0xe6;
                    break;
                case 67:
                    seed = 0xce;
                    break;
                case 68:
                    seed = 0x02;
                    break;
                case 69:
                    seed = 0xb1;
                    break;
                case 70:
                    seed = 0x38;
                    break;
                case 71:
                    seed = 0xca;
                    break;
                case 72:
                    seed = 0x3c;
                    break;
                case 73:
                    seed = 0xa9;
                    break;
                case 74:
                    seed = 0x74;
                    break;
                case 75:
                    seed = 0x9a;
                    break;
                case 76:
                    seed = 0x9d;
                    break;
                case 77:
                    seed = 0xb5;
                    break;
                case 78:
                    seed = 0x84;
                    break;
                case 79:
                    seed = 0x88;
                    break;
                case 80:
                    seed = 0x73;
                    break;
                case 81:
                    seed = 0x60;
                    break;
                case 82:
                    seed = 0x36;
                    break;
                case 83:
                    seed = 0x32;
                    break;
                case 84:
                    seed = 0xd3;
                    break;
                case 85:
                    seed = 0xff;
                    break;
                case 86:
                    seed = 0xb2;
                    break;
                case 87:
                    seed = 0xa7;
                    break;
                case 88:
                    seed = 0x47;
                    break;
                case 89:
                    seed = 0x8d;
                    break;
                case 90:
                    seed = 0x6f;
                    break;
                case 91:
                    seed = 0xeb;
                    break;
                case 92:
                    seed = 0xe7;
                    break;
                case 93:
                    seed = 0x66;
                    break;
                case 94:
                    seed = 0xd2;
                    break;
                case 95:
                    seed = 0x42;
                    break;
                case 96:
                    seed = 0xc3;
                    break;
                case 97:
                    seed = 0xb6;
                    break;
                case 98:
                    seed = 0xb7;
                    break;
                case 99:
                    seed = 0x9c;
                    break;
                case 100:
                    seed = 0x9f;
                    break;
                case 101:
                    seed = 0x75;
                    break;
                case 102:
                    seed = 0xfb;
                    break;
                case 103:
                    seed = 0x91;
                    break;
                case 104:
                    seed = 0x64;
                    break;
                case 105:
                    seed = 0xfd;
                    break;
                case 106:
                    seed = 0x95;
                    break;
                case 107:
                    seed = 0xf6;
                    break;
                case 108:
                    seed = 0x59;
                    break;
                case 109:
                    seed = 0x68;
                    break;
                case 110:
                    seed = 0xa0;
                    break;
                case 111:
                    seed = 0x34;
                    break;
                case 112:
                    seed = 0xbb;
                    break;
                case 113:
                    seed = 0xd0;
                    break;
                case 114:
                    seed = 0xbd;
                    break;
                case 115:
                    seed = 0x7c;
                    break;
                case 116:
                    seed = 0xae;
                    break;
                case 117:
                    seed = 0xa1;
                    break;
                case 118:
                    seed = 0x51;
                    break;
                case 119:
                    seed = 0x7e;
                    break;
                case 120:
                    seed = 0xa6;
                    break;
                case 121:
                    seed = 0xc4;
                    break;
                case 122:
                    seed = 0x43;
                    break;
                case 123:
                    seed = 0xc6;
                    break;
                case 124:
                    seed = 0x87;
                    break;
                case 125:
                    seed = 0x46;
                    break;
                case 126:
                    seed = 0x1c;
                    break;
                case 127:
                    seed = 0x07;
                    break;
                case 128:
                    seed = 0xe9;
                    break;
                case 129:
                    seed = 0x65;
                    break;
                case 130:
                    seed = 0xe0;
                    break;
                case 131:
                    seed = 0x30;
                    break;
                case 132:
                    seed = 0xf8;
                    break;
                case 133:
                    seed = 0x83;
                    break;
                case 134:
                    seed = 0xfc;
                    break;
                case 135:
                    seed = 0x41;
                    break;
                case 136:
                    seed = 0x03;
                    break;
                case 137:
                    seed = 0xe4;
                    break;
                case 138:
                    seed = 0xa5;
                    break;
                case 139:
                    seed = 0x77;
                    break;
                case 140:
                    seed = 0x21;
                    break;
                case 141:
                    seed = 0xcf;
                    break;
                case 142:
                    seed = 0x76;
                    break;
                case 143:
                    seed = 0x89;
                    break;
                case 144:
                    seed = 0x17;
                    break;
                case 145:
                    seed = 0xea;
                    break;
                case 146:
                    seed = 0x5f;
                    break;
                case 147:
                    seed = 0x10;
                    break;
                case 148:
                    seed = 0xaa;
                    break;
                case 149:
                    seed = 0x3a;
                    break;
                case 150:
                    seed = 0xcd;
                    break;
                case 151:
                    seed = 0xc8;
                    break;
                case 152:
                    seed = 0xaf;
                    break;
                case 153:
                    seed = 0xd7;
                    break;
                case 154:
                    seed = 0xa3;
                    break;
                case 155:
                    seed = 0x01;
                    break;
                case 156:
                    seed = 0xc7;
                    break;
                case 157:
                    seed = 0x5e;
                    break;
                case 158:
                    seed = 0x0c;
                    break;
                case 159:
                    seed = 0x1e;
                    break;
                case 160:
                    seed = 0x2f;
                    break;
                case 161:
                    seed = 0x70;
                    break;
                case 162:
                    seed = 0xb3;
                    break;
                case 163:
                    seed = 0xef;
                    break;
                case 164:
                    seed = 0xbf;
                    break;
                case 165:
                    seed = 0x81;
                    break;
                case 166:
                    seed = 0xad;
                    break;
                case 167:
                    seed = 0x12;
                    break;
                case 168:
                    seed = 0x39;
                    break;
                case 169:
                    seed = 0xb8;
                    break;
                case 170:
                    seed = 0x33;
                    break;
                case 171:
                    seed = 0x56;
                    break;
                case 172:
                    seed = 0x8f;
                    break;
                case 173:
                    seed = 0x63;
                    break;
                case 174:
                    seed = 0xd4;
                    break;
                case 175:
                    seed = 0xac;
                    break;
                case 176:
                    seed = 0x48;
                    break;
                case 177:
                    seed = 0x06;
                    break;
                case 178:
                    seed = 0x3d;
                    break;
                case 179:
                    seed = 0xa4;
                    break;
                case 180:
                    seed = 0xec;
                    break;
                case 181:
                    seed = 0x2e;
                    break;
                case 182:
                    seed = 0xee;
                    break;
                case 183:
                    seed = 0x20;
                    break;
                case 184:
                    seed = 0x55;
                    break;
                case 185:
                    seed = 0xb9;
                    break;
                case 186:
                    seed = 0x5c;
                    break;
                case 187:
                    seed = 0xbe;
                    break;
                case 188:
                    seed = 0x31;
                    break;
                case 189:
                    seed = 0x8e;
                    break;
                case 190:
                    seed = 0x92;
                    break;
                case 191:
                    seed = 0xc0;
                    break;
                case 192:
                    seed = 0x4d;
                    break;
                case 193:
                    seed = 0x04;
                    break;
                case 194:
                    seed = 0xc5;
                    break;
                case 195:
                    seed = 0x8b;
                    break;
                case 196:
                    seed = 0xf7;
                    break;
                case 197:
                    seed = 0x13;
                    break;
                case 198:
                    seed = 0x27;
                    break;
                case 199:
                    seed = 0x5a;
                    break;
                case 200:
                    seed = 0x5d;
                    break;
                case 201:
                    seed = 0x4f;
                    break;
                case 202:
                    seed = 0xed;
                    break;
                case 203:
                    seed = 0x78;
                    break;
                case 204:
                    seed = 0xa2;
                    break;
                case 205:
                    seed = 0x80;
                    break;
                case 206:
                    seed = 0x79;
                    break;
                case 207:
                    seed = 0xba;
                    break;
                case 208:
                    seed = 0x0d;
                    break;
                case 209:
                    seed = 0x50;
                    break;
                case 210:
                    seed = 0x2c;
                    break;
                case 211:
                    seed = 0x29;
                    break;
                case 212:
                    seed = 0x14;
                    break;
                case 213:
                    seed = 0xfa;
                    break;
                case 214:
                    seed = 0x86;
                    break;
                case 215:
                    seed = 0xf1;
                    break;
                case 216:
                    seed = 0x26;
                    break;
                case 217:
                    seed = 0x37;
                    break;
                case 218:
                    seed = 0x40;
                    break;
                case 219:
                    seed = 0x3e;
                    break;
                case 220:
                    seed = 0x71;
                    break;
                case 221:
                    seed = 0xdf;
                    break;
                case 222:
                    seed = 0x00;
                    break;
                case 223:
                    seed = 0x2d;
                    break;
                case 224:
                    seed = 0x0b;
                    break;
                case 225:
                    seed = 0x7a;
                    break;
                case 226:
                    seed = 0x5b;
                    break;
                case 227:
                    seed = 0x98;
                    break;
                case 228:
                    seed = 0x2a;
                    break;
                case 229:
                    seed = 0x7f;
                    break;
                case 230:
                    seed = 0xf2;
                    break;
                case 231:
                    seed = 0xf0;
                    break;
                case 232:
                    seed = 0x15;
                    break;
                case 233:
                    seed = 0x7d;
                    break;
                case 234:
                    seed = 0xcc;
                    break;
                case 235:
                    seed = 0xcb;
                    break;
                case 236:
                    seed = 0x82;
                    break;
                case 237:
                    seed = 0x54;
                    break;
                case 238:
                    seed = 0x72;
                    break;
                case 239:
                    seed = 0xb0;
                    break;
                case 240:
                    seed = 0x0f;
                    break;
                case 241:
                    seed = 0x19;
                    break;
                case 242:
                    seed = 0xdd;
                    break;
                case 243:
                    seed = 0x96;
                    break;
                case 244:
                    seed = 0x16;
                    break;
                case 245:
                    seed = 0xd9;
                    break;
                case 246:
                    seed = 0x11;
                    break;
                case 247:
                    seed = 0xf5;
                    break;
                case 248:
                    seed = 0xf4;
                    break;
                case 249:
                    seed = 0x09;
                    break;
                case 250:
                    seed = 0xd6;
                    break;
                case 251:
                    seed = 0x57;
                    break;
                case 252:
                    seed = 0x6a;
                    break;
                case 253:
                    seed = 0xe3;
                    break;
                case 254:
                    seed = 0x4c;
                    break;
                // The default covers the one remaining low-byte value, 255, so every first char
                // gets a seed.
                default:
                    seed = 0xb4;
                    break;
            }
            // Low byte of key minus the seed, wrapped into 0 to 255; for key 0x1234 and seed 0x40
            // that is 0x34 - 0x40 = -12, plus 256 gives 244.
            int evenKey = (key & 0xFF) - seed;
            if (evenKey < 0)
                evenKey += 0x100;
            // High byte of key's low 16 bits minus the same seed; for key 0x1234 and seed 0x40
            // that is 0x12 - 0x40 = -46, plus 256 gives 210.
            int oddKey = ((key & 0xFFFF) >>> 8) - seed;
            if (oddKey < 0)
                oddKey += 0x100;
            // Even positions use evenKey and odd positions use oddKey, so the two halves of the
            // string form two independent chains.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // The next even key is this key rotated right by 3 within 8 bits, XORed with
                    // the char just decoded; 0x01 rotates to 0x20. Since each step depends on the
                    // decoded char, one changed char alters every later char at the same parity.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    // Same update for the odd chain, kept separate from the even one.
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
                }
            }
            // Interned like the first-stage strings, then stored; the slot is never cleared, so it
            // is not decoded again.
            decodedStrings[index] = new String(chars).intern();
        }
        // Returns the cached instance, so repeated calls for one slot yield the same String
        // object.
        return decodedStrings[index];
    }
}
