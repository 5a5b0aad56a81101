/*
 * Runs as a repeating task that lowers an arena's countdown value by 0.1 on each run, rounds it,
 * and shows each arena player a 24-cell progress bar in the action bar. On the whole values 5 down
 * to 1 it also sends a title and two sounds, with the pitch rising as the count falls. When the
 * value reaches zero or below, the task cancels itself. It then resets every player who owns a
 * plot and puts them in flying spectator mode, sends the closing action bar, particle, title and
 * sounds to all arena players, and calls game.finishCountdown with the arena name. All text, sound
 * names and config keys come from decryptString, which builds each string once from a table set up
 * in the static initializer and then serves it from a cache.
 */
package net.cyravel.speedbuilders;

import java.util.Locale;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Holds no timer of its own: the remaining time lives in the Arena and is read and written back on
 * every run, so whatever else changes that value changes this countdown too. Whoever creates the
 * task also schedules it, which sets how often run fires.
 */
class CountdownTask3 extends BukkitRunnable {
    
    /**
     * Shared game object, used to reach the plugin's version manager (action bar, title and
     * particle calls), its config manager (full duration of the countdown) and finishCountdown
     * once the count ends.
     */
    final GameFlags game;
    
    /**
     * Arena whose time, time reduction, player names, plot owners and name drive both the bar and
     * the end-of-countdown handling.
     */
    private final Arena arena;
    
    /**
     * Only stores its two arguments; the task does nothing until it is scheduled elsewhere.
     */
    CountdownTask3(GameFlags game, final Arena arena) {
      this.game = game;
      this.arena = arena;
    }
    
    @Override
    public void run() {
      // Steps the countdown by a tenth on each run. Float subtraction of 0.1 does not stay exact,
      // so the next two lines snap the value back before any comparison uses it.
      arena.setTime(arena.getTime() - 0.1F);
      // Formats with Locale.UK so the decimal separator is a dot, which Float.parseFloat on the
      // next line needs; a comma separator would make parseFloat throw NumberFormatException.
      // Writing the parsed value back drops the drift left by the subtraction, which the exact
      // equality tests further down depend on.
      String rounded = String.format(Locale.UK, decryptString(14379, 26127), arena.getTime());
      arena.setTime(Float.parseFloat(rounded));
      // Uses <= rather than == so the countdown still ends if the value steps past zero without
      // landing on it exactly.
      if (arena.getTime() <= 0) {
        // Cancelling only stops later runs; the rest of this run still executes, so the closing
        // effects and finishCountdown happen exactly once.
        cancel();
        
        // Player names are looked up again with Bukkit.getPlayer on each statement, so each call
        // works with whatever player object the server holds for that name at that moment.
        for (String s : arena.getPlayers()) {
          // Clearing players
          if (arena.getPlayerPlots().containsKey(Bukkit.getPlayer(s).getName())) {
            // Only players whose name is a key in the arena's plot map are reset; players without
            // a plot skip this block but still get the action bar, particle, title and sounds
            // below. Passing null to setArmorContents empties the armor slots, and clear() empties
            // the rest of the inventory.
            Bukkit.getPlayer(s).getInventory().setArmorContents(null);
            Bukkit.getPlayer(s).getInventory().clear();
            Bukkit.getPlayer(s).setExp(0.0F);
            Bukkit.getPlayer(s).setFireTicks(0);
            Bukkit.getPlayer(s).setFoodLevel(20);
            // Spectator mode is set before flight is allowed and switched on, so the player ends
            // up hovering in place rather than falling once the mode changes.
            Bukkit.getPlayer(s).setGameMode(GameMode.SPECTATOR);
            Bukkit.getPlayer(s).setHealth(20.0D);
            Bukkit.getPlayer(s).setLevel(0);
            Bukkit.getPlayer(s).setAllowFlight(true);
            Bukkit.getPlayer(s).setFlying(true);
          
            // Removes effects one by one by type, because the player's effects are returned as a
            // collection and have to be removed per type.
            for (PotionEffect effect : Bukkit.getPlayer(s).getActivePotionEffects())
              Bukkit.getPlayer(s).removePotionEffect(effect.getType());
          }
        
          // Sent to every arena player, plot owner or not. Only the first message goes through
          // translateAlternateColorCodes; the middle table string and the second message are
          // appended exactly as they come back.
          this.game.plugin.getVersionManager().getNmsHandler()
            .sendActionBar(Bukkit.getPlayer(s), ChatColor.translateAlternateColorCodes('&', Messages.get(decryptString(14382, 19517))) + decryptString(14373, -3841) + Messages.get(decryptString(14369, -14345)));
          // Spawns the particle at the player's current location, so a player moved by the reset
          // above gets it where they now stand.
          this.game.plugin.getVersionManager().getNmsHandler()
            .spawnParticle(Bukkit.getPlayer(s), Bukkit.getPlayer(s).getLocation(), 0.0F, 0.0F, 0.0F, 1.0F, 1);
          // The first text argument is empty, so the final message travels in the second text
          // slot. 10, 15 and 10 are the timing arguments passed to the handler, which differ from
          // the 0, 40, 0 used for the per-second titles.
          this.game.plugin.getVersionManager().getNmsHandler().sendTitle(Bukkit.getPlayer(s), 10, 15, 10, "", ChatColor.translateAlternateColorCodes('&', Messages.get(decryptString(14376, 22749))));
        
          // Two different sound names are played at the same spot with volume 0.85 and pitch 1.0,
          // so the player hears them layered together.
          Bukkit.getPlayer(s).playSound(Bukkit.getPlayer(s).getLocation(), decryptString(14377, -8117), 0.85F, 1.0F);
          Bukkit.getPlayer(s).playSound(Bukkit.getPlayer(s).getLocation(), decryptString(14392, 20013), 0.85F, 1.0F);
        }
        
        // Runs after every player has been handled, which hands the finished arena back to the
        // game by name; because the task is already cancelled, it is reached only once.
        this.game.finishCountdown(arena.getName());
      } else {
        // The bar is rebuilt from scratch on every run because the filled and empty cell counts
        // change as the time falls.
        StringBuilder bar = new StringBuilder();
        bar.append(ChatColor.translateAlternateColorCodes('&', Messages.get(decryptString(14382, 19517))) + " ");
        
        // Fixed bar width in cells, split below into a filled part and an empty part.
        int barLength = 24;
        // Scales the remaining time against the full duration. The full duration is an int read
        // from a config whose key joins a prefix, the arena name and a suffix, minus the arena's
        // time reduction. Example: configured 30 and reduction 0 at time 15.0 gives 24 * (15 / 30)
        // = 12.0 filled cells; with reduction 6 the same time gives 24 * (15 / 24) = 15.0.
        double progress = barLength * (arena.getTime() / (this.game.plugin.getConfigManager().getConfig(decryptString(14381, -6719)).getInt(decryptString(14378, -3175) + arena.getName() + decryptString(14370, -10352)) - arena.getTimeReduction()));
        // Empty part of the bar; with the example above, 24 - 12.0 = 12.0.
        double remains = barLength - progress;
        
        // Counts with i < progress, so a fractional value rounds up. Example: progress 12.4 draws
        // 13 filled cells (i = 0..12), and progress 12.0 draws exactly 12.
        for (int i = 0; i < progress; i++) {
          bar.append(ChatColor.translateAlternateColorCodes('&', decryptString(14380, -10798)));
        }
        
        // The same rounding-up rule applies here. Example: remains 11.6 draws 12 empty cells, and
        // remains 12.0 draws 12.
        for (int i = 0; i < remains; i++) {
          bar.append(ChatColor.translateAlternateColorCodes('&', decryptString(14372, -22605)));
        }
        
        // Closes the bar with the current time and the same message used in the closing action
        // bar. The whole piece is color-translated together, unlike the closing action bar, where
        // only the first part is translated.
        bar.append(ChatColor.translateAlternateColorCodes('&', decryptString(14368, -4683) + arena.getTime() + " " + Messages.get(decryptString(14369, -14345))));
        
        // Every arena player gets the same bar string. The string is built once per run, outside
        // this loop.
        for (String s : arena.getPlayers()) {
          this.game.plugin.getVersionManager().getNmsHandler()
            .sendActionBar(Bukkit.getPlayer(s), bar.toString());
        }
        
        // True only when the rounded time has no fraction. With steps of 0.1 that happens once
        // every ten runs, and only on those runs can the per-second checks below match.
        if (Math.floor(arena.getTime()) == arena.getTime()) {
          // The five checks for 5, 4, 3, 2 and 1 are separate ifs, but only one can match a given
          // value. Each sends the same title and the same pair of sounds; only the pitch changes,
          // rising 0.45, 0.65, 0.8, 1.0, 1.25 as the count falls. Values above 5 or at 0 get no
          // title here.
          if (arena.getTime() == 5) {
            for (String s : arena.getPlayers()) {
              // The title text is a table prefix followed by the time, formatted again with
              // Locale.UK. It goes in the second text slot, with 0, 40, 0 as timing arguments.
              game.plugin.getVersionManager().getNmsHandler()
                .sendTitle(Bukkit.getPlayer(s), 0, 40, 0, "", ChatColor.translateAlternateColorCodes('&', decryptString(14374, 28063) + String.format(Locale.UK, decryptString(14383, -2584), arena.getTime())));
              // Both sounds use the same volume and pitch and are played at the player's current
              // location, one right after the other.
              Bukkit.getPlayer(s).playSound(Bukkit.getPlayer(s).getLocation(), decryptString(14375, -32037), 1.0f, 0.45f);
              Bukkit.getPlayer(s).playSound(Bukkit.getPlayer(s).getLocation(), decryptString(14371, -834), 1.0f, 0.45f);
            }
          }
          
          // Four seconds left: same title as above, with pitch 0.65 on both sounds.
          if (arena.getTime() == 4) {
            for (String s : arena.getPlayers()) {
              game.plugin.getVersionManager().getNmsHandler()
                .sendTitle(Bukkit.getPlayer(s), 0, 40, 0, "", ChatColor.translateAlternateColorCodes('&', decryptString(14374, 28063) + String.format(Locale.UK, decryptString(14383, -2584), arena.getTime())));
              Bukkit.getPlayer(s).playSound(Bukkit.getPlayer(s).getLocation(), decryptString(14375, -32037), 1.0f, 0.65f);
              Bukkit.getPlayer(s).playSound(Bukkit.getPlayer(s).getLocation(), decryptString(14371, -834), 1.0f, 0.65f);
            }
          }
          
          // Three seconds left: same title, with pitch 0.8.
          if (arena.getTime() == 3) {
            for (String s : arena.getPlayers()) {
              game.plugin.getVersionManager().getNmsHandler()
                .sendTitle(Bukkit.getPlayer(s), 0, 40, 0, "", ChatColor.translateAlternateColorCodes('&', decryptString(14374, 28063) + String.format(Locale.UK, decryptString(14383, -2584), arena.getTime())));
              Bukkit.getPlayer(s).playSound(Bukkit.getPlayer(s).getLocation(), decryptString(14375, -32037), 1.0f, 0.8f);
              Bukkit.getPlayer(s).playSound(Bukkit.getPlayer(s).getLocation(), decryptString(14371, -834), 1.0f, 0.8f);
            }
          }
          
          // Two seconds left: same title, with pitch 1.0, the pitch the closing sounds also use.
          if (arena.getTime() == 2) {
            for (String s : arena.getPlayers()) {
              game.plugin.getVersionManager().getNmsHandler()
                .sendTitle(Bukkit.getPlayer(s), 0, 40, 0, "", ChatColor.translateAlternateColorCodes('&', decryptString(14374, 28063) + String.format(Locale.UK, decryptString(14383, -2584), arena.getTime())));
              Bukkit.getPlayer(s).playSound(Bukkit.getPlayer(s).getLocation(), decryptString(14375, -32037), 1.0f, 1.0f);
              Bukkit.getPlayer(s).playSound(Bukkit.getPlayer(s).getLocation(), decryptString(14371, -834), 1.0f, 1.0f);
            }
          }
          
          // One second left: highest pitch of the sequence, 1.25, before the next whole value, 0,
          // reaches the closing branch instead.
          if (arena.getTime() == 1) {
            for (String s : arena.getPlayers()) {
              game.plugin.getVersionManager().getNmsHandler()
                .sendTitle(Bukkit.getPlayer(s), 0, 40, 0, "", ChatColor.translateAlternateColorCodes('&', decryptString(14374, 28063) + String.format(Locale.UK, decryptString(14383, -2584), arena.getTime())));
              Bukkit.getPlayer(s).playSound(Bukkit.getPlayer(s).getLocation(), decryptString(14375, -32037), 1.0f, 1.25f);
              Bukkit.getPlayer(s).playSound(Bukkit.getPlayer(s).getLocation(), decryptString(14371, -834), 1.0f, 1.25f);
            }
          }
        }
      }
    }

  /**
   * Table of 17 raw entries filled by the static initializer. decryptString reads each entry only
   * the first time its slot is asked for.
   */
  private static final String[] encryptedStrings;
  /**
   * Cache parallel to the raw table, with the same 17 slots. A slot stays null until decryptString
   * first finishes it, and it is then reused on every later call with an id that maps to that
   * slot.
   */
  private static final String[] decryptedStrings;

  // Decodes the packed string table; each part is prefixed by its length
  static {
    // Sized to hold every part the loop below produces. count is the next free index, filled in
    // order as parts are read.
    String[] decoded = new String[17];
    int count = 0;
    String data = "";
    int dataLength = "".length();
    // The first part's length is given directly. Every later length is read from the character
    // that follows the part before it.
    char partLength = '\u0010';
    // Starts at -1 because the loop increments pos before reading. After each part, pos points at
    // the length character, and that increment then skips over it to the first character of the
    // next part.
    int pos = -1;
    boolean lastBlock = false;
    while (true) {
      pos++;
      // Copies out exactly partLength characters starting at pos. The substring call needs pos +
      // partLength to stay within the data.
      char[] chars = data.substring(pos, pos + partLength).toCharArray();
      int index = 0;
      // A do-while, so the body runs at least once per part; it reads chars[0] before it checks
      // the length.
      do {
        int key;
        // Picks one of seven fixed values by the character's position mod 7, so the same cycle of
        // values repeats every seven characters across the part.
        switch (index % 7) {
          case 0:
            key = 43;
            break;
          case 1:
            key = 39;
            break;
          case 2:
            key = 62;
            break;
          case 3:
            key = 108;
            break;
          case 4:
            key = 53;
            break;
          case 5:
            key = 68;
            break;
          default:
            key = 36;
            break;
        }
        // XOR with the chosen value. Only the low bits of the character change, because every
        // value in the cycle is below 128.
        chars[index] = (char) (chars[index] ^ key);
        index++;
      } while (index < chars.length);
      // Stores the finished part as an interned string at the next index. This index, not the
      // order of the calls, is what the slot in decryptString points into.
      decoded[count++] = new String(chars).intern();
      pos += partLength;
      // More characters remain, so the character at pos gives the next part's length and the loop
      // goes on with the same data.
      if (pos < dataLength) {
        partLength = data.charAt(pos);
        continue;
      }
      // The second block has also run out, so the table is complete.
      if (lastBlock) {
        break;
      }
      // Switches to a second block of data, whose first part has a fixed length of 10. Setting
      // lastBlock makes the next time the data runs out end the loop.
      data = "";
      dataLength = "".length();
      partLength = '\n';
      pos = -1;
      lastBlock = true;
    }
    // Published only after both blocks are read. The cache starts out with every slot null.
    encryptedStrings = decoded;
    decryptedStrings = new String[17];
  }

    /**
     * Returns the string for an id, decoding it on first use and serving it from the cache after
     * that. The key is used only when that first decode happens, so a later call for the same id
     * with a different key still gets the cached string.
     */
    private static String decryptString(int id, int key) {
        // Maps the id to a table index. Example: 14376 gives 0, 14379 gives 3 and 14392 gives 16.
        // Every id passed in this class maps to a distinct slot from 0 to 16, matching the 17
        // table entries. The mask keeps the result within 16 bits.
        int slot = (id ^ 14376) & 0xFFFF;
        char[] chars;
        // Only the first request for a slot decodes it. Later requests skip straight to the return
        // with the stored string.
        if (decryptedStrings[slot] == null) {
            chars = encryptedStrings[slot].toCharArray();
            int add;
            // The low byte of the first character picks the starting offset. Values 0 to 254 each
            // have their own case, and the default covers 255 and anything else left over.
            switch (chars[0] & 0xFF) {
                default: {
                    add = 247;
                    break;
                }
                case 0: {
                    add = 7;
                    break;
                }
                case 1: {
                    add = 192;
                    break;
                }
                case 2: {
                    add = 34;
                    break;
                }
                case 3: {
                    add = 6;
                    break;
                }
                case 4: {
                    add = 94;
                    break;
                }
                case 5: {
                    add = 99;
                    break;
                }
                case 6: {
                    add = 18;
                    break;
                }
                case 7: {
                    add = 78;
                    break;
                }
                case 8: {
                    add = 191;
                    break;
                }
                case 9: {
                    add = 185;
                    break;
                }
                case 10: {
                    add = 218;
                    break;
                }
                case 11: {
                    add = 212;
                    break;
                }
                case 12: {
                    add = 80;
                    break;
                }
                case 13: {
                    add = 17;
                    break;
                }
                case 14: {
                    add = 154;
                    break;
                }
                case 15: {
                    add = 206;
                    break;
                }
                case 16: {
                    add = 123;
                    break;
                }
                case 17: {
                    add = 132;
                    break;
                }
                case 18: {
                    add = 109;
                    break;
                }
                case 19: {
                    add = 181;
                    break;
                }
                case 20: {
                    add = 41;
                    break;
                }
                case 21: {
                    add = 16;
                    break;
                }
                case 22: {
                    add = 9;
                    break;
                }
                case 23: {
                    add = 74;
                    break;
                }
                case 24: {
                    add = 138;
                    break;
                }
                case 25: {
                    add = 168;
                    break;
                }
                case 26: {
                    add = 235;
                    break;
                }
                case 27: {
                    add = 47;
                    break;
                }
                case 28: {
                    add = 164;
                    break;
                }
                case 29: {
                    add = 174;
                    break;
                }
                case 30: {
                    add = 69;
                    break;
                }
                case 31: {
                    add = 240;
                    break;
                }
                case 32: {
                    add = 53;
                    break;
                }
                case 33: {
                    add = 234;
                    break;
                }
                case 34: {
                    add = 137;
                    break;
                }
                case 35: {
                    add = 180;
                    break;
                }
                case 36: {
                    add = 71;
                    break;
                }
                case 37: {
                    add = 20;
                    break;
                }
                case 38: {
                    add = 151;
                    break;
                }
                case 39: {
                    add = 52;
                    break;
                }
                case 40: {
                    add = 117;
                    break;
                }
                case 41: {
                    add = 119;
                    break;
                }
                case 42: {
                    add = 196;
                    break;
                }
                case 43: {
                    add = 237;
                    break;
                }
                case 44: {
                    add = 213;
                    break;
                }
                case 45: {
                    add = 172;
                    break;
                }
                case 46: {
                    add = 146;
                    break;
                }
                case 47: {
                    add = 21;
                    break;
                }
                case 48: {
                    add = 202;
                    break;
                }
                case 49: {
                    add = 26;
                    break;
                }
                case 50: {
                    add = 97;
                    break;
                }
                case 51: {
                    add = 184;
                    break;
                }
                case 52: {
                    add = 103;
                    break;
                }
                case 53: {
                    add = 232;
                    break;
                }
                case 54: {
                    add = 190;
                    break;
                }
                case 55: {
                    add = 219;
                    break;
                }
                case 56: {
                    add = 64;
                    break;
                }
                case 57: {
                    add = 51;
                    break;
                }
                case 58: {
                    add = 40;
                    break;
                }
                case 59: {
                    add = 28;
                    break;
                }
                case 60: {
                    add = 95;
                    break;
                }
                case 61: {
                    add = 125;
                    break;
                }
                case 62: {
                    add = 155;
                    break;
                }
                case 63: {
                    add = 148;
                    break;
                }
                case 64: {
                    add = 223;
                    break;
                }
                case 65: {
                    add = 1;
                    break;
                }
                case 66: {
                    add = 96;
                    break;
                }
                case 67: {
                    add = 43;
                    break;
                }
                case 68: {
                    add = 229;
                    break;
                }
                case 69: {
                    add = 136;
                    break;
                }
                case 70: {
                    add = 216;
                    break;
                }
                case 71: {
                    add = 149;
                    break;
                }
                case 72: {
                    add = 108;
                    break;
                }
                case 73: {
                    add = 182;
                    break;
                }
                case 74: {
                    add = 76;
                    break;
                }
                case 75: {
                    add = 67;
                    break;
                }
                case 76: {
                    add = 130;
                    break;
                }
                case 77: {
                    add = 128;
                    break;
                }
                case 78: {
                    add = 227;
                    break;
                }
                case 79: {
                    add = 169;
                    break;
                }
                case 80: {
                    add = 133;
                    break;
                }
                case 81: {
                    add = 145;
                    break;
                }
                case 82: {
                    add = 254;
                    break;
                }
                case 83: {
                    add = 82;
                    break;
                }
                case 84: {
                    add = 166;
                    break;
                }
                case 85: {
                    add = 159;
                    break;
                }
                case 86: {
                    add = 222;
                    break;
                }
                case 87: {
                    add = 162;
                    break;
                }
                case 88: {
                    add = 224;
                    break;
                }
                case 89: {
                    add = 22;
                    break;
                }
                case 90: {
                    add = 189;
                    break;
                }
                case 91: {
                    add = 104;
                    break;
                }
                case 92: {
                    add = 236;
                    break;
                }
                case 93: {
                    add = 27;
                    break;
                }
                case 94: {
                    add = 176;
                    break;
                }
                case 95: {
                    add = 173;
                    break;
                }
                case 96: {
                    add = 204;
                    break;
                }
                case 97: {
                    add = 72;
                    break;
                }
                case 98: {
                    add = 197;
                    break;
                }
                case 99: {
                    add = 231;
                    break;
                }
                case 100: {
                    add = 31;
                    break;
                }
                case 101: {
                    add = 101;
                    break;
                }
                case 102: {
                    add = 150;
                    break;
                }
                case 103: {
                    add = 214;
                    break;
                }
                case 104: {
                    add = 65;
                    break;
                }
                case 105: {
                    add = 46;
                    break;
                }
                case 106: {
                    add = 30;
                    break;
                }
                case 107: {
                    add = 15;
                    break;
                }
                case 108: {
                    add = 91;
                    break;
                }
                case 109: {
                    add = 50;
                    break;
                }
                case 110: {
                    add = 139;
                    break;
                }
                case 111: {
                    add = 167;
                    break;
                }
                case 112: {
                    add = 194;
                    break;
                }
                case 113: {
                    add = 187;
                    break;
                }
                case 114: {
                    add = 225;
                    break;
                }
                case 115: {
                    add = 37;
                    break;
                }
                case 116: {
                    add = 59;
                    break;
                }
                case 117: {
                    add = 171;
                    break;
                }
                case 118: {
                    add = 100;
                    break;
                }
                case 119: {
                    add = 86;
                    break;
                }
                case 120: {
                    add = 92;
                    break;
                }
                case 121: {
                    add = 243;
                    break;
                }
                case 122: {
                    add = 158;
                    break;
                }
                case 123: {
                    add = 60;
                    break;
                }
                case 124: {
                    add = 161;
                    break;
                }
                case 125: {
                    add = 143;
                    break;
                }
                case 126: {
                    add = 179;
                    break;
                }
                case 127: {
                    add = 230;
                    break;
                }
                case 128: {
                    add = 134;
                    break;
                }
                case 129: {
                    add = 201;
                    break;
                }
                case 130: {
                    add = 209;
                    break;
                }
                case 131: {
                    add = 23;
                    break;
                }
                case 132: {
                    add = 253;
                    break;
                }
                case 133: {
                    add = 215;
                    break;
                }
                case 134: {
                    add = 165;
                    break;
                }
                case 135: {
                    add = 208;
                    break;
                }
                case 136: {
                    add = 66;
                    break;
                }
                case 137: {
                    add = 217;
                    break;
                }
                case 138: {
                    add = 203;
                    break;
                }
                case 139: {
                    add = 124;
                    break;
                }
                case 140: {
                    add = 8;
                    break;
                }
                case 141: {
                    add = 110;
                    break;
                }
                case 142: {
                    add = 98;
                    break;
                }
                case 143: {
                    add = 211;
                    break;
                }
                case 144: {
                    add = 61;
                    break;
                }
                case 145: {
                    add = 49;
                    break;
                }
                case 146: {
                    add = 106;
                    break;
                }
                case 147: {
                    add = 39;
                    break;
                }
                case 148: {
                    add = 221;
                    break;
                }
                case 149: {
                    add = 10;
                    break;
                }
                case 150: {
                    add = 255;
                    break;
                }
                case 151: {
                    add = 89;
                    break;
                }
                case 152: {
                    add = 199;
                    break;
                }
                case 153: {
                    add = 77;
                    break;
                }
                case 154: {
                    add = 63;
                    break;
                }
                case 155: {
                    add = 2;
                    break;
                }
                case 156: {
                    add = 81;
                    break;
                }
                case 157: {
                    add = 127;
                    break;
                }
                case 158: {
                    add = 135;
                    break;
                }
                case 159: {
                    add = 68;
                    break;
                }
                case 160: {
                    add = 88;
                    break;
                }
                case 161: {
                    add = 126;
                    break;
                }
                case 162: {
                    add = 102;
                    break;
                }
                case 163: {
                    add = 3;
                    break;
                }
                case 164: {
                    add = 42;
                    break;
                }
                case 165: {
                    add = 24;
                    break;
                }
                case 166: {
                    add = 210;
                    break;
                }
                case 167: {
                    add = 147;
                    break;
                }
                case 168: {
                    add = 112;
                    break;
                }
                case 169: {
                    add = 93;
                    break;
                }
                case 170: {
                    add = 44;
                    break;
                }
                case 171: {
                    add = 142;
                    break;
                }
                case 172: {
                    add = 186;
                    break;
                }
                case 173: {
                    add = 245;
                    break;
                }
                case 174: {
                    add = 163;
                    break;
                }
                case 175: {
                    add = 246;
                    break;
                }
                case 176: {
                    add = 141;
                    break;
                }
                case 177: {
                    add = 183;
                    break;
                }
                case 178: {
                    add = 56;
                    break;
                }
                case 179: {
                    add = 200;
                    break;
                }
                case 180: {
                    add = 242;
                    break;
                }
                case 181: {
                    add = 11;
                    break;
                }
                case 182: {
                    add = 107;
                    break;
                }
                case 183: {
                    add = 85;
                    break;
                }
                case 184: {
                    add = 79;
                    break;
                }
                case 185: {
                    add = 58;
                    break;
                }
                case 186: {
                    add = 252;
                    break;
                }
                case 187: {
                    add = 228;
                    break;
                }
                case 188: {
                    add = 0;
                    break;
                }
                case 189: {
                    add = 114;
                    break;
                }
                case 190: {
                    add = 122;
                    break;
                }
                case 191: {
                    add = 87;
                    break;
                }
                case 192: {
                    add = 5;
                    break;
                }
                case 193: {
                    add = 250;
                    break;
                }
                case 194: {
                    add = 111;
                    break;
                }
                case 195: {
                    add = 248;
                    break;
                }
                case 196: {
                    add = 153;
                    break;
                }
                case 197: {
                    add = 244;
                    break;
                }
                case 198: {
                    add = 14;
                    break;
                }
                case 199: {
                    add = 188;
                    break;
                }
                case 200: {
                    add = 193;
                    break;
                }
                case 201: {
                    add = 116;
                    break;
                }
                case 202: {
                    add = 84;
                    break;
                }
                case 203: {
                    add = 205;
                    break;
                }
                case 204: {
                    add = 233;
                    break;
                }
                case 205: {
                    add = 140;
                    break;
                }
                case 206: {
                    add = 62;
                    break;
                }
                case 207: {
                    add = 70;
                    break;
                }
                case 208: {
                    add = 129;
                    break;
                }
                case 209: {
                    add = 19;
                    break;
                }
                case 210: {
                    add = 115;
                    break;
                }
                case 211: {
                    add = 239;
                    break;
                }
                case 212: {
                    add = 29;
                    break;
                }
                case 213: {
                    add = 75;
                    break;
                }
                case 214: {
                    add = 90;
                    break;
                }
                case 215: {
                    add = 38;
                    break;
                }
                case 216: {
                    add = 238;
                    break;
                }
                case 217: {
                    add = 207;
                    break;
                }
                case 218: {
                    add = 45;
                    break;
                }
                case 219: {
                    add = 144;
                    break;
                }
                case 220: {
                    add = 131;
                    break;
                }
                case 221: {
                    add = 241;
                    break;
                }
                case 222: {
                    add = 36;
                    break;
                }
                case 223: {
                    add = 170;
                    break;
                }
                case 224: {
                    add = 25;
                    break;
                }
                case 225: {
                    add = 13;
                    break;
                }
                case 226: {
                    add = 118;
                    break;
                }
                case 227: {
                    add = 83;
                    break;
                }
                case 228: {
                    add = 226;
                    break;
                }
                case 229: {
                    add = 249;
                    break;
                }
                case 230: {
                    add = 57;
                    break;
                }
                case 231: {
                    add = 120;
                    break;
                }
                case 232: {
                    add = 178;
                    break;
                }
                case 233: {
                    add = 156;
                    break;
                }
                case 234: {
                    add = 121;
                    break;
                }
                case 235: {
                    add = 54;
                    break;
                }
                case 236: {
                    add = 12;
                    break;
                }
                case 237: {
                    add = 220;
                    break;
                }
                case 238: {
                    add = 55;
                    break;
                }
                case 239: {
                    add = 177;
                    break;
                }
                case 240: {
                    add = 4;
                    break;
                }
                case 241: {
                    add = 251;
                    break;
                }
                case 242: {
                    add = 73;
                    break;
                }
                case 243: {
                    add = 105;
                    break;
                }
                case 244: {
                    add = 33;
                    break;
                }
                case 245: {
                    add = 198;
                    break;
                }
                case 246: {
                    add = 195;
                    break;
                }
                case 247: {
                    add = 32;
                    break;
                }
                case 248: {
                    add = 48;
                    break;
                }
                case 249: {
                    add = 157;
                    break;
                }
                case 250: {
                    add = 160;
                    break;
                }
                case 251: {
                    add = 113;
                    break;
                }
                case 252: {
                    add = 35;
                    break;
                }
                case 253: {
                    add = 175;
                    break;
                }
                case 254: {
                    add = 152;
                }
            }
            // This offset is taken off both key bytes below, so it moves the two starting values
            // by the same amount.
            int s = add;
            // Low byte of the key. Negative keys are fine, because the mask keeps only the bits.
            // Example: -3841 masked to 16 bits is 0xF0FF, so the low byte is 255 and the high byte
            // below is 240.
            int lo = key & 0xFF;
            lo -= s;
            // Wraps a negative difference back into 0 to 255. Example: low byte 61 with offset 99
            // gives -38, which becomes 218.
            if (lo < 0)
                lo+= 256;

            // The second key byte, taken from bits 8 to 15 after the same 16-bit mask and offset
            // by the same amount as the low byte.
            int hi = (key & 0xFFFF) >>> 8;
            hi-= s;
            if (hi < 0)
                hi+= 256;

            // Characters at even positions use the low value and those at odd positions use the
            // high value. Each value is rotated right by 3 within 8 bits and mixed with the
            // character it just produced, so every output character depends on all the earlier
            // ones in its own half. The first character, which picked the offset, is decoded too.
            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i]^= lo;
                    // The rotation is (lo >>> 3 | lo << 5) & 0xFF. Example: 0x96 rotates to 0xD2,
                    // then XOR with the output character, keeping only the low 8 bits.
                    lo = ((lo >>> 3 | lo << 5) ^ chars[i]) & 0xFF;
                    continue;
                }
                chars[i]^= hi;
                hi = ((hi >>> 3 | hi << 5) ^ chars[i]) & 0xFF;
            }
            // The cache write happens only after the whole slot is decoded, so each slot is
            // decoded once and every later call returns the same interned instance.
            decryptedStrings[slot] = new String(chars).intern();
        }
        // Serves the cached string whether it was just decoded or decoded on an earlier call.
        return decryptedStrings[slot];
    }
  }
