/*
 * Interface for per-player output calls (action bar text, particles, titles, a guardian value
 * lookup and a player reset), so callers use them without binding to one implementation.
 */
package net.cyravel.speedbuilders;

import org.bukkit.Location;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Player;

public interface PlayerEffects {
    void sendActionBar(Player player, String message);

    void spawnParticle(Player player, Location location, float offsetX, float offsetY, float offsetZ, float speed, int count);

    void sendTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle);

    Object getGuardianValue(Guardian guardian, int id);

    void resetPlayer(Player player);
}
