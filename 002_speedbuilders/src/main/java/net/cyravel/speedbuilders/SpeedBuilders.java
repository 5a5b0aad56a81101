package net.cyravel.speedbuilders;

import org.bukkit.plugin.java.JavaPlugin;

public class SpeedBuilders extends JavaPlugin {
    public PluginConfigs configManager;
    public StatsManager statsManager;

    @Override
    public void onEnable() {
        this.configManager = new PluginConfigs();
        this.statsManager = new StatsManager();
    }

    public PluginConfigs getConfigManager() {
        return this.configManager;
    }

    public StatsManager getStatsManager() {
        return this.statsManager;
    }
}
