package net.cyravel.speedbuilders;

import org.bukkit.entity.Player;

// Sets one stat of a player on the second backend; like StatsSetTask, its statement needs the hidden table name.
class StatsRemoveTask extends StatsSetTask {
    StatsRemoveTask(StatsManager manager, Player player, StatsType type, int amount) {
        super(manager, player, type, amount);
    }
}
