package net.cyravel.speedbuilders;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.scheduler.BukkitRunnable;

class BlockPlacementTask extends BukkitRunnable
{
  public void run()
  {
    Bukkit.getWorld(this.config.getName()).getBlockAt(this.x, this.y, this.blockZ).setTypeIdAndData(Material.getMaterial(this.materialName).getId(), this.blockData, false);
  }

  final ArenaManager2 session;
  private final Arena config;
  private final int x;
  private final int y;
  private final int blockZ;
  private final String materialName;
  private final byte blockData;
  BlockPlacementTask(ArenaManager2 session, Arena arena, int x, int y, int z, String materialName, byte blockData)
  {
    this.session = session;
    this.config = arena;
    this.x = x;
    this.y = y;
    this.blockZ = z;
    this.materialName = materialName;
    this.blockData = blockData;
  }
}
