package net.cyravel.speedbuilders;

import org.bukkit.plugin.java.JavaPlugin;

// The multi-arena registry: loads the arenas and finds one by its name.
public class ArenaManager {
    public SpeedBuilders plugin = JavaPlugin.getPlugin(SpeedBuilders.class);

    // Creates the arena worlds, pastes their stored blocks and builds the Arena objects (ArenaLoader).
    public void loadArenas() {
        new ArenaLoader(this).run();
    }

    public Arena getArena(String name) {
        for (Arena arena : Arena.arenas) {
            if (arena.getName().equals(name)) {
                return arena;
            }
        }
        return null;
    }
}
