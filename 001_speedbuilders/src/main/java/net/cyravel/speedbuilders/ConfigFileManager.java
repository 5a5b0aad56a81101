/*
 * Keeps a case-insensitive registry of YAML configuration files under the plugin's data folder or
 * another directory. Loading a name creates the file when absent, seeding it from the plugin's
 * bundled resource of the same name, then wraps it in a ConfigFile, loads it and registers it.
 * Save, reload and lookup calls then use the registered entry by name, so a name must be loaded
 * first. I/O and parse failures are logged, not thrown.
 */
package net.cyravel.speedbuilders;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.TreeMap;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

public class ConfigFileManager
{
  public SpeedBuilders plugin;
  public TreeMap<String, ConfigFile> files;

  public ConfigFileManager()
  {
    this.plugin = ((SpeedBuilders)Bukkit.getPluginManager().getPlugin(pluginName));
    // Keys compare case-insensitively, so names differing only in case share one entry and a later
    // load replaces the earlier one.
    this.files = new TreeMap(String.CASE_INSENSITIVE_ORDER);
    if (!this.plugin.getDataFolder().exists()) {
      this.plugin.getDataFolder().mkdirs();
    }
  }

  public void loadFile(String fileName) {
    File file = new File(this.plugin.getDataFolder(), fileName);
    // Existing files are left as they are; only a missing file is created and seeded.
    if (!file.exists()) {
      try { file.createNewFile();
        InputStream stream = this.plugin.getResource(fileName);
        if (stream != null) {
          FileOutputStream os = new FileOutputStream(file);
          byte[] buffer = new byte[1024];

          int readBytes = 0;
          // Copies in 1024-byte chunks: a 2500-byte resource is written as 1024, 1024 and 452
          // bytes.
          while ((readBytes = stream.read(buffer)) > 0)
          {
            os.write(buffer, 0, readBytes);
          }
          os.close();
          stream.close();
        }
      } catch (IOException e) {
        Bukkit.getLogger().log(Level.SEVERE, file.getPath(), e);
      }

    }

    // Reached even after a logged failure, so the file is registered whether or not it loaded.
    ConfigFile config = new ConfigFile(file);
    try {
      config.load();
    } catch (InvalidConfigurationException|IOException e) {
      Bukkit.getLogger().log(Level.SEVERE, file.getPath(), e);
    }
    this.files.put(fileName, config);
  }

  public void loadFileIn(String fileName, File path) {
    File file = new File(path, fileName);
    if (!file.exists()) {
      try { file.createNewFile();
        // The resource is still looked up by the bare file name, and the entry is keyed by that
        // name alone, not by the directory.
        InputStream stream = this.plugin.getResource(fileName);
        if (stream != null) {
          FileOutputStream os = new FileOutputStream(file);
          byte[] buffer = new byte[1024];

          int readBytes = 0;
          while ((readBytes = stream.read(buffer)) > 0)
          {
            os.write(buffer, 0, readBytes);
          }
          os.close();
          stream.close();
        }
      } catch (IOException e) {
        Bukkit.getLogger().log(Level.SEVERE, file.getPath(), e);
      }

    }

    ConfigFile config = new ConfigFile(file);
    try {
      config.load();
    } catch (InvalidConfigurationException|IOException e) {
      Bukkit.getLogger().log(Level.SEVERE, file.getPath(), e);
    }
    this.files.put(fileName, config);
  }

  public void saveFile(String fileName) {
    try {
      this.files.get(fileName).save();
    } catch (IOException e) {
      Bukkit.getLogger().log(Level.SEVERE, fileName, e);
    }
  }

  public void reloadFile(String fileName) {
    try {
      this.files.get(fileName).load();
    } catch (InvalidConfigurationException|IOException e) {
      Bukkit.getLogger().log(Level.SEVERE, fileName, e);
    }
  }

  public YamlConfiguration getConfig(String fileName) {
    return this.files.get(fileName).getConfig();
  }

  private static final String pluginName = decode("");
  public static int guardFlag = 0;

  // Strings are stored XOR-masked with a repeating seven-value key; this restores them.
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int key;
      // The key depends only on the position modulo 7, and XOR with the same key undoes itself, so
      // applying this twice gives back the input.
      switch (i % 7) {
        case 0:
          key = 114;
          break;
        case 1:
          key = 90;
          break;
        case 2:
          key = 115;
          break;
        case 3:
          key = 107;
          break;
        case 4:
          key = 53;
          break;
        case 5:
          key = 72;
          break;
        default:
          key = 37;
          break;
      }
      chars[i] = (char) (chars[i] ^ key);
    }
    return new String(chars).intern();
  }
}
