package net.cyravel.speedbuilders;

import org.bukkit.scheduler.BukkitRunnable;

// Ends a single-map game: picks the next map and sets the lobby up again.
class ScoreboardRefreshTask extends BukkitRunnable {
    final ArenaTickTask owner;

    ScoreboardRefreshTask(ArenaTickTask owner) {
        this.owner = owner;
    }

    public void run() {
        CountdownTask2.getGame(ArenaTickTask.getCountdown(this.owner)).plugin.getGame().reload();
    }
}
