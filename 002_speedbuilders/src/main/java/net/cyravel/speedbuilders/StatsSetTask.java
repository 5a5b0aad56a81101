package net.cyravel.speedbuilders;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

// Writes one stat of a player to the first backend.
// Left out: the statement needs the stats table's name, a hidden string.
class StatsSetTask extends BukkitRunnable {
    final StatsManager manager;
    final Player player;
    final StatsType type;
    final int amount;

    StatsSetTask(StatsManager manager, Player player, StatsType type, int amount) {
        this.manager = manager;
        this.player = player;
        this.type = type;
        this.amount = amount;
    }

    public void run() {
    }
}
