/*
 * Sets one block in the world whose name matches the arena's to a stored material and data value
 * when the scheduler runs it; each instance places exactly one block.
 */
package net.cyravel.speedbuilders;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.scheduler.BukkitRunnable;

class BlockPlacementTask extends BukkitRunnable
{
  public void run()
  {
    // The false argument sets the block without a physics update.
    Bukkit.getWorld(this.arena.getName()).getBlockAt(this.x, this.y, this.z).setTypeIdAndData(Material.getMaterial(this.materialName).getId(), this.blockData, false);
  }

  final ArenaManager2 game;
  private final Arena arena;
  private final int x;
  private final int y;
  private final int z;
  private final String materialName;
  private final byte blockData;
  BlockPlacementTask(ArenaManager2 game, Arena arena, int x, int y, int z, String materialName, byte blockData)
  {
    this.game = game;
    this.arena = arena;
    this.x = x;
    this.y = y;
    this.z = z;
    this.materialName = materialName;
    this.blockData = blockData;
  }
}
