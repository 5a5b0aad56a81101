package net.cyravel.speedbuilders;

import org.bukkit.scheduler.BukkitRunnable;

// Ends an arena's game 200 ticks after the winner is known: the arena is free again and its join signs show it.
// Left out: sending the players back to the lobby needs the lobby's hidden config keys.
class ResetTask extends BukkitRunnable {
    final RoundEndTask owner;
    private final Arena arena;

    ResetTask(RoundEndTask owner, Arena arena) {
        this.owner = owner;
        this.arena = arena;
    }

    public void run() {
        this.arena.getPlayers().clear();
        this.arena.getAlivePlayers().clear();
        this.arena.getPlayerPlots().clear();
        this.arena.setRound(0);
        this.arena.setTimeReduction(0);
        ArenaAccess.getOwner(RoundEndTask.getCountdown(this.owner)).plugin.getGameManager().updateSigns(this.arena.getName());
    }
}
