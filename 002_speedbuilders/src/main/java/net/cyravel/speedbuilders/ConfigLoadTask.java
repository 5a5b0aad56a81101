/*
 * A scheduler task that, each time it runs, asks the plugin's config manager (reached through the
 * owning InteractListener) to save the config registered under a fixed name, and that name is
 * built once in the static initializer.
 */
package net.cyravel.speedbuilders;

import org.bukkit.scheduler.BukkitRunnable;

class ConfigLoadTask extends BukkitRunnable {
    final InteractListener owner;
    private static final String configKey;

    static {
        // Decodes the obfuscated string constant.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        do {
            int key;
            // The key cycles through seven values by position, so index 9 uses case 2 (9 % 7 = 2)
            // and index 7 starts over at case 0.
            switch (index % 7) {
                case 0:
                    key = 49;
                    break;
                case 1:
                    key = 122;
                    break;
                case 2:
                    key = 121;
                    break;
                case 3:
                    key = 67;
                    break;
                case 4:
                    key = 14;
                    break;
                case 5:
                    key = 40;
                    break;
                default:
                    key = 66;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        } while (index < length);
        configKey = new String(chars).intern();
    }

    ConfigLoadTask(InteractListener owner) {
        this.owner = owner;
    }

    public void run() {
        this.owner.plugin.getConfigManager().saveConfig(configKey);
    }
}
