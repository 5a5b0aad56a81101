// Stand-in for the Bukkit API (not Bukkit): plain bodies, only what the plug-in calls.
package org.bukkit.scoreboard;

public interface Objective {
    void setDisplayName(String name);

    void setDisplaySlot(DisplaySlot slot);

    Score getScore(String entry);
}
