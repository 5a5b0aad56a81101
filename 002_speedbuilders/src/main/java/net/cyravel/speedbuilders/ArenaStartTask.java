package net.cyravel.speedbuilders;

import org.bukkit.scheduler.BukkitRunnable;

// Starts the next round of a single-map game after an elimination.
class ArenaStartTask extends BukkitRunnable {
    final ArenaTickTask owner;

    ArenaStartTask(ArenaTickTask owner) {
        this.owner = owner;
    }

    public void run() {
        CountdownTask2.getGame(ArenaTickTask.getCountdown(this.owner)).start();
    }
}
