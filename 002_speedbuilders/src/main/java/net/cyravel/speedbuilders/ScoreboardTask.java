package net.cyravel.speedbuilders;

import org.bukkit.scheduler.BukkitRunnable;

// Starts an arena's next round 60 ticks after an elimination: the build countdown, one run every 2 ticks.
// Left out: the build time and its reduction per round are hidden settings; the build reveal is not in the files.
class ScoreboardTask extends BukkitRunnable {
    final RoundEndTask owner;
    private final Arena arena;

    ScoreboardTask(RoundEndTask owner, Arena arena) {
        this.owner = owner;
        this.arena = arena;
    }

    public void run() {
        ArenaManager2 game = ArenaAccess.getOwner(RoundEndTask.getCountdown(this.owner));
        new SpeedBuildersRunner(game, this.arena).runTaskTimer(game.plugin, 0L, 2L);
    }
}
