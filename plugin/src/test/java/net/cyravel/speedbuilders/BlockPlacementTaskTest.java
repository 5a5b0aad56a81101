/*
 * Runs one BlockPlacementTask directly, with a null owner, on a fresh CraftServer and checks the
 * block it writes in the world "arena".
 */
package net.cyravel.speedbuilders;

import static org.junit.Assert.assertEquals;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.junit.Test;

public class BlockPlacementTaskTest {
    // A stored block (material name and data) is placed at its position in the arena's world.
    @Test
    public void placesTheStoredBlockInTheArenaWorld() {
        Bukkit.setServer(new CraftServer());
        World world = Bukkit.createWorld(new WorldCreator("arena"));
        Arena arena = new Arena("arena", 0, 60, 0, 10, 70, 10);
        // Called directly, since the scheduler of this CraftServer never runs tasks.
        new BlockPlacementTask(null, arena, 3, 65, -2, "STAINED_CLAY", (byte) 14).run();
        Block block = world.getBlockAt(3, 65, -2);
        assertEquals(Material.STAINED_CLAY, block.getType());
        assertEquals(14, block.getData());
        // The block above must stay air, so the task writes one position only.
        assertEquals(Material.AIR, world.getBlockAt(3, 66, -2).getType());
    }
}
