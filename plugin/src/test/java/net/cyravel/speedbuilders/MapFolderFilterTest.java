/*
 * Fills a temporary maps folder with two subfolders and one file, lists it through DirectoryFilter
 * and through SubdirectoryFilter, each given a null owner, and expects both to return just the two
 * folder names.
 */
package net.cyravel.speedbuilders;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MapFolderFilterTest {
    @Rule
    public TemporaryFolder maps = new TemporaryFolder();

    // The single-map core lists its maps folder through these filters when it enables and when it reloads.
    @Test
    public void mapFoldersAreTheSubfoldersOnly() throws Exception {
        maps.newFolder("castle");
        maps.newFolder("tower");
        maps.newFile("notes.yml");
        String[] enabled = maps.getRoot().list(new DirectoryFilter(null));
        String[] reloaded = maps.getRoot().list(new SubdirectoryFilter(null));
        // File.list returns names in no fixed order, so both arrays are sorted before comparing.
        Arrays.sort(enabled);
        Arrays.sort(reloaded);
        assertArrayEquals(new String[] {"castle", "tower"}, enabled);
        assertArrayEquals(new String[] {"castle", "tower"}, reloaded);
    }
}
