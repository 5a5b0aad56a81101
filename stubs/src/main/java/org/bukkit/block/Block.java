// Stand-in for the Bukkit API (not Bukkit): plain bodies, only what the plug-in calls.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public interface Block {
    World getWorld();

    Location getLocation();

    Material getType();

    byte getData();

    boolean setTypeIdAndData(int type, byte data, boolean applyPhysics);

    Block getRelative(BlockFace face);

    BlockState getState();
}
