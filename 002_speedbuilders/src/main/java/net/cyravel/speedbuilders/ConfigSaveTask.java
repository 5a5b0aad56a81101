/*
 * Built like ConfigLoadTask but with its own key table: running it calls saveConfig on the config
 * manager of the owning InteractListener's plugin, passing the name constant built below.
 */
package net.cyravel.speedbuilders;

import org.bukkit.scheduler.BukkitRunnable;

class ConfigSaveTask extends BukkitRunnable {
    final InteractListener owner;
    private static final String configKey;

    static {
        // Decodes the obfuscated string constant.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            int key;
            // Each position picks one of seven keys by index % 7, so positions 0, 7 and 14 share
            // the key in case 0.
            switch (index % 7) {
                case 0:
                    key = 49;
                    break;
                case 1:
                    key = 76;
                    break;
                case 2:
                    key = 116;
                    break;
                case 3:
                    key = 122;
                    break;
                case 4:
                    key = 91;
                    break;
                case 5:
                    key = 65;
                    break;
                default:
                    key = 86;
                    break;
            }
            // XOR is its own inverse, so running the same key sequence over the result would give
            // back the input characters.
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < length);
        configKey = new String(chars).intern();
    }

    ConfigSaveTask(InteractListener owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.plugin.getConfigManager().saveConfig(configKey);
    }
}
