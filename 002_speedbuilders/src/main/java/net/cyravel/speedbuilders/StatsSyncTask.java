package net.cyravel.speedbuilders;

import org.bukkit.scheduler.BukkitRunnable;

// Opens the stats connection of the first backend.
// Left out: the connection address, its settings keys and the table's SQL are hidden strings.
class StatsSyncTask extends BukkitRunnable {
    final StatsManager manager;

    StatsSyncTask(StatsManager manager) {
        this.manager = manager;
    }

    public void run() {
    }
}
