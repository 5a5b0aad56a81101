// Stand-in for the Bukkit API (not Bukkit): plain bodies, only what the plug-in calls.
package org.bukkit.entity;

import java.util.Collection;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, OfflinePlayer {
    boolean isOp();

    double getHealth();

    void setHealth(double health);

    int getFoodLevel();

    void setFoodLevel(int level);

    float getExp();

    void setExp(float exp);

    int getLevel();

    void setLevel(int level);

    void setAllowFlight(boolean flight);

    void setFlying(boolean flying);

    void setScoreboard(Scoreboard scoreboard);

    void playSound(Location location, String sound, float volume, float pitch);

    Collection<PotionEffect> getActivePotionEffects();

    boolean addPotionEffects(Collection<PotionEffect> effects);

    void removePotionEffect(PotionEffectType type);

    void updateInventory();
}
