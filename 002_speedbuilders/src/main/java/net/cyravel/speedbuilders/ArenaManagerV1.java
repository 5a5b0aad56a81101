package net.cyravel.speedbuilders;

import org.bukkit.Location;
import org.bukkit.entity.Guardian;
import org.bukkit.entity.Player;

// Stand-in for the version-specific effects (action bar, particle, title): they are packets of the server's
// internals, which the stand-in server does not have, so they send nothing. ArenaManagerV2 to V8 are the same code.
public class ArenaManagerV1 implements PlayerEffects {
    public void sendActionBar(Player player, String message) {
    }

    public void spawnParticle(Player player, Location location, float offsetX, float offsetY, float offsetZ, float speed, int count) {
    }

    public void sendTitle(Player player, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
    }

    public Object getGuardianValue(Guardian guardian, int id) {
        return null;
    }

    public void resetPlayer(Player player) {
    }
}
