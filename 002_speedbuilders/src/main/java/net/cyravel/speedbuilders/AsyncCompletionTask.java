package net.cyravel.speedbuilders;

import org.bukkit.scheduler.BukkitRunnable;

// Saves the file that the arena snapshot wrote to, off the main thread.
// Left out: the file's name is a hidden string.
class AsyncCompletionTask extends BukkitRunnable {
    final WorldSnapshotTask owner;

    AsyncCompletionTask(WorldSnapshotTask owner) {
        this.owner = owner;
    }

    public void run() {
    }
}
