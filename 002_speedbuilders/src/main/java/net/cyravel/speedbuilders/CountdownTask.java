package net.cyravel.speedbuilders;

import java.util.Iterator;
import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;

class CountdownTask extends BukkitRunnable {

    final Game game;

    CountdownTask(Game game) {
        super();
        this.game = game;
    }

    public void run() {
        game.timeLeft -= 0.1F;
        String countdown = String.format(Locale.UK, decrypt(7556, -22543), game.timeLeft);
        game.timeLeft = Float.parseFloat(countdown);

        if (game.timeLeft <= 0.0F) {
            cancel();
            Iterator players = Bukkit.getOnlinePlayers().iterator();
            while (players.hasNext()) {
                Player p = (Player) players.next();
                GameManager2 gm = game.plugin.getGame();
                if (gm.playerBuilds.containsKey(p.getName())) {
                    p.getInventory().setArmorContents(null);
                    p.getInventory().clear();
                    p.setExp(0.0F);
                    p.setFireTicks(0);
                    p.setFoodLevel(20);
                    p.setGameMode(GameMode.SPECTATOR);
                    p.setHealth(20.0D);
                    p.setLevel(0);
                    p.setAllowFlight(true);
                    p.setFlying(true);
                    Iterator effects = p.getActivePotionEffects().iterator();

                    while (effects.hasNext()) {
                        PotionEffect effect = (PotionEffect) effects.next();
                        p.removePotionEffect(effect.getType());
                    }
                }

                game.plugin.getGame().getEffects().sendActionBar(p, ChatColor.translateAlternateColorCodes('&', Messages.get(decrypt(7566, -32553))) + decrypt(7554, 6399) + Messages.get(decrypt(7553, -21943)));
                game.plugin.getGame().getEffects().spawnParticle(p, p.getLocation(), 0.0F, 0.0F, 0.0F, 1.0F, 1);

                gm.getEffects().sendTitle(p, 10, 15, 10, "", ChatColor.translateAlternateColorCodes('&', Messages.get(decrypt(7564, -2974))));
                p.playSound(p.getLocation(), decrypt(7562, 23300), 0.85F, 1.0F);
                p.playSound(p.getLocation(), decrypt(7561, 25312), 0.85F, 1.0F);
            }

            game.finish();
        } else {
            StringBuilder b = new StringBuilder();
            b.append(ChatColor.translateAlternateColorCodes('&', Messages.get(decrypt(7566, -32553))) + " ");
            int barLength = 24;
            double perc = barLength * (game.timeLeft / (game.plugin.getConfigManager().getConfig(decrypt(7565, -23848)).getInt(decrypt(7557, 21156)) - game.plugin.getGame().timeReduction));
            double negativePerc = barLength - perc;

            // progress bar: filled segments, then the remaining ones
            int i = 0;
            while (i < perc) {
                b.append(ChatColor.translateAlternateColorCodes('&', decrypt(7563, -19639)));
                ++i;
            }
            i = 0;
            while (i < negativePerc) {
                b.append(ChatColor.translateAlternateColorCodes('&', decrypt(7567, 24226)));
                ++i;
            }
            b.append(ChatColor.translateAlternateColorCodes('&', decrypt(7560, -13134) + game.timeLeft + " " + Messages.get(decrypt(7553, -21943))));
            Iterator players = Bukkit.getOnlinePlayers().iterator();

            while (players.hasNext()) {
                Player p = (Player) players.next();
                game.plugin.getGame().getEffects().sendActionBar(p, b.toString());
            }

            // titles and sounds only on the last five whole seconds
            if (game.timeLeft == 1.0F || game.timeLeft == 2.0F || game.timeLeft == 3.0F || game.timeLeft == 4.0F || game.timeLeft == 5.0F) {
                Iterator countdownPlayers = Bukkit.getOnlinePlayers().iterator();

                while (countdownPlayers.hasNext()) {
                    Player player = (Player) countdownPlayers.next();
                    game.plugin.getGame().getEffects().sendTitle(player, 0, 40, 0, "", ChatColor.translateAlternateColorCodes('&', decrypt(7552, -25689) + String.format(Locale.UK, decrypt(7559, -13804), game.timeLeft)));
                    if (game.timeLeft == 1.0F) {
                        player.playSound(player.getLocation(), decrypt(7555, 17586), 1.0F, 1.25F);
                        player.playSound(player.getLocation(), decrypt(7558, 4427), 1.0F, 1.25F);
                    } else if (game.timeLeft == 2.0F) {
                        player.playSound(player.getLocation(), decrypt(7555, 17586), 1.0F, 1.0F);
                        player.playSound(player.getLocation(), decrypt(7558, 4427), 1.0F, 1.0F);
                    } else if (game.timeLeft == 3.0F) {
                        player.playSound(player.getLocation(), decrypt(7555, 17586), 1.0F, 0.8F);
                        player.playSound(player.getLocation(), decrypt(7558, 4427), 1.0F, 0.8F);
                    } else if (game.timeLeft == 4.0F) {
                        player.playSound(player.getLocation(), decrypt(7555, 17586), 1.0F, 0.65F);
                        player.playSound(player.getLocation(), decrypt(7558, 4427), 1.0F, 0.65F);
                    } else if (game.timeLeft == 5.0F) {
                        player.playSound(player.getLocation(), decrypt(7555, 17586), 1.0F, 0.45F);
                        player.playSound(player.getLocation(), decrypt(7558, 4427), 1.0F, 0.45F);
                    }
                }
            }

        }
    }

    private static final String[] encrypted;
    private static final String[] cache;

    // Decodes one of the class's scrambled strings and caches the result.
    private static String decrypt(final int n1, final int n2) {
        int index = 0xFFFF & (n1 ^ 0x1D88);
        if (CountdownTask.cache[index] == null) {
            final char[] chars = CountdownTask.encrypted[index].toCharArray();
            final char c = chars[0];
            int n3 = 0;
            lookup: {
                switch (c & '\u00ff') {
                case 0: {
                    n3 = 214;
                    break lookup;
                }
                case 1: {
                    n3 = 51;
                    break lookup;
                }
                case 2: {
                    n3 = 185;
                    break lookup;
                }
                case 3: {
                    n3 = 115;
                    break lookup;
                }
                case 4: {
                    n3 = 239;
                    break lookup;
                }
                case 5: {
                    n3 = 86;
                    break lookup;
                }
                case 6: {
                    n3 = 228;
                    break lookup;
                }
                case 7: {
                    n3 = 184;
                    break lookup;
                }
                case 8: {
                    n3 = 84;
                    break lookup;
                }
                case 9: {
                    n3 = 219;
                    break lookup;
                }
                case 10: {
                    n3 = 92;
                    break lookup;
                }
                case 11: {
                    n3 = 212;
                    break lookup;
                }
                case 12: {
                    n3 = 208;
                    break lookup;
                }
                case 13: {
                    n3 = 79;
                    break lookup;
                }
                case 14: {
                    n3 = 56;
                    break lookup;
                }
                case 15: {
                    n3 = 11;
                    break lookup;
                }
                case 16: {
                    n3 = 67;
                    break lookup;
                }
                case 17: {
                    n3 = 62;
                    break lookup;
                }
                case 18: {
                    n3 = 116;
                    break lookup;
                }
                case 19: {
                    n3 = 204;
                    break lookup;
                }
                case 20: {
                    n3 = 176;
                    break lookup;
                }
                case 21: {
                    n3 = 142;
                    break lookup;
                }
                case 22: {
                    n3 = 98;
                    break lookup;
                }
                case 23: {
                    n3 = 42;
                    break lookup;
                }
                case 24: {
                    n3 = 126;
                    break lookup;
                }
                case 25: {
                    n3 = 59;
                    break lookup;
                }
                case 26: {
                    n3 = 218;
                    break lookup;
                }
                case 27: {
                    n3 = 243;
                    break lookup;
                }
                case 28: {
                    n3 = 58;
                    break lookup;
                }
                case 29: {
                    n3 = 3;
                    break lookup;
                }
                case 30: {
                    n3 = 206;
                    break lookup;
                }
                case 31: {
                    n3 = 36;
                    break lookup;
                }
                case 32: {
                    n3 = 69;
                    break lookup;
                }
                case 33: {
                    n3 = 140;
                    break lookup;
                }
                case 34: {
                    n3 = 89;
                    break lookup;
                }
                case 35: {
                    n3 = 113;
                    break lookup;
                }
                case 36: {
                    n3 = 209;
                    break lookup;
                }
                case 37: {
                    n3 = 210;
                    break lookup;
                }
                case 38: {
                    n3 = 242;
                    break lookup;
                }
                case 39: {
                    n3 = 112;
                    break lookup;
                }
                case 40: {
                    n3 = 188;
                    break lookup;
                }
                case 41: {
                    n3 = 229;
                    break lookup;
                }
                case 42: {
                    n3 = 44;
                    break lookup;
                }
                case 43: {
                    n3 = 57;
                    break lookup;
                }
                case 44: {
                    n3 = 50;
                    break lookup;
                }
                case 45: {
                    n3 = 194;
                    break lookup;
                }
                case 46: {
                    n3 = 105;
                    break lookup;
                }
                case 47: {
                    n3 = 205;
                    break lookup;
                }
                case 48: {
                    n3 = 197;
                    break lookup;
                }
                case 49: {
                    n3 = 182;
                    break lookup;
                }
                case 50: {
                    n3 = 32;
                    break lookup;
                }
                case 51: {
                    n3 = 177;
                    break lookup;
                }
                case 52: {
                    n3 = 104;
                    break lookup;
                }
                case 53: {
                    n3 = 74;
                    break lookup;
                }
                case 54: {
                    n3 = 33;
                    break lookup;
                }
                case 55: {
                    n3 = 132;
                    break lookup;
                }
                case 56: {
                    n3 = 107;
                    break lookup;
                }
                case 57: {
                    n3 = 99;
                    break lookup;
                }
                case 58: {
                    n3 = 117;
                    break lookup;
                }
                case 59: {
                    n3 = 31;
                    break lookup;
                }
                case 60: {
                    n3 = 137;
                    break lookup;
                }
                case 61: {
                    n3 = 169;
                    break lookup;
                }
                case 62: {
                    n3 = 166;
                    break lookup;
                }
                case 63: {
                    n3 = 143;
                    break lookup;
                }
                case 64: {
                    n3 = 241;
                    break lookup;
                }
                case 65: {
                    n3 = 217;
                    break lookup;
                }
                case 66: {
                    n3 = 17;
                    break lookup;
                }
                case 67: {
                    n3 = 196;
                    break lookup;
                }
                case 68: {
                    n3 = 151;
                    break lookup;
                }
                case 69: {
                    n3 = 9;
                    break lookup;
                }
                case 70: {
                    n3 = 111;
                    break lookup;
                }
                case 71: {
                    n3 = 70;
                    break lookup;
                }
                case 72: {
                    n3 = 223;
                    break lookup;
                }
                case 73: {
                    n3 = 18;
                    break lookup;
                }
                case 74: {
                    n3 = 179;
                    break lookup;
                }
                case 75: {
                    n3 = 163;
                    break lookup;
                }
                case 76: {
                    n3 = 147;
                    break lookup;
                }
                case 77: {
                    n3 = 222;
                    break lookup;
                }
                case 78: {
                    n3 = 187;
                    break lookup;
                }
                case 79: {
                    n3 = 40;
                    break lookup;
                }
                case 80: {
                    n3 = 203;
                    break lookup;
                }
                case 81: {
                    n3 = 244;
                    break lookup;
                }
                case 82: {
                    n3 = 83;
                    break lookup;
                }
                case 83: {
                    n3 = 180;
                    break lookup;
                }
                case 84: {
                    n3 = 124;
                    break lookup;
                }
                case 85: {
                    n3 = 175;
                    break lookup;
                }
                case 86: {
                    n3 = 48;
                    break lookup;
                }
                case 87: {
                    n3 = 6;
                    break lookup;
                }
                case 88: {
                    n3 = 135;
                    break lookup;
                }
                case 89: {
                    n3 = 100;
                    break lookup;
                }
                case 90: {
                    n3 = 103;
                    break lookup;
                }
                case 91: {
                    n3 = 25;
                    break lookup;
                }
                case 92: {
                    n3 = 235;
                    break lookup;
                }
                case 93: {
                    n3 = 136;
                    break lookup;
                }
                case 94: {
                    n3 = 16;
                    break lookup;
                }
                case 95: {
                    n3 = 156;
                    break lookup;
                }
                case 96: {
                    n3 = 90;
                    break lookup;
                }
                case 97: {
                    n3 = 231;
                    break lookup;
                }
                case 98: {
                    n3 = 2;
                    break lookup;
                }
                case 99: {
                    n3 = 10;
                    break lookup;
                }
                case 100: {
                    n3 = 131;
                    break lookup;
                }
                case 101: {
                    n3 = 157;
                    break lookup;
                }
                case 102: {
                    n3 = 139;
                    break lookup;
                }
                case 103: {
                    n3 = 230;
                    break lookup;
                }
                case 104: {
                    n3 = 162;
                    break lookup;
                }
                case 105: {
                    n3 = 55;
                    break lookup;
                }
                case 106: {
                    n3 = 87;
                    break lookup;
                }
                case 107: {
                    n3 = 77;
                    break lookup;
                }
                case 108: {
                    n3 = 93;
                    break lookup;
                }
                case 109: {
                    n3 = 88;
                    break lookup;
                }
                case 110: {
                    n3 = 43;
                    break lookup;
                }
                case 111: {
                    n3 = 160;
                    break lookup;
                }
                case 112: {
                    n3 = 66;
                    break lookup;
                }
                case 113: {
                    n3 = 155;
                    break lookup;
                }
                case 114: {
                    n3 = 78;
                    break lookup;
                }
                case 115: {
                    n3 = 49;
                    break lookup;
                }
                case 116: {
                    n3 = 91;
                    break lookup;
                }
                case 117: {
                    n3 = 238;
                    break lookup;
                }
                case 118: {
                    n3 = 207;
                    break lookup;
                }
                case 119: {
                    n3 = 39;
                    break lookup;
                }
                case 120: {
                    n3 = 95;
                    break lookup;
                }
                case 121: {
                    n3 = 53;
                    break lookup;
                }
                case 122: {
                    n3 = 19;
                    break lookup;
                }
                case 123: {
                    n3 = 172;
                    break lookup;
                }
                case 124: {
                    n3 = 202;
                    break lookup;
                }
                case 125: {
                    n3 = 158;
                    break lookup;
                }
                case 126: {
                    n3 = 61;
                    break lookup;
                }
                case 127: {
                    n3 = 200;
                    break lookup;
                }
                case 128: {
                    n3 = 129;
                    break lookup;
                }
                case 129: {
                    n3 = 249;
                    break lookup;
                }
                case 130: {
                    n3 = 165;
                    break lookup;
                }
                case 131: {
                    n3 = 119;
                    break lookup;
                }
                case 132: {
                    n3 = 14;
                    break lookup;
                }
                case 133: {
                    n3 = 123;
                    break lookup;
                }
                case 134: {
                    n3 = 28;
                    break lookup;
                }
                case 135: {
                    n3 = 248;
                    break lookup;
                }
                case 136: {
                    n3 = 150;
                    break lookup;
                }
                case 137: {
                    n3 = 121;
                    break lookup;
                }
                case 138: {
                    n3 = 253;
                    break lookup;
                }
                case 139: {
                    n3 = 122;
                    break lookup;
                }
                case 140: {
                    n3 = 38;
                    break lookup;
                }
                case 141: {
                    n3 = 225;
                    break lookup;
                }
                case 142: {
                    n3 = 153;
                    break lookup;
                }
                case 143: {
                    n3 = 130;
                    break lookup;
                }
                case 144: {
                    n3 = 190;
                    break lookup;
                }
                case 145: {
                    n3 = 47;
                    break lookup;
                }
                case 146: {
                    n3 = 233;
                    break lookup;
                }
                case 147: {
                    n3 = 201;
                    break lookup;
                }
                case 148: {
                    n3 = 76;
                    break lookup;
                }
                case 149: {
                    n3 = 220;
                    break lookup;
                }
                case 150: {
                    n3 = 8;
                    break lookup;
                }
                case 151: {
                    n3 = 27;
                    break lookup;
                }
                case 152: {
                    n3 = 213;
                    break lookup;
                }
                case 153: {
                    n3 = 167;
                    break lookup;
                }
                case 154: {
                    n3 = 21;
                    break lookup;
                }
                case 155: {
                    n3 = 234;
                    break lookup;
                }
                case 156: {
                    n3 = 199;
                    break lookup;
                }
                case 157: {
                    n3 = 237;
                    break lookup;
                }
                case 158: {
                    n3 = 54;
                    break lookup;
                }
                case 159: {
                    n3 = 109;
                    break lookup;
                }
                case 160: {
                    n3 = 164;
                    break lookup;
                }
                case 161: {
                    n3 = 161;
                    break lookup;
                }
                case 162: {
                    n3 = 72;
                    break lookup;
                }
                case 163: {
                    n3 = 108;
                    break lookup;
                }
                case 164: {
                    n3 = 215;
                    break lookup;
                }
                case 165: {
                    n3 = 195;
                    break lookup;
                }
                case 166: {
                    n3 = 125;
                    break lookup;
                }
                case 167: {
                    n3 = 145;
                    break lookup;
                }
                case 168: {
                    n3 = 13;
                    break lookup;
                }
                case 169: {
                    n3 = 128;
                    break lookup;
                }
                case 170: {
                    n3 = 133;
                    break lookup;
                }
                case 171: {
                    n3 = 224;
                    break lookup;
                }
                case 172: {
                    n3 = 45;
                    break lookup;
                }
                case 173: {
                    n3 = 80;
                    break lookup;
                }
                case 174: {
                    n3 = 34;
                    break lookup;
                }
                case 175: {
                    n3 = 178;
                    break lookup;
                }
                case 176: {
                    n3 = 5;
                    break lookup;
                }
                case 177: {
                    n3 = 127;
                    break lookup;
                }
                case 178: {
                    n3 = 120;
                    break lookup;
                }
                case 179: {
                    n3 = 75;
                    break lookup;
                }
                case 180: {
                    n3 = 148;
                    break lookup;
                }
                case 181: {
                    n3 = 73;
                    break lookup;
                }
                case 182: {
                    n3 = 252;
                    break lookup;
                }
                case 183: {
                    n3 = 193;
                    break lookup;
                }
                case 184: {
                    n3 = 60;
                    break lookup;
                }
                case 185: {
                    n3 = 216;
                    break lookup;
                }
                case 186: {
                    n3 = 41;
                    break lookup;
                }
                case 187: {
                    n3 = 20;
                    break lookup;
                }
                case 188: {
                    n3 = 174;
                    break lookup;
                }
                case 189: {
                    n3 = 110;
                    break lookup;
                }
                case 190: {
                    n3 = 114;
                    break lookup;
                }
                case 191: {
                    n3 = 30;
                    break lookup;
                }
                case 192: {
                    n3 = 37;
                    break lookup;
                }
                case 193: {
                    n3 = 71;
                    break lookup;
                }
                case 194: {
                    n3 = 254;
                    break lookup;
                }
                case 195: {
                    n3 = 118;
                    break lookup;
                }
                case 196: {
                    n3 = 46;
                    break lookup;
                }
                case 197: {
                    n3 = 24;
                    break lookup;
                }
                case 198: {
                    n3 = 101;
                    break lookup;
                }
                case 199: {
                    n3 = 173;
                    break lookup;
                }
                case 200: {
                    n3 = 198;
                    break lookup;
                }
                case 201: {
                    n3 = 168;
                    break lookup;
                }
                case 202: {
                    n3 = 246;
                    break lookup;
                }
                case 203: {
                    n3 = 181;
                    break lookup;
                }
                case 204: {
                    n3 = 152;
                    break lookup;
                }
                case 205: {
                    n3 = 251;
                    break lookup;
                }
                case 206: {
                    n3 = 106;
                    break lookup;
                }
                case 207: {
                    n3 = 63;
                    break lookup;
                }
                case 208: {
                    n3 = 65;
                    break lookup;
                }
                case 209: {
                    n3 = 7;
                    break lookup;
                }
                case 210: {
                    n3 = 102;
                    break lookup;
                }
                case 211: {
                    n3 = 171;
                    break lookup;
                }
                case 212: {
                    n3 = 85;
                    break lookup;
                }
                case 213: {
                    n3 = 247;
                    break lookup;
                }
                case 214: {
                    n3 = 250;
                    break lookup;
                }
                case 215: {
                    n3 = 64;
                    break lookup;
                }
                case 216: {
                    n3 = 23;
                    break lookup;
                }
                case 217: {
                    n3 = 138;
                    break lookup;
                }
                case 218: {
                    n3 = 170;
                    break lookup;
                }
                case 219: {
                    n3 = 240;
                    break lookup;
                }
                case 220: {
                    n3 = 144;
                    break lookup;
                }
                case 221: {
                    n3 = 189;
                    break lookup;
                }
                case 222: {
                    n3 = 146;
                    break lookup;
                }
                case 223: {
                    n3 = 22;
                    break lookup;
                }
                case 224: {
                    n3 = 94;
                    break lookup;
                }
                case 225: {
                    n3 = 29;
                    break lookup;
                }
                case 226: {
                    n3 = 154;
                    break lookup;
                }
                case 227: {
                    n3 = 0;
                    break lookup;
                }
                case 228: {
                    n3 = 211;
                    break lookup;
                }
                case 229: {
                    n3 = 81;
                    break lookup;
                }
                case 230: {
                    n3 = 192;
                    break lookup;
                }
                case 231: {
                    n3 = 68;
                    break lookup;
                }
                case 232: {
                    n3 = 82;
                    break lookup;
                }
                case 233: {
                    n3 = 97;
                    break lookup;
                }
                case 234: {
                    n3 = 191;
                    break lookup;
                }
                case 235: {
                    n3 = 52;
                    break lookup;
                }
                case 236: {
                    n3 = 134;
                    break lookup;
                }
                case 237: {
                    n3 = 186;
                    break lookup;
                }
                case 238: {
                    n3 = 183;
                    break lookup;
                }
                case 239: {
                    n3 = 35;
                    break lookup;
                }
                case 240: {
                    n3 = 96;
                    break lookup;
                }
                case 241: {
                    n3 = 4;
                    break lookup;
                }
                case 242: {
                    n3 = 245;
                    break lookup;
                }
                case 243: {
                    n3 = 221;
                    break lookup;
                }
                case 244: {
                    n3 = 227;
                    break lookup;
                }
                case 245: {
                    n3 = 149;
                    break lookup;
                }
                case 246: {
                    n3 = 1;
                    break lookup;
                }
                case 247: {
                    n3 = 232;
                    break lookup;
                }
                case 248: {
                    n3 = 255;
                    break lookup;
                }
                case 249: {
                    n3 = 15;
                    break lookup;
                }
                case 250: {
                    n3 = 159;
                    break lookup;
                }
                case 251: {
                    n3 = 141;
                    break lookup;
                }
                case 252: {
                    n3 = 236;
                    break lookup;
                }
                case 253: {
                    n3 = 12;
                    break lookup;
                }
                case 254: {
                    n3 = 226;
                    break lookup;
                }
                default: {
                    n3 = 26;
                    break;
                }
                }
            }
            final int n4 = n3;
            int n5 = (n2 & 0xFF) - n4;
            if (n5 < 0) {
                n5 += 256;
            }
            int n6 = ((n2 & 0xFFFF) >>> 8) - n4;
            if (n6 < 0) {
                n6 += 256;
            }
            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] ^= n5;
                    n5 = ((chars[i] ^ (n5 << 5 | n5 >>> 3)) & 0xFF);
                }
                else {
                    chars[i] ^= n6;
                    n6 = ((chars[i] ^ (n6 << 5 | n6 >>> 3)) & 0xFF);
                }
            }
            CountdownTask.cache[index] = new String(chars).intern();
        }
        return CountdownTask.cache[index];
    }

    // Unpacks the scrambled strings: each packed text holds parts whose length is
    // given by the character before them, and every part is xored with a 7-char key.
    static {
        String[] strings = new String[16];
        int count = 0;
        String sequence = "";
        int sequenceLength = "".length();
        char partLength = '\u0003';
        int offset = -1;
        boolean lastSequence = false;
        while (true) {
            offset++;
            String part = sequence.substring(offset, offset + partLength);
            char[] chars = part.toCharArray();
            int index = 0;
            do {
                int key;
                switch (index % 7) {
                    case 0:
                        key = 37;
                        break;
                    case 1:
                        key = 100;
                        break;
                    case 2:
                        key = 124;
                        break;
                    case 3:
                        key = 83;
                        break;
                    case 4:
                        key = 109;
                        break;
                    case 5:
                        key = 76;
                        break;
                    default:
                        key = 30;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            offset += partLength;
            if (offset < sequenceLength) {
                partLength = sequence.charAt(offset);
                continue;
            }
            if (lastSequence) {
                break;
            }
            sequence = "";
            sequenceLength = "".length();
            partLength = '\u0010';
            offset = -1;
            lastSequence = true;
        }
        encrypted = strings;
        cache = new String[16];
    }
}
