package net.cyravel.speedbuilders;

import java.io.File;
import java.io.FilenameFilter;

// Accepts the map folders that the setup menu lists.
class WorldFolderFilter implements FilenameFilter {
    final MenuListener owner;

    WorldFolderFilter(MenuListener owner) {
        this.owner = owner;
    }

    public boolean accept(File dir, String name) {
        return (new File(dir, name)).isDirectory();
    }
}
