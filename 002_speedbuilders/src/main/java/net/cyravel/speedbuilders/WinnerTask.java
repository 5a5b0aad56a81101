package net.cyravel.speedbuilders;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

// Rewards the winner of a single-map game with a win.
// Left out: the win commands need the hidden player-name placeholder.
class WinnerTask extends BukkitRunnable {
    final ArenaTickTask owner;
    private final Player player;

    WinnerTask(ArenaTickTask owner, Player player) {
        this.owner = owner;
        this.player = player;
    }

    public void run() {
        CountdownTask2.getGame(ArenaTickTask.getCountdown(this.owner)).plugin.getStatsManager().addStat(StatsType.WINS, this.player, 1);
    }
}
