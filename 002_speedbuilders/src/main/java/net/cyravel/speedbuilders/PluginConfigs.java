/*
 * Keeps a case-insensitive registry of named YAML config files for the plugin. loadConfig or
 * loadConfigFrom must run for a name before saveConfig, reloadConfig or getConfig use it, because
 * those three only look the name up in the map. Loading creates a missing file, fills it from a
 * bundled resource of the same name if there is one, then loads it. I/O and parse failures are
 * logged at SEVERE and never rethrown.
 */
package net.cyravel.speedbuilders;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TreeMap;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class PluginConfigs {
    private static final String pluginName;
    /**
     * When true, the constructor and both load methods skip creating folders and files and do not
     * register what they load, while save, reload and get are unaffected.
     */
    public static boolean disabled;
    public SpeedBuilders plugin;
    /**
     * Maps a file name to its ConfigFile, and String.CASE_INSENSITIVE_ORDER makes "Arena.yml" and
     * "arena.yml" the same key, so loading both leaves one entry holding the later one.
     */
    public TreeMap configs;

    static {
        // Decodes the obfuscated string constant.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 87;
                    break;
                case 1:
                    key = 96;
                    break;
                case 2:
                    key = 10;
                    break;
                case 3:
                    key = 58;
                    break;
                case 4:
                    key = 109;
                    break;
                case 5:
                    key = 59;
                    break;
                default:
                    key = 8;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < length);
        pluginName = new String(chars).intern();
    }

    public PluginConfigs() {
        // The plugin is looked up by the name constant and cast to SpeedBuilders, so a plugin of
        // another type under that name fails here with ClassCastException.
        this.plugin = (SpeedBuilders)Bukkit.getPluginManager().getPlugin(pluginName);
        this.configs = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        // mkdirs also creates any missing parent folders of the data folder.
        if (!disabled && !this.plugin.getDataFolder().exists()) {
            this.plugin.getDataFolder().mkdirs();
        }

    }

    public void loadConfig(String name) {
        File file = new File(this.plugin.getDataFolder(), name);
        // An existing file is left as it is, and only a missing one is created and seeded.
        if (!disabled && !file.exists()) {
            try {
                file.createNewFile();
                // Copies the bundled default resource into the new file.
                InputStream resource = this.plugin.getResource(name);
                // Without a bundled resource of that name, the newly created file stays empty.
                if (resource != null) {
                    OutputStream output = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int read;
                    // read returns -1 at end of stream, so with a 1024-byte buffer a 2500-byte
                    // resource is copied as 1024, 1024 and 452 bytes.
                    while ((read = resource.read(buffer)) > 0) {
                        output.write(buffer, 0, read);
                    }

                    output.close();
                    resource.close();
                }
            } catch (IOException e) {
                // A failed create or copy is only logged, and loading below still runs on whatever
                // file exists.
                Bukkit.getLogger().log(Level.SEVERE, file.getPath(), e);
            }
        }

        ConfigFile config = new ConfigFile(file);

        try {
            config.load();
        } catch (InvalidConfigurationException | IOException e) {
            Bukkit.getLogger().log(Level.SEVERE, file.getPath(), e);
        }

        // The config is registered even if load failed above, so later lookups by this name still
        // find an entry.
        if (!disabled) {
            this.configs.put(name, config);
        }

    }

    /**
     * Works like loadConfig but resolves the file in the given folder. The default resource is
     * still looked up by name alone, and the map key is the bare name, so the same name loaded
     * from two folders shares one entry.
     */
    public void loadConfigFrom(String name, File folder) {
        File file = new File(folder, name);
        if (!disabled && !file.exists()) {
            try {
                file.createNewFile();
                // Copies the bundled default resource into the new file.
                InputStream resource = this.plugin.getResource(name);
                if (resource != null) {
                    OutputStream output = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int read;
                    while ((read = resource.read(buffer)) > 0) {
                        output.write(buffer, 0, read);
                    }

                    output.close();
                    resource.close();
                }
            } catch (IOException e) {
                Bukkit.getLogger().log(Level.SEVERE, file.getPath(), e);
            }
        }

        ConfigFile config = new ConfigFile(file);

        try {
            config.load();
        } catch (InvalidConfigurationException | IOException e) {
            Bukkit.getLogger().log(Level.SEVERE, file.getPath(), e);
        }

        if (!disabled) {
            this.configs.put(name, config);
        }

    }

    /**
     * Finds the ConfigFile by case-insensitive name and calls save, logging an IOException with
     * the name. The name must be loaded first, since the map returns null for an unknown key.
     */
    public void saveConfig(String name) {
        try {
            ((ConfigFile)this.configs.get(name)).save();
        } catch (IOException e) {
            Bukkit.getLogger().log(Level.SEVERE, name, e);
        }

    }

    /**
     * Reruns load on the already registered ConfigFile instead of creating a new one, with read
     * and parse errors logged, not thrown.
     */
    public void reloadConfig(String name) {
        try {
            ((ConfigFile)this.configs.get(name)).load();
        } catch (InvalidConfigurationException | IOException e) {
            Bukkit.getLogger().log(Level.SEVERE, name, e);
        }

    }

    /**
     * Hands back the YamlConfiguration held by the registered ConfigFile, so the name must already
     * be loaded.
     */
    public YamlConfiguration getConfig(String name) {
        return ((ConfigFile)this.configs.get(name)).getConfig();
    }
}
