// Stand-in for the Bukkit API (not Bukkit): plain bodies, only what the plug-in calls.
package org.bukkit.scoreboard;

import java.util.Set;

public interface Scoreboard {
    Objective registerNewObjective(String name, String criteria);

    Objective getObjective(String name);

    Team registerNewTeam(String name);

    Team getTeam(String name);

    Set<Team> getTeams();

    Set<String> getEntries();

    void resetScores(String entry);
}
