/*
 * Wraps one file and one YamlConfiguration: load reads the file into the configuration, getConfig
 * exposes it for reading and editing, and save writes it back.
 */
package net.cyravel.speedbuilders;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

// One YAML file and the configuration read from it.
public class ConfigFile {
    private final File file;
    private final YamlConfiguration config = new YamlConfiguration();

    public ConfigFile(File file) {
        this.file = file;
    }

    public void load() throws IOException, InvalidConfigurationException {
        this.config.load(this.file);
    }

    /**
     * Writes whatever the configuration holds, so calling it before load writes an empty
     * configuration.
     */
    public void save() throws IOException {
        this.config.save(this.file);
    }

    public YamlConfiguration getConfig() {
        return this.config;
    }
}
