package net.cyravel.speedbuilders;

import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

// The single-map game loop: the round's timers, the ids of its scheduled tasks and the plot geometry.
// Left out: the lobby countdown's length and the build time are hidden settings; the build reveal and the scores are
// not in the files.
public class Game {
    public SpeedBuilders plugin = JavaPlugin.getPlugin(SpeedBuilders.class);
    public float timeLeft = 0.0F;
    public int time = 0;
    public int startTask;
    public int judgingTask;
    public int boardTask;
    public int effectTask;
    public int lobbyTask;
    public int scoreboardTask;
    public int winnerTaskId;
    public int scoreboardRefreshTaskId;
    public int arenaStartTaskId;

    // Starts the build phase: CountdownTask counts timeLeft down by 0.1 every 2 ticks and then calls finish().
    public void start() {
        this.startTask = new CountdownTask(this).runTaskTimer(this.plugin, 0L, 2L).getTaskId();
    }

    // Ends the build phase: CountdownTask2 turns the judge, counts down by 0.05 a tick and then eliminates.
    public void finish() {
        this.judgingTask = new CountdownTask2(this).runTaskTimer(this.plugin, 0L, 1L).getTaskId();
    }

    // Seconds left in the lobby countdown.
    public int getTime() {
        return this.time;
    }

    public String formatTime(int seconds) {
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }

    // True if the location's block lies in the box between the two corners, corners included (the multi-arena loop
    // ArenaManager2 uses it too).
    public static boolean isInside(Location location, Location corner1, Location corner2) {
        return location.getBlockX() >= Math.min(corner1.getBlockX(), corner2.getBlockX())
                && location.getBlockX() <= Math.max(corner1.getBlockX(), corner2.getBlockX())
                && location.getBlockY() >= Math.min(corner1.getBlockY(), corner2.getBlockY())
                && location.getBlockY() <= Math.max(corner1.getBlockY(), corner2.getBlockY())
                && location.getBlockZ() >= Math.min(corner1.getBlockZ(), corner2.getBlockZ())
                && location.getBlockZ() <= Math.max(corner1.getBlockZ(), corner2.getBlockZ());
    }

    public static Location getCenter(Location corner1, Location corner2) {
        return new Location(corner1.getWorld(), (corner1.getX() + corner2.getX()) / 2.0D,
                (corner1.getY() + corner2.getY()) / 2.0D, (corner1.getZ() + corner2.getZ()) / 2.0D);
    }
}
