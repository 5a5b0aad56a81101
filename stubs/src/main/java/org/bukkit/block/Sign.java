// Stand-in for the Bukkit API (not Bukkit): plain bodies, only what the plug-in calls.
package org.bukkit.block;

public interface Sign extends BlockState {
    void setLine(int index, String line);
}
