package net.cyravel.speedbuilders;

import java.io.File;
import java.io.FilenameFilter;

// Accepts the world folders among which the arena setup menu looks for the chosen arena.
class WorldNameFilter implements FilenameFilter {
    final WorldMenuListener owner;

    WorldNameFilter(WorldMenuListener owner) {
        this.owner = owner;
    }

    public boolean accept(File dir, String name) {
        return (new File(dir, name)).isDirectory();
    }
}
