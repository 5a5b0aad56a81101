/*
 * Filename filter that keeps only names that form an existing directory when joined to dir, and it
 * never reads its GameManager2 owner.
 */
package net.cyravel.speedbuilders;

import java.io.File;
import java.io.FilenameFilter;

class SubdirectoryFilter implements FilenameFilter {
    final GameManager2 owner;

    SubdirectoryFilter(GameManager2 owner) {
        this.owner = owner;
    }

    @Override
    public boolean accept(File dir, String name) {
        return (new File(dir, name)).isDirectory();
    }
}
