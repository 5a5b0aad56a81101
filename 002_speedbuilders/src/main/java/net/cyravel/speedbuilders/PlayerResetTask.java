package net.cyravel.speedbuilders;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

// Ends a player's map setup once the snapshot (ArenaSaveTask, 20 ticks earlier) has read the map the player chose.
class PlayerResetTask extends BukkitRunnable {
    final MenuListener owner;
    private final Player player;

    PlayerResetTask(MenuListener owner, Player player) {
        this.owner = owner;
        this.player = player;
    }

    public void run() {
        this.owner.plugin.getGame().selectedWorlds.remove(this.player.getName());
    }
}
