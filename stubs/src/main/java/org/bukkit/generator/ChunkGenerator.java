// Stand-in for the Bukkit API (not Bukkit): plain bodies, only what the plug-in calls.
package org.bukkit.generator;

import java.util.Random;
import org.bukkit.World;

public abstract class ChunkGenerator {
    /** Block ids of one 16x128x16 chunk, index (x * 16 + z) * 128 + y; null leaves the chunk to the server. */
    public byte[] generate(World world, Random random, int x, int z) {
        return null;
    }
}
