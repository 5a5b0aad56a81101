package net.cyravel.speedbuilders;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

// Ends a player's arena setup once the snapshot (WorldSnapshotTask, 20 ticks earlier) has read the arena they edited.
class PlayerTeleportTask extends BukkitRunnable {
    final WorldMenuListener owner;
    private final Player player;

    PlayerTeleportTask(WorldMenuListener owner, Player player) {
        this.owner = owner;
        this.player = player;
    }

    public void run() {
        this.owner.plugin.getGameManager().selectedArenas.remove(this.player.getName());
    }
}
