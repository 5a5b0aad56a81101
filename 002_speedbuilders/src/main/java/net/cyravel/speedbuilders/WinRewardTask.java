/*
 * Scheduled task that keeps only the winner's name. It dispatches every win command as the console
 * with the placeholder replaced by that name, then adds one WINS stat. The plugin is reached from
 * the RoundEndTask owner through RoundEndTask.getCountdown and ArenaAccess.getOwner, resolved
 * again at each use.
 */
package net.cyravel.speedbuilders;

import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitRunnable;

class WinRewardTask extends BukkitRunnable {
    final RoundEndTask owner;
    private final String playerName;
    private static final String placeholder;

    static {
        // Decodes the obfuscated string constant.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 58;
                    break;
                case 1:
                    key = 102;
                    break;
                case 2:
                    key = 76;
                    break;
                case 3:
                    key = 54;
                    break;
                case 4:
                    key = 83;
                    break;
                case 5:
                    key = 66;
                    break;
                default:
                    key = 21;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < length);
        placeholder = new String(chars).intern();
    }

    WinRewardTask(RoundEndTask owner, String playerName) {
        this.owner = owner;
        this.playerName = playerName;
    }

    public void run() {
        // Flag 0 walks all commands, each dispatch looping back to hasNext until it is false,
        // while a nonzero flag dispatches only the first command without checking hasNext.
        int flag = ArenaManager2.flag;
        Iterator iterator = ArenaAccess.getOwner(RoundEndTask.getCountdown(this.owner)).plugin.getGameManager().winCommands.iterator();

        while (true) {
            while (true) {
                label33:
                {
                    if (flag != 0 || iterator.hasNext()) {
                        String command = (String) iterator.next();
                        // placeholder is matched as a regex and playerName is used as replacement
                        // text, so a $ or \ in the name is read as replacement syntax.
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replaceFirst("", "").replaceAll(placeholder, this.playerName));
                        if (flag == 0) {
                            break label33;
                        }
                    }

                    StatsManager statsManager = ArenaAccess.getOwner(RoundEndTask.getCountdown(this.owner)).plugin.getStatsManager();
                    // The player is resolved by name only when this line runs, and
                    // Bukkit.getPlayer returns null if no online player has that name, which is
                    // then what addStat receives.
                    statsManager.addStat(StatsType.WINS, Bukkit.getPlayer(this.playerName), 1);
                    return;
                }
            }
        }
    }
}
