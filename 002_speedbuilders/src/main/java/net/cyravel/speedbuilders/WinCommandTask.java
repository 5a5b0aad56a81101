/*
 * Scheduled task that rewards a winner. It dispatches each win command from the game manager as
 * the console, with the placeholder pattern replaced by the winner's name, then adds one WINS
 * stat. Both the name and the Player credited are captured when the task is created.
 */
package net.cyravel.speedbuilders;

import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

class WinCommandTask extends BukkitRunnable {
    final ArenaManager2 owner;
    private final String playerName;
    private final Player player;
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
                    key = 6;
                    break;
                case 1:
                    key = 12;
                    break;
                case 2:
                    key = 48;
                    break;
                case 3:
                    key = 102;
                    break;
                case 4:
                    key = 90;
                    break;
                case 5:
                    key = 23;
                    break;
                default:
                    key = 16;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < length);
        placeholder = new String(chars).intern();
    }

    WinCommandTask(ArenaManager2 owner, String playerName, Player player) {
        this.owner = owner;
        this.playerName = playerName;
        this.player = player;
    }

    public void run() {
        // With flag 0, each dispatch breaks out of the labelled block and the loop checks hasNext
        // again, and when none is left it falls through to the stat and returns. With any other
        // flag value, the first command is dispatched without a hasNext check and the stat follows
        // at once.
        int flag = ArenaManager2.flag;
        Iterator iterator = this.owner.plugin.getGameManager().winCommands.iterator();

        while (true) {
            while (true) {
                label33:
                {
                    if (flag != 0 || iterator.hasNext()) {
                        String command = (String) iterator.next();
                        // replaceAll treats placeholder as a regular expression and playerName as
                        // replacement text, where $ and \ have special meaning, and the commands
                        // run with console permissions.
                        Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command.replaceFirst("", "").replaceAll(placeholder, this.playerName));
                        if (flag == 0) {
                            break label33;
                        }
                    }

                    StatsManager statsManager = this.owner.plugin.getStatsManager();
                    statsManager.addStat(StatsType.WINS, this.player, 1);
                    return;
                }
            }
        }
    }
}
