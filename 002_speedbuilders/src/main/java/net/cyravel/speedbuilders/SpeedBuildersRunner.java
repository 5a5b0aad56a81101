package net.cyravel.speedbuilders;

import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;

class SpeedBuildersRunner extends BukkitRunnable {
    final ArenaManager2 game;
    private final Arena arena;

    SpeedBuildersRunner( ArenaManager2 game, Arena arena) {
        this.game = game;
        this.arena = arena;
    }

    public void run() {
        this.arena.setTime(this.arena.getTime() - 0.1F);
        String limit = String.format(Locale.UK,decodeString(2123,-22961), this.arena.getTime());
        this.arena.setTime(Float.parseFloat( limit));
        if (this.arena.getTime() <= 0) {
            cancel();
            for (String current : this.arena.getPlayers()) {
                if (this.arena.getPlayerPlots().containsKey(Bukkit.getPlayer(current).getName())) {
                    Bukkit.getPlayer(current).getInventory().setArmorContents(null);
                    Bukkit.getPlayer(current).getInventory().clear();
                    Bukkit.getPlayer(current).setExp(0);
                    Bukkit.getPlayer(current).setFireTicks(0);
                    Bukkit.getPlayer(current).setFoodLevel(20);
                    Bukkit.getPlayer(current).setGameMode(GameMode.SPECTATOR);
                    Bukkit.getPlayer(current).setHealth(20);
                    Bukkit.getPlayer(current).setLevel(0);
                    Bukkit.getPlayer(current).setAllowFlight(true);
                    Bukkit.getPlayer(current).setFlying(true);
                    Player player = Bukkit.getPlayer(current);
                    for (PotionEffect active : player.getActivePotionEffects()) {
                        Bukkit.getPlayer(current).removePotionEffect(active.getType());
                    }
                }
                this.game.plugin.getGameManager().getEffects().sendActionBar(Bukkit.getPlayer(current),new StringBuilder(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(2115,-21085)))).append(decodeString(2122,27817)).append( Messages.get(decodeString(2112,-20214))).toString());
                this.game.plugin.getGameManager().getEffects().spawnParticle(Bukkit.getPlayer(current),Bukkit.getPlayer(current).getLocation(),0.0F,0.0F,0.0F,1.0F,1);
                this.game.plugin.getGameManager().getEffects().sendTitle(Bukkit.getPlayer(current),10, 15, 10,"",ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(2116,-13418))));
                Bukkit.getPlayer(current).playSound(Bukkit.getPlayer(current).getLocation(), decodeString(2118,26772), 0.85f, 1.0f);
                Bukkit.getPlayer(current).playSound(Bukkit.getPlayer(current).getLocation(), decodeString(2142,-19546), 0.85f, 1.0f);
            }

            this.game.onTimeUp(this.arena.getName());
        } else {

            StringBuilder bar = new StringBuilder(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(2115,-21085))) + " ");

            int barLength = 24;
            double progress = ( barLength * ( this.arena.getTime() /  ( this.game.plugin.getConfigManager().getConfig(decodeString(2114,23374)).getInt( decodeString(2119,-25752)+this.arena.getName()+decodeString(2127,17628))  -  (this.arena.getTimeReduction()) ))) ;
            double remains = ( barLength - progress );
            for (int i = 0; i < progress; i++) {
                bar.append(ChatColor.translateAlternateColorCodes('&', decodeString(2124,16437)));
            }
            for (int i = 0; i < remains; i++) {
                bar.append(ChatColor.translateAlternateColorCodes('&', decodeString(2121,1870)));
            }
            bar.append(ChatColor.translateAlternateColorCodes('&', decodeString(2117,-1672) + this.arena.getTime() + " " + Messages.get(decodeString(2112,-20214))));
            for (String current : this.arena.getPlayers()) {
                this.game.plugin.getGameManager().getEffects().sendActionBar(Bukkit.getPlayer(current), bar.toString());

            }

            // Title and sound on each of the last five whole seconds, higher pitch as time runs out
            if (Math.floor(this.arena.getTime()) == this.arena.getTime()) {
                if (this.arena.getTime() == 5.0F) {
                    for (String current : this.arena.getPlayers()) {
                        this.game.plugin.getGameManager().getEffects().sendTitle(Bukkit.getPlayer(current),0,40,0,"",ChatColor.translateAlternateColorCodes('&',decodeString(2113,24415)+String.format(Locale.UK,decodeString(2126,6605), this.arena.getTime())));
                        Bukkit.getPlayer(current).playSound(Bukkit.getPlayer(current).getLocation(), decodeString(2125,-15521), 1.0f, 0.45f);
                        Bukkit.getPlayer(current).playSound(Bukkit.getPlayer(current).getLocation(), decodeString(2120,-32140), 1.0f, 0.45f);
                    }
                } else if (this.arena.getTime() == 4.0F) {
                    for (String current : this.arena.getPlayers()) {
                        this.game.plugin.getGameManager().getEffects().sendTitle(Bukkit.getPlayer(current),0,40,0,"",ChatColor.translateAlternateColorCodes('&',decodeString(2113,24415)+String.format(Locale.UK,decodeString(2126,6605), this.arena.getTime())));
                        Bukkit.getPlayer(current).playSound(Bukkit.getPlayer(current).getLocation(), decodeString(2125,-15521), 1.0f, 0.65f);
                        Bukkit.getPlayer(current).playSound(Bukkit.getPlayer(current).getLocation(), decodeString(2120,-32140), 1.0f, 0.65f);
                    }
                } else if (this.arena.getTime() == 3.0F) {
                    for (String current : this.arena.getPlayers()) {
                        this.game.plugin.getGameManager().getEffects().sendTitle(Bukkit.getPlayer(current),0,40,0,"",ChatColor.translateAlternateColorCodes('&',decodeString(2113,24415)+String.format(Locale.UK,decodeString(2126,6605), this.arena.getTime())));
                        Bukkit.getPlayer(current).playSound(Bukkit.getPlayer(current).getLocation(), decodeString(2125,-15521), 1.0f, 0.8f);
                        Bukkit.getPlayer(current).playSound(Bukkit.getPlayer(current).getLocation(), decodeString(2120,-32140), 1.0f, 0.8f);
                    }
                } else if (this.arena.getTime() == 2.0F) {
                    for (String current : this.arena.getPlayers()) {
                        this.game.plugin.getGameManager().getEffects().sendTitle(Bukkit.getPlayer(current),0,40,0,"",ChatColor.translateAlternateColorCodes('&',decodeString(2113,24415)+String.format(Locale.UK,decodeString(2126,6605), this.arena.getTime())));
                        Bukkit.getPlayer(current).playSound(Bukkit.getPlayer(current).getLocation(), decodeString(2125,-15521), 1.0f, 1.0f);
                        Bukkit.getPlayer(current).playSound(Bukkit.getPlayer(current).getLocation(), decodeString(2120,-32140), 1.0f, 1.0f);
                    }
                } else if (this.arena.getTime() == 1.0F) {
                    for (String current : this.arena.getPlayers()) {
                        this.game.plugin.getGameManager().getEffects().sendTitle(Bukkit.getPlayer(current),0,40,0,"",ChatColor.translateAlternateColorCodes('&',decodeString(2113,24415)+String.format(Locale.UK,decodeString(2126,6605), this.arena.getTime())));
                        Bukkit.getPlayer(current).playSound(Bukkit.getPlayer(current).getLocation(), decodeString(2125,-15521), 1.0f, 1.25f);
                        Bukkit.getPlayer(current).playSound(Bukkit.getPlayer(current).getLocation(), decodeString(2120,-32140), 1.0f, 1.25f);
                    }
                }
            }

        }

    }
    private static final String[] encodedStrings;

    private static final String[] decodedStrings;

    // Unpacks the length-prefixed, xor-masked string table
    static {
        String[] tokens = new String[17];
        int tIndex = 0;
        String packed = "";
        int packedLength = packed.length();
        char chunkLength = '\u0004';
        int position = -1;
        boolean secondPart = false;
        while (true) {
            position++;
            String chunk = packed.substring(position, position + chunkLength);
            char[] chars = chunk.toCharArray();
            int k = 0;
            do {
                int mask;
                switch (k % 7) {
                    case 0: mask = 94; break;
                    case 1: mask = 125; break;
                    case 2: mask = 110; break;
                    case 3: mask = 49; break;
                    case 4: mask = 25; break;
                    case 5: mask = 59; break;
                    default: mask = 87; break;
                }
                chars[k] = (char) (chars[k] ^ mask);
                k++;
            } while (k < chars.length);
            tokens[tIndex++] = new String(chars).intern();
            if ((position += chunkLength) < packedLength) {
                chunkLength = packed.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            packed = "";
            packedLength = packed.length();
            chunkLength = '\u0002';
            position = -1;
            secondPart = true;
        }
        encodedStrings = tokens;
        decodedStrings = new String[17];
    }

    // Decrypts an entry of the string table once and caches it
    private static String decodeString(int index, int key) {
        int idx = (index ^ 0x84e) & 0xffff;
        if (decodedStrings[idx] == null) {
            char[] chars = encodedStrings[idx].toCharArray();
            int base;
            switch (chars[0] & 0xff) {
                case 0: base = 107; break;
                case 1: base = 86; break;
                case 2: base = 143; break;
                case 3: base = 193; break;
                case 4: base = 173; break;
                case 5: base = 122; break;
                case 6: base = 77; break;
                case 7: base = 81; break;
                case 8: base = 185; break;
                case 9: base = 94; break;
                case 10: base = 104; break;
                case 11: base = 117; break;
                case 12: base = 105; break;
                case 13: base = 100; break;
                case 14: base = 160; break;
                case 15: base = 224; break;
                case 16: base = 225; break;
                case 17: base = 155; break;
                case 18: base = 240; break;
                case 19: base = 36; break;
                case 20: base = 200; break;
                case 21: base = 56; break;
                case 22: base = 7; break;
                case 23: base = 212; break;
                case 24: base = 80; break;
                case 25: base = 108; break;
                case 26: base = 207; break;
                case 27: base = 40; break;
                case 28: base = 45; break;
                case 29: base = 10; break;
                case 30: base = 60; break;
                case 31: base = 85; break;
                case 32: base = 121; break;
                case 33: base = 87; break;
                case 34: base = 186; break;
                case 35: base = 163; break;
                case 36: base = 3; break;
                case 37: base = 41; break;
                case 38: base = 180; break;
                case 39: base = 126; break;
                case 40: base = 145; break;
                case 41: base = 62; break;
                case 42: base = 12; break;
                case 43: base = 84; break;
                case 44: base = 71; break;
                case 45: base = 137; break;
                case 46: base = 31; break;
                case 47: base = 136; break;
                case 48: base = 17; break;
                case 49: base = 123; break;
                case 50: base = 103; break;
                case 51: base = 194; break;
                case 52: base = 218; break;
                case 53: base = 140; break;
                case 54: base = 159; break;
                case 55: base = 246; break;
                case 56: base = 101; break;
                case 57: base = 203; break;
                case 58: base = 239; break;
                case 59: base = 164; break;
                case 60: base = 132; break;
                case 61: base = 99; break;
                case 62: base = 220; break;
                case 63: base = 83; break;
                case 64: base = 21; break;
                case 65: base = 134; break;
                case 66: base = 196; break;
                case 67: base = 102; break;
                case 68: base = 197; break;
                case 69: base = 33; break;
                case 70: base = 182; break;
                case 71: base = 172; break;
                case 72: base = 205; break;
                case 73: base = 118; break;
                case 74: base = 232; break;
                case 75: base = 209; break;
                case 76: base = 157; break;
                case 77: base = 190; break;
                case 78: base = 49; break;
                case 79: base = 201; break;
                case 80: base = 219; break;
                case 81: base = 244; break;
                case 82: base = 144; break;
                case 83: base = 162; break;
                case 84: base = 206; break;
                case 85: base = 114; break;
                case 86: base = 169; break;
                case 87: base = 199; break;
                case 88: base = 204; break;
                case 89: base = 124; break;
                case 90: base = 14; break;
                case 91: base = 72; break;
                case 92: base = 5; break;
                case 93: base = 6; break;
                case 94: base = 70; break;
                case 95: base = 11; break;
                case 96: base = 255; break;
                case 97: base = 125; break;
                case 98: base = 119; break;
                case 99: base = 221; break;
                case 100: base = 57; break;
                case 101: base = 142; break;
                case 102: base = 179; break;
                case 103: base = 229; break;
                case 104: base = 109; break;
                case 105: base = 213; break;
                case 106: base = 53; break;
                case 107: base = 1; break;
                case 108: base = 216; break;
                case 109: base = 46; break;
                case 110: base = 68; break;
                case 111: base = 254; break;
                case 112: base = 176; break;
                case 113: base = 61; break;
                case 114: base = 106; break;
                case 115: base = 127; break;
                case 116: base = 154; break;
                case 117: base = 37; break;
                case 118: base = 236; break;
                case 119: base = 234; break;
                case 120: base = 13; break;
                case 121: base = 129; break;
                case 122: base = 251; break;
                case 123: base = 178; break;
                case 124: base = 67; break;
                case 125: base = 98; break;
                case 126: base = 249; break;
                case 127: base = 187; break;
                case 128: base = 151; break;
                case 129: base = 32; break;
                case 130: base = 245; break;
                case 131: base = 192; break;
                case 132: base = 146; break;
                case 133: base = 210; break;
                case 134: base = 227; break;
                case 135: base = 150; break;
                case 136: base = 20; break;
                case 137: base = 0; break;
                case 138: base = 28; break;
                case 139: base = 161; break;
                case 140: base = 138; break;
                case 141: base = 9; break;
                case 142: base = 27; break;
                case 143: base = 188; break;
                case 144: base = 141; break;
                case 145: base = 223; break;
                case 146: base = 39; break;
                case 147: base = 252; break;
                case 148: base = 195; break;
                case 149: base = 111; break;
                case 150: base = 175; break;
                case 151: base = 88; break;
                case 152: base = 59; break;
                case 153: base = 222; break;
                case 154: base = 208; break;
                case 155: base = 54; break;
                case 156: base = 47; break;
                case 157: base = 93; break;
                case 158: base = 168; break;
                case 159: base = 22; break;
                case 160: base = 112; break;
                case 161: base = 38; break;
                case 162: base = 82; break;
                case 163: base = 235; break;
                case 164: base = 165; break;
                case 165: base = 202; break;
                case 166: base = 92; break;
                case 167: base = 79; break;
                case 168: base = 34; break;
                case 169: base = 147; break;
                case 170: base = 184; break;
                case 171: base = 211; break;
                case 172: base = 63; break;
                case 173: base = 73; break;
                case 174: base = 230; break;
                case 175: base = 233; break;
                case 176: base = 19; break;
                case 177: base = 139; break;
                case 178: base = 177; break;
                case 179: base = 42; break;
                case 180: base = 215; break;
                case 181: base = 16; break;
                case 182: base = 152; break;
                case 183: base = 166; break;
                case 184: base = 135; break;
                case 185: base = 25; break;
                case 186: base = 149; break;
                case 187: base = 171; break;
                case 188: base = 89; break;
                case 189: base = 237; break;
                case 190: base = 242; break;
                case 191: base = 78; break;
                case 192: base = 116; break;
                case 193: base = 238; break;
                case 194: base = 51; break;
                case 195: base = 226; break;
                case 196: base = 128; break;
                case 197: base = 50; break;
                case 198: base = 167; break;
                case 199: base = 174; break;
                case 200: base = 191; break;
                case 201: base = 58; break;
                case 202: base = 133; break;
                case 203: base = 115; break;
                case 204: base = 18; break;
                case 205: base = 15; break;
                case 206: base = 120; break;
                case 207: base = 217; break;
                case 208: base = 91; break;
                case 209: base = 153; break;
                case 210: base = 8; break;
                case 211: base = 131; break;
                case 212: base = 113; break;
                case 213: base = 75; break;
                case 214: base = 43; break;
                case 215: base = 241; break;
                case 216: base = 30; break;
                case 217: base = 44; break;
                case 218: base = 74; break;
                case 219: base = 26; break;
                case 220: base = 95; break;
                case 221: base = 181; break;
                case 222: base = 55; break;
                case 223: base = 247; break;
                case 224: base = 253; break;
                case 225: base = 214; break;
                case 226: base = 52; break;
                case 227: base = 189; break;
                case 228: base = 250; break;
                case 229: base = 64; break;
                case 230: base = 243; break;
                case 231: base = 231; break;
                case 232: base = 183; break;
                case 233: base = 170; break;
                case 234: base = 90; break;
                case 235: base = 96; break;
                case 236: base = 2; break;
                case 237: base = 4; break;
                case 238: base = 35; break;
                case 239: base = 76; break;
                case 240: base = 248; break;
                case 241: base = 65; break;
                case 242: base = 97; break;
                case 243: base = 48; break;
                case 244: base = 158; break;
                case 245: base = 66; break;
                case 246: base = 198; break;
                case 247: base = 228; break;
                case 248: base = 24; break;
                case 249: base = 69; break;
                case 250: base = 110; break;
                case 251: base = 130; break;
                case 252: base = 23; break;
                case 253: base = 148; break;
                case 254: base = 29; break;
                default: base = 156; break;
            }
            int low = (key & 0xff) - base;
            if (low < 0) {
                low += 256;
            }
            int high = ((key & 0xffff) >>> 8) - base;
            if (high < 0) {
                high += 256;
            }
            for (int c = 0; c < chars.length; c++) {
                if (c % 2 == 0) {
                    chars[c] = (char) (chars[c] ^ low);
                    low = ((low >>> 3 | low << 5) ^ chars[c]) & 0xff;
                } else {
                    chars[c] = (char) (chars[c] ^ high);
                    high = ((high >>> 3 | high << 5) ^ chars[c]) & 0xff;
                }
            }
            decodedStrings[idx] = new String(chars).intern();
        }
        return decodedStrings[idx];
    }

}
