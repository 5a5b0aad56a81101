package net.cyravel.speedbuilders;

import java.util.Random;

import org.bukkit.World;
import org.bukkit.generator.ChunkGenerator;

// Generates map worlds empty: every chunk is air, so only the stored blocks stand.
public class VoidChunkGenerator extends ChunkGenerator {
    @Override
    public byte[] generate(World world, Random random, int x, int z) {
        return new byte[16 * 16 * 128];
    }
}
