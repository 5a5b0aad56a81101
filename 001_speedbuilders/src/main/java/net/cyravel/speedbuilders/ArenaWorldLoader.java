package net.cyravel.speedbuilders;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.WorldCreator;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Skull;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Team;

class ArenaWorldLoader implements Runnable {
    final PluginHolder pluginHolder;

    ArenaWorldLoader(PluginHolder pluginHolderIn) {
        pluginHolder = pluginHolderIn;
    }

    @Override
    public void run() {
        if (pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).contains(decryptString(349, -15050))) {
            Arena.arenas.clear();
            for (String key : pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getConfigurationSection(decryptString(349, -15050)).getKeys(false)) {
                int aXBegin, aYBegin, aZBegin, aXEnd, aYEnd, aZEnd;
                aXBegin = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getInt(decryptString(353, -15343) + key + decryptString(366, -13778));
                aYBegin = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getInt(decryptString(353, -15343) + key + decryptString(367, 5512));
                aZBegin = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getInt(decryptString(353, -15343) + key + decryptString(342, 873));
                aXEnd = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getInt(decryptString(353, -15343) + key + decryptString(365, -704));
                aYEnd = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getInt(decryptString(353, -15343) + key + decryptString(352, -7254));
                aZEnd = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getInt(decryptString(353, -15343) + key + decryptString(339, 29721));
                int completePlots = 0;
                // a missing section only ends the count
                try {
                    for (String subkey : pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getConfigurationSection(decryptString(353, -15343) + key + decryptString(381, -14844)).getKeys(false)) {
                        if (pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).contains(decryptString(353, -15343) + key + decryptString(341, 16902) + subkey + decryptString(372, -26832))) {
                            if (!pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).contains(decryptString(353, -15343) + key + decryptString(341, 16902) + subkey + decryptString(361, -2955)))
                                continue;
                            else if (!pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).contains(decryptString(353, -15343) + key + decryptString(341, 16902) + subkey + decryptString(378, 10752)))
                                continue;
                            else if (!pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).contains(decryptString(353, -15343) + key + decryptString(341, 16902) + subkey + decryptString(369, -14812)))
                                continue;
                            else if (!pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).contains(decryptString(353, -15343) + key + decryptString(341, 16902) + subkey + decryptString(337, 14084)))
                                continue;
                            else
                                completePlots++;
                        }
                    }
                } catch (NullPointerException ignored) {
                }
                WorldCreator creator = new WorldCreator(key);
                creator.generator(new VoidChunkGenerator2());
                Bukkit.createWorld(creator);
                List<String> plotNames = null;
                if (pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).contains(decryptString(353, -15343) + key + decryptString(381, -14844))) {
                    plotNames = new ArrayList<>();
                    for (String plot : pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getConfigurationSection(decryptString(353, -15343) + key + decryptString(381, -14844)).getKeys(false)) {
                        if (!plot.equals(decryptString(373, -18612))) {
                            plotNames.add(plot);
                            continue;
                        }
                        if (!pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).contains(decryptString(353, -15343) + key + decryptString(377, 11046)))
                            continue;
                        for (String position : pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getConfigurationSection(decryptString(353, -15343) + key + decryptString(377, 11046)).getKeys(false)) {
                            String[] coords = position.split("");
                            String material = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getString(decryptString(353, -15343) + key + decryptString(370, 2025) + position + decryptString(375, 536));
                            byte data = 0;
                            String skullData = null;
                            String separator = "";
                            if (material.equals(decryptString(368, 13219))) {
                                skullData = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getString(decryptString(353, -15343) + key + decryptString(370, 2025) + position + decryptString(382, -27613));
                                separator = "";
                                String[] skullParts = skullData.split(separator);
                                Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).setTypeIdAndData(Material.SKULL.getId(), Byte.parseByte(skullParts[0]), false);
                                Skull s = (Skull) Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).getState();
                                s.setRotation(BlockFace.valueOf(skullParts[1]));
                                s.setSkullType(SkullType.valueOf(decryptString(359, 7913)));
                                s.update();
                            } else if (material.equals(decryptString(358, -30560))) {
                                skullData = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getString(decryptString(353, -15343) + key + decryptString(370, 2025) + position + decryptString(382, -27613));
                                separator = "";
                                String[] skullParts = skullData.split(separator);
                                Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).setTypeIdAndData(Material.SKULL.getId(), Byte.parseByte(skullParts[0]), false);
                                Skull s = (Skull) Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).getState();
                                s.setRotation(BlockFace.valueOf(skullParts[1]));
                                s.setSkullType(SkullType.valueOf(decryptString(343, -28390)));
                                s.update();
                            } else if (material.equals(decryptString(336, 3656))) {
                                skullData = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getString(decryptString(353, -15343) + key + decryptString(370, 2025) + position + decryptString(382, -27613));
                                separator = "";
                                String[] skullParts = skullData.split(separator);
                                Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).setTypeIdAndData(Material.SKULL.getId(), Byte.parseByte(skullParts[0]), false);
                                Skull s = (Skull) Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).getState();
                                s.setRotation(BlockFace.valueOf(skullParts[1]));
                                s.setSkullType(SkullType.valueOf(decryptString(371, -19033)));
                                s.update();
                            } else if (material.equals(decryptString(363, 22419))) {
                                skullData = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getString(decryptString(353, -15343) + key + decryptString(370, 2025) + position + decryptString(382, -27613));
                                separator = "";
                                String[] skullParts = skullData.split(separator);
                                Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).setTypeIdAndData(Material.SKULL.getId(), Byte.parseByte(skullParts[0]), false);
                                Skull s = (Skull) Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).getState();
                                s.setRotation(BlockFace.valueOf(skullParts[1]));
                                s.setSkullType(SkullType.valueOf(decryptString(360, 16092)));
                                s.update();
                            } else if (material.equals(decryptString(379, -29259))) {
                                skullData = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getString(decryptString(353, -15343) + key + decryptString(370, 2025) + position + decryptString(382, -27613));
                                separator = "";
                                String[] skullParts = skullData.split(separator);
                                Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).setTypeIdAndData(Material.SKULL.getId(), Byte.parseByte(skullParts[0]), false);
                                Skull s = (Skull) Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).getState();
                                s.setRotation(BlockFace.valueOf(skullParts[1]));
                                s.setSkullType(SkullType.valueOf(decryptString(355, -11473)));
                                s.update();
                            } else if (material.equals(decryptString(338, 23809))) {
                                skullData = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getString(decryptString(353, -15343) + key + decryptString(370, 2025) + position + decryptString(382, -27613));
                                separator = "";
                                String[] skullParts = skullData.split(separator);
                                Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).setTypeIdAndData(Material.SKULL.getId(), Byte.parseByte(skullParts[0]), false);
                                Skull s = (Skull) Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).getState();
                                s.setRotation(BlockFace.valueOf(skullParts[1]));
                                s.setSkullType(SkullType.valueOf(decryptString(348, 1330)));
                                s.update();
                            } else {
                                data = (byte) pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getInt(decryptString(353, -15343) + key + decryptString(370, 2025) + position + decryptString(382, -27613));
                                Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).setTypeIdAndData(Material.getMaterial(material).getId(), data, false);
                            }
                        }
                    }
                    for (String plot : plotNames) {
                        if (!pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).contains(decryptString(353, -15343) + key + decryptString(341, 16902) + plot + decryptString(337, 14084)))
                            continue;
                        for (String position : pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getConfigurationSection(decryptString(353, -15343) + key + decryptString(341, 16902) + plot + decryptString(337, 14084)).getKeys(false)) {
                            String[] coords = position.split("");
                            String material = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getString(decryptString(353, -15343) + key + decryptString(341, 16902) + plot + decryptString(340, 26232) + position + decryptString(375, 536));
                            byte data = 0;
                            String skullData = null;
                            String separator = "";
                            if (material.equals(decryptString(368, 13219))) {
                                skullData = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getString(decryptString(353, -15343) + key + decryptString(341, 16902) + plot + decryptString(340, 26232) + position + decryptString(382, -27613));
                                separator = "";
                                String[] skullParts = skullData.split(separator);
                                Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).setTypeIdAndData(Material.SKULL.getId(), Byte.parseByte(skullParts[0]), false);
                                Skull s = (Skull) Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).getState();
                                s.setRotation(BlockFace.valueOf(skullParts[1]));
                                s.setSkullType(SkullType.valueOf(decryptString(359, 7913)));
                                s.update();
                            } else if (material.equals(decryptString(358, -30560))) {
                                skullData = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getString(decryptString(353, -15343) + key + decryptString(341, 16902) + plot + decryptString(340, 26232) + position + decryptString(382, -27613));
                                separator = "";
                                String[] skullParts = skullData.split(separator);
                                Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).setTypeIdAndData(Material.SKULL.getId(), Byte.parseByte(skullParts[0]), false);
                                Skull s = (Skull) Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).getState();
                                s.setRotation(BlockFace.valueOf(skullParts[1]));
                                s.setSkullType(SkullType.valueOf(decryptString(343, -28390)));
                                s.update();
                            } else if (material.equals(decryptString(336, 3656))) {
                                skullData = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getString(decryptString(353, -15343) + key + decryptString(341, 16902) + plot + decryptString(340, 26232) + position + decryptString(382, -27613));
                                separator = "";
                                String[] skullParts = skullData.split(separator);
                                Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).setTypeIdAndData(Material.SKULL.getId(), Byte.parseByte(skullParts[0]), false);
                                Skull s = (Skull) Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).getState();
                                s.setRotation(BlockFace.valueOf(skullParts[1]));
                                s.setSkullType(SkullType.valueOf(decryptString(371, -19033)));
                                s.update();
                            } else if (material.equals(decryptString(363, 22419))) {
                                skullData = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getString(decryptString(353, -15343) + key + decryptString(341, 16902) + plot + decryptString(340, 26232) + position + decryptString(382, -27613));
                                separator = "";
                                String[] skullParts = skullData.split(separator);
                                Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).setTypeIdAndData(Material.SKULL.getId(), Byte.parseByte(skullParts[0]), false);
                                Skull s = (Skull) Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).getState();
                                s.setRotation(BlockFace.valueOf(skullParts[1]));
                                s.setSkullType(SkullType.valueOf(decryptString(360, 16092)));
                                s.update();
                            } else if (material.equals(decryptString(379, -29259))) {
                                skullData = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getString(decryptString(353, -15343) + key + decryptString(341, 16902) + plot + decryptString(340, 26232) + position + decryptString(382, -27613));
                                separator = "";
                                String[] skullParts = skullData.split(separator);
                                Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).setTypeIdAndData(Material.SKULL.getId(), Byte.parseByte(skullParts[0]), false);
                                Skull s = (Skull) Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).getState();
                                s.setRotation(BlockFace.valueOf(skullParts[1]));
                                s.setSkullType(SkullType.valueOf(decryptString(355, -11473)));
                                s.update();
                            } else if (material.equals(decryptString(338, 23809))) {
                                skullData = pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getString(decryptString(353, -15343) + key + decryptString(341, 16902) + plot + decryptString(340, 26232) + position + decryptString(382, -27613));
                                separator = "";
                                String[] skullParts = skullData.split(separator);
                                Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).setTypeIdAndData(Material.SKULL.getId(), Byte.parseByte(skullParts[0]), false);
                                Skull s = (Skull) Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).getState();
                                s.setRotation(BlockFace.valueOf(skullParts[1]));
                                s.setSkullType(SkullType.valueOf(decryptString(348, 1330)));
                                s.update();
                            } else {
                                data = (byte) pluginHolder.plugin.getConfigManager().getConfig(decryptString(354, -8477)).getInt(decryptString(353, -15343) + key + decryptString(341, 16902) + plot + decryptString(340, 26232) + position + decryptString(382, -27613));
                                Bukkit.getWorld(key).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).setTypeIdAndData(Material.getMaterial(material).getId(), data, false);
                            }
                        }
                    }
                }
                Arena arena = new Arena(key, aXBegin, aYBegin, aZBegin, aXEnd, aYEnd, aZEnd);
                arena.getPlayers().clear();
                arena.getPlots().clear();
                arena.getSpectators().clear();
                arena.getAlivePlayers().clear();
                arena.getEliminatedPlayers().clear();
                arena.getScores().clear();
                arena.getPlayerPlots().clear();
                arena.setTimeReduction(0);
                arena.setRound(0);
                arena.setMaxPlayers(completePlots);
                arena.setMapName(Messages.get(decryptString(362, -26486)));
                arena.setAuthor(Messages.get(decryptString(362, -26486)));
                arena.setWinner(Messages.get(decryptString(362, -26486)));
                arena.setSecondPlace(Messages.get(decryptString(362, -26486)));
                arena.setThirdPlace(Messages.get(decryptString(362, -26486)));
                arena.setState(ChatColor.translateAlternateColorCodes('&', Messages.get(decryptString(374, -15477))));
                arena.scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
                Objective objective = arena.scoreboard.registerNewObjective(decryptString(356, -5634), decryptString(357, -25485));
                objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decryptString(380, -20737))));
                objective.setDisplaySlot(DisplaySlot.SIDEBAR);
                Team firstTeam = arena.scoreboard.registerNewTeam(decryptString(383, 9133));
                Team secondTeam = arena.scoreboard.registerNewTeam(decryptString(364, -21294));
                firstTeam.setDisplayName(ChatColor.translateAlternateColorCodes('&', decryptString(376, -5391)));
                secondTeam.setDisplayName(ChatColor.translateAlternateColorCodes('&', decryptString(376, -5391)));
                pluginHolder.plugin.getArenaManager().registerArena(arena.getName());
            }
        } else {
            return;
        }
    }

    private static final String[] strings;
    private static final String[] stringCache;

    static {
        int i0 = -1;
        String[] strings0 = new String[42];
        int i1 = 0;
        String s0 = "";
        int key;
        int len0 = s0.length();
        char m0 = '\u000b';
        // -1 while reading the first encoded part, 0 for the second
        int j3 = -1;
        while (true) {
            i0++;
            String s1 = s0.substring(i0, i0 + m0);
            char[] arr = s1.toCharArray();
            int j4 = 0;
            do {
                switch (j4 % 7) {
                    case 0:
                        key = 46;
                        break;
                    case 1:
                        key = 7;
                        break;
                    case 2:
                        key = 123;
                        break;
                    case 3:
                        key = 44;
                        break;
                    case 4:
                        key = 24;
                        break;
                    case 5:
                        key = 127;
                        break;
                    default:
                        key = 62;
                }
                arr[j4] = (char) (arr[j4] ^ key);
                j4++;
            } while (arr.length > j4);
            String s2 = new String(arr).intern();
            strings0[i1++] = s2;
            i0 += m0;
            if (i0 < len0) {
                m0 = s0.charAt(i0);
                continue;
            }
            if (j3 == 0) {
                break;
            }
            s0 = "";
            len0 = s0.length();
            m0 = '\u0006';
            i0 = -1;
            j3 = 0;
        }
        strings = strings0;
        stringCache = new String[strings.length];
    }

    private static String decryptString(int n, int k) {
        final int i = (n ^ 0x174) & 0xFFFF;
        if (stringCache[i] == null) {
            final char[] carr = strings[i].toCharArray();
            int base;
            switch (carr[0] & 0xFF) {
                case 0:
                    base = 255;
                    break;
                case 1:
                    base = 158;
                    break;
                case 2:
                    base = 68;
                    break;
                case 3:
                    base = 71;
                    break;
                case 4:
                    base = 59;
                    break;
                case 5:
                    base = 57;
                    break;
                case 6:
                    base = 98;
                    break;
                case 7:
                    base = 87;
                    break;
                case 8:
                    base = 193;
                    break;
                case 9:
                    base = 52;
                    break;
                case 10:
                    base = 223;
                    break;
                case 11:
                    base = 190;
                    break;
                case 12:
                    base = 78;
                    break;
                case 13:
                    base = 8;
                    break;
                case 14:
                    base = 103;
                    break;
                case 15:
                    base = 177;
                    break;
                case 16:
                    base = 27;
                    break;
                case 17:
                    base = 49;
                    break;
                case 18:
                    base = 245;
                    break;
                case 19:
                    base = 211;
                    break;
                case 20:
                    base = 96;
                    break;
                case 21:
                    base = 225;
                    break;
                case 22:
                    base = 29;
                    break;
                case 23:
                    base = 189;
                    break;
                case 24:
                    base = 18;
                    break;
                case 25:
                    base = 86;
                    break;
                case 26:
                    base = 134;
                    break;
                case 27:
                    base = 244;
                    break;
                case 28:
                    base = 180;
                    break;
                case 29:
                    base = 41;
                    break;
                case 30:
                    base = 121;
                    break;
                case 31:
                    base = 19;
                    break;
                case 32:
                    base = 2;
                    break;
                case 33:
                    base = 179;
                    break;
                case 34:
                    base = 157;
                    break;
                case 35:
                    base = 32;
                    break;
                case 36:
                    base = 46;
                    break;
                case 37:
                    base = 213;
                    break;
                case 38:
                    base = 112;
                    break;
                case 39:
                    base = 12;
                    break;
                case 40:
                    base = 194;
                    break;
                case 41:
                    base = 186;
                    break;
                case 42:
                    base = 79;
                    break;
                case 43:
                    base = 146;
                    break;
                case 44:
                    base = 36;
                    break;
                case 45:
                    base = 239;
                    break;
                case 46:
                    base = 165;
                    break;
                case 47:
                    base = 72;
                    break;
                case 48:
                    base = 82;
                    break;
                case 49:
                    base = 117;
                    break;
                case 50:
                    base = 15;
                    break;
                case 51:
                    base = 197;
                    break;
                case 52:
                    base = 149;
                    break;
                case 53:
                    base = 147;
                    break;
                case 54:
                    base = 251;
                    break;
                case 55:
                    base = 187;
                    break;
                case 56:
                    base = 42;
                    break;
                case 57:
                    base = 70;
                    break;
                case 58:
                    base = 104;
                    break;
                case 59:
                    base = 113;
                    break;
                case 60:
                    base = 34;
                    break;
                case 61:
                    base = 50;
                    break;
                case 62:
                    base = 238;
                    break;
                case 63:
                    base = 125;
                    break;
                case 64:
                    base = 221;
                    break;
                case 65:
                    base = 226;
                    break;
                case 66:
                    base = 141;
                    break;
                case 67:
                    base = 7;
                    break;
                case 68:
                    base = 76;
                    break;
                case 69:
                    base = 188;
                    break;
                case 70:
                    base = 24;
                    break;
                case 71:
                    base = 92;
                    break;
                case 72:
                    base = 0;
                    break;
                case 73:
                    base = 47;
                    break;
                case 74:
                    base = 31;
                    break;
                case 75:
                    base = 178;
                    break;
                case 76:
                    base = 135;
                    break;
                case 77:
                    base = 224;
                    break;
                case 78:
                    base = 51;
                    break;
                case 79:
                    base = 53;
                    break;
                case 80:
                    base = 5;
                    break;
                case 81:
                    base = 167;
                    break;
                case 82:
                    base = 3;
                    break;
                case 83:
                    base = 240;
                    break;
                case 84:
                    base = 250;
                    break;
                case 85:
                    base = 89;
                    break;
                case 86:
                    base = 235;
                    break;
                case 87:
                    base = 65;
                    break;
                case 88:
                    base = 56;
                    break;
                case 89:
                    base = 91;
                    break;
                case 90:
                    base = 140;
                    break;
                case 91:
                    base = 164;
                    break;
                case 92:
                    base = 229;
                    break;
                case 93:
                    base = 60;
                    break;
                case 94:
                    base = 64;
                    break;
                case 95:
                    base = 181;
                    break;
                case 96:
                    base = 155;
                    break;
                case 97:
                    base = 38;
                    break;
                case 98:
                    base = 176;
                    break;
                case 99:
                    base = 126;
                    break;
                case 100:
                    base = 37;
                    break;
                case 101:
                    base = 216;
                    break;
                case 102:
                    base = 175;
                    break;
                case 103:
                    base = 62;
                    break;
                case 104:
                    base = 1;
                    break;
                case 105:
                    base = 21;
                    break;
                case 106:
                    base = 106;
                    break;
                case 107:
                    base = 119;
                    break;
                case 108:
                    base = 81;
                    break;
                case 109:
                    base = 237;
                    break;
                case 110:
                    base = 105;
                    break;
                case 111:
                    base = 195;
                    break;
                case 112:
                    base = 214;
                    break;
                case 113:
                    base = 199;
                    break;
                case 114:
                    base = 162;
                    break;
                case 115:
                    base = 254;
                    break;
                case 116:
                    base = 200;
                    break;
                case 117:
                    base = 45;
                    break;
                case 118:
                    base = 77;
                    break;
                case 119:
                    base = 185;
                    break;
                case 120:
                    base = 151;
                    break;
                case 121:
                    base = 172;
                    break;
                case 122:
                    base = 253;
                    break;
                case 123:
                    base = 207;
                    break;
                case 124:
                    base = 198;
                    break;
                case 125:
                    base = 127;
                    break;
                case 126:
                    base = 40;
                    break;
                case 127:
                    base = 132;
                    break;
                case 128:
                    base = 13;
                    break;
                case 129:
                    base = 137;
                    break;
                case 130:
                    base = 160;
                    break;
                case 131:
                    base = 14;
                    break;
                case 132:
                    base = 43;
                    break;
                case 133:
                    base = 174;
                    break;
                case 134:
                    base = 232;
                    break;
                case 135:
                    base = 191;
                    break;
                case 136:
                    base = 108;
                    break;
                case 137:
                    base = 212;
                    break;
                case 138:
                    base = 156;
                    break;
                case 139:
                    base = 90;
                    break;
                case 140:
                    base = 252;
                    break;
                case 141:
                    base = 171;
                    break;
                case 142:
                    base = 246;
                    break;
                case 143:
                    base = 35;
                    break;
                case 144:
                    base = 26;
                    break;
                case 145:
                    base = 182;
                    break;
                case 146:
                    base = 61;
                    break;
                case 147:
                    base = 184;
                    break;
                case 148:
                    base = 219;
                    break;
                case 149:
                    base = 23;
                    break;
                case 150:
                    base = 144;
                    break;
                case 151:
                    base = 234;
                    break;
                case 152:
                    base = 58;
                    break;
                case 153:
                    base = 128;
                    break;
                case 154:
                    base = 138;
                    break;
                case 155:
                    base = 44;
                    break;
                case 156:
                    base = 66;
                    break;
                case 157:
                    base = 122;
                    break;
                case 158:
                    base = 11;
                    break;
                case 159:
                    base = 120;
                    break;
                case 160:
                    base = 83;
                    break;
                case 161:
                    base = 173;
                    break;
                case 162:
                    base = 220;
                    break;
                case 163:
                    base = 6;
                    break;
                case 164:
                    base = 161;
                    break;
                case 165:
                    base = 201;
                    break;
                case 166:
                    base = 102;
                    break;
                case 167:
                    base = 124;
                    break;
                case 168:
                    base = 74;
                    break;
                case 169:
                    base = 249;
                    break;
                case 170:
                    base = 247;
                    break;
                case 171:
                    base = 33;
                    break;
                case 172:
                    base = 130;
                    break;
                case 173:
                    base = 230;
                    break;
                case 174:
                    base = 139;
                    break;
                case 175:
                    base = 20;
                    break;
                case 176:
                    base = 28;
                    break;
                case 177:
                    base = 22;
                    break;
                case 178:
                    base = 136;
                    break;
                case 179:
                    base = 17;
                    break;
                case 180:
                    base = 73;
                    break;
                case 181:
                    base = 88;
                    break;
                case 182:
                    base = 215;
                    break;
                case 183:
                    base = 93;
                    break;
                case 184:
                    base = 196;
                    break;
                case 185:
                    base = 241;
                    break;
                case 186:
                    base = 166;
                    break;
                case 187:
                    base = 169;
                    break;
                case 188:
                    base = 163;
                    break;
                case 189:
                    base = 208;
                    break;
                case 190:
                    base = 97;
                    break;
                case 191:
                    base = 129;
                    break;
                case 192:
                    base = 142;
                    break;
                case 193:
                    base = 202;
                    break;
                case 194:
                    base = 209;
                    break;
                case 195:
                    base = 192;
                    break;
                case 196:
                    base = 39;
                    break;
                case 197:
                    base = 231;
                    break;
                case 198:
                    base = 48;
                    break;
                case 199:
                    base = 153;
                    break;
                case 200:
                    base = 30;
                    break;
                case 201:
                    base = 85;
                    break;
                case 202:
                    base = 148;
                    break;
                case 203:
                    base = 152;
                    break;
                case 204:
                    base = 54;
                    break;
                case 205:
                    base = 63;
                    break;
                case 206:
                    base = 118;
                    break;
                case 207:
                    base = 10;
                    break;
                case 208:
                    base = 248;
                    break;
                case 209:
                    base = 115;
                    break;
                case 210:
                    base = 107;
                    break;
                case 211:
                    base = 94;
                    break;
                case 212:
                    base = 236;
                    break;
                case 213:
                    base = 133;
                    break;
                case 214:
                    base = 116;
                    break;
                case 215:
                    base = 9;
                    break;
                case 216:
                    base = 80;
                    break;
                case 217:
                    base = 243;
                    break;
                case 218:
                    base = 205;
                    break;
                case 219:
                    base = 25;
                    break;
                case 220:
                    base = 168;
                    break;
                case 221:
                    base = 222;
                    break;
                case 222:
                    base = 204;
                    break;
                case 223:
                    base = 242;
                    break;
                case 224:
                    base = 143;
                    break;
                case 225:
                    base = 55;
                    break;
                case 226:
                    base = 109;
                    break;
                case 227:
                    base = 227;
                    break;
                case 228:
                    base = 100;
                    break;
                case 229:
                    base = 233;
                    break;
                case 230:
                    base = 123;
                    break;
                case 231:
                    base = 110;
                    break;
                case 232:
                    base = 150;
                    break;
                case 233:
                    base = 159;
                    break;
                case 234:
                    base = 170;
                    break;
                case 235:
                    base = 203;
                    break;
                case 236:
                    base = 99;
                    break;
                case 237:
                    base = 16;
                    break;
                case 238:
                    base = 218;
                    break;
                case 239:
                    base = 131;
                    break;
                case 240:
                    base = 84;
                    break;
                case 241:
                    base = 101;
                    break;
                case 242:
                    base = 183;
                    break;
                case 243:
                    base = 114;
                    break;
                case 244:
                    base = 69;
                    break;
                case 245:
                    base = 67;
                    break;
                case 246:
                    base = 206;
                    break;
                case 247:
                    base = 210;
                    break;
                case 248:
                    base = 4;
                    break;
                case 249:
                    base = 95;
                    break;
                case 250:
                    base = 75;
                    break;
                case 251:
                    base = 228;
                    break;
                case 252:
                    base = 111;
                    break;
                case 253:
                    base = 154;
                    break;
                case 254:
                    base = 145;
                    break;
                default:
                    base = 217;
                    break;
            }
            int key0 = k & 0xFF;
            key0 -= base;
            if (key0 < 0) {
                key0 += 256;
            }
            int key1 = k >>> 8 & 0xFF;
            key1 -= base;
            if (key1 < 0) {
                key1 += 256;
            }
            for (int i0 = 0; i0 < carr.length; ++i0) {
                if (i0 % 2 == 0) {
                    carr[i0] ^= key0;
                    key0 = (carr[i0] ^ (key0 << 5 | key0 >>> 3)) & 0xFF;
                } else {
                    carr[i0] ^= key1;
                    key1 = (carr[i0] ^ (key1 << 5 | key1 >>> 3)) & 0xFF;
                }
            }
            stringCache[i] = new String(carr).intern();
        }
        return stringCache[i];
    }
}
