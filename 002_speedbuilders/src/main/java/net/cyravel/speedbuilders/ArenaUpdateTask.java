/*
 * Runs as a repeating Bukkit task that, while GameManager2.initialized is false, resets every
 * online player, teleports each one to a location read from configuration, hands out a watch and
 * an optional book, and draws a per-player sidebar. When the online count reaches a configured
 * minimum it calls owner.game.start(). Each run that passes the initialized check then writes
 * owner.worldName into configuration and launches an AsyncUpdateTask wrapping this task. State is
 * shared through owner, notably the playerScoreboards map that keeps one sidebar per player name
 * across runs. Every config path and message key comes from decode, which builds strings from the
 * table filled in the static initializer and caches them.
 */
package net.cyravel.speedbuilders;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * The scheduler calls run on each execution. Everything it touches lives in owner, so this class
 * holds no game state of its own beyond the string tables.
 */
class ArenaUpdateTask extends BukkitRunnable {
    /**
     * Supplies the plugin and config access, the shared team scoreboard, the kit manager, the
     * per-player sidebar map, the current state text, the game object, maxPlayers and worldName.
     */
    final GameManager2 owner;

    /**
     * Static accessor for the owner of a given task. It reads the field directly, so passing null
     * throws a NullPointerException.
     */
    static GameManager2 getOwner(ArenaUpdateTask task) {
        return task.owner;
    }

    ArenaUpdateTask(GameManager2 owner) {
        this.owner = owner;
    }

    /**
     * All work is skipped once GameManager2.initialized is true, so this task only acts before a
     * game has been initialized.
     */
    public void run() {
        if (GameManager2.initialized) {
            return;
        }

        // With nobody online there is no player setup and no start check. The config write and
        // async launch at the end still happen.
        if (Bukkit.getOnlinePlayers().size() > 0) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                // Teleport only when the world and all three coordinates are configured
                if (this.owner.plugin.getConfigManager().getConfig(decode(2595, 24493)).contains(decode(2594, -21214))
                        && this.owner.plugin.getConfigManager().getConfig(decode(2595, 24493)).contains(decode(2598, 14977))
                        && this.owner.plugin.getConfigManager().getConfig(decode(2595, 24493)).contains(decode(2621, 11164))
                        && this.owner.plugin.getConfigManager().getConfig(decode(2595, 24493)).contains(decode(2599, -23724))) {
                    // The world comes from a string entry and X, Y and Z from double entries, all
                    // under the same config file and guarded by the contains checks above.
                    Location location = new Location(Bukkit.getWorld(this.owner.plugin.getConfigManager().getConfig(decode(2595, 24493)).getString(decode(2594, -21214))), this.owner.plugin.getConfigManager().getConfig(decode(2595, 24493)).getDouble(decode(2598, 14977)), this.owner.plugin.getConfigManager().getConfig(decode(2595, 24493)).getDouble(decode(2621, 11164)), this.owner.plugin.getConfigManager().getConfig(decode(2595, 24493)).getDouble(decode(2599, -23724)));
                    // Pitch and yaw are stored as doubles and narrowed to float, and they are
                    // applied after construction because the constructor used takes only world and
                    // coordinates.
                    location.setPitch((float) this.owner.plugin.getConfigManager().getConfig(decode(2595, 24493)).getDouble(decode(2615, 4602)));
                    location.setYaw((float) this.owner.plugin.getConfigManager().getConfig(decode(2595, 24493)).getDouble(decode(2602, 8426)));
                    player.teleport(location);
                } else {
                    // Shown only when one of the four location entries is missing. Two messages
                    // are joined and then '&' colour codes are translated.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(2613, 6198)) + Messages.get(decode(2614, -29559))));
                }

                // Joins the player to a team on owner's shared scoreboard, which is separate from
                // the per-player sidebar scoreboards built below.
                this.owner.scoreboard.getTeam(decode(2605, 29466)).addPlayer(player);
                // The kit name assigned here is read back by kitManager.getKit for the bottom
                // sidebar line.
                this.owner.kitManager.setKit(player, decode(2608, 15679));
                // Armor and inventory are wiped before the watch and book are placed, so those two
                // items end up as the only contents.
                player.getInventory().setArmorContents(null);
                player.getInventory().clear();
                player.setAllowFlight(false);
                player.setExp(0.0F);
                player.setFireTicks(0);
                player.setFlying(false);
                player.setFoodLevel(20);
                // The configured name is upper-cased before GameMode.valueOf, so "adventure"
                // becomes ADVENTURE. A name matching no GameMode constant makes valueOf throw
                // IllegalArgumentException.
                player.setGameMode(GameMode.valueOf(this.owner.plugin.getConfigManager().getConfig(decode(2600, 22683)).getString(decode(2592, 25191)).toUpperCase()));
                player.setHealth(20.0D);
                player.setLevel(0);

                // Each active effect is removed by its type, leaving the player with no potion
                // effects.
                for (PotionEffect effect : player.getActivePotionEffects()) {
                    player.removePotionEffect(effect.getType());
                }

                // The watch is given on every run, while the book depends on a boolean config
                // entry.
                ItemStack watch = new ItemStack(Material.WATCH);
                ItemMeta watchMeta = watch.getItemMeta();
                watchMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(2618, -25706))));
                watch.setItemMeta(watchMeta);
                if (this.owner.plugin.getConfigManager().getConfig(decode(2600, 22683)).getBoolean(decode(2593, 11444))) {
                    ItemStack book = new ItemStack(Material.BOOK);
                    ItemMeta bookMeta = book.getItemMeta();
                    bookMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(2603, -8125))));
                    book.setItemMeta(bookMeta);
                    // Slot numbers in config are 1-based, so a configured 9 lands in inventory
                    // index 8. The book goes in before the watch, so if both entries name the same
                    // slot, the watch replaces the book.
                    player.getInventory().setItem(this.owner.plugin.getConfigManager().getConfig(decode(2600, 22683)).getInt(decode(2609, -9899)) - 1, book);
                }

                player.getInventory().setItem(this.owner.plugin.getConfigManager().getConfig(decode(2600, 22683)).getInt(decode(2607, 17940)) - 1, watch);
                // Pushes the rebuilt inventory to the client after all slot changes.
                player.updateInventory();

                // A sidebar scoreboard is cached per player name. The first run creates and stores
                // one, and later runs rebuild its lines in place.
                if (this.owner.playerScoreboards.get(player.getName()) != null) {
                    Scoreboard scoreboard = this.owner.playerScoreboards.get(player.getName());
                    Objective objective = scoreboard.getObjective(decode(2617, 31196));
                    // Every existing entry is reset first because line text changes between runs,
                    // such as the player count. Without this, old lines would remain beside the
                    // new ones.
                    for (String entry : scoreboard.getEntries()) {
                        scoreboard.resetScores(entry);
                    }

                    // owner.state holds colour-translated text, so it is compared against
                    // translated messages. If it matches neither of the two, the title from the
                    // previous run stays as it was.
                    if (this.owner.state.equals(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(2620, 116))))) {
                        objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(2612, 10183))));
                    }
                    if (this.owner.state.equals(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(2616, -12256))))) {
                        // A placeholder in the title message is replaced through replaceAll with
                        // the game's current time formatted by game.formatTime.
                        objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(2597, 21629)).replaceAll(decode(2596, 209), this.owner.game.formatTime(this.owner.game.getTime()))));
                    }

                    // Scores run from 6 down to 1, and the sidebar lists higher scores first, so
                    // this line shows at the top. Each text goes through owner.splitTeamEntry with
                    // this scoreboard, and the string it returns is the entry that holds the
                    // score.
                    objective.getScore(this.owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', decode(2623, 8380)), scoreboard)).setScore(6);
                    objective.getScore(this.owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(2601, -30854))), scoreboard)).setScore(5);
                    // Built from the online player count and owner.maxPlayers, so this line's text
                    // changes as players join or leave.
                    objective.getScore(this.owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Bukkit.getOnlinePlayers().size() + "" + this.owner.maxPlayers), scoreboard)).setScore(4);
                    objective.getScore(this.owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', decode(2610, -19709)), scoreboard)).setScore(3);
                    objective.getScore(this.owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(2606, -27921))), scoreboard)).setScore(2);
                    // The kit name is appended to the message key before the Messages lookup, and
                    // the result becomes the bottom line.
                    objective.getScore(this.owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(2604, -5841) + this.owner.kitManager.getKit(player))), scoreboard)).setScore(1);
                    // Reapplies the cached scoreboard so the client shows the rebuilt lines.
                    player.setScoreboard(scoreboard);
                } else {
                    // A fresh scoreboard from the manager, used only for players who have no
                    // cached entry yet.
                    Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
                    // Registered under the same objective name that the cached branch later
                    // fetches with getObjective, which is how that branch finds it on later runs.
                    Objective objective = scoreboard.registerNewObjective(decode(2617, 31196), decode(2619, -8795));
                    if (this.owner.state.equals(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(2620, 116))))) {
                        objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(2612, 10183))));
                    }
                    if (this.owner.state.equals(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(2616, -12256))))) {
                        objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(2597, 21629)).replaceAll(decode(2596, 209), this.owner.game.formatTime(this.owner.game.getTime()))));
                    }

                    // The display slot is set only here on creation. The cached branch leaves the
                    // slot untouched and relies on it staying in the sidebar.
                    objective.setDisplaySlot(DisplaySlot.SIDEBAR);
                    objective.getScore(this.owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', decode(2623, 8380)), scoreboard)).setScore(6);
                    objective.getScore(this.owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(2601, -30854))), scoreboard)).setScore(5);
                    objective.getScore(this.owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Bukkit.getOnlinePlayers().size() + "" + this.owner.maxPlayers), scoreboard)).setScore(4);
                    objective.getScore(this.owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', decode(2610, -19709)), scoreboard)).setScore(3);
                    objective.getScore(this.owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(2606, -27921))), scoreboard)).setScore(2);
                    objective.getScore(this.owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(2604, -5841) + this.owner.kitManager.getKit(player))), scoreboard)).setScore(1);
                    player.setScoreboard(scoreboard);
                    // Stored under the player's name so the next run takes the reuse branch
                    // instead of creating another scoreboard.
                    this.owner.playerScoreboards.put(player.getName(), scoreboard);
                }
            }

            // Re-read from config on every run, so a changed threshold applies on the next
            // execution.
            int requiredPlayers = this.owner.plugin.getConfigManager().getConfig(decode(2600, 22683)).getInt(decode(2622, -6035));
            // With a threshold of 4, the game starts on the first run where 4 or more players are
            // online. Because this sits inside the online check, a threshold of 0 still needs at
            // least one player.
            if (Bukkit.getOnlinePlayers().size() >= requiredPlayers) {
                // Called on every run that meets the threshold for as long as
                // GameManager2.initialized stays false.
                this.owner.game.start();
            }
        }

        // Records owner.worldName under a key in the same config file that holds the teleport
        // location.
        this.owner.plugin.getConfigManager().getConfig(decode(2595, 24493)).set(decode(2611, 173), this.owner.worldName);
        // A new AsyncUpdateTask wrapping this task is created and run off the main thread on every
        // run that gets past the initialized check.
        new AsyncUpdateTask(this).runTaskAsynchronously(this.owner.plugin);
    }

    /**
     * The table filled by the static initializer, indexed by the slot computed in decode.
     */
    private static final String[] encodedStrings;
    /**
     * Decoded results by slot. A null entry means that slot has not been decoded yet.
     */
    private static final String[] decodedCache;

    static {
        // Thirty-two entries, matching decodedCache and the slot range that decode's ids produce.
        String[] strings = new String[32];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        // The first chunk length is given directly as the value of '\r', which is 13. Later
        // lengths are read from the data itself.
        int chunkLength = '\r';
        // Starts at -1 because the increment at the top of the loop moves onto the first
        // character, or past a length character on later passes.
        int position = -1;
        boolean secondPart = false;
        // The data holds length-prefixed chunks, each XOR-masked with a 7-byte cycle
        while (true) {
            position++;
            // Copies one chunk, chunkLength characters long, starting just after its length
            // character.
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int key;
                // Chooses the mask from a fixed cycle of seven values by the character's position
                // within the chunk, so index 7 uses the same mask as index 0.
                switch (index % 7) {
                    case 0:
                        key = 122;
                        break;
                    case 1:
                        key = 58;
                        break;
                    case 2:
                        key = 69;
                        break;
                    case 3:
                        key = 64;
                        break;
                    case 4:
                        key = 98;
                        break;
                    case 5:
                        key = 117;
                        break;
                    default:
                        key = 19;
                        break;
                }
                chars[index] ^= key;
                index++;
            } while (index < chars.length);
            // Each unmasked chunk becomes the next table entry, in order of appearance.
            strings[count++] = new String(chars).intern();

            // Moves to the character after the chunk. If it is still inside the data, that
            // character is the next chunk's length.
            position += chunkLength;
            if (position < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            // Once the first block is used up, the loop switches to the second block with the same
            // starting state, and it stops after the second block ends.
            if (secondPart) {
                break;
            }
            data = "";
            dataLength = "".length();
            chunkLength = '\r';
            position = -1;
            secondPart = true;
        }
        encodedStrings = strings;
        decodedCache = new String[32];
    }

    // Decodes an obfuscated string constant once and caches the result
    private static String decode(int id, int seed) {
        // Maps an id to a table index by XOR with 0xa27. The ids used in this class run from 2592
        // to 2623, giving 0 to 31: 2599 gives 0 and 2592 gives 7.
        int slot = (id ^ 0xa27) & 0xffff;
        // Only the first call for a slot decodes, and later calls return the cached string
        // whatever seed they pass. Each id in this class is always paired with the same seed.
        if (ArenaUpdateTask.decodedCache[slot] == null) {
            char[] chars = encodedStrings[slot].toCharArray();
            int key;
            // The low byte of the first encoded character picks one of 256 table values, and that
            // value is subtracted from both seed bytes below.
            switch (chars[0] & 0xff) {
                case 0: key = 74; break;
                case 1: key = 237; break;
                case 2: key = 95; break;
                case 3: key = 253; break;
                case 4: key = 61; break;
                case 5: key = 187; break;
                case 6: key = 59; break;
                case 7: key = 230; break;
                case 8: key = 242; break;
                case 9: key = 156; break;
                case 10: key = 21; break;
                case 11: key = 227; break;
                case 12: key = 71; break;
                case 13: key = 216; break;
                case 14: key = 42; break;
                case 15: key = 194; break;
                case 16: key = 101; break;
                case 17: key = 121; break;
                case 18: key = 77; break;
                case 19: key = 255; break;
                case 20: key = 105; break;
                case 21: key = 241; break;
                case 22: key = 172; break;
                case 23: key = 199; break;
                case 24: key = 23; break;
                case 25: key = 70; break;
                case 26: key = 135; break;
                case 27: key = 1; break;
                case 28: key = 138; break;
                case 29: key = 125; break;
                case 30: key = 181; break;
                case 31: key = 167; break;
                case 32: key = 17; break;
                case 33: key = 14; break;
                case 34: key = 195; break;
                case 35: key = 161; break;
                case 36: key = 53; break;
                case 37: key = 88; break;
                case 38: key = 171; break;
                case 39: key = 99; break;
                case 40: key = 247; break;
                case 41: key = 19; break;
                case 42: key = 245; break;
                case 43: key = 131; break;
                case 44: key = 26; break;
                case 45: key = 177; break;
                case 46: key = 222; break;
                case 47: key = 205; break;
                case 48: key = 27; break;
                case 49: key = 226; break;
                case 50: key = 56; break;
                case 51: key = 37; break;
                case 52: key = 7; break;
                case 53: key = 251; break;
                case 54: key = 200; break;
                case 55: key = 29; break;
                case 56: key = 55; break;
                case 57: key = 43; break;
                case 58: key = 30; break;
                case 59: key = 98; break;
                case 60: key = 120; break;
                case 61: key = 153; break;
                case 62: key = 203; break;
                case 63: key = 126; break;
                case 64: key = 190; break;
                case 65: key = 186; break;
                case 66: key = 136; break;
                case 67: key = 239; break;
                case 68: key = 144; break;
                case 69: key = 28; break;
                case 70: key = 217; break;
                case 71: key = 206; break;
                case 72: key = 213; break;
                case 73: key = 129; break;
                case 74: key = 179; break;
                case 75: key = 232; break;
                case 76: key = 124; break;
                case 77: key = 137; break;
                case 78: key = 81; break;
                case 79: key = 92; break;
                case 80: key = 87; break;
                case 81: key = 219; break;
                case 82: key = 109; break;
                case 83: key = 234; break;
                case 84: key = 54; break;
                case 85: key = 15; break;
                case 86: key = 112; break;
                case 87: key = 16; break;
                case 88: key = 49; break;
                case 89: key = 91; break;
                case 90: key = 8; break;
                case 91: key = 150; break;
                case 92: key = 249; break;
                case 93: key = 12; break;
                case 94: key = 113; break;
                case 95: key = 130; break;
                case 96: key = 118; break;
                case 97: key = 79; break;
                case 98: key = 191; break;
                case 99: key = 132; break;
                case 100: key = 201; break;
                case 101: key = 94; break;
                case 102: key = 215; break;
                case 103: key = 204; break;
                case 104: key = 183; break;
                case 105: key = 175; break;
                case 106: key = 157; break;
                case 107: key = 75; break;
                case 108: key = 64; break;
                case 109: key = 178; break;
                case 110: key = 238; break;
                case 111: key = 40; break;
                case 112: key = 78; break;
                case 113: key = 66; break;
                case 114: key = 82; break;
                case 115: key = 31; break;
                case 116: key = 25; break;
                case 117: key = 225; break;
                case 118: key = 147; break;
                case 119: key = 248; break;
                case 120: key = 141; break;
                case 121: key = 193; break;
                case 122: key = 20; break;
                case 123: key = 154; break;
                case 124: key = 67; break;
                case 125: key = 13; break;
                case 126: key = 229; break;
                case 127: key = 52; break;
                case 128: key = 60; break;
                case 129: key = 48; break;
                case 130: key = 24; break;
                case 131: key = 180; break;
                case 132: key = 11; break;
                case 133: key = 107; break;
                case 134: key = 170; break;
                case 135: key = 176; break;
                case 136: key = 158; break;
                case 137: key = 163; break;
                case 138: key = 146; break;
                case 139: key = 5; break;
                case 140: key = 123; break;
                case 141: key = 103; break;
                case 142: key = 212; break;
                case 143: key = 202; break;
                case 144: key = 189; break;
                case 145: key = 50; break;
                case 146: key = 6; break;
                case 147: key = 3; break;
                case 148: key = 58; break;
                case 149: key = 182; break;
                case 150: key = 198; break;
                case 151: key = 155; break;
                case 152: key = 148; break;
                case 153: key = 116; break;
                case 154: key = 80; break;
                case 155: key = 73; break;
                case 156: key = 208; break;
                case 157: key = 133; break;
                case 158: key = 104; break;
                case 159: key = 143; break;
                case 160: key = 86; break;
                case 161: key = 197; break;
                case 162: key = 159; break;
                case 163: key = 160; break;
                case 164: key = 63; break;
                case 165: key = 142; break;
                case 166: key = 231; break;
                case 167: key = 252; break;
                case 168: key = 111; break;
                case 169: key = 162; break;
                case 170: key = 114; break;
                case 171: key = 45; break;
                case 172: key = 35; break;
                case 173: key = 127; break;
                case 174: key = 46; break;
                case 175: key = 85; break;
                case 176: key = 165; break;
                case 177: key = 250; break;
                case 178: key = 166; break;
                case 179: key = 89; break;
                case 180: key = 235; break;
                case 181: key = 196; break;
                case 182: key = 149; break;
                case 183: key = 119; break;
                case 184: key = 151; break;
                case 185: key = 18; break;
                case 186: key = 4; break;
                case 187: key = 51; break;
                case 188: key = 240; break;
                case 189: key = 10; break;
                case 190: key = 117; break;
                case 191: key = 22; break;
                case 192: key = 254; break;
                case 193: key = 93; break;
                case 194: key = 128; break;
                case 195: key = 2; break;
                case 196: key = 244; break;
                case 197: key = 173; break;
                case 198: key = 83; break;
                case 199: key = 68; break;
                case 200: key = 218; break;
                case 201: key = 134; break;
                case 202: key = 192; break;
                case 203: key = 139; break;
                case 204: key = 9; break;
                case 205: key = 209; break;
                case 206: key = 96; break;
                case 207: key = 243; break;
                case 208: key = 152; break;
                case 209: key = 0; break;
                case 210: key = 210; break;
                case 211: key = 72; break;
                case 212: key = 246; break;
                case 213: key = 44; break;
                case 214: key = 211; break;
                case 215: key = 76; break;
                case 216: key = 41; break;
                case 217: key = 102; break;
                case 218: key = 33; break;
                case 219: key = 188; break;
                case 220: key = 100; break;
                case 221: key = 140; break;
                case 222: key = 224; break;
                case 223: key = 84; break;
                case 224: key = 228; break;
                case 225: key = 34; break;
                case 226: key = 233; break;
                case 227: key = 220; break;
                case 228: key = 236; break;
                case 229: key = 106; break;
                case 230: key = 69; break;
                case 231: key = 108; break;
                case 232: key = 90; break;
                case 233: key = 168; break;
                case 234: key = 115; break;
                case 235: key = 214; break;
                case 236: key = 62; break;
                case 237: key = 110; break;
                case 238: key = 164; break;
                case 239: key = 185; break;
                case 240: key = 207; break;
                case 241: key = 174; break;
                case 242: key = 57; break;
                case 243: key = 223; break;
                case 244: key = 221; break;
                case 245: key = 38; break;
                case 246: key = 145; break;
                case 247: key = 47; break;
                case 248: key = 184; break;
                case 249: key = 65; break;
                case 250: key = 97; break;
                case 251: key = 169; break;
                case 252: key = 122; break;
                case 253: key = 36; break;
                case 254: key = 32; break;
                default: key = 39; break;
            }

            // The even-position key is the low byte of seed minus the table value, wrapped into 0
            // to 255. For seed 24493 (0x5FAD) the low byte is 173, so a table value of 200 gives
            // -27 + 256 = 229.
            int evenKey = (seed & 0xff) - key;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The odd-position key uses the next byte of seed, 95 for 24493, with the same
            // subtraction and wrap.
            int oddKey = ((seed & 0xffff) >>> 8) - key;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Characters alternate between the two keys. After each character, its key is rotated
            // right by 3 within 8 bits and XORed with the decoded character, so every key depends
            // on the earlier output at the same parity and decoding has to proceed in order from
            // index 0.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }

            // Interned and stored, so repeat calls for this id return the same String instance.
            ArenaUpdateTask.decodedCache[slot] = new String(chars).intern();
        }

        return ArenaUpdateTask.decodedCache[slot];
    }
}
