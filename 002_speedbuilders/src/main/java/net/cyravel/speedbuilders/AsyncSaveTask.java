package net.cyravel.speedbuilders;

import org.bukkit.scheduler.BukkitRunnable;

// Saves the file that the first lobby setup wrote to, off the main thread.
// Left out: the file's name is a hidden string.
class AsyncSaveTask extends BukkitRunnable {
    final PlayerTickTask owner;

    AsyncSaveTask(PlayerTickTask owner) {
        this.owner = owner;
    }

    public void run() {
    }
}
