// Stand-in for the Bukkit API (not Bukkit): plain bodies, only what the plug-in calls.
package org.bukkit.block;

import org.bukkit.SkullType;

public interface Skull extends BlockState {
    SkullType getSkullType();

    void setSkullType(SkullType type);

    BlockFace getRotation();

    void setRotation(BlockFace rotation);
}
