package net.cyravel.speedbuilders;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

class PlayerSetupTask extends BukkitRunnable {
    final GameManager2 plugin;

    PlayerSetupTask(final GameManager2 gameManager) {
        this.plugin = gameManager;
    }

    @Override
    public void run() {
        if (GameManager2.initialized) {
            return;
        }

        if (Bukkit.getOnlinePlayers().size() > 0) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                if (plugin.serverVersion.equals(decode(-992, 1900))) {
                    plugin.playerBoards.put(player.getName(), new LobbyKit(player));
                } else if (plugin.serverVersion.equals(decode(-984, -1693))) {
                    plugin.playerBoards.put(player.getName(), new SpeedKit(player));
                } else if (plugin.serverVersion.equals(decode(-973, 31006))) {
                    plugin.playerBoards.put(player.getName(), new BridgeKit(player));
                } else if (plugin.serverVersion.equals(decode(-965, -2562))) {
                    plugin.playerBoards.put(player.getName(), new ParkourKit(player));
                } else if (plugin.serverVersion.equals(decode(-962, 23689))) {
                    plugin.playerBoards.put(player.getName(), new TowerKit(player));
                } else if (plugin.serverVersion.equals(decode(-983, 25247))) {
                    plugin.playerBoards.put(player.getName(), new PvpKit(player));
                } else if (plugin.serverVersion.equals(decode(-976, -12121))) {
                    plugin.playerBoards.put(player.getName(), new DefaultKit(player));
                }
                // Teleport only when the world and all coordinates are configured
                if (plugin.plugin.getConfigManager().getConfig(decode(-1008, 13825)).contains(decode(-1006, -26764))
                        && plugin.plugin.getConfigManager().getConfig(decode(-1008, 13825)).contains(decode(-966, -55))
                        && plugin.plugin.getConfigManager().getConfig(decode(-1008, 13825)).contains(decode(-977, -8269))
                        && plugin.plugin.getConfigManager().getConfig(decode(-1008, 13825)).contains(decode(-975, 16186))) {
                    Location spawn = new Location(Bukkit.getWorld(plugin.plugin.getConfigManager().getConfig(decode(-1008, 13825)).getString(decode(-1006, -26764))), plugin.plugin.getConfigManager().getConfig(decode(-1008, 13825)).getDouble(decode(-966, -55)), plugin.plugin.getConfigManager().getConfig(decode(-1008, 13825)).getDouble(decode(-977, -8269)), plugin.plugin.getConfigManager().getConfig(decode(-1008, 13825)).getDouble(decode(-975, 16186)));
                    spawn.setPitch((float) plugin.plugin.getConfigManager().getConfig(decode(-1008, 13825)).getDouble(decode(-978, 20356)));
                    spawn.setYaw((float) plugin.plugin.getConfigManager().getConfig(decode(-1008, 13825)).getDouble(decode(-980, 8399)));
                    player.teleport(spawn);
                } else {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(-1004, -20845)) + Messages.get(decode(-967, 30821))));
                }
                plugin.scoreboard.getTeam(decode(-982, -27456)).addPlayer(player);
                plugin.kitManager.setKit(player, decode(-964, -24));
                player.getInventory().setArmorContents(null);
                player.getInventory().clear();
                player.setAllowFlight(false);
                player.setExp(0.0f);
                player.setFireTicks(0);
                player.setFlying(false);
                player.setFoodLevel(20);
                player.setGameMode(GameMode.valueOf((plugin.plugin.getConfigManager().getConfig(decode(-968, -26165)).getString(decode(-1005, -4227))).toUpperCase()));
                player.setHealth(20.0);
                player.setLevel(0);
                for (PotionEffect effect : player.getActivePotionEffects()) {
                    player.removePotionEffect(effect.getType());
                }
                ItemStack serverSelector = new ItemStack(Material.WATCH);
                ItemMeta serverSelectorMeta = serverSelector.getItemMeta();
                serverSelectorMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(-974, 25510))));
                serverSelector.setItemMeta(serverSelectorMeta);
                if (plugin.plugin.getConfigManager().getConfig(decode(-968, -26165)).getBoolean(decode(-990, 19486))) {
                    ItemStack leftItem = new ItemStack(Material.BOOK);
                    ItemMeta leftItemMeta = leftItem.getItemMeta();
                    leftItemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(-972, 16689))));
                    leftItem.setItemMeta(leftItemMeta);
                    player.getInventory().setItem((plugin.plugin.getConfigManager().getConfig(decode(-968, -26165)).getInt(decode(-971, 9140))) - 1, leftItem);
                }
                player.getInventory().setItem((plugin.plugin.getConfigManager().getConfig(decode(-968, -26165)).getInt(decode(-1002, -2105))) - 1, serverSelector);
                player.updateInventory();
                boolean _1_13_R1;
                Scoreboard oldboard = plugin.playerScoreboards.get(player.getName());
                if (oldboard == null) {
                    _1_13_R1 = true;
                }
                else {
                    _1_13_R1 = false;
                    oldboard = plugin.playerScoreboards.get(player.getName());
                }
                if (_1_13_R1) {
                    final Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
                    final Objective obj = scoreboard.registerNewObjective(decode(-989, -20403), decode(-987, -5518));
                    if (plugin.state.equals(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(-963, -22963))))) {
                        obj.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(-988, -12855))));
                    }
                    if (plugin.state.equals(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(-961, -25640))))) {
                        obj.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(-1001, 21144)).replaceAll(decode(-969, 9912), plugin.game.formatTime(plugin.game.getTime()))));
                    }
                    obj.setDisplaySlot(DisplaySlot.SIDEBAR);
                    obj.getScore(plugin.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', decode(-1007, -4365)), scoreboard)).setScore(6);
                    obj.getScore(plugin.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(-986, 8571))), scoreboard)).setScore(5);
                    obj.getScore(plugin.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Bukkit.getOnlinePlayers().size() + "" + plugin.maxPlayers), scoreboard)).setScore(4);
                    obj.getScore(plugin.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', decode(-979, -508)), scoreboard)).setScore(3);
                    obj.getScore(plugin.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(-970, -28266))), scoreboard)).setScore(2);
                    String key = plugin.kitManager.getKit(player);
                    String score = Messages.get(decode(-981, -2544) + key);
                    String titleEntry = plugin.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', score), scoreboard);
                    obj.getScore(titleEntry).setScore(1);
                    player.setScoreboard(scoreboard);
                    plugin.playerScoreboards.put(player.getName(), scoreboard);
                } else {
                    final Scoreboard scoreboard = oldboard;
                    final Objective obj = scoreboard.getObjective(decode(-989, -20403));
                    for (String board : scoreboard.getEntries()) {
                        scoreboard.resetScores(board);
                    }
                    if (plugin.state.equals(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(-963, -22963))))) {
                        obj.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(-988, -12855))));
                    }
                    if (plugin.state.equals(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(-961, -25640))))) {
                        obj.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(-1001, 21144)).replaceAll(decode(-969, 9912), plugin.game.formatTime(plugin.game.getTime()))));
                    }
                    obj.getScore(plugin.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', decode(-1007, -4365)), scoreboard)).setScore(6);
                    obj.getScore(plugin.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(-986, 8571))), scoreboard)).setScore(5);
                    obj.getScore(plugin.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Bukkit.getOnlinePlayers().size() + "" + plugin.maxPlayers), scoreboard)).setScore(4);
                    obj.getScore(plugin.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', decode(-979, -508)), scoreboard)).setScore(3);
                    obj.getScore(plugin.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(-970, -28266))), scoreboard)).setScore(2);
                    String key = plugin.kitManager.getKit(player);
                    String score = Messages.get(decode(-981, -2544) + key);
                    String titleEntry = plugin.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', score), scoreboard);
                    obj.getScore(titleEntry).setScore(1);
                    player.setScoreboard(scoreboard);
                }
            }
            int minPlayers = plugin.plugin.getConfigManager().getConfig(decode(-968, -26165)).getInt(decode(-985, -8614));
            if (Bukkit.getOnlinePlayers().size() >= minPlayers) {
                plugin.game.start();
            }
        }
        YamlConfiguration config = plugin.plugin.getConfigManager().getConfig(decode(-1008, 13825));
        config.set(decode(-991, -1274), plugin.worldName);
        new AsyncSaveTask(this).runTaskAsynchronously(plugin.plugin);
    }
    private static final String[] strings;

    private static final String[] cache;
    // Builds the encoded string table from two packed data strings
    static {
        String[] decoded = new String[39];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        char chunkLength = '\u000f';
        int offset = -1;
        boolean secondPart = false;
        while (true) {
            offset++;
            char[] chars = data.substring(offset, offset + chunkLength).toCharArray();
            int pos = 0;
            do {
                int mask;
                switch (pos % 7) {
                    case 0: {
                        mask = 6;
                        break;
                    }
                    case 1: {
                        mask = 105;
                        break;
                    }
                    case 2: {
                        mask = 102;
                        break;
                    }
                    case 3: {
                        mask = 80;
                        break;
                    }
                    case 4: {
                        mask = 108;
                        break;
                    }
                    case 5: {
                        mask = 57;
                        break;
                    }
                    default: {
                        mask = 14;
                        break;
                    }
                }
                chars[pos] = (char) (chars[pos] ^ mask);
                pos++;
            } while (pos < chars.length);
            decoded[count++] = new String(chars).intern();
            if ((offset += chunkLength) < dataLength) {
                chunkLength = data.charAt(offset);
                continue;
            }
            if (secondPart) {
                break;
            }
            secondPart = true;
            data = "";
            dataLength = data.length();
            chunkLength = '\u0012';
            offset = -1;
        }

        strings = decoded;
        cache = new String[39];
    }

    private static String decode(int id, int seed) {
        int index = (id ^ 0xfffffc32) & 0xFFFF;
        if (PlayerSetupTask.cache[index] == null) {
            int tableKey;
            final char[] array = PlayerSetupTask.strings[index].toCharArray();
            switch (array[0] & 0xFF) {
                case 0: {
                    tableKey = 178;
                    break;
                }
                case 1: {
                    tableKey = 84;
                    break;
                }
                case 2: {
                    tableKey = 3;
                    break;
                }
                case 3: {
                    tableKey = 221;
                    break;
                }
                case 4: {
                    tableKey = 48;
                    break;
                }
                case 5: {
                    tableKey = 29;
                    break;
                }
                case 6: {
                    tableKey = 60;
                    break;
                }
                case 7: {
                    tableKey = 136;
                    break;
                }
                case 8: {
                    tableKey = 163;
                    break;
                }
                case 9: {
                    tableKey = 65;
                    break;
                }
                case 10: {
                    tableKey = 118;
                    break;
                }
                case 11: {
                    tableKey = 88;
                    break;
                }
                case 12: {
                    tableKey = 245;
                    break;
                }
                case 13: {
                    tableKey = 6;
                    break;
                }
                case 14: {
                    tableKey = 189;
                    break;
                }
                case 15: {
                    tableKey = 121;
                    break;
                }
                case 16: {
                    tableKey = 26;
                    break;
                }
                case 17: {
                    tableKey = 252;
                    break;
                }
                case 18: {
                    tableKey = 114;
                    break;
                }
                case 19: {
                    tableKey = 71;
                    break;
                }
                case 20: {
                    tableKey = 196;
                    break;
                }
                case 21: {
                    tableKey = 85;
                    break;
                }
                case 22: {
                    tableKey = 184;
                    break;
                }
                case 23: {
                    tableKey = 182;
                    break;
                }
                case 24: {
                    tableKey = 100;
                    break;
                }
                case 25: {
                    tableKey = 142;
                    break;
                }
                case 26: {
                    tableKey = 33;
                    break;
                }
                case 27: {
                    tableKey = 185;
                    break;
                }
                case 28: {
                    tableKey = 126;
                    break;
                }
                case 29: {
                    tableKey = 86;
                    break;
                }
                case 30: {
                    tableKey = 109;
                    break;
                }
                case 31: {
                    tableKey = 2;
                    break;
                }
                case 32: {
                    tableKey = 69;
                    break;
                }
                case 33: {
                    tableKey = 210;
                    break;
                }
                case 34: {
                    tableKey = 200;
                    break;
                }
                case 35: {
                    tableKey = 174;
                    break;
                }
                case 36: {
                    tableKey = 57;
                    break;
                }
                case 37: {
                    tableKey = 236;
                    break;
                }
                case 38: {
                    tableKey = 34;
                    break;
                }
                case 39: {
                    tableKey = 80;
                    break;
                }
                case 40: {
                    tableKey = 13;
                    break;
                }
                case 41: {
                    tableKey = 115;
                    break;
                }
                case 42: {
                    tableKey = 246;
                    break;
                }
                case 43: {
                    tableKey = 44;
                    break;
                }
                case 44: {
                    tableKey = 145;
                    break;
                }
                case 45: {
                    tableKey = 251;
                    break;
                }
                case 46: {
                    tableKey = 137;
                    break;
                }
                case 47: {
                    tableKey = 90;
                    break;
                }
                case 48: {
                    tableKey = 215;
                    break;
                }
                case 49: {
                    tableKey = 241;
                    break;
                }
                case 50: {
                    tableKey = 46;
                    break;
                }
                case 51: {
                    tableKey = 98;
                    break;
                }
                case 52: {
                    tableKey = 164;
                    break;
                }
                case 53: {
                    tableKey = 170;
                    break;
                }
                case 54: {
                    tableKey = 175;
                    break;
                }
                case 55: {
                    tableKey = 87;
                    break;
                }
                case 56: {
                    tableKey = 158;
                    break;
                }
                case 57: {
                    tableKey = 36;
                    break;
                }
                case 58: {
                    tableKey = 37;
                    break;
                }
                case 59: {
                    tableKey = 165;
                    break;
                }
                case 60: {
                    tableKey = 95;
                    break;
                }
                case 61: {
                    tableKey = 244;
                    break;
                }
                case 62: {
                    tableKey = 110;
                    break;
                }
                case 63: {
                    tableKey = 225;
                    break;
                }
                case 64: {
                    tableKey = 74;
                    break;
                }
                case 65: {
                    tableKey = 1;
                    break;
                }
                case 66: {
                    tableKey = 243;
                    break;
                }
                case 67: {
                    tableKey = 17;
                    break;
                }
                case 68: {
                    tableKey = 15;
                    break;
                }
                case 69: {
                    tableKey = 240;
                    break;
                }
                case 70: {
                    tableKey = 108;
                    break;
                }
                case 71: {
                    tableKey = 167;
                    break;
                }
                case 72: {
                    tableKey = 214;
                    break;
                }
                case 73: {
                    tableKey = 120;
                    break;
                }
                case 74: {
                    tableKey = 237;
                    break;
                }
                case 75: {
                    tableKey = 11;
                    break;
                }
                case 76: {
                    tableKey = 230;
                    break;
                }
                case 77: {
                    tableKey = 171;
                    break;
                }
                case 78: {
                    tableKey = 67;
                    break;
                }
                case 79: {
                    tableKey = 234;
                    break;
                }
                case 80: {
                    tableKey = 199;
                    break;
                }
                case 81: {
                    tableKey = 146;
                    break;
                }
                case 82: {
                    tableKey = 25;
                    break;
                }
                case 83: {
                    tableKey = 138;
                    break;
                }
                case 84: {
                    tableKey = 216;
                    break;
                }
                case 85: {
                    tableKey = 59;
                    break;
                }
                case 86: {
                    tableKey = 16;
                    break;
                }
                case 87: {
                    tableKey = 32;
                    break;
                }
                case 88: {
                    tableKey = 154;
                    break;
                }
                case 89: {
                    tableKey = 209;
                    break;
                }
                case 90: {
                    tableKey = 39;
                    break;
                }
                case 91: {
                    tableKey = 232;
                    break;
                }
                case 92: {
                    tableKey = 192;
                    break;
                }
                case 93: {
                    tableKey = 141;
                    break;
                }
                case 94: {
                    tableKey = 89;
                    break;
                }
                case 95: {
                    tableKey = 177;
                    break;
                }
                case 96: {
                    tableKey = 22;
                    break;
                }
                case 97: {
                    tableKey = 176;
                    break;
                }
                case 98: {
                    tableKey = 179;
                    break;
                }
                case 99: {
                    tableKey = 193;
                    break;
                }
                case 100: {
                    tableKey = 14;
                    break;
                }
                case 101: {
                    tableKey = 133;
                    break;
                }
                case 102: {
                    tableKey = 72;
                    break;
                }
                case 103: {
                    tableKey = 111;
                    break;
                }
                case 104: {
                    tableKey = 19;
                    break;
                }
                case 105: {
                    tableKey = 197;
                    break;
                }
                case 106: {
                    tableKey = 195;
                    break;
                }
                case 107: {
                    tableKey = 70;
                    break;
                }
                case 108: {
                    tableKey = 218;
                    break;
                }
                case 109: {
                    tableKey = 105;
                    break;
                }
                case 110: {
                    tableKey = 180;
                    break;
                }
                case 111: {
                    tableKey = 151;
                    break;
                }
                case 112: {
                    tableKey = 68;
                    break;
                }
                case 113: {
                    tableKey = 220;
                    break;
                }
                case 114: {
                    tableKey = 208;
                    break;
                }
                case 115: {
                    tableKey = 247;
                    break;
                }
                case 116: {
                    tableKey = 213;
                    break;
                }
                case 117: {
                    tableKey = 97;
                    break;
                }
                case 118: {
                    tableKey = 235;
                    break;
                }
                case 119: {
                    tableKey = 23;
                    break;
                }
                case 120: {
                    tableKey = 124;
                    break;
                }
                case 121: {
                    tableKey = 253;
                    break;
                }
                case 122: {
                    tableKey = 188;
                    break;
                }
                case 123: {
                    tableKey = 83;
                    break;
                }
                case 124: {
                    tableKey = 107;
                    break;
                }
                case 125: {
                    tableKey = 96;
                    break;
                }
                case 126: {
                    tableKey = 190;
                    break;
                }
                case 127: {
                    tableKey = 226;
                    break;
                }
                case 128: {
                    tableKey = 54;
                    break;
                }
                case 129: {
                    tableKey = 9;
                    break;
                }
                case 130: {
                    tableKey = 82;
                    break;
                }
                case 131: {
                    tableKey = 10;
                    break;
                }
                case 132: {
                    tableKey = 81;
                    break;
                }
                case 133: {
                    tableKey = 198;
                    break;
                }
                case 134: {
                    tableKey = 187;
                    break;
                }
                case 135: {
                    tableKey = 250;
                    break;
                }
                case 136: {
                    tableKey = 7;
                    break;
                }
                case 137: {
                    tableKey = 129;
                    break;
                }
                case 138: {
                    tableKey = 112;
                    break;
                }
                case 139: {
                    tableKey = 21;
                    break;
                }
                case 140: {
                    tableKey = 254;
                    break;
                }
                case 141: {
                    tableKey = 20;
                    break;
                }
                case 142: {
                    tableKey = 117;
                    break;
                }
                case 143: {
                    tableKey = 12;
                    break;
                }
                case 144: {
                    tableKey = 49;
                    break;
                }
                case 145: {
                    tableKey = 4;
                    break;
                }
                case 146: {
                    tableKey = 212;
                    break;
                }
                case 147: {
                    tableKey = 204;
                    break;
                }
                case 148: {
                    tableKey = 172;
                    break;
                }
                case 149: {
                    tableKey = 148;
                    break;
                }
                case 150: {
                    tableKey = 53;
                    break;
                }
                case 151: {
                    tableKey = 43;
                    break;
                }
                case 152: {
                    tableKey = 73;
                    break;
                }
                case 153: {
                    tableKey = 41;
                    break;
                }
                case 154: {
                    tableKey = 0;
                    break;
                }
                case 155: {
                    tableKey = 8;
                    break;
                }
                case 156: {
                    tableKey = 156;
                    break;
                }
                case 157: {
                    tableKey = 152;
                    break;
                }
                case 158: {
                    tableKey = 161;
                    break;
                }
                case 159: {
                    tableKey = 28;
                    break;
                }
                case 160: {
                    tableKey = 62;
                    break;
                }
                case 161: {
                    tableKey = 239;
                    break;
                }
                case 162: {
                    tableKey = 229;
                    break;
                }
                case 163: {
                    tableKey = 131;
                    break;
                }
                case 164: {
                    tableKey = 31;
                    break;
                }
                case 165: {
                    tableKey = 113;
                    break;
                }
                case 166: {
                    tableKey = 38;
                    break;
                }
                case 167: {
                    tableKey = 206;
                    break;
                }
                case 168: {
                    tableKey = 58;
                    break;
                }
                case 169: {
                    tableKey = 160;
                    break;
                }
                case 170: {
                    tableKey = 94;
                    break;
                }
                case 171: {
                    tableKey = 233;
                    break;
                }
                case 172: {
                    tableKey = 149;
                    break;
                }
                case 173: {
                    tableKey = 168;
                    break;
                }
                case 174: {
                    tableKey = 61;
                    break;
                }
                case 175: {
                    tableKey = 99;
                    break;
                }
                case 176: {
                    tableKey = 104;
                    break;
                }
                case 177: {
                    tableKey = 166;
                    break;
                }
                case 178: {
                    tableKey = 91;
                    break;
                }
                case 179: {
                    tableKey = 140;
                    break;
                }
                case 180: {
                    tableKey = 24;
                    break;
                }
                case 181: {
                    tableKey = 238;
                    break;
                }
                case 182: {
                    tableKey = 224;
                    break;
                }
                case 183: {
                    tableKey = 135;
                    break;
                }
                case 184: {
                    tableKey = 173;
                    break;
                }
                case 185: {
                    tableKey = 186;
                    break;
                }
                case 186: {
                    tableKey = 130;
                    break;
                }
                case 187: {
                    tableKey = 18;
                    break;
                }
                case 188: {
                    tableKey = 223;
                    break;
                }
                case 189: {
                    tableKey = 51;
                    break;
                }
                case 190: {
                    tableKey = 78;
                    break;
                }
                case 191: {
                    tableKey = 106;
                    break;
                }
                case 192: {
                    tableKey = 203;
                    break;
                }
                case 193: {
                    tableKey = 228;
                    break;
                }
                case 194: {
                    tableKey = 127;
                    break;
                }
                case 195: {
                    tableKey = 249;
                    break;
                }
                case 196: {
                    tableKey = 27;
                    break;
                }
                case 197: {
                    tableKey = 219;
                    break;
                }
                case 198: {
                    tableKey = 147;
                    break;
                }
                case 199: {
                    tableKey = 50;
                    break;
                }
                case 200: {
                    tableKey = 102;
                    break;
                }
                case 201: {
                    tableKey = 242;
                    break;
                }
                case 202: {
                    tableKey = 217;
                    break;
                }
                case 203: {
                    tableKey = 194;
                    break;
                }
                case 204: {
                    tableKey = 76;
                    break;
                }
                case 205: {
                    tableKey = 248;
                    break;
                }
                case 206: {
                    tableKey = 45;
                    break;
                }
                case 207: {
                    tableKey = 123;
                    break;
                }
                case 208: {
                    tableKey = 30;
                    break;
                }
                case 209: {
                    tableKey = 222;
                    break;
                }
                case 210: {
                    tableKey = 47;
                    break;
                }
                case 211: {
                    tableKey = 207;
                    break;
                }
                case 212: {
                    tableKey = 205;
                    break;
                }
                case 213: {
                    tableKey = 155;
                    break;
                }
                case 214: {
                    tableKey = 144;
                    break;
                }
                case 215: {
                    tableKey = 191;
                    break;
                }
                case 216: {
                    tableKey = 143;
                    break;
                }
                case 217: {
                    tableKey = 55;
                    break;
                }
                case 218: {
                    tableKey = 79;
                    break;
                }
                case 219: {
                    tableKey = 75;
                    break;
                }
                case 220: {
                    tableKey = 157;
                    break;
                }
                case 221: {
                    tableKey = 122;
                    break;
                }
                case 222: {
                    tableKey = 77;
                    break;
                }
                case 223: {
                    tableKey = 159;
                    break;
                }
                case 224: {
                    tableKey = 183;
                    break;
                }
                case 225: {
                    tableKey = 201;
                    break;
                }
                case 226: {
                    tableKey = 116;
                    break;
                }
                case 227: {
                    tableKey = 52;
                    break;
                }
                case 228: {
                    tableKey = 150;
                    break;
                }
                case 229: {
                    tableKey = 169;
                    break;
                }
                case 230: {
                    tableKey = 162;
                    break;
                }
                case 231: {
                    tableKey = 128;
                    break;
                }
                case 232: {
                    tableKey = 35;
                    break;
                }
                case 233: {
                    tableKey = 132;
                    break;
                }
                case 234: {
                    tableKey = 66;
                    break;
                }
                case 235: {
                    tableKey = 227;
                    break;
                }
                case 236: {
                    tableKey = 211;
                    break;
                }
                case 237: {
                    tableKey = 181;
                    break;
                }
                case 238: {
                    tableKey = 56;
                    break;
                }
                case 239: {
                    tableKey = 64;
                    break;
                }
                case 240: {
                    tableKey = 5;
                    break;
                }
                case 241: {
                    tableKey = 119;
                    break;
                }
                case 242: {
                    tableKey = 231;
                    break;
                }
                case 243: {
                    tableKey = 153;
                    break;
                }
                case 244: {
                    tableKey = 255;
                    break;
                }
                case 245: {
                    tableKey = 134;
                    break;
                }
                case 246: {
                    tableKey = 92;
                    break;
                }
                case 247: {
                    tableKey = 63;
                    break;
                }
                case 248: {
                    tableKey = 93;
                    break;
                }
                case 249: {
                    tableKey = 125;
                    break;
                }
                case 250: {
                    tableKey = 202;
                    break;
                }
                case 251: {
                    tableKey = 101;
                    break;
                }
                case 252: {
                    tableKey = 42;
                    break;
                }
                case 253: {
                    tableKey = 40;
                    break;
                }
                case 254: {
                    tableKey = 103;
                    break;
                }
                default: {
                    tableKey = 139;
                    break;
                }
            }
            int evenKey = (seed & 0xFF) - tableKey;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((seed & 0xFFFF) >>> 8) - tableKey;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < array.length; ++i) {
                if (i % 2 == 0) {
                    array[i] = (char) (array[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ array[i]) & 0xFF;
                }
                else {
                    array[i] = (char) (array[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ array[i]) & 0xFF;
                }
            }
            PlayerSetupTask.cache[index] = new String(array).intern();
        }
        return PlayerSetupTask.cache[index];
    }
}
