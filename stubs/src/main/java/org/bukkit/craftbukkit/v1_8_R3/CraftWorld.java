// Stand-in for the server (not CraftBukkit): a small host that loads one plug-in jar, enables it and shuts it down.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.Chunk;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;

/** A world in memory: the blocks that were set, air elsewhere; no entities. */
public class CraftWorld implements World {
    private final String name;
    private final Map<String, CraftBlock> blocks = new HashMap<String, CraftBlock>();

    public CraftWorld(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Block getBlockAt(int x, int y, int z) {
        String key = x + "," + y + "," + z;
        CraftBlock block = blocks.get(key);
        if (block == null) {
            block = new CraftBlock(this, x, y, z);
            blocks.put(key, block);
        }
        return block;
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public Chunk getChunkAt(Location location) {
        return new Chunk() {
            public boolean load() {
                return true;
            }
        };
    }

    public List<Entity> getEntities() {
        // Always an empty list here, unlike CraftBukkit, which lists the world's loaded entities.
        return new ArrayList<Entity>();
    }

    public int getHighestBlockYAt(Location location) {
        int highest = 0;
        for (CraftBlock block : blocks.values()) {
            if (block.getX() == location.getBlockX() && block.getZ() == location.getBlockZ()
                    && block.getType() != Material.AIR && block.getY() + 1 > highest) {
                highest = block.getY() + 1;
            }
        }
        return highest;
    }

    public Location getSpawnLocation() {
        // Fixed point here; CraftBukkit returns the world's stored spawn.
        return new Location(this, 0, 64, 0);
    }

    public void save() {
    }

    public FallingBlock spawnFallingBlock(Location location, Material material, byte data) {
        // Throws instead of spawning a falling block entity as CraftBukkit does.
        throw new UnsupportedOperationException("the stand-in world has no entities");
    }
}
