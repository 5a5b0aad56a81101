package net.cyravel.speedbuilders;

import java.util.HashMap;

import org.bukkit.entity.Player;

// The kit each player has chosen, by player name.
public class KitManager {
    public HashMap kits = new HashMap();

    public void setKit(Player player, String kit) {
        this.kits.put(player.getName(), kit);
    }

    public String getKit(Player player) {
        return (String) this.kits.get(player.getName());
    }
}
