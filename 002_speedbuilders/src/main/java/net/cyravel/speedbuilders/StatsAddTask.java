package net.cyravel.speedbuilders;

import org.bukkit.entity.Player;

// Adds to one stat of a player on the first backend; like StatsSetTask, its statement needs the hidden table name.
class StatsAddTask extends StatsSetTask {
    StatsAddTask(StatsManager manager, Player player, StatsType type, int amount) {
        super(manager, player, type, amount);
    }
}
