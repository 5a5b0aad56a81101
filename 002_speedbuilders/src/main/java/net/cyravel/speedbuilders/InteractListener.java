/*
 * Turns left and right clicks on blocks into arena setup actions for operators holding specially
 * named items. Some actions write coordinates into config files through the plugin's config
 * manager; others store Location objects on the game object. Each branch checks the held item's
 * material and a colour-translated display name, both built from strings that decode reads from a
 * table filled by the static initializer and then caches. Most branches also need the player's
 * name as a key in the game's selectedWorlds map, whose value becomes part of the config key path.
 * The static enabled flag swaps all of this for a single lobby-setting path.
 */
package net.cyravel.speedbuilders;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class InteractListener implements Listener
{
    /**
     * Looked up by name through the plugin manager when the listener is constructed and cast to
     * SpeedBuilders, so that plugin must already be registered by then; every branch reads the
     * game and config manager through this reference.
     */
    public SpeedBuilders plugin = (SpeedBuilders)Bukkit.getPluginManager().getPlugin(decode(6133, 27247));
    /**
     * Static, so it is shared by every listener instance; while true, onPlayerInteract takes only
     * the early branch and never reaches the item handlers below it.
     */
    public static boolean enabled;
    /**
     * Holds the 44 entries built by the static initializer; decode turns an id into an index into
     * this array.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache parallel to encodedStrings: an entry stays null until decode first resolves that
     * index, and later calls return the stored string.
     */
    private static final String[] decodedStrings;

    /**
     * HIGHEST runs after the LOW through HIGH listeners, so the cancellations made here override
     * theirs; only MONITOR listeners see the event afterwards.
     */
    @EventHandler(priority=EventPriority.HIGHEST)
    public void onPlayerInteract(PlayerInteractEvent event)
    {
        Player player = event.getPlayer();
        if (InteractListener.enabled) {
            // Reduced handling used while the flag is set
            if (player.getItemInHand().getType() != Material.NETHER_STAR || !player.getItemInHand().hasItemMeta()
                    || event.getAction() != Action.LEFT_CLICK_BLOCK || !player.isOp()) {
                // Unlike the normal nether star branch, this path skips the display-name check, so
                // any nether star that has item meta qualifies, and it needs no selectedWorlds
                // entry.
                return;
            }
            // Stores the clicked block's own Location, with no centring offset, directly on the
            // game; nothing is written to config on this path.
            this.plugin.getGame().lobbyLocation = event.getClickedBlock().getLocation();
            // Every message in this method is built the same way: a prefix from Messages.get with
            // one fixed key, plus a suffix, and then '&' colour codes are translated.
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(6118, 12009)) + decode(6136, -21803)));
            // Cancelling stops the left click from acting on the block, for example damaging it,
            // while the item is used as a setup tool.
            event.setCancelled(true);
            return;
        }
        // Each item block tests a different Material, so for a given held item at most one of
        // these blocks can match in one event, although none of them uses else.
        if (player.getItemInHand().getType() == Material.NETHER_STAR && player.getItemInHand().hasItemMeta()
                && player.getItemInHand().getItemMeta().hasDisplayName() && player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', decode(6115, 2705)))) {
            // This branch needs only op status, not a selectedWorlds entry, because the keys it
            // writes carry no region part.
            if (event.getAction() == Action.LEFT_CLICK_BLOCK && player.isOp()) {
                // The offsets put the point at the centre of the block's top face: block (10, 64,
                // -3) gives x 10.5, y 65.0 and z -2.5, and -2.5 is the centre of the block that
                // spans -3 to -2.
                double x = event.getClickedBlock().getLocation().getBlockX() + 0.5;
                double y = event.getClickedBlock().getLocation().getBlockY() + 1;
                double z = event.getClickedBlock().getLocation().getBlockZ() + 0.5;
                // All six writes go to the same named config, fetched again for each call: the
                // world name, the three coordinates, and two more keys that are always set to 0.0.
                this.plugin.getConfigManager().getConfig(decode(6119, -21727)).set(decode(6123, -13548), event.getClickedBlock().getLocation().getWorld().getName());
                this.plugin.getConfigManager().getConfig(decode(6119, -21727)).set(decode(6142, -15970), Double.valueOf(x));
                this.plugin.getConfigManager().getConfig(decode(6119, -21727)).set(decode(6117, 3399), Double.valueOf(y));
                this.plugin.getConfigManager().getConfig(decode(6119, -21727)).set(decode(6139, -29800), Double.valueOf(z));
                this.plugin.getConfigManager().getConfig(decode(6119, -21727)).set(decode(6114, -17171), Double.valueOf(0.0));
                this.plugin.getConfigManager().getConfig(decode(6119, -21727)).set(decode(6126, -32369), Double.valueOf(0.0));
                // The values are already set on the main thread before the task is scheduled; the
                // task then runs off the main thread through the Bukkit scheduler.
                new ConfigLoadTask(this).runTaskAsynchronously(this.plugin);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(6118, 12009)) + decode(6105, 15254)));
                event.setCancelled(true);
            }
            // A right click does nothing except cancel the event, which keeps the item's normal
            // right-click use from happening.
            if (event.getAction() == Action.RIGHT_CLICK_BLOCK && player.isOp()) {
                event.setCancelled(true);
            }
        }
        // Spawn egg branch: it writes one spawn-style point per region under the region-specific
        // keys.
        if (player.getItemInHand().getType() == Material.MONSTER_EGG && player.getItemInHand().hasItemMeta()
                && player.getItemInHand().getItemMeta().hasDisplayName() && player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', decode(6113, 16846)))) {
            // Without an entry for the player's name in selectedWorlds there is no region to build
            // keys from, so both clicks fall through with no effect and no cancellation.
            if (event.getAction() == Action.LEFT_CLICK_BLOCK && player.isOp()
                    && this.plugin.getGame().selectedWorlds.containsKey(player.getName())) {
                // Each key is the same fixed prefix, then the region string, then a suffix for
                // each field, so every region gets its own set of entries in one config.
                String region = this.plugin.getGame().selectedWorlds.get(player.getName());
                double x = event.getClickedBlock().getLocation().getBlockX() + 0.5;
                // The point is centred in x and z but placed 10 blocks above the clicked block: a
                // block at y 64 is stored as 74.0.
                double y = event.getClickedBlock().getLocation().getBlockY() + 10;
                double z = event.getClickedBlock().getLocation().getBlockZ() + 0.5;
                this.plugin.getConfigManager().getConfig(decode(6140, 19081)).set(decode(6100, 7379) + region + decode(6097, -430), event.getClickedBlock().getLocation().getWorld().getName());
                this.plugin.getConfigManager().getConfig(decode(6140, 19081)).set(decode(6100, 7379) + region + decode(6107, -1077), Double.valueOf(x));
                this.plugin.getConfigManager().getConfig(decode(6140, 19081)).set(decode(6100, 7379) + region + decode(6130, 10369), Double.valueOf(y));
                this.plugin.getConfigManager().getConfig(decode(6140, 19081)).set(decode(6100, 7379) + region + decode(6099, 31104), Double.valueOf(z));
                this.plugin.getConfigManager().getConfig(decode(6140, 19081)).set(decode(6100, 7379) + region + decode(6134, -6986), Double.valueOf(0.0));
                this.plugin.getConfigManager().getConfig(decode(6140, 19081)).set(decode(6100, 7379) + region + decode(6103, -13283), Double.valueOf(0.0));
                // Unlike the nether star branch, a save task is scheduled here after the six
                // writes.
                new ConfigSaveTask(this).runTaskAsynchronously(this.plugin);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(6118, 12009)) + decode(6135, 14136)));
                event.setCancelled(true);
            }
            if (event.getAction() == Action.RIGHT_CLICK_BLOCK && player.isOp()
                    && this.plugin.getGame().selectedWorlds.containsKey(player.getName())) {
                event.setCancelled(true);
            }
        }
        // Paper branch: the left click and the right click each store a separate coordinate triple
        // under the same region.
        if (player.getItemInHand().getType() == Material.PAPER && player.getItemInHand().hasItemMeta()
                && player.getItemInHand().getItemMeta().hasDisplayName() && player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', decode(6132, 25242)))) {
            if (event.getAction() == Action.LEFT_CLICK_BLOCK && player.isOp()
                    && this.plugin.getGame().selectedWorlds.containsKey(player.getName())) {
                String region = this.plugin.getGame().selectedWorlds.get(player.getName());
                // Raw block coordinates are kept with no centring: block (10, 64, -3) is stored as
                // 10.0, 64.0 and -3.0.
                double x = event.getClickedBlock().getLocation().getBlockX();
                double y = event.getClickedBlock().getLocation().getBlockY();
                double z = event.getClickedBlock().getLocation().getBlockZ();
                // Only x, y and z are written here, with no world name or 0.0 fields, using the
                // left-click suffix set.
                this.plugin.getConfigManager().getConfig(decode(6140, 19081)).set(decode(6100, 7379) + region + decode(6102, 6741), Double.valueOf(x));
                this.plugin.getConfigManager().getConfig(decode(6140, 19081)).set(decode(6100, 7379) + region + decode(6124, -9557), Double.valueOf(y));
                this.plugin.getConfigManager().getConfig(decode(6140, 19081)).set(decode(6100, 7379) + region + decode(6106, 16270), Double.valueOf(z));
                new ConfigSaveTask(this).runTaskAsynchronously(this.plugin);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(6118, 12009)) + decode(6131, -1603)));
                event.setCancelled(true);
            }
            if (event.getAction() == Action.RIGHT_CLICK_BLOCK && player.isOp()
                    && this.plugin.getGame().selectedWorlds.containsKey(player.getName())) {
                // Same steps as the left click, but with a different set of three suffixes, so the
                // two clicks never overwrite each other's values.
                String region = this.plugin.getGame().selectedWorlds.get(player.getName());
                double x = event.getClickedBlock().getLocation().getBlockX();
                double y = event.getClickedBlock().getLocation().getBlockY();
                double z = event.getClickedBlock().getLocation().getBlockZ();
                this.plugin.getConfigManager().getConfig(decode(6140, 19081)).set(decode(6100, 7379) + region + decode(6098, 658), Double.valueOf(x));
                this.plugin.getConfigManager().getConfig(decode(6140, 19081)).set(decode(6100, 7379) + region + decode(6122, -28128), Double.valueOf(y));
                this.plugin.getConfigManager().getConfig(decode(6140, 19081)).set(decode(6100, 7379) + region + decode(6120, 18740), Double.valueOf(z));
                // Each click schedules its own save task, so setting both triples saves twice.
                new ConfigSaveTask(this).runTaskAsynchronously(this.plugin);
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(6118, 12009)) + decode(6129, 11337)));
                event.setCancelled(true);
            }
        }
        // Bed branch: it changes only in-memory game state, so nothing is written to config or
        // saved.
        if (player.getItemInHand().getType() == Material.BED && player.getItemInHand().hasItemMeta()
                && player.getItemInHand().getItemMeta().hasDisplayName() && player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', decode(6104, -24367)))) {
            if (event.getAction() == Action.LEFT_CLICK_BLOCK && player.isOp()
                    && this.plugin.getGame().selectedWorlds.containsKey(player.getName())) {
                // Replaces any earlier spawnLocation with the clicked block's own Location; two
                // messages follow.
                this.plugin.getGame().spawnLocation = event.getClickedBlock().getLocation();
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(6118, 12009)) + decode(6116, -18996)));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(6118, 12009)) + decode(6112, -3992)));
                event.setCancelled(true);
            }
            // The right click is cancelled with no other effect, but only when the player has a
            // selectedWorlds entry.
            if (event.getAction() == Action.RIGHT_CLICK_BLOCK && player.isOp()
                    && this.plugin.getGame().selectedWorlds.containsKey(player.getName())) {
                event.setCancelled(true);
            }
        }
        // Wood axe branch: a left click sets arenaLocation and a right click sets lobbyLocation,
        // both in memory only.
        if (player.getItemInHand().getType() == Material.WOOD_AXE && player.getItemInHand().hasItemMeta()
                && player.getItemInHand().getItemMeta().hasDisplayName() && player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', decode(6101, 14497)))) {
            if (event.getAction() == Action.LEFT_CLICK_BLOCK && player.isOp()
                    && this.plugin.getGame().selectedWorlds.containsKey(player.getName())) {
                this.plugin.getGame().arenaLocation = event.getClickedBlock().getLocation();
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(6118, 12009)) + decode(6125, -30196)));
                // The follow-up message is sent only when lobbyLocation is already set, so it
                // appears on whichever of the two clicks completes the pair.
                if (this.plugin.getGame().lobbyLocation != null) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(6118, 12009)) + decode(6096, 849)));
                }
                event.setCancelled(true);
            }
            if (event.getAction() == Action.RIGHT_CLICK_BLOCK && player.isOp()
                    && this.plugin.getGame().selectedWorlds.containsKey(player.getName())) {
                // This is the mirror of the left click: it stores lobbyLocation and then checks
                // whether arenaLocation is already set.
                this.plugin.getGame().lobbyLocation = event.getClickedBlock().getLocation();
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(6118, 12009)) + decode(6121, -22082)));
                // Both completion checks send the same message string as the left-click check.
                if (this.plugin.getGame().arenaLocation != null) {
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(6118, 12009)) + decode(6096, 849)));
                }
                event.setCancelled(true);
            }
        }
        // Armor stand branch: it sets spawnLocation exactly as the bed branch does but sends
        // different messages; the right click only cancels.
        if (player.getItemInHand().getType() == Material.ARMOR_STAND && player.getItemInHand().hasItemMeta()
                && player.getItemInHand().getItemMeta().hasDisplayName() && player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', decode(6137, 1051)))) {
            if (event.getAction() == Action.LEFT_CLICK_BLOCK && player.isOp()
                    && this.plugin.getGame().selectedWorlds.containsKey(player.getName())) {
                this.plugin.getGame().spawnLocation = event.getClickedBlock().getLocation();
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(6118, 12009)) + decode(6141, 32654)));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(6118, 12009)) + decode(6127, -8231)));
                event.setCancelled(true);
            }
            if (event.getAction() == Action.RIGHT_CLICK_BLOCK && player.isOp()
                    && this.plugin.getGame().selectedWorlds.containsKey(player.getName())) {
                event.setCancelled(true);
            }
        }
        // The fence branch is written as inverted guards, so any held item that is not the named
        // fence returns here after all the earlier blocks have run.
        if (player.getItemInHand().getType() != Material.FENCE || !player.getItemInHand().hasItemMeta()
                || !player.getItemInHand().getItemMeta().hasDisplayName()
                || !player.getItemInHand().getItemMeta().getDisplayName().equals(ChatColor.translateAlternateColorCodes('&', decode(6128, -1244)))) {
            return;
        }
        // Left click sets arenaLocation; the follow-up message depends on lobbyLocation being set,
        // as in the wood axe branch, but it uses different strings.
        if (event.getAction() == Action.LEFT_CLICK_BLOCK && player.isOp()
                && this.plugin.getGame().selectedWorlds.containsKey(player.getName())) {
            this.plugin.getGame().arenaLocation = event.getClickedBlock().getLocation();
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(6118, 12009)) + decode(6138, -18673)));
            if (this.plugin.getGame().lobbyLocation != null) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(6118, 12009)) + decode(6143, 18828)));
            }
            event.setCancelled(true);
        }
        // The second guard ends the method unless this is an op right click with a selectedWorlds
        // entry.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK || !player.isOp()
                || !this.plugin.getGame().selectedWorlds.containsKey(player.getName())) {
            return;
        }
        // Sets lobbyLocation and reuses the same suffix string as the flag-enabled path above.
        this.plugin.getGame().lobbyLocation = event.getClickedBlock().getLocation();
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(6118, 12009)) + decode(6136, -21803)));
        // The completion message is sent only once arenaLocation is also known.
        if (this.plugin.getGame().arenaLocation != null) {
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(6118, 12009)) + decode(6143, 18828)));
        }
        // This is the final step for the right click; it is reached only after both guards have
        // passed.
        event.setCancelled(true);
    }

    // Decrypts an entry of the string table once and caches it
    private static String decode(int id, int seed)
    {
        // Maps the caller's id to a table slot by XOR with 0x17f0 (6128): for example, 6118 gives
        // 22 and 6143 gives 15. The result must lie in 0..43, or the array access throws.
        int index = (id ^ 0x17f0) & 0xffff;
        // Decoding happens only on the first request for an index, so each entry is transformed
        // once and every later call is a plain array read.
        if (decodedStrings[index] == null) {
            // Works on a copy of the stored characters, so the encoded table itself is never
            // changed.
            char[] chars = encodedStrings[index].toCharArray();
            int key;
            // The low byte of the entry's first char selects a key byte from the switch; values 0
            // to 254 have their own cases and 255 falls to the default.
            switch (chars[0] & 0xff) {
                case 0: key = 170; break;
                case 1: key = 13; break;
                case 2: key = 117; break;
                case 3: key = 60; break;
                case 4: key = 36; break;
                case 5: key = 204; break;
                case 6: key = 142; break;
                case 7: key = 242; break;
                case 8: key = 24; break;
                case 9: key = 174; break;
                case 10: key = 146; break;
                case 11: key = 59; break;
                case 12: key = 251; break;
                case 13: key = 200; break;
                case 14: key = 27; break;
                case 15: key = 47; break;
                case 16: key = 82; break;
                case 17: key = 43; break;
                case 18: key = 196; break;
                case 19: key = 22; break;
                case 20: key = 51; break;
                case 21: key = 107; break;
                case 22: key = 198; break;
                case 23: key = 250; break;
                case 24: key = 83; break;
                case 25: key = 141; break;
                case 26: key = 238; break;
                case 27: key = 74; break;
                case 28: key = 159; break;
                case 29: key = 28; break;
                case 30: key = 58; break;
                case 31: key = 249; break;
                case 32: key = 241; break;
                case 33: key = 33; break;
                case 34: key = 66; break;
                case 35: key = 95; break;
                case 36: key = 46; break;
                case 37: key = 253; break;
                case 38: key = 195; break;
                case 39: key = 162; break;
                case 40: key = 218; break;
                case 41: key = 208; break;
                case 42: key = 206; break;
                case 43: key = 179; break;
                case 44: key = 126; break;
                case 45: key = 145; break;
                case 46: key = 252; break;
                case 47: key = 20; break;
                case 48: key = 177; break;
                case 49: key = 165; break;
                case 50: key = 23; break;
                case 51: key = 48; break;
                case 52: key = 9; break;
                case 53: key = 148; break;
                case 54: key = 149; break;
                case 55: key = 53; break;
                case 56: key = 125; break;
                case 57: key = 128; break;
                case 58: key = 178; break;
                case 59: key = 138; break;
                case 60: key = 0; break;
                case 61: key = 156; break;
                case 62: key = 105; break;
                case 63: key = 139; break;
                case 64: key = 11; break;
                case 65: key = 31; break;
                case 66: key = 112; break;
                case 67: key = 167; break;
                case 68: key = 161; break;
                case 69: key = 4; break;
                case 70: key = 220; break;
                case 71: key = 37; break;
                case 72: key = 54; break;
                case 73: key = 91; break;
                case 74: key = 212; break;
                case 75: key = 99; break;
                case 76: key = 185; break;
                case 77: key = 213; break;
                case 78: key = 50; break;
                case 79: key = 215; break;
                case 80: key = 110; break;
                case 81: key = 97; break;
                case 82: key = 79; break;
                case 83: key = 94; break;
                case 84: key = 62; break;
                case 85: key = 45; break;
                case 86: key = 183; break;
                case 87: key = 8; break;
                case 88: key = 19; break;
                case 89: key = 224; break;
                case 90: key = 172; break;
                case 91: key = 191; break;
                case 92: key = 228; break;
                case 93: key = 210; break;
                case 94: key = 209; break;
                case 95: key = 223; break;
                case 96: key = 3; break;
                case 97: key = 197; break;
                case 98: key = 6; break;
                case 99: key = 169; break;
                case 100: key = 147; break;
                case 101: key = 194; break;
                case 102: key = 72; break;
                case 103: key = 69; break;
                case 104: key = 30; break;
                case 105: key = 17; break;
                case 106: key = 2; break;
                case 107: key = 113; break;
                case 108: key = 44; break;
                case 109: key = 120; break;
                case 110: key = 152; break;
                case 111: key = 38; break;
                case 112: key = 182; break;
                case 113: key = 150; break;
                case 114: key = 153; break;
                case 115: key = 233; break;
                case 116: key = 26; break;
                case 117: key = 221; break;
                case 118: key = 176; break;
                case 119: key = 109; break;
                case 120: key = 87; break;
                case 121: key = 201; break;
                case 122: key = 89; break;
                case 123: key = 131; break;
                case 124: key = 98; break;
                case 125: key = 81; break;
                case 126: key = 55; break;
                case 127: key = 61; break;
                case 128: key = 227; break;
                case 129: key = 101; break;
                case 130: key = 108; break;
                case 131: key = 114; break;
                case 132: key = 143; break;
                case 133: key = 235; break;
                case 134: key = 192; break;
                case 135: key = 219; break;
                case 136: key = 202; break;
                case 137: key = 133; break;
                case 138: key = 181; break;
                case 139: key = 132; break;
                case 140: key = 240; break;
                case 141: key = 121; break;
                case 142: key = 86; break;
                case 143: key = 244; break;
                case 144: key = 134; break;
                case 145: key = 104; break;
                case 146: key = 119; break;
                case 147: key = 96; break;
                case 148: key = 67; break;
                case 149: key = 90; break;
                case 150: key = 35; break;
                case 151: key = 25; break;
                case 152: key = 93; break;
                case 153: key = 21; break;
                case 154: key = 7; break;
                case 155: key = 173; break;
                case 156: key = 52; break;
                case 157: key = 10; break;
                case 158: key = 18; break;
                case 159: key = 163; break;
                case 160: key = 144; break;
                case 161: key = 189; break;
                case 162: key = 151; break;
                case 163: key = 76; break;
                case 164: key = 247; break;
                case 165: key = 199; break;
                case 166: key = 205; break;
                case 167: key = 237; break;
                case 168: key = 122; break;
                case 169: key = 103; break;
                case 170: key = 1; break;
                case 171: key = 42; break;
                case 172: key = 111; break;
                case 173: key = 16; break;
                case 174: key = 77; break;
                case 175: key = 39; break;
                case 176: key = 32; break;
                case 177: key = 186; break;
                case 178: key = 65; break;
                case 179: key = 245; break;
                case 180: key = 15; break;
                case 181: key = 41; break;
                case 182: key = 203; break;
                case 183: key = 88; break;
                case 184: key = 71; break;
                case 185: key = 80; break;
                case 186: key = 211; break;
                case 187: key = 29; break;
                case 188: key = 168; break;
                case 189: key = 217; break;
                case 190: key = 254; break;
                case 191: key = 78; break;
                case 192: key = 123; break;
                case 193: key = 180; break;
                case 194: key = 160; break;
                case 195: key = 216; break;
                case 196: key = 34; break;
                case 197: key = 137; break;
                case 198: key = 243; break;
                case 199: key = 171; break;
                case 200: key = 154; break;
                case 201: key = 5; break;
                case 202: key = 193; break;
                case 203: key = 100; break;
                case 204: key = 248; break;
                case 205: key = 246; break;
                case 206: key = 75; break;
                case 207: key = 225; break;
                case 208: key = 214; break;
                case 209: key = 130; break;
                case 210: key = 239; break;
                case 211: key = 106; break;
                case 212: key = 135; break;
                case 213: key = 14; break;
                case 214: key = 187; break;
                case 215: key = 226; break;
                case 216: key = 234; break;
                case 217: key = 157; break;
                case 218: key = 70; break;
                case 219: key = 175; break;
                case 220: key = 64; break;
                case 221: key = 158; break;
                case 222: key = 118; break;
                case 223: key = 63; break;
                case 224: key = 188; break;
                case 225: key = 49; break;
                case 226: key = 190; break;
                case 227: key = 164; break;
                case 228: key = 232; break;
                case 229: key = 68; break;
                case 230: key = 73; break;
                case 231: key = 207; break;
                case 232: key = 92; break;
                case 233: key = 116; break;
                case 234: key = 155; break;
                case 235: key = 102; break;
                case 236: key = 40; break;
                case 237: key = 84; break;
                case 238: key = 115; break;
                case 239: key = 231; break;
                case 240: key = 57; break;
                case 241: key = 230; break;
                case 242: key = 124; break;
                case 243: key = 166; break;
                case 244: key = 140; break;
                case 245: key = 129; break;
                case 246: key = 12; break;
                case 247: key = 222; break;
                case 248: key = 136; break;
                case 249: key = 229; break;
                case 250: key = 85; break;
                case 251: key = 56; break;
                case 252: key = 255; break;
                case 253: key = 236; break;
                case 254: key = 184; break;
                default: key = 127; break;
            }
            // The seed's low byte minus the table key, wrapped into 0..255: for example, low byte
            // 10 with key 20 gives -10, which becomes 246.
            int evenKey = (seed & 0xff) - key;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Same step for bits 8 to 15 of the seed; masking with 0xffff first keeps negative
            // seeds such as -21803 inside 16 bits before the shift.
            int oddKey = ((seed & 0xffff) >>> 8) - key;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Chars at even positions use evenKey and chars at odd positions use oddKey, so the
            // text is decoded as two interleaved streams.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char)(chars[i] ^ evenKey);
                    // After each char the key is rotated right by 3 within 8 bits and XORed with
                    // the char just decoded, so every later char depends on all the earlier ones
                    // in its stream and the loop has to run in order.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char)(chars[i] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }
            // Interning means repeated lookups of the same id return the identical String
            // instance.
            decodedStrings[index] = new String(chars).intern();
        }
        // The returned string comes from the cache, so it is the same on every call, including the
        // first.
        return decodedStrings[index];
    }

    static
    {
        // The table is stored in two length-prefixed parts, each entry XORed with a repeating 7-byte key
        String[] strings = new String[44];
        int count = 0;
        String data = "";
        int length = data.length();
        // The starting chunk length is given as a char value; each later length is read from the
        // data itself.
        char chunkLength = '1';
        // Starts at -1 because the loop increments before reading, which puts the first substring
        // at offset 0.
        int position = -1;
        boolean secondPart = false;
        while (true) {
            // On later passes, this increment steps past the length character that the previous
            // pass read at position.
            position++;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int key;
                // The key cycles every 7 chars, restarting at index 0 for each chunk, so no chunk
                // depends on the one before it.
                switch (index % 7) {
                    case 0:
                        key = 124;
                        break;
                    case 1:
                        key = 105;
                        break;
                    case 2:
                        key = 110;
                        break;
                    case 3:
                        key = 97;
                        break;
                    case 4:
                        key = 8;
                        break;
                    case 5:
                        key = 5;
                        break;
                    default:
                        key = 108;
                        break;
                }
                chars[index] = (char)(chars[index] ^ key);
                index++;
            } while (index < chars.length);
            // Chunks are stored in the order they appear, first part before second, and count
            // gives each one its table slot.
            strings[count++] = new String(chars).intern();
            // Moves position to the char just after the chunk; if that is still inside the data,
            // it is read as the next chunk's length.
            if ((position += chunkLength) < length) {
                chunkLength = data.charAt(position);
                continue;
            }
            // Reaching the end of the data a second time means both parts are done.
            if (secondPart) {
                break;
            }
            // Resets data, length, starting chunk length and position so that the same loop parses
            // the second part.
            data = "";
            length = data.length();
            chunkLength = ' ';
            position = -1;
            secondPart = true;
        }
        // Assigned only after both parts are parsed, so decode never sees a partly filled table.
        encodedStrings = strings;
        // Starts all null, which is the cue decode uses to compute and store each entry on first
        // use.
        decodedStrings = new String[44];
    }
}
