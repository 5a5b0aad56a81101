package net.cyravel.speedbuilders;

import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;

// The multi-arena game loop: ends an arena's build phase and holds the plot geometry the elimination uses.
public class ArenaManager2 {
    public static int flag;
    public SpeedBuilders plugin = JavaPlugin.getPlugin(SpeedBuilders.class);

    // The build countdown (SpeedBuildersRunner) of one arena ran out: the judging countdown starts, one run a tick.
    public void onTimeUp(String arenaName) {
        Arena arena = this.plugin.getGameManager().getArenaManager().getArena(arenaName);
        new ArenaAccess(this, arena).runTaskTimer(this.plugin, 0L, 1L);
    }

    public boolean isInside(Location location, Location corner1, Location corner2) {
        return Game.isInside(location, corner1, corner2);
    }

    public Location getCenter(Location corner1, Location corner2) {
        return Game.getCenter(corner1, corner2);
    }
}
