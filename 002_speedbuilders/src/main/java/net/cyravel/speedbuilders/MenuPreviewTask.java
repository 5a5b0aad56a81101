package net.cyravel.speedbuilders;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

// The stats menu's lore for the second backend; getStats picks the backend, so the work is MenuOpenTask's.
class MenuPreviewTask extends MenuOpenTask {
    MenuPreviewTask(StatsManager manager, Player target, Inventory menu, Player viewer) {
        super(manager, target, menu, viewer);
    }
}
