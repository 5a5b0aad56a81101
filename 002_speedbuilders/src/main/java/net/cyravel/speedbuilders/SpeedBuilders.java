package net.cyravel.speedbuilders;

import org.bukkit.plugin.java.JavaPlugin;

public class SpeedBuilders extends JavaPlugin {
    public PluginConfigs configManager;

    @Override
    public void onEnable() {
        this.configManager = new PluginConfigs();
    }

    public PluginConfigs getConfigManager() {
        return this.configManager;
    }
}
