/*
 * Handles clicks in one titled chest menu and turns each recognised item into a step of arena
 * setup. The steps are listing saved worlds, loading one and rebuilding its stored plot blocks,
 * handing out a single named tool, capturing the blocks of a configured region, or resetting the
 * player and sending them to a configured location. Clicks in other inventories are ignored, and a
 * click in the menu is always cancelled. The grass branch records the chosen world per player in
 * the game manager's selectedArenas map, and the book-and-quill and anvil branches read it back,
 * so a world must be picked before either of them. Every config path, title and message text comes
 * from decodeString, which decodes one slot of a 74-entry table on first use and caches it.
 */
package net.cyravel.speedbuilders;

import static org.bukkit.ChatColor.translateAlternateColorCodes;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Skull;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;

/**
 * The listener keeps no per-player state of its own; per-player selections and captured regions
 * live in maps on the plugin's game manager, and the only instance state is the plugin reference
 * and the scratch item list below.
 */
public class WorldMenuListener implements Listener {
    /**
     * Looked up by name once, when the listener is constructed, so the plugin must already be
     * registered under that name by then; the plugin manager returns null for an unknown name, and
     * the field would then stay null for every later click.
     */
    public SpeedBuilders plugin = (SpeedBuilders) Bukkit.getPluginManager().getPlugin(decodeString(6437, 3642));
    /**
     * Raw list used as scratch space by the dirt-button branch: it is cleared and refilled on each
     * such click and is shared by every player, because it belongs to the single listener instance
     * rather than to a click.
     */
    public ArrayList items = new ArrayList<ItemStack>();

    /**
     * At HIGHEST priority Bukkit runs this after listeners of lower priorities, so the cancel set
     * here is seen by later handlers only if they run at MONITOR.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInventoryClick(InventoryClickEvent event) {

        // The cast assumes the clicker is a Player; any other HumanEntity would fail here, before
        // the title check below.
        Player p = (Player) event.getWhoClicked();
        // May be null, for example when no slot holds an item; that case is handled only after the
        // event has been cancelled.
        ItemStack clicked = event.getCurrentItem();
        Inventory inventory = event.getInventory();

        // Only an inventory whose title equals this colour-translated text is handled, and the
        // world list opened further down reuses the same title, so clicks on its entries come back
        // into this method too.
        if (!inventory.getName().equals(translateAlternateColorCodes('&', decodeString(6405, 344)))) return;
        // Cancelling before any branch runs keeps menu items from being taken or moved, including
        // on clicks that return on the next line because the slot is empty.
        event.setCancelled(true);
        if (clicked == null) return;

        // The menu button is rebuilt so it can be recognised: ItemStack.equals compares type,
        // durability, amount and meta, so only a single dirt item with damage 2 and exactly this
        // display name matches, and a stacked or renamed copy does not.
        ItemStack nClicked = new ItemStack(Material.DIRT, 1, (short) 2);
        ItemMeta nClickedM = nClicked.getItemMeta();
        nClickedM.setDisplayName(translateAlternateColorCodes('&', decodeString(6440, -2504)));
        nClicked.setItemMeta(nClickedM);
        if (clicked.equals(nClicked)) {
            // All four keys must exist; they are the same keys the anvil branch reads as world
            // name, x, y and z of the return location, so the world list is only offered once that
            // location is configured, and otherwise the player gets the message in the else
            // branch.
            if (plugin.getConfigManager().getConfig(decodeString(6414, -29300)).contains(decodeString(6446, -25036)) && plugin.getConfigManager().getConfig(decodeString(6414, -29300)).contains(decodeString(6428, 12183)) && plugin.getConfigManager().getConfig(decodeString(6414, -29300)).contains(decodeString(6457, 13015)) && plugin.getConfigManager().getConfig(decodeString(6414, -29300)).contains(decodeString(6463, -967))) {
                // Clearing first stops entries from an earlier click, by this or any other player,
                // from being added a second time.
                items.clear();

                // getKeys(false) returns only the direct children of the section, so each
                // top-level key becomes one menu entry and nested keys are ignored; the section
                // has to exist for this loop to run.
                for (String configName : plugin.getConfigManager().getConfig(decodeString(6424, -14921)).getConfigurationSection(decodeString(6415, 14603)).getKeys(false)) {
                    // Grass is the marker type the grass branch checks, and the display name
                    // carries the world name that branch reads back, so these two must stay in
                    // step with it.
                    ItemStack stack = new ItemStack(Material.GRASS);
                    ItemMeta im = stack.getItemMeta();
                    im.setDisplayName(configName);
                    stack.setItemMeta(im);
                    items.add(stack);
                }

                // A chest inventory of the default size, opened under the same title so that
                // clicks on these entries are routed straight back into this handler.
                Inventory newInv = Bukkit.createInventory(p, InventoryType.CHEST, translateAlternateColorCodes('&', decodeString(6405, 344)));
                // Slots are filled in list order from 0, so the n-th key lands in slot n-1; for
                // example the third key goes to slot 2.
                int s = 0;
                for (Object item : items) { // fill the inventory
                    newInv.setItem(s, (ItemStack) item);
                    s++;
                }

                // An empty section yields no entries, so the menu is closed with a message instead
                // of opening a blank chest.
                if (items.size() < 1) {
                    p.closeInventory();
                    p.sendMessage(translateAlternateColorCodes('&', Messages.get(decodeString(6420, -10174)) + decodeString(6427, 5387)));
                } else {
                    // open inventory
                    p.openInventory(newInv);
                }
            } else {
                // Reached when any one of the four location keys is missing.
                p.closeInventory();
                p.sendMessage(translateAlternateColorCodes('&', Messages.get(decodeString(6420, -10174)) + decodeString(6410, 25502)));
            }
        }

        // Choosing a world: the world name is the entry's display name, which the dirt branch set
        // from a config key.
        if (clicked.getType() == Material.GRASS) {
            p.closeInventory();
            // Clearing the player's own inventory here, as each tool branch below also does, means
            // they leave the menu holding only what the branch hands them.
            p.getInventory().clear();
            String worldName = clicked.getItemMeta().getDisplayName();
            // Bukkit.getWorld returns null while no world of that name is loaded; the variable is
            // replaced by the result of createWorld when the world gets loaded below.
            World world = Bukkit.getWorld(worldName);
            // When the player already stands in the chosen world, loading and rebuilding are
            // skipped and only the selection, game mode and message further down apply.
            if (!p.getWorld().getName().equals(worldName)) {
                // Collects the directory entries accepted by WorldNameFilter, which is given this
                // listener; only a name that appears in this list is loaded.
                String[] worlds = new File("").list(new WorldNameFilter(this));
                boolean worldExists = false;
                // Exact, case-sensitive comparison with the display name; the first hit ends the
                // search.
                for (String w : worlds) {
                    if (w.equals(clicked.getItemMeta().getDisplayName())) {
                        worldExists = true;
                        break;
                    }
                }

                // For a name that was not found, neither the load nor the rebuild happens, yet the
                // selection further down is still recorded.
                if (!worldExists) {
                    p.sendMessage(translateAlternateColorCodes('&', Messages.get(decodeString(6420, -10174)) + decodeString(6442, 3795)));
                    p.sendMessage(translateAlternateColorCodes('&', Messages.get(decodeString(6420, -10174)) + decodeString(6450, -22141)));
                } else {
                    // Bukkit.createWorld loads an existing world of this name or creates it, with
                    // VoidChunkGenerator2 supplying chunk generation.
                    WorldCreator newCreator = new WorldCreator(clicked.getItemMeta().getDisplayName());
                    newCreator.generator(new VoidChunkGenerator2());
                    world = Bukkit.createWorld(newCreator);

                    // Every entity except players is removed, so the rebuild starts in a world
                    // free of entities that were saved with it.
                    for (Entity entity : Bukkit.getWorld(clicked.getItemMeta().getDisplayName()).getEntities()) {
                        if (entity.getType() == EntityType.PLAYER) continue;
                        entity.remove();
                    }

                    // The spawn point is lifted to the highest block at its x and z, so the player
                    // lands on the surface; a spawn at (0, 64, 0) with 71 as the highest block Y
                    // sends them to (0, 71, 0).
                    Location teleportTo = world.getSpawnLocation();
                    teleportTo.setY(world.getHighestBlockYAt(teleportTo));
                    p.teleport(teleportTo);
                    // Plots of a world are stored under a path made of a prefix, the world name
                    // and a suffix; when that section is absent nothing is rebuilt.
                    YamlConfiguration config = plugin.getConfigManager().getConfig(decodeString(6424, -14921));
                    if (config.contains(decodeString(6421, -8520) + clicked.getItemMeta().getDisplayName() + decodeString(6423, 16064))) {
                        config = plugin.getConfigManager().getConfig(decodeString(6424, -14921));
                        // Walks the plots and, for each plot, the block entries under its own
                        // sub-section; a plot without that sub-section is skipped.
                        for (String plot : config.getConfigurationSection(decodeString(6421, -8520) + clicked.getItemMeta().getDisplayName() + decodeString(6423, 16064)).getKeys(false)) {
                            config = plugin.getConfigManager().getConfig(decodeString(6424, -14921));
                            if (config.contains(decodeString(6421, -8520) + clicked.getItemMeta().getDisplayName() + decodeString(6494, -5021) + plot + decodeString(6458, 25191))) {
                                config = plugin.getConfigManager().getConfig(decodeString(6424, -14921));
                                for (String b : config.getConfigurationSection(decodeString(6421, -8520) + clicked.getItemMeta().getDisplayName() + decodeString(6494, -5021) + plot + decodeString(6458, 25191)).getKeys(false)) {
                                    // String.split("") gives one element per character, so the
                                    // first three characters of the block key are parsed as x, y
                                    // and z; a key "357" places the block at (3, 5, 7).
                                    String[] sb = b.split("");
                                    // The material is kept as a string at first so that the skull
                                    // variants can be recognised by name before any lookup.
                                    String material = plugin.getConfigManager().getConfig(decodeString(6424, -14921)).getString(decodeString(6421, -8520) + clicked.getItemMeta().getDisplayName() + decodeString(6494, -5021) + plot + decodeString(6444, 24979) + b + decodeString(6445, -14830));
                                    // Six material names take the skull path; each of them maps to
                                    // one SkullType in the chain below, with the final else
                                    // covering the sixth.
                                    if (material.equals(decodeString(6416, -17059)) || material.equals(decodeString(6451, 5485)) || material.equals(decodeString(6434, 9979)) || material.equals(decodeString(6430, 19096)) || material.equals(decodeString(6461, -19537)) || material.equals(decodeString(6431, -28480))) {
                                        // skulls store their data and rotation together
                                        String data = plugin.getConfigManager().getConfig(decodeString(6424, -14921)).getString(decodeString(6421, -8520) + clicked.getItemMeta().getDisplayName() + decodeString(6494, -5021) + plot + decodeString(6444, 24979) + b + decodeString(6453, 2718));
                                        // The stored data value is split into characters as well:
                                        // the first one becomes the block data byte and the second
                                        // is passed to BlockFace.valueOf as the rotation.
                                        String[] s = data.split("");

                                        // The block is set to the skull type first, with physics
                                        // off so neighbours are not updated in the middle of the
                                        // rebuild; only then is its state fetched, because before
                                        // this step the state would not be a Skull and the cast
                                        // would fail.
                                        Bukkit.getWorld(clicked.getItemMeta().getDisplayName()).getBlockAt(Integer.parseInt(sb[0]), Integer.parseInt(sb[1]), Integer.parseInt(sb[2])).setTypeIdAndData(Material.SKULL.getId(), Byte.parseByte(s[0]), false);
                                        // getState returns a snapshot of the block, so the
                                        // rotation and skull type set below reach the world only
                                        // through the update call at the end.
                                        Skull skull = (Skull) Bukkit.getWorld(clicked.getItemMeta().getDisplayName()).getBlockAt(Integer.parseInt(sb[0]), Integer.parseInt(sb[1]), Integer.parseInt(sb[2])).getState();
                                        skull.setRotation(BlockFace.valueOf(s[1]));
                                        if (material.equals(decodeString(6416, -17059))) {
                                            skull.setSkullType(SkullType.valueOf(decodeString(6406, -2329)));
                                        } else if (material.equals(decodeString(6451, 5485))) {
                                            skull.setSkullType(SkullType.valueOf(decodeString(6460, -13475)));
                                        } else if (material.equals(decodeString(6434, 9979))) {
                                            skull.setSkullType(SkullType.valueOf(decodeString(6429, -8047)));
                                        } else if (material.equals(decodeString(6430, 19096))) {
                                            skull.setSkullType(SkullType.valueOf(decodeString(6441, -20132)));
                                        } else if (material.equals(decodeString(6461, -19537))) {
                                            skull.setSkullType(SkullType.valueOf(decodeString(6400, -6317)));
                                        } else {
                                            skull.setSkullType(SkullType.valueOf(decodeString(6417, 3608)));
                                        }
                                        // Writes the snapshot's rotation and skull type back to
                                        // the block in the world.
                                        skull.update();
                                    } else {
                                        // The data is read as an int and narrowed to a byte, so
                                        // only its low 8 bits survive; a stored 258 becomes 2.
                                        byte data = (byte) plugin.getConfigManager().getConfig(decodeString(6424, -14921)).getInt(decodeString(6421, -8520) + clicked.getItemMeta().getDisplayName() + decodeString(6494, -5021) + plot + decodeString(6444, 24979) + b + decodeString(6453, 2718));
                                        // Material.getMaterial turns the stored name into its
                                        // material, whose id is then placed; physics stays off
                                        // here as well, the same as in the skull path.
                                        Bukkit.getWorld(clicked.getItemMeta().getDisplayName()).getBlockAt(Integer.parseInt(sb[0]), Integer.parseInt(sb[1]), Integer.parseInt(sb[2])).setTypeIdAndData(Material.getMaterial(material).getId(), data, false);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Stored even when the name was not found or the player already stood in that world;
            // the book-and-quill and anvil branches look this entry up by player name.
            plugin.getGameManager().selectedArenas.put(p.getName(), clicked.getItemMeta().getDisplayName());

            p.setGameMode(GameMode.CREATIVE);
            p.sendMessage(translateAlternateColorCodes('&', Messages.get(decodeString(6420, -10174)) + decodeString(6489, 27837)));
        }

        // Tool branches: each closes the menu, empties the player's inventory and gives a single
        // named item, and they differ only in item type, display name and lore lines.
        if (clicked.getType() == Material.NETHER_STAR) { // add new item
            p.closeInventory();
            p.getInventory().clear();
            // A single item, so after the clear above the player holds exactly this one stack.
            ItemStack item = new ItemStack(Material.NETHER_STAR);
            ItemMeta im = item.getItemMeta();
            im.setDisplayName(ChatColor.translateAlternateColorCodes('&', decodeString(6404, -16141)));
            // Lore lines are colour-translated one at a time; the last line is the same text in
            // every tool branch.
            List<String> list = new ArrayList<String>();
            list.add(translateAlternateColorCodes('&', decodeString(6455, 1387)));
            list.add(translateAlternateColorCodes('&', decodeString(6493, 17284)));
            list.add(translateAlternateColorCodes('&', decodeString(6438, 1372)));
            list.add(translateAlternateColorCodes('&', decodeString(6401, 6546)));
            im.setLore(list);
            item.setItemMeta(im);
            p.getInventory().addItem(item);
        }

        if (clicked.getType() == Material.BEACON) { // add new item
            p.closeInventory();
            p.getInventory().clear();
            ItemStack item = new ItemStack(Material.BEACON);
            ItemMeta im = item.getItemMeta();
            im.setDisplayName(ChatColor.translateAlternateColorCodes('&', decodeString(6413, 29154)));
            List<String> list = new ArrayList<String>();
            list.add(translateAlternateColorCodes('&', decodeString(6455, 1387)));
            list.add(translateAlternateColorCodes('&', decodeString(6493, 17284)));
            list.add(translateAlternateColorCodes('&', decodeString(6438, 1372)));
            list.add(translateAlternateColorCodes('&', decodeString(6401, 6546)));
            im.setLore(list);
            item.setItemMeta(im);
            p.getInventory().addItem(item);
        }

        if (clicked.getType() == Material.MONSTER_EGG) { // add new item
            p.closeInventory();
            p.getInventory().clear();
            // The data value 68 is passed as the stack's durability, and it is part of what makes
            // this item.
            ItemStack item = new ItemStack(Material.MONSTER_EGG, 1, (short) 68);
            ItemMeta im = item.getItemMeta();
            im.setDisplayName(ChatColor.translateAlternateColorCodes('&', decodeString(6452, 22512)));
            List<String> list = new ArrayList<String>();
            list.add(translateAlternateColorCodes('&', decodeString(6455, 1387)));
            list.add(translateAlternateColorCodes('&', decodeString(6493, 17284)));
            // The third lore line differs from the one used by the star, beacon and bed branches.
            list.add(translateAlternateColorCodes('&', decodeString(6447, 16559)));
            list.add(translateAlternateColorCodes('&', decodeString(6401, 6546)));
            im.setLore(list);
            item.setItemMeta(im);
            p.getInventory().addItem(item);
        }

        if (clicked.getType() == Material.PAPER) { // add new item
            p.closeInventory();
            p.getInventory().clear();
            ItemStack item = new ItemStack(Material.PAPER);
            ItemMeta im = item.getItemMeta();
            im.setDisplayName(translateAlternateColorCodes('&', decodeString(6418, -21333)));
            List<String> list = new ArrayList<String>();
            // Paper, wooden axe and fence share this three-line lore, unlike the four-line lore of
            // the star, beacon, egg and bed.
            list.add(ChatColor.translateAlternateColorCodes('&', decodeString(6435, 27037)));
            list.add(translateAlternateColorCodes('&', decodeString(6408, -22345)));
            list.add(translateAlternateColorCodes('&', decodeString(6401, 6546)));
            im.setLore(list);
            item.setItemMeta(im);
            p.getInventory().addItem(item);
        }

        if (clicked.getType() == Material.BED) { // add new item
            p.closeInventory();
            p.getInventory().clear();
            ItemStack item = new ItemStack(Material.BED);
            ItemMeta im = item.getItemMeta();
            im.setDisplayName(translateAlternateColorCodes('&', decodeString(6492, -9373)));
            List<String> list = new ArrayList<String>();
            list.add(translateAlternateColorCodes('&', decodeString(6455, 1387)));
            list.add(translateAlternateColorCodes('&', decodeString(6493, 17284)));
            list.add(translateAlternateColorCodes('&', decodeString(6438, 1372)));
            list.add(translateAlternateColorCodes('&', decodeString(6401, 6546)));
            im.setLore(list);
            item.setItemMeta(im);
            p.getInventory().addItem(item);
        }

        if (clicked.getType() == Material.WOOD_AXE) { // add new item
            p.closeInventory();
            p.getInventory().clear();
            ItemStack item = new ItemStack(Material.WOOD_AXE);
            ItemMeta im = item.getItemMeta();
            im.setDisplayName(translateAlternateColorCodes('&', decodeString(6495, -653)));
            List<String> list = new ArrayList<String>();
            list.add(ChatColor.translateAlternateColorCodes('&', decodeString(6435, 27037)));
            list.add(translateAlternateColorCodes('&', decodeString(6408, -22345)));
            list.add(translateAlternateColorCodes('&', decodeString(6401, 6546)));
            im.setLore(list);
            item.setItemMeta(im);
            p.getInventory().addItem(item);
        }

        if (clicked.getType() == Material.ARMOR_STAND) { // add new item
            p.closeInventory();
            p.getInventory().clear();
            ItemStack item = new ItemStack(Material.ARMOR_STAND);
            ItemMeta im = item.getItemMeta();
            im.setDisplayName(ChatColor.translateAlternateColorCodes('&', decodeString(6422, -9427)));
            List<String> list = new ArrayList<String>();
            // The armour stand gets only two lore lines, the last of them the shared closing line.
            list.add(ChatColor.translateAlternateColorCodes('&', decodeString(6412, 21263)));
            list.add(translateAlternateColorCodes('&', decodeString(6401, 6546)));
            im.setLore(list);
            item.setItemMeta(im);
            p.getInventory().addItem(item);
        }

        if (clicked.getType() == Material.FENCE) { // add new item
            p.closeInventory();
            p.getInventory().clear();
            ItemStack item = new ItemStack(Material.FENCE);
            ItemMeta im = item.getItemMeta();
            im.setDisplayName(translateAlternateColorCodes('&', decodeString(6491, 31390)));
            List<String> list = new ArrayList<String>();
            list.add(ChatColor.translateAlternateColorCodes('&', decodeString(6435, 27037)));
            list.add(ChatColor.translateAlternateColorCodes('&', decodeString(6408, -22345)));
            list.add(translateAlternateColorCodes('&', decodeString(6401, 6546)));
            im.setLore(list);
            item.setItemMeta(im);
            p.getInventory().addItem(item);
        }

        // Region capture uses the world the player picked in the grass branch, so that selection
        // must exist first.
        if (clicked.getType() == Material.BOOK_AND_QUILL) { // store the blocks of the world's saved region
            // The entry is null if the player never picked a world, and string concatenation then
            // puts the text null into the config paths built below.
            String arena = plugin.getGameManager().selectedArenas.get(p.getName());
            p.closeInventory();
            // Only an arena with this entry is scanned; otherwise the player gets the message in
            // the else branch and nothing is stored.
            if (plugin.getConfigManager().getConfig(decodeString(6443, 12276)).contains(decodeString(6459, 22131) + arena + decodeString(6419, -25526))) {
                List<Block> arenaData = new ArrayList<Block>();
                // Each axis takes the min and max of its two stored corner values, so the corners
                // may be saved in any order; stored x values 12 and 10 give arenaX 10 and aX 12.
                int arenaX = Math.min(plugin.getConfigManager().getConfig(decodeString(6424, -14921)).getInt(decodeString(6421, -8520) + arena + decodeString(6433, 20169)), plugin.getConfigManager().getConfig(decodeString(6424, -14921)).getInt(decodeString(6421, -8520) + arena + decodeString(6411, 8203)));
                int arenaY = Math.min(plugin.getConfigManager().getConfig(decodeString(6424, -14921)).getInt(decodeString(6421, -8520) + arena + decodeString(6426, -6583)), plugin.getConfigManager().getConfig(decodeString(6424, -14921)).getInt(decodeString(6421, -8520) + arena + decodeString(6409, -26996)));
                int arenaZ = Math.min(plugin.getConfigManager().getConfig(decodeString(6424, -14921)).getInt(decodeString(6421, -8520) + arena + decodeString(6425, -12175)), plugin.getConfigManager().getConfig(decodeString(6424, -14921)).getInt(decodeString(6421, -8520) + arena + decodeString(6403, 15358)));
                int aX = Math.max(plugin.getConfigManager().getConfig(decodeString(6424, -14921)).getInt(decodeString(6421, -8520) + arena + decodeString(6433, 20169)), plugin.getConfigManager().getConfig(decodeString(6424, -14921)).getInt(decodeString(6421, -8520) + arena + decodeString(6411, 8203)));
                int aY = Math.max(plugin.getConfigManager().getConfig(decodeString(6424, -14921)).getInt(decodeString(6421, -8520) + arena + decodeString(6426, -6583)), plugin.getConfigManager().getConfig(decodeString(6424, -14921)).getInt(decodeString(6421, -8520) + arena + decodeString(6409, -26996)));
                int aZ = Math.max(plugin.getConfigManager().getConfig(decodeString(6424, -14921)).getInt(decodeString(6421, -8520) + arena + decodeString(6425, -12175)), plugin.getConfigManager().getConfig(decodeString(6424, -14921)).getInt(decodeString(6421, -8520) + arena + decodeString(6403, 15358)));
                // The loops are inclusive, so the list holds
                // (aX-arenaX+1)*(aY-arenaY+1)*(aZ-arenaZ+1) blocks, added in x, then y, then z
                // order; corners x 10..12, y 64..64, z 5..8 give 3*1*4 = 12 blocks.
                for (int x = arenaX; x <= aX; x++) {
                    for (int y = arenaY; y <= aY; y++) {
                        for (int z = arenaZ; z <= aZ; z++) {
                            // The arena world must be loaded, since Bukkit.getWorld returns null
                            // for a world that is not.
                            arenaData.add(Bukkit.getWorld(arena).getBlockAt(x, y, z));
                        }
                    }
                }
                // Replaces any region list captured earlier for the same player name.
                plugin.getGameManager().regionBlocks.put(p.getName(), arenaData);
                p.sendMessage(translateAlternateColorCodes('&', Messages.get(decodeString(6420, -10174)) + decodeString(6462, -8120)));
                p.sendMessage(translateAlternateColorCodes('&', Messages.get(decodeString(6420, -10174)) + decodeString(6449, -24283)));

                p.sendMessage(translateAlternateColorCodes('&', Messages.get(decodeString(6420, -10174)) + decodeString(6480, 24322)));
            } else {
                p.sendMessage(translateAlternateColorCodes('&', Messages.get(decodeString(6420, -10174)) + decodeString(6436, -3853)));
            }
        }

        // teleport to the configured location and reset the player
        if (clicked.getType() != Material.ANVIL) {
            // Every item type other than the anvil ends the handler here; everything below belongs
            // to the anvil branch.
            return;
        }
        // The anvil branch closes the menu and empties the player's inventory before teleporting,
        // just as the other branches do.
        p.closeInventory();
        p.getInventory().clear();
        // The same four-key test as in the dirt branch; here the keys are read as the world name
        // and the x, y and z of the target.
        if (plugin.getConfigManager().getConfig(decodeString(6414, -29300)).contains(decodeString(6446, -25036)) && plugin.getConfigManager().getConfig(decodeString(6414, -29300)).contains(decodeString(6428, 12183)) && plugin.getConfigManager().getConfig(decodeString(6414, -29300)).contains(decodeString(6457, 13015)) && plugin.getConfigManager().getConfig(decodeString(6414, -29300)).contains(decodeString(6463, -967))) {
            // The world is found by name through Bukkit.getWorld, so the configured world must be
            // loaded for the Location to point at a real world.
            Location spawn = new Location(Bukkit.getWorld(plugin.getConfigManager().getConfig(decodeString(6414, -29300)).getString(decodeString(6446, -25036))), plugin.getConfigManager().getConfig(decodeString(6414, -29300)).getDouble(decodeString(6428, 12183)), plugin.getConfigManager().getConfig(decodeString(6414, -29300)).getDouble(decodeString(6457, 13015)), plugin.getConfigManager().getConfig(decodeString(6414, -29300)).getDouble(decodeString(6463, -967)));
            // Pitch and yaw come from two keys the four-key test does not cover; YAML getDouble
            // yields 0 for a missing path, so a location without them faces the default direction.
            spawn.setPitch((float) plugin.getConfigManager().getConfig(decodeString(6414, -29300)).getDouble(decodeString(6407, 19260)));
            spawn.setYaw((float) plugin.getConfigManager().getConfig(decodeString(6414, -29300)).getDouble(decodeString(6402, -12279)));
            p.teleport(spawn);
        } else {
            p.sendMessage(translateAlternateColorCodes('&', Messages.get(decodeString(6420, -10174)) + Messages.get(decodeString(6439, -6186))));
        }

        // Armour is removed and the inventory cleared a second time, so whatever the teleport left
        // behind is wiped before the fixed values below are set.
        p.getInventory().setArmorContents(null);
        p.getInventory().clear();
        p.setAllowFlight(false);
        p.setExp(0);
        p.setFireTicks(0);
        p.setFlying(false);
        // 20 is the full hunger bar and matches the full health set two lines down.
        p.setFoodLevel(20);
        // The configured mode name is uppercased before GameMode.valueOf, so survival and SURVIVAL
        // both work; a name that is not a GameMode constant makes valueOf throw
        // IllegalArgumentException.
        p.setGameMode(GameMode.valueOf(this.plugin.getConfigManager().getConfig(decodeString(6454, 31179)).getString(decodeString(6490, 16372)).toUpperCase()));
        p.setHealth(20);
        p.setLevel(0);
        // Each active effect is removed by type, clearing every potion effect the player had.
        for (PotionEffect potionEffect : p.getActivePotionEffects())
            p.removePotionEffect(potionEffect.getType());

        // The leave item is always given, while the book below depends on a config flag.
        ItemStack leaveGame = new ItemStack(Material.WATCH);
        ItemMeta leaveGame_meta = leaveGame.getItemMeta();

        leaveGame_meta.setDisplayName(translateAlternateColorCodes('&', Messages.get(decodeString(6432, -16669))));
        leaveGame.setItemMeta(leaveGame_meta);

        // The book is handed out only when this boolean setting is true.
        if (plugin.getConfigManager().getConfig(decodeString(6454, 31179)).getBoolean(decodeString(6456, -8194))) {
            ItemStack book = new ItemStack(Material.BOOK);
            ItemMeta book_meta = book.getItemMeta();
            book_meta.setDisplayName(translateAlternateColorCodes('&', Messages.get(decodeString(6448, -20161))));
            book.setItemMeta(book_meta);
            // Slot settings are 1-based and converted to 0-based indices; a configured 9 puts the
            // book at index 8, the last hotbar slot.
            p.getInventory().setItem(plugin.getConfigManager().getConfig(decodeString(6454, 31179)).getInt(decodeString(6481, -10645))-1, book);
        }
        p.getInventory().setItem(plugin.getConfigManager().getConfig(decodeString(6454, 31179)).getInt(decodeString(6488, -32723))-1, leaveGame);
        // Sends the changed inventory contents to the client.
        p.updateInventory();

        // Reads the selection made in the grass branch; a player who never picked a world has no
        // entry, and the world lookup below then has no name to resolve.
        final String arena = this.plugin.getGameManager().selectedArenas.get(p.getName());
        World arenaWorld = Bukkit.getWorld(arena);
        // The world is saved before the snapshot task is scheduled; that task runs after 20 ticks,
        // about one second at 20 ticks per second, and the player task after 40 ticks, so the
        // snapshot always runs first.
        arenaWorld.save();
        new WorldSnapshotTask(this, arena).runTaskLater(this.plugin, 20L);

        new PlayerTeleportTask(this, p).runTaskLater(this.plugin, 40L);
    }


    /**
     * Encoded entries indexed by the slot number decodeString computes; the static initializer
     * fills them once.
     */
    private static final String[] encodedStrings;

    /**
     * Cache parallel to encodedStrings: a slot stays null until its entry is first decoded.
     */
    private static final String[] decodedStrings;

    /**
     * The id picks the table slot, and the seed supplies the two starting key bytes; the same id
     * always returns the same cached result, whatever seed a later call passes.
     */
    private static String decodeString(int id, int seed) {
        // XOR with 0x1919 turns the id into an index, masked to 16 bits; id 6424 is 0x1918, and
        // 0x1918 ^ 0x1919 = 1, so it reads slot 1.
        int stringId = (id ^ 0x1919) & 0xFFFF;
        // Each slot is decoded at most once; later calls return the string already stored.
        if (decodedStrings[stringId] == null) {
            char[] encodedChars = encodedStrings[stringId].toCharArray();
            int keyA;
            // The low byte of the first encoded character selects keyA from this fixed table of
            // 255 cases, with the default covering the remaining value 255.
            switch (encodedChars[0] & 0xFF) {
                case 0:
                    keyA = 107;
                    break;
                case 1:
                    keyA = 28;
                    break;
                case 2:
                    keyA = 49;
                    break;
                case 3:
                    keyA = 68;
                    break;
                case 4:
                    keyA = 106;
                    break;
                case 5:
                    keyA = 211;
                    break;
                case 6:
                    keyA = 212;
                    break;
                case 7:
                    keyA = 20;
                    break;
                case 8:
                    keyA = 197;
                    break;
                case 9:
                    keyA = 221;
                    break;
                case 10:
                    keyA = 115;
                    break;
                case 11:
                    keyA = 165;
                    break;
                case 12:
                    keyA = 156;
                    break;
                case 13:
                    keyA = 207;
                    break;
                case 14:
                    keyA = 81;
                    break;
                case 15:
                    keyA = 227;
                    break;
                case 16:
                    keyA = 19;
                    break;
                case 17:
                    keyA = 157;
                    break;
                case 18:
                    keyA = 4;
                    break;
                case 19:
                    keyA = 128;
                    break;
                case 20:
                    keyA = 188;
                    break;
                case 21:
                    keyA = 132;
                    break;
                case 22:
                    keyA = 69;
                    break;
                case 23:
                    keyA = 12;
                    break;
                case 24:
                    keyA = 149;
                    break;
                case 25:
                    keyA = 150;
                    break;
                case 26:
                    keyA = 24;
                    break;
                case 27:
                    keyA = 27;
                    break;
                case 28:
                    keyA = 142;
                    break;
                case 29:
                    keyA = 223;
                    break;
                case 30:
                    keyA = 44;
                    break;
                case 31:
                    keyA = 74;
                    break;
                case 32:
                    keyA = 224;
                    break;
                case 33:
                    keyA = 43;
                    break;
                case 34:
                    keyA = 104;
                    break;
                case 35:
                    keyA = 168;
                    break;
                case 36:
                    keyA = 143;
                    break;
                case 37:
                    keyA = 9;
                    break;
                case 38:
                    keyA = 244;
                    break;
                case 39:
                    keyA = 241;
                    break;
                case 40:
                    keyA = 123;
                    break;
                case 41:
                    keyA = 117;
                    break;
                case 42:
                    keyA = 33;
                    break;
                case 43:
                    keyA = 203;
                    break;
                case 44:
                    keyA = 1;
                    break;
                case 45:
                    keyA = 34;
                    break;
                case 46:
                    keyA = 126;
                    break;
                case 47:
                    keyA = 46;
                    break;
                case 48:
                    keyA = 93;
                    break;
                case 49:
                    keyA = 225;
                    break;
                case 50:
                    keyA = 127;
                    break;
                case 51:
                    keyA = 189;
                    break;
                case 52:
                    keyA = 228;
                    break;
                case 53:
                    keyA = 78;
                    break;
                case 54:
                    keyA = 233;
                    break;
                case 55:
                    keyA = 101;
                    break;
                case 56:
                    keyA = 120;
                    break;
                case 57:
                    keyA = 42;
                    break;
                case 58:
                    keyA = 175;
                    break;
                case 59:
                    keyA = 39;
                    break;
                case 60:
                    keyA = 64;
                    break;
                case 61:
                    keyA = 176;
                    break;
                case 62:
                    keyA = 248;
                    break;
                case 63:
                    keyA = 8;
                    break;
                case 64:
                    keyA = 96;
                    break;
                case 65:
                    keyA = 29;
                    break;
                case 66:
                    keyA = 111;
                    break;
                case 67:
                    keyA = 77;
                    break;
                case 68:
                    keyA = 119;
                    break;
                case 69:
                    keyA = 75;
                    break;
                case 70:
                    keyA = 122;
                    break;
                case 71:
                    keyA = 201;
                    break;
                case 72:
                    keyA = 23;
                    break;
                case 73:
                    keyA = 116;
                    break;
                case 74:
                    keyA = 151;
                    break;
                case 75:
                    keyA = 162;
                    break;
                case 76:
                    keyA = 219;
                    break;
                case 77:
                    keyA = 7;
                    break;
                case 78:
                    keyA = 129;
                    break;
                case 79:
                    keyA = 138;
                    break;
                case 80:
                    keyA = 172;
                    break;
                case 81:
                    keyA = 50;
                    break;
                case 82:
                    keyA = 173;
                    break;
                case 83:
                    keyA = 134;
                    break;
                case 84:
                    keyA = 84;
                    break;
                case 85:
                    keyA = 47;
                    break;
                case 86:
                    keyA = 239;
                    break;
                case 87:
                    keyA = 54;
                    break;
                case 88:
                    keyA = 56;
                    break;
                case 89:
                    keyA = 200;
                    break;
                case 90:
                    keyA = 40;
                    break;
                case 91:
                    keyA = 130;
                    break;
                case 92:
                    keyA = 167;
                    break;
                case 93:
                    keyA = 232;
                    break;
                case 94:
                    keyA = 86;
                    break;
                case 95:
                    keyA = 30;
                    break;
                case 96:
                    keyA = 118;
                    break;
                case 97:
                    keyA = 250;
                    break;
                case 98:
                    keyA = 103;
                    break;
                case 99:
                    keyA = 252;
                    break;
                case 100:
                    keyA = 38;
                    break;
                case 101:
                    keyA = 145;
                    break;
                case 102:
                    keyA = 6;
                    break;
                case 103:
                    keyA = 113;
                    break;
                case 104:
                    keyA = 192;
                    break;
                case 105:
                    keyA = 125;
                    break;
                case 106:
                    keyA = 90;
                    break;
                case 107:
                    keyA = 213;
                    break;
                case 108:
                    keyA = 185;
                    break;
                case 109:
                    keyA = 11;
                    break;
                case 110:
                    keyA = 166;
                    break;
                case 111:
                    keyA = 57;
                    break;
                case 112:
                    keyA = 2;
                    break;
                case 113:
                    keyA = 102;
                    break;
                case 114:
                    keyA = 180;
                    break;
                case 115:
                    keyA = 234;
                    break;
                case 116:
                    keyA = 229;
                    break;
                case 117:
                    keyA = 133;
                    break;
                case 118:
                    keyA = 249;
                    break;
                case 119:
                    keyA = 58;
                    break;
                case 120:
                    keyA = 62;
                    break;
                case 121:
                    keyA = 139;
                    break;
                case 122:
                    keyA = 171;
                    break;
                case 123:
                    keyA = 236;
                    break;
                case 124:
                    keyA = 91;
                    break;
                case 125:
                    keyA = 159;
                    break;
                case 126:
                    keyA = 36;
                    break;
                case 127:
                    keyA = 60;
                    break;
                case 128:
                    keyA = 178;
                    break;
                case 129:
                    keyA = 231;
                    break;
                case 130:
                    keyA = 71;
                    break;
                case 131:
                    keyA = 214;
                    break;
                case 132:
                    keyA = 183;
                    break;
                case 133:
                    keyA = 99;
                    break;
                case 134:
                    keyA = 195;
                    break;
                case 135:
                    keyA = 135;
                    break;
                case 136:
                    keyA = 187;
                    break;
                case 137:
                    keyA = 72;
                    break;
                case 138:
                    keyA = 177;
                    break;
                case 139:
                    keyA = 210;
                    break;
                case 140:
                    keyA = 3;
                    break;
                case 141:
                    keyA = 160;
                    break;
                case 142:
                    keyA = 83;
                    break;
                case 143:
                    keyA = 37;
                    break;
                case 144:
                    keyA = 48;
                    break;
                case 145:
                    keyA = 191;
                    break;
                case 146:
                    keyA = 208;
                    break;
                case 147:
                    keyA = 124;
                    break;
                case 148:
                    keyA = 222;
                    break;
                case 149:
                    keyA = 112;
                    break;
                case 150:
                    keyA = 218;
                    break;
                case 151:
                    keyA = 21;
                    break;
                case 152:
                    keyA = 137;
                    break;
                case 153:
                    keyA = 243;
                    break;
                case 154:
                    keyA = 136;
                    break;
                case 155:
                    keyA = 199;
                    break;
                case 156:
                    keyA = 255;
                    break;
                case 157:
                    keyA = 215;
                    break;
                case 158:
                    keyA = 144;
                    break;
                case 159:
                    keyA = 100;
                    break;
                case 160:
                    keyA = 41;
                    break;
                case 161:
                    keyA = 247;
                    break;
                case 162:
                    keyA = 190;
                    break;
                case 163:
                    keyA = 141;
                    break;
                case 164:
                    keyA = 163;
                    break;
                case 165:
                    keyA = 26;
                    break;
                case 166:
                    keyA = 13;
                    break;
                case 167:
                    keyA = 164;
                    break;
                case 168:
                    keyA = 76;
                    break;
                case 169:
                    keyA = 97;
                    break;
                case 170:
                    keyA = 240;
                    break;
                case 171:
                    keyA = 114;
                    break;
                case 172:
                    keyA = 245;
                    break;
                case 173:
                    keyA = 246;
                    break;
                case 174:
                    keyA = 98;
                    break;
                case 175:
                    keyA = 5;
                    break;
                case 176:
                    keyA = 18;
                    break;
                case 177:
                    keyA = 87;
                    break;
                case 178:
                    keyA = 110;
                    break;
                case 179:
                    keyA = 0;
                    break;
                case 180:
                    keyA = 209;
                    break;
                case 181:
                    keyA = 205;
                    break;
                case 182:
                    keyA = 242;
                    break;
                case 183:
                    keyA = 35;
                    break;
                case 184:
                    keyA = 94;
                    break;
                case 185:
                    keyA = 17;
                    break;
                case 186:
                    keyA = 22;
                    break;
                case 187:
                    keyA = 105;
                    break;
                case 188:
                    keyA = 121;
                    break;
                case 189:
                    keyA = 66;
                    break;
                case 190:
                    keyA = 95;
                    break;
                case 191:
                    keyA = 251;
                    break;
                case 192:
                    keyA = 220;
                    break;
                case 193:
                    keyA = 155;
                    break;
                case 194:
                    keyA = 216;
                    break;
                case 195:
                    keyA = 59;
                    break;
                case 196:
                    keyA = 198;
                    break;
                case 197:
                    keyA = 238;
                    break;
                case 198:
                    keyA = 51;
                    break;
                case 199:
                    keyA = 154;
                    break;
                case 200:
                    keyA = 147;
                    break;
                case 201:
                    keyA = 217;
                    break;
                case 202:
                    keyA = 194;
                    break;
                case 203:
                    keyA = 63;
                    break;
                case 204:
                    keyA = 10;
                    break;
                case 205:
                    keyA = 140;
                    break;
                case 206:
                    keyA = 182;
                    break;
                case 207:
                    keyA = 181;
                    break;
                case 208:
                    keyA = 55;
                    break;
                case 209:
                    keyA = 196;
                    break;
                case 210:
                    keyA = 73;
                    break;
                case 211:
                    keyA = 204;
                    break;
                case 212:
                    keyA = 169;
                    break;
                case 213:
                    keyA = 61;
                    break;
                case 214:
                    keyA = 108;
                    break;
                case 215:
                    keyA = 89;
                    break;
                case 216:
                    keyA = 148;
                    break;
                case 217:
                    keyA = 235;
                    break;
                case 218:
                    keyA = 193;
                    break;
                case 219:
                    keyA = 237;
                    break;
                case 220:
                    keyA = 174;
                    break;
                case 221:
                    keyA = 206;
                    break;
                case 222:
                    keyA = 16;
                    break;
                case 223:
                    keyA = 52;
                    break;
                case 224:
                    keyA = 226;
                    break;
                case 225:
                    keyA = 131;
                    break;
                case 226:
                    keyA = 15;
                    break;
                case 227:
                    keyA = 152;
                    break;
                case 228:
                    keyA = 161;
                    break;
                case 229:
                    keyA = 92;
                    break;
                case 230:
                    keyA = 67;
                    break;
                case 231:
                    keyA = 254;
                    break;
                case 232:
                    keyA = 153;
                    break;
                case 233:
                    keyA = 85;
                    break;
                case 234:
                    keyA = 170;
                    break;
                case 235:
                    keyA = 158;
                    break;
                case 236:
                    keyA = 65;
                    break;
                case 237:
                    keyA = 80;
                    break;
                case 238:
                    keyA = 109;
                    break;
                case 239:
                    keyA = 82;
                    break;
                case 240:
                    keyA = 202;
                    break;
                case 241:
                    keyA = 186;
                    break;
                case 242:
                    keyA = 14;
                    break;
                case 243:
                    keyA = 253;
                    break;
                case 244:
                    keyA = 31;
                    break;
                case 245:
                    keyA = 32;
                    break;
                case 246:
                    keyA = 230;
                    break;
                case 247:
                    keyA = 146;
                    break;
                case 248:
                    keyA = 79;
                    break;
                case 249:
                    keyA = 88;
                    break;
                case 250:
                    keyA = 53;
                    break;
                case 251:
                    keyA = 45;
                    break;
                case 252:
                    keyA = 179;
                    break;
                case 253:
                    keyA = 184;
                    break;
                case 254:
                    keyA = 70;
                    break;
                default:
                    keyA = 25;
            }
            // keyB is the seed's low byte minus keyA, and keyC is its second byte minus keyA; a
            // seed of -2504 masks to 63032, which is 0xF638, giving bytes 0x38 = 56 and 0xF6 = 246
            // before keyA is subtracted, so negative seeds work.
            int keyB = (seed & 0xFF) - keyA;
            // Adding 256 folds a negative difference back into 0..255; for example 56 - 100 = -44
            // becomes 212.
            if (keyB < 0) keyB += 256;
            int keyC = ((seed & 0xFFFF) >>> 8) - keyA;
            if (keyC < 0) keyC += 256;
            // Even positions use keyB and odd positions keyC, each key advancing from its own
            // previous value and the character just decoded, so the characters must be processed
            // in order from index 0; the first character, which chose keyA, is decoded too and
            // stays in the result.
            for (int i = 0; i < encodedChars.length; i++) {
                if (i % 2 == 0) {
                    encodedChars[i] = (char) (encodedChars[i] ^ keyB);
                    // (k >>> 3 | k << 5) & 0xFF rotates an 8-bit key right by 3: 214 (11010110)
                    // becomes 218 (11011010), which is then XORed with the decoded character and
                    // masked back to 8 bits.
                    keyB = ((keyB >>> 3 | keyB << 5) ^ encodedChars[i]) & 0xFF;
                } else {
                    encodedChars[i] = (char) (encodedChars[i] ^ keyC);
                    keyC = ((keyC >>> 3 | keyC << 5) ^ encodedChars[i]) & 0xFF;
                }
            }
            // Interning lets the repeated calls for one slot, and any equal strings elsewhere,
            // share a single instance.
            decodedStrings[stringId] = new String(encodedChars).intern();
        }
        // Returns the cached entry, which is set by now, whether it was decoded in this call or an
        // earlier one.
        return decodedStrings[stringId];
    }

    static {
        // builds the encoded string table from two length-prefixed blobs
        String[] src = new String[74];
        // Counts the table slots filled so far; each decoded segment takes the next slot, and the
        // slot order is what the ids passed to decodeString rely on.
        int srcIndex = 0;
        String encodedString = "";
        int encodedLength = encodedString.length();
        // The length of the first segment is given here instead of inside the blob; each later
        // segment is preceded in the blob by one character holding its length.
        char segmentLength = ' ';
        // Starts at -1 because it is advanced before every read, which skips the length character;
        // after the first segment it lands just past the length char.
        int position = -1;
        boolean secondPart = false;
        while (true) {
            position++;
            // Cuts out the current segment, which starts right after its length character and runs
            // for segmentLength characters.
            String segment = encodedString.substring(position, position + segmentLength);
            char[] encodedChars = segment.toCharArray();
            int i = 0;
            do {
                int key;
                // The key repeats every seven positions within a segment and restarts at 0 for
                // each new segment; the character at index 8 uses case 1, since 8 % 7 = 1.
                switch (i % 7) {
                    case 0:
                        key = 0x1A;
                        break;
                    case 1:
                        key = 0x68;
                        break;
                    case 2:
                        key = 0x37;
                        break;
                    case 3:
                        key = 0x4B;
                        break;
                    case 4:
                        key = 0x5F;
                        break;
                    case 5:
                        key = 0xD;
                        break;
                    default:
                        key = 0x2A;
                }
                encodedChars[i] = (char) (encodedChars[i] ^ key);
                i++;
            } while (i < encodedChars.length);
            // Each decoded segment is interned into the next slot, in the order the segments
            // appear.
            src[srcIndex++] = new String(encodedChars).intern();
            // position now points at the length character of the next segment; while it is still
            // inside the blob, that character is read as the next length and the loop continues.
            position += segmentLength;
            if (position < encodedLength) {
                segmentLength = encodedString.charAt(position);
                continue;
            }
            // Reached at the end of a blob: the first time, the loop switches to the second blob,
            // and at the end of the second blob it stops.
            if (secondPart) {
                break;
            }
            encodedString = "";
            encodedLength = encodedString.length();
            // The second blob's first segment length is given here, in the same way as for the
            // first blob.
            segmentLength = 15;
            position = -1;
            secondPart = true;
        }
        // Both arrays are set once; decodedStrings has the same 74 slots as the decoded table, so
        // every index that decodeString computes addresses both.
        encodedStrings = src;
        decodedStrings = new String[74];
    }

}
