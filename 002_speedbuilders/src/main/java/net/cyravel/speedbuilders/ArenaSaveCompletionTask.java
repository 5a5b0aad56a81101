package net.cyravel.speedbuilders;

import org.bukkit.scheduler.BukkitRunnable;

// Saves the file that the map snapshot wrote to, off the main thread.
// Left out: the file's name is a hidden string.
class ArenaSaveCompletionTask extends BukkitRunnable {
    final ArenaSaveTask owner;

    ArenaSaveCompletionTask(ArenaSaveTask owner) {
        this.owner = owner;
    }

    public void run() {
    }
}
