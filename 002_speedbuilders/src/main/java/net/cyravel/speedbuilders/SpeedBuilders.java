/*
 * Enables both game cores in a fixed order: configs and stats first, then GameManager2 with its
 * worlds loaded, then GameManager with its setup. On disable, each core that exists resets its
 * players.
 */
package net.cyravel.speedbuilders;

import org.bukkit.plugin.java.JavaPlugin;

public class SpeedBuilders extends JavaPlugin {
    public static boolean stateFlag;
    public PluginConfigs configManager;
    public StatsManager statsManager;
    public GameManager2 game;
    public GameManager gameManager;

    @Override
    public void onEnable() {
        this.configManager = new PluginConfigs();
        this.statsManager = new StatsManager();
        this.game = new GameManager2();
        this.game.loadWorlds();
        this.gameManager = new GameManager();
        this.gameManager.setup();
    }

    @Override
    public void onDisable() {
        // Null if onEnable stopped before this core was created, so its reset is skipped.
        if (this.game != null) {
            this.game.resetPlayers();
        }
        if (this.gameManager != null) {
            this.gameManager.resetPlayers();
        }
    }

    public PluginConfigs getConfigManager() {
        return this.configManager;
    }

    public StatsManager getStatsManager() {
        return this.statsManager;
    }

    public GameManager2 getGame() {
        return this.game;
    }

    public GameManager getGameManager() {
        return this.gameManager;
    }
}
