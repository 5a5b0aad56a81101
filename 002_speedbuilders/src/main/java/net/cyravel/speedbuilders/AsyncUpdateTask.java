package net.cyravel.speedbuilders;

import org.bukkit.scheduler.BukkitRunnable;

// Saves the file that the lobby setup after a map reload wrote to, off the main thread.
// Left out: the file's name is a hidden string.
class AsyncUpdateTask extends BukkitRunnable {
    final ArenaUpdateTask owner;

    AsyncUpdateTask(ArenaUpdateTask owner) {
        this.owner = owner;
    }

    public void run() {
    }
}
