/*
 * A scheduled Bukkit task that, while GameManager2.initialized is false, prepares every online
 * player for the lobby and starts the game once enough players are online. For each player it
 * stores a version-specific board object, teleports the player to a configured spot, adds them to
 * a team, sets a kit, resets their state, gives them hotbar items and builds or refreshes a
 * sidebar scoreboard. It shares state with its owner through the playerBoards and
 * playerScoreboards maps, both keyed by player name. Config keys and message keys are kept encoded
 * and are turned into text through the cached decodeString lookup.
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
 * Each task holds one GameManager2 whose fields it reads and writes during run(); the two string
 * tables are static and shared by all instances.
 */
class PlayerTickTask extends BukkitRunnable {
    /**
     * Package-private and final so the static getOwner accessor and code in the same package can
     * reach the manager through the task.
     */
    final GameManager2 owner;

    /**
     * One raw entry per slot, filled once by the static initializer and indexed by decodeString;
     * it has room for 39 entries.
     */
    private static final String[] encodedStrings;
    /**
     * Cache parallel to encodedStrings: a slot stays null until decodeString first decodes that
     * index, and later calls return the stored interned string.
     */
    private static final String[] decodedStrings;
    static {
        // The unpacking must yield at most 39 segments across both packed chunks, or the write
        // into strings overflows the array.
        String[] strings = new String[39];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // The first segment's length is given here rather than read from the packed text; every
        // later length is read from the character that follows the previous segment.
        int segmentLength = 5;
        // Starting at -1 lets the offset++ at the top of the loop land on 0 for the first segment
        // and skip the length character for every later one.
        int offset = -1;
        boolean lastPart = false;
        // Each segment follows its length character and is masked with a 7-character XOR key.
        while (true) {
            offset++;
            char[] buf = packed.substring(offset, offset + segmentLength).toCharArray();
            for (int keyIndex = 0; keyIndex < buf.length; keyIndex++) {
                // The key index restarts at 0 for every segment, so each segment is masked from
                // the first key character onward and the key repeats every 7 characters.
                buf[keyIndex] = (char) (buf[keyIndex] ^ "d\n\177cq/\030".charAt(keyIndex % 7));
            }
            // Interning makes equal decoded keys share one String instance.
            strings[count++] = new String(buf).intern();
            // The offset moves past the segment just read; if text remains, the character there
            // gives the next segment's length.
            if ((offset += segmentLength) < packedLength) {
                segmentLength = packed.charAt(offset);
                continue;
            }
            // lastPart allows exactly two packed chunks: after the second one is used up the loop
            // stops.
            if (lastPart) {
                break;
            }
            // The second chunk restarts with its own initial length of 17 and offset -1, the same
            // way as the first chunk.
            lastPart = true;
            packed = "";
            packedLength = "".length();
            segmentLength = 17;
            offset = -1;
        }
        encodedStrings = strings;
        decodedStrings = new String[39];
    }

    PlayerTickTask(GameManager2 owner) {
        this.owner = owner;
    }

    /**
     * All per-player preparation happens only while the static initialized flag is false; once it
     * is set, each run returns at once without saving the config.
     */
    public void run() {
        if (GameManager2.initialized) {
            return;
        }

        // An empty server skips both the player setup and the start check, but the config write
        // and async save below still happen.
        if (Bukkit.getOnlinePlayers().size() > 0) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                // The board class is picked by exact string equality against the manager's
                // serverVersion, and the first match wins; if no string matches, no board is
                // stored and any earlier entry for this name is kept, while a match replaces the
                // earlier one.
                if (owner.serverVersion.equals(decodeString(4886, 18418))) {
                    owner.playerBoards.put(player.getName(), new PlayerBoardV1(player));
                } else if (owner.serverVersion.equals(decodeString(4879, 2092))) {
                    owner.playerBoards.put(player.getName(), new PlayerBoardV2(player));
                } else if (owner.serverVersion.equals(decodeString(4868, 30042))) {
                    owner.playerBoards.put(player.getName(), new PlayerBoardV3(player));
                } else if (owner.serverVersion.equals(decodeString(4893, 10330))) {
                    owner.playerBoards.put(player.getName(), new PlayerBoardV4(player));
                } else if (owner.serverVersion.equals(decodeString(4891, -29837))) {
                    owner.playerBoards.put(player.getName(), new PlayerBoardV5(player));
                } else if (owner.serverVersion.equals(decodeString(4873, 28475))) {
                    owner.playerBoards.put(player.getName(), new PlayerBoardV6(player));
                } else if (owner.serverVersion.equals(decodeString(4888, 16011))) {
                    owner.playerBoards.put(player.getName(), new PlayerBoardV7(player));
                }

                // Teleporting needs all four keys to be present in that config; the pitch and yaw
                // keys read below are not checked, and Bukkit's getDouble yields 0 for a missing
                // key.
                if (owner.plugin.getConfigManager().getConfig(decodeString(4867, 11406)).contains(decodeString(4865, 24911)) && owner.plugin.getConfigManager().getConfig(decodeString(4867, 11406)).contains(decodeString(4890, 11476)) && owner.plugin.getConfigManager().getConfig(decodeString(4867, 11406)).contains(decodeString(4911, 18504)) && owner.plugin.getConfigManager().getConfig(decodeString(4867, 11406)).contains(decodeString(4874, -32713))) {
                    // The world is looked up by the name stored in config and the three
                    // coordinates are read as doubles.
                    Location loc = new Location(Bukkit.getWorld(owner.plugin.getConfigManager().getConfig(decodeString(4867, 11406)).getString(decodeString(4865, 24911))), owner.plugin.getConfigManager().getConfig(decodeString(4867, 11406)).getDouble(decodeString(4890, 11476)), owner.plugin.getConfigManager().getConfig(decodeString(4867, 11406)).getDouble(decodeString(4911, 18504)), owner.plugin.getConfigManager().getConfig(decodeString(4867, 11406)).getDouble(decodeString(4874, -32713)));

                    loc.setPitch((float) owner.plugin.getConfigManager().getConfig(decodeString(4867, 11406)).getDouble(decodeString(4884, 32360)));

                    loc.setYaw((float) owner.plugin.getConfigManager().getConfig(decodeString(4867, 11406)).getDouble(decodeString(4906, -12365)));

                    player.teleport(loc);
                } else {
                    // When the location is incomplete, the player gets a chat message joined from
                    // two message entries with '&' colour codes translated.
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(4864, 11212)) + Messages.get(decodeString(4883, 22877))));
                }

                // Team membership is by the decoded team name on the owner's shared scoreboard,
                // separate from the per-player sidebar boards built below.
                owner.scoreboard.getTeam(decodeString(4904, 12870)).addPlayer(player);

                // The kit is recorded by name through kitManager; getKit is read back later for
                // the last sidebar line.
                owner.kitManager.setKit(player, decodeString(4880, -15041));

                // Passing null to setArmorContents clears the armour slots, and clear() empties
                // the main inventory, so the items given below start from an empty inventory.
                player.getInventory().setArmorContents(null);
                player.getInventory().clear();
                player.setAllowFlight(false);
                player.setExp(0.0F);
                player.setFireTicks(0);
                player.setFlying(false);
                player.setFoodLevel(20);
                // The configured mode name is upper-cased and passed to GameMode.valueOf, which
                // throws IllegalArgumentException for any text that is not an enum constant name,
                // such as a typo in config.
                player.setGameMode(GameMode.valueOf(owner.plugin.getConfigManager().getConfig(decodeString(4871, -3490)).getString(decodeString(4872, 2391)).toUpperCase()));
                player.setHealth(20.0D);
                player.setLevel(0);

                // Each active effect is removed by its type, so the player carries no potion
                // effects into the lobby.
                for (PotionEffect potionEffect : player.getActivePotionEffects()) {
                    player.removePotionEffect(potionEffect.getType());
                }


                // The watch is always given; only its display name comes from the messages file.
                ItemStack watch = new ItemStack(Material.WATCH);
                ItemMeta meta = watch.getItemMeta();
                meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(4894, -21940))));
                watch.setItemMeta(meta);
                // The book is created only when this boolean config option is true.
                if (owner.plugin.getConfigManager().getConfig(decodeString(4871, -3490)).getBoolean(decodeString(4881, -29301))) {
                    ItemStack book = new ItemStack(Material.BOOK);
                    meta = book.getItemMeta();
                    meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(4907, 3150))));
                    book.setItemMeta(meta);

                    // Config slots count from 1 while inventory slots count from 0: a configured 1
                    // puts the book in slot 0 and a configured 9 in slot 8.
                    player.getInventory().setItem(owner.plugin.getConfigManager().getConfig(decodeString(4871, -3490)).getInt(decodeString(4905, 867)) - 1, book);
                }

                // The watch is placed after the book, so if both options name the same slot, the
                // watch replaces the book.
                player.getInventory().setItem(owner.plugin.getConfigManager().getConfig(decodeString(4871, -3490)).getInt(decodeString(4869, -21175)) - 1, watch);

                // This pushes the rebuilt inventory to the client so the new items show at once.
                player.updateInventory();

                // Boards are cached per player name, so a returning name reuses its board instead
                // of registering a second objective.
                Scoreboard s = owner.playerScoreboards.get(player.getName());

                if (s == null) {
                    // first visit: build a new sidebar and remember it for this player
                    s = Bukkit.getScoreboardManager().getNewScoreboard();

                    // Both branches must use the same objective name, because the cached branch
                    // finds the objective with getObjective by this name and would get null
                    // otherwise.
                    Objective o = s.registerNewObjective(decodeString(4870, -19835), decodeString(4875, 16008));

                    // The title depends on owner.state matching one of two colour-translated
                    // messages; if neither matches, no display name is set here.
                    if (owner.state.equals(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(4910, -27056)))))
                        o.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(4895, 18184))));

                    // Before colour translation, this title's placeholder is swapped for the
                    // formatted game time; replaceAll reads its first argument as a regular
                    // expression.
                    if (owner.state.equals(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(4887, -23052)))))
                        o.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(4889, 12906)).replaceAll(decodeString(4882, 28038), owner.game.formatTime(owner.game.getTime()))));

                    // The sidebar lines get scores 6 down to 1, so they appear top to bottom in
                    // the order written, since the sidebar sorts by score.
                    o.setDisplaySlot(DisplaySlot.SIDEBAR);
                    // Every line is passed through owner.splitTeamEntry together with this board
                    // before it is scored.
                    o.getScore(owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', decodeString(4876, 22438)), s)).setScore(6);
                    o.getScore(owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(4878, 19511))), s)).setScore(5);
                    // The empty literal between the two numbers makes Java join them as text
                    // rather than add them.
                    o.getScore(owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Bukkit.getOnlinePlayers().size() + "" + owner.maxPlayers), s)).setScore(4);
                    o.getScore(owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', decodeString(4885, -5230)), s)).setScore(3);
                    o.getScore(owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(4909, 13782))), s)).setScore(2);
                    // The player's kit name is appended to the key before the messages lookup, so
                    // the looked-up key differs per kit.
                    o.getScore(owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(4866, -19683) + owner.kitManager.getKit(player))), s)).setScore(1);

                    // The board is shown to the player before being cached, so the first visit
                    // already displays it.
                    player.setScoreboard(s);

                    owner.playerScoreboards.put(player.getName(), s);
                } else {
                    // A cached board is refreshed in place: its objective is fetched by name and
                    // all old entries are reset before the lines are scored again.
                    Objective o = s.getObjective(decodeString(4870, -19835));

                    // Resetting every entry removes lines whose text changed, such as the player
                    // count; without it the old and new text would both stay on the sidebar.
                    for (String str : s.getEntries()) {
                        s.resetScores(str);
                    }

                    if (owner.state.equals(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(4910, -27056)))))
                        o.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(4895, 18184))));

                    if (owner.state.equals(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(4887, -23052)))))
                        o.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(4889, 12906)).replaceAll(decodeString(4882, 28038), owner.game.formatTime(owner.game.getTime()))));

                    // These six lines must match the first-visit branch line for line; a change
                    // made in only one branch makes new and returning players see different
                    // sidebars.
                    o.getScore(owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', decodeString(4876, 22438)), s)).setScore(6);
                    o.getScore(owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(4878, 19511))), s)).setScore(5);
                    o.getScore(owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Bukkit.getOnlinePlayers().size() + "" + owner.maxPlayers), s)).setScore(4);
                    o.getScore(owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', decodeString(4885, -5230)), s)).setScore(3);
                    o.getScore(owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(4909, 13782))), s)).setScore(2);
                    o.getScore(owner.splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(4866, -19683) + owner.kitManager.getKit(player))), s)).setScore(1);

                    // The board is set again so the player keeps seeing it even if another board
                    // was assigned in between.
                    player.setScoreboard(s);
                }
            }

            // The start threshold is read after all players are prepared; Bukkit's getInt yields 0
            // for a missing key, which lets any non-empty server start.
            int requiredPlayers = owner.plugin.getConfigManager().getConfig(decodeString(4871, -3490)).getInt(decodeString(4892, 32215));

            // The start is attempted on every run while the count is at or above the threshold, as
            // long as initialized stays false.
            if (Bukkit.getOnlinePlayers().size() >= requiredPlayers) {
                owner.game.start();
            }
        }

        // The world name is written into the same config that holds the location keys, then saved
        // off the main thread by a task built from this one.
        owner.plugin.getConfigManager().getConfig(decodeString(4867, 11406)).set(decodeString(4877, -19231), owner.worldName);
        new AsyncSaveTask(this).runTaskAsynchronously(owner.plugin);
    }

    /**
     * Static accessor that hands the owning manager to code that only holds the task, such as the
     * save task constructed with this.
     */
    static GameManager2 getOwner(PlayerTickTask task) {
        return task.owner;
    }

    /**
     * Returns the decoded text for an index derived from hash, decoding on first use and caching
     * the result; argTwo supplies the two starting key bytes.
     */
    private static String decodeString(int hash, int argTwo)
    {
        // The index is hash XOR 0x130B, kept to 16 bits: 4864 (0x1300) gives 11, 4867 gives 8 and
        // 4911 gives 36, and each result must fall within the 39 table slots.
        int idx = (hash ^ 0x130B) & 0xFFFF;
        if (decodedStrings[idx] == null)
        {
            // Decoding works on a copy of the encoded characters; the encoded table is never
            // changed.
            char[] buf = encodedStrings[idx].toCharArray();

            int msByte, key1;
            // The low 8 bits of the first encoded character pick one of 256 seed bytes from the
            // table below, with default covering the value 255.
            switch (buf[0] & 0xFF)
            {
                case 0:   msByte = 182; break;
                case 1:   msByte = 22; break;
                case 2:   msByte = 69; break;
                case 3:   msByte = 216; break;
                case 4:   msByte = 0; break;
                case 5:   msByte = 211; break;
                case 6:   msByte = 152; break;
                case 7:   msByte = 117; break;
                case 8:   msByte = 123; break;
                case 9:   msByte = 168; break;
                case 10:   msByte = 155; break;
                case 11:   msByte = 54; break;
                case 12:   msByte = 47; break;
                case 13:   msByte = 97; break;
                case 14:   msByte = 244; break;
                case 15:   msByte = 24; break;
                case 16:   msByte = 99; break;
                case 17:   msByte = 197; break;
                case 18:   msByte = 127; break;
                case 19:   msByte = 165; break;
                case 20:   msByte = 58; break;
                case 21:   msByte = 16; break;
                case 22:   msByte = 137; break;
                case 23:   msByte = 231; break;
                case 24:   msByte = 180; break;
                case 25:   msByte = 195; break;
                case 26:   msByte = 57; break;
                case 27:   msByte = 88; break;
                case 28:   msByte = 136; break;
                case 29:   msByte = 178; break;
                case 30:   msByte = 115; break;
                case 31:   msByte = 151; break;
                case 32:   msByte = 38; break;
                case 33:   msByte = 32; break;
                case 34:   msByte = 249; break;
                case 35:   msByte = 224; break;
                case 36:   msByte = 1; break;
                case 37:   msByte = 111; break;
                case 38:   msByte = 140; break;
                case 39:   msByte = 104; break;
                case 40:   msByte = 139; break;
                case 41:   msByte = 228; break;
                case 42:   msByte = 253; break;
                case 43:   msByte = 199; break;
                case 44:   msByte = 213; break;
                case 45:   msByte = 53; break;
                case 46:   msByte = 85; break;
                case 47:   msByte = 157; break;
                case 48:   msByte = 2; break;
                case 49:   msByte = 193; break;
                case 50:   msByte = 185; break;
                case 51:   msByte = 109; break;
                case 52:   msByte = 254; break;
                case 53:   msByte = 189; break;
                case 54:   msByte = 42; break;
                case 55:   msByte = 215; break;
                case 56:   msByte = 90; break;
                case 57:   msByte = 240; break;
                case 58:   msByte = 36; break;
                case 59:   msByte = 27; break;
                case 60:   msByte = 92; break;
                case 61:   msByte = 183; break;
                case 62:   msByte = 222; break;
                case 63:   msByte = 29; break;
                case 64:   msByte = 160; break;
                case 65:   msByte = 14; break;
                case 66:   msByte = 124; break;
                case 67:   msByte = 206; break;
                case 68:   msByte = 175; break;
                case 69:   msByte = 210; break;
                case 70:   msByte = 50; break;
                case 71:   msByte = 169; break;
                case 72:   msByte = 3; break;
                case 73:   msByte = 60; break;
                case 74:   msByte = 12; break;
                case 75:   msByte = 52; break;
                case 76:   msByte = 39; break;
                case 77:   msByte = 200; break;
                case 78:   msByte = 78; break;
                case 79:   msByte = 6; break;
                case 80:   msByte = 113; break;
                case 81:   msByte = 128; break;
                case 82:   msByte = 93; break;
                case 83:   msByte = 163; break;
                case 84:   msByte = 214; break;
                case 85:   msByte = 82; break;
                case 86:   msByte = 110; break;
                case 87:   msByte = 126; break;
                case 88:   msByte = 96; break;
                case 89:   msByte = 70; break;
                case 90:   msByte = 158; break;
                case 91:   msByte = 242; break;
                case 92:   msByte = 80; break;
                case 93:   msByte = 20; break;
                case 94:   msByte = 121; break;
                case 95:   msByte = 236; break;
                case 96:   msByte = 28; break;
                case 97:   msByte = 251; break;
                case 98:   msByte = 219; break;
                case 99:   msByte = 103; break;
                case 100:   msByte = 65; break;
                case 101:   msByte = 79; break;
                case 102:   msByte = 134; break;
                case 103:   msByte = 239; break;
                case 104:   msByte = 243; break;
                case 105:   msByte = 207; break;
                case 106:   msByte = 83; break;
                case 107:   msByte = 105; break;
                case 108:   msByte = 131; break;
                case 109:   msByte = 46; break;
                case 110:   msByte = 230; break;
                case 111:   msByte = 106; break;
                case 112:   msByte = 43; break;
                case 113:   msByte = 35; break;
                case 114:   msByte = 86; break;
                case 115:   msByte = 198; break;
                case 116:   msByte = 23; break;
                case 117:   msByte = 75; break;
                case 118:   msByte = 118; break;
                case 119:   msByte = 129; break;
                case 120:   msByte = 146; break;
                case 121:   msByte = 63; break;
                case 122:   msByte = 217; break;
                case 123:   msByte = 245; break;
                case 124:   msByte = 37; break;
                case 125:   msByte = 204; break;
                case 126:   msByte = 61; break;
                case 127:   msByte = 48; break;
                case 128:   msByte = 144; break;
                case 129:   msByte = 74; break;
                case 130:   msByte = 122; break;
                case 131:   msByte = 15; break;
                case 132:   msByte = 45; break;
                case 133:   msByte = 156; break;
                case 134:   msByte = 101; break;
                case 135:   msByte = 203; break;
                case 136:   msByte = 141; break;
                case 137:   msByte = 184; break;
                case 138:   msByte = 98; break;
                case 139:   msByte = 107; break;
                case 140:   msByte = 212; break;
                case 141:   msByte = 77; break;
                case 142:   msByte = 225; break;
                case 143:   msByte = 44; break;
                case 144:   msByte = 116; break;
                case 145:   msByte = 64; break;
                case 146:   msByte = 91; break;
                case 147:   msByte = 208; break;
                case 148:   msByte = 246; break;
                case 149:   msByte = 25; break;
                case 150:   msByte = 66; break;
                case 151:   msByte = 40; break;
                case 152:   msByte = 202; break;
                case 153:   msByte = 102; break;
                case 154:   msByte = 247; break;
                case 155:   msByte = 81; break;
                case 156:   msByte = 8; break;
                case 157:   msByte = 226; break;
                case 158:   msByte = 95; break;
                case 159:   msByte = 209; break;
                case 160:   msByte = 196; break;
                case 161:   msByte = 49; break;
                case 162:   msByte = 232; break;
                case 163:   msByte = 188; break;
                case 164:   msByte = 10; break;
                case 165:   msByte = 227; break;
                case 166:   msByte = 59; break;
                case 167:   msByte = 154; break;
                case 168:   msByte = 84; break;
                case 169:   msByte = 142; break;
                case 170:   msByte = 220; break;
                case 171:   msByte = 100; break;
                case 172:   msByte = 223; break;
                case 173:   msByte = 67; break;
                case 174:   msByte = 73; break;
                case 175:   msByte = 135; break;
                case 176:   msByte = 87; break;
                case 177:   msByte = 235; break;
                case 178:   msByte = 241; break;
                case 179:   msByte = 5; break;
                case 180:   msByte = 250; break;
                case 181:   msByte = 234; break;
                case 182:   msByte = 51; break;
                case 183:   msByte = 187; break;
                case 184:   msByte = 7; break;
                case 185:   msByte = 233; break;
                case 186:   msByte = 94; break;
                case 187:   msByte = 237; break;
                case 188:   msByte = 177; break;
                case 189:   msByte = 161; break;
                case 190:   msByte = 147; break;
                case 191:   msByte = 153; break;
                case 192:   msByte = 19; break;
                case 193:   msByte = 150; break;
                case 194:   msByte = 179; break;
                case 195:   msByte = 176; break;
                case 196:   msByte = 181; break;
                case 197:   msByte = 205; break;
                case 198:   msByte = 120; break;
                case 199:   msByte = 112; break;
                case 200:   msByte = 171; break;
                case 201:   msByte = 173; break;
                case 202:   msByte = 238; break;
                case 203:   msByte = 31; break;
                case 204:   msByte = 4; break;
                case 205:   msByte = 170; break;
                case 206:   msByte = 130; break;
                case 207:   msByte = 89; break;
                case 208:   msByte = 229; break;
                case 209:   msByte = 72; break;
                case 210:   msByte = 143; break;
                case 211:   msByte = 174; break;
                case 212:   msByte = 125; break;
                case 213:   msByte = 62; break;
                case 214:   msByte = 186; break;
                case 215:   msByte = 119; break;
                case 216:   msByte = 17; break;
                case 217:   msByte = 138; break;
                case 218:   msByte = 194; break;
                case 219:   msByte = 56; break;
                case 220:   msByte = 30; break;
                case 221:   msByte = 221; break;
                case 222:   msByte = 26; break;
                case 223:   msByte = 166; break;
                case 224:   msByte = 71; break;
                case 225:   msByte = 164; break;
                case 226:   msByte = 218; break;
                case 227:   msByte = 108; break;
                case 228:   msByte = 114; break;
                case 229:   msByte = 76; break;
                case 230:   msByte = 190; break;
                case 231:   msByte = 13; break;
                case 232:   msByte = 201; break;
                case 233:   msByte = 21; break;
                case 234:   msByte = 18; break;
                case 235:   msByte = 255; break;
                case 236:   msByte = 252; break;
                case 237:   msByte = 192; break;
                case 238:   msByte = 145; break;
                case 239:   msByte = 172; break;
                case 240:   msByte = 132; break;
                case 241:   msByte = 34; break;
                case 242:   msByte = 55; break;
                case 243:   msByte = 41; break;
                case 244:   msByte = 159; break;
                case 245:   msByte = 68; break;
                case 246:   msByte = 167; break;
                case 247:   msByte = 248; break;
                case 248:   msByte = 191; break;
                case 249:   msByte = 133; break;
                case 250:   msByte = 33; break;
                case 251:   msByte = 148; break;
                case 252:   msByte = 9; break;
                case 253:   msByte = 11; break;
                case 254:   msByte = 162; break;
                default:   msByte = 149; break;
            }
            // The low key byte is argTwo's low byte minus the seed, wrapped into 0..255: with a
            // seed of 100 and argTwo 11212 (0x2BCC), 204 - 100 gives 104.
            int lsByte = (argTwo & 0xFF) - msByte;
            if (lsByte < 0) lsByte += 0x100;

            // The high key byte comes the same way from bits 8 to 15; masking with 0xFFFF first
            // handles negative arguments, so -29837 becomes 0x8B73 with high byte 139 and low byte
            // 115; in the 11212 example, 43 - 100 wraps to 199.
            msByte = ((argTwo & 0xFFFF) >>> 8) - msByte;
            if (msByte < 0) msByte += 0x100;

            // Even positions are decoded with the low key byte and odd positions with the high
            // one, each key changing independently as it goes.
            for (int i = 0; i < buf.length; i++)
            {
                switch (i % 2)
                {
                    case 0: key1 = lsByte;
                        buf[i] = (char)(buf[i] ^ key1);
                        // After each character the key is rotated right by 3 bits within 8 bits
                        // and XORed with the decoded character, so every later character depends
                        // on all earlier decoded ones in the same lane.
                        lsByte = (((lsByte >>> 3) | (lsByte << 5)) ^ buf[i]) & 0xFF;
                        break;
                    default: key1 = msByte;
                        buf[i] = (char)(buf[i] ^ key1);
                        msByte = (((msByte >>> 3) | (msByte << 5)) ^ buf[i]) & 0xFF;
                        break;
                }
            }
            // The result is interned and cached, so later calls with the same index skip decoding
            // and return the same instance.
            decodedStrings[idx] = new String(buf).intern();
        }
        return decodedStrings[idx];
    }}
