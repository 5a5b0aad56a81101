package net.cyravel.speedbuilders;

import java.util.ArrayList;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

// Reads the target's wins off the main thread and writes them into the lore of the victories item of the stats menu.
class MenuOpenTask extends BukkitRunnable {
    final StatsManager manager;
    private final Player target;
    private final Inventory menu;

    MenuOpenTask(StatsManager manager, Player target, Inventory menu, Player viewer) {
        this.manager = manager;
        this.target = target;
        this.menu = menu;
    }

    public void run() {
        ItemStack victories = this.menu.getItem(1);
        ItemMeta meta = victories.getItemMeta();
        ArrayList<String> lore = new ArrayList<String>();
        lore.add(String.valueOf(this.manager.getStats(StatsType.WINS, this.target)));
        meta.setLore(lore);
        victories.setItemMeta(meta);
        this.menu.setItem(1, victories);
    }
}
