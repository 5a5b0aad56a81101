package net.cyravel.speedbuilders;

import org.bukkit.scheduler.BukkitRunnable;

// The judging countdown of one arena (the multi-arena twin of CountdownTask2): counts the arena's time down by 0.05
// a tick; at 0 it sets the judge to judging and eliminates the worst builder 100 ticks later (RoundEndTask).
// Left out: the judging time, the grade titles and the choice of the builder to eliminate need hidden settings and
// the scores, which are not in the files.
class ArenaAccess extends BukkitRunnable {
    final ArenaManager2 owner;
    private final Arena arena;

    ArenaAccess(ArenaManager2 owner, Arena arena) {
        this.owner = owner;
        this.arena = arena;
    }

    public void run() {
        this.arena.setTime(this.arena.getTime() - 0.05F);
        if (this.arena.getTime() <= 0.0F) {
            cancel();
            this.owner.plugin.getGameManager().getJudge().setJudging(true, this.arena.getName());
            new RoundEndTask(this, this.arena).runTaskLater(this.owner.plugin, 100L);
        }
    }

    static ArenaManager2 getOwner(ArenaAccess task) {
        return task.owner;
    }
}
