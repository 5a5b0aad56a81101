// Stand-in for the Bukkit API (not Bukkit): plain bodies, only what the plug-in calls.
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

public interface Team {
    void setDisplayName(String name);

    void setPrefix(String prefix);

    void setSuffix(String suffix);

    void addEntry(String entry);

    void addPlayer(OfflinePlayer player);

    boolean removePlayer(OfflinePlayer player);

    int getSize();
}
