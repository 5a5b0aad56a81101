// Stand-in for the Bukkit API (not Bukkit): plain bodies, only what the plug-in calls.
package org.bukkit.scheduler;

public interface BukkitTask {
    int getTaskId();
}
