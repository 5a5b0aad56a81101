/*
 * Handles clicks in an arena setup menu and its arena list, both recognised by one shared window
 * title, and turns each click into a setup action for the clicking player. Clicking an arena item
 * lists world folders as grass items. Clicking a grass item loads that world, rebuilds saved
 * blocks from config and records it as the player's selected world. Other items either hand out a
 * single setup tool, store a cuboid of blocks for the selected world, or send the player back to
 * the lobby, reset them and schedule a world save. Every text literal and config path comes from a
 * private lookup that decodes a static string table once per index and caches the result.
 */
package net.cyravel.speedbuilders;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.SkullType;
import org.bukkit.WorldCreator;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Skull;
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
 * One instance is registered as a listener and also passed as `this` to the folder filter and both
 * delayed tasks, so its public fields are reachable from those objects. The state kept here, the
 * arena item list, is shared by every player who clicks, while per-player choices live in the game
 * object's maps keyed by player name.
 */
public class MenuListener implements Listener {

    /**
     * Resolved once, when the listener is constructed, by looking up a loaded plugin by name and
     * casting it to SpeedBuilders. The plugin must already be known to the plugin manager by then;
     * `getPlugin` returns null for an unknown name, and the field would then stay null for every
     * later click.
     */
    public SpeedBuilders plugin = (SpeedBuilders) Bukkit.getPluginManager().getPlugin(decrypt(-12489, 23540));
    /**
     * Rebuilt from scratch each time the arena item is clicked, one named grass item per world
     * folder. Because it lives on the listener rather than in the method, two players opening the
     * list at once share and overwrite the same list.
     */
    public ArrayList<ItemStack> worldItems = new ArrayList<>();

    /**
     * HIGHEST priority makes this handler run after the lower priorities, so its
     * `setCancelled(true)` is the value seen by handlers below MONITOR.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onInventoryClick(InventoryClickEvent event) {
        // The clicker is cast to Player because the branches below need teleporting, messaging and
        // game mode, which a plain HumanEntity does not offer.
        Player player = (Player) event.getWhoClicked();
        // Kept in a local because every branch below tests its type, equality or display name.
        ItemStack currentItem = event.getCurrentItem();

        // The arena list window built further down is given this same title, so clicks inside it
        // also reach this handler and trigger the grass branch. Any window with another title is
        // left alone and its click is not cancelled.
        if (!event.getInventory().getName().equals(ChatColor.translateAlternateColorCodes('&', decrypt(-12491, 1599)))) {
            return;
        }
        // Cancelled before the null check, so even a click that hits no item inside the menu
        // cannot move or take items.
        event.setCancelled(true);
        // With no item in the clicked position there is nothing to match, and the type tests below
        // would fail on null.
        if (event.getCurrentItem() == null) {
            return;
        }
        // A reference item is built on every click and compared with `equals`, so only an item
        // with the same material, data value 2, amount 1 and coloured name counts as the arena
        // button; a renamed or stacked dirt item falls through to the type tests.
        ItemStack arenaItem = new ItemStack(Material.DIRT, 1, (short) 2);
        ItemMeta arenaMeta = arenaItem.getItemMeta();
        arenaMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', decrypt(-12540, 17571)));
        arenaItem.setItemMeta(arenaMeta);
        if (currentItem.equals(arenaItem)) {
            // The arena list is only shown once the lobby location is fully set.
            if (plugin.getConfigManager().getConfig(decrypt(-12486, 7603)).contains(decrypt(-12510, -6905))
                    && plugin.getConfigManager().getConfig(decrypt(-12486, 7603)).contains(decrypt(-12499, -23120))
                    && plugin.getConfigManager().getConfig(decrypt(-12486, 7603)).contains(decrypt(-12484, 26898))
                    && plugin.getConfigManager().getConfig(decrypt(-12486, 7603)).contains(decrypt(-12487, 26914))) {
                // Cleared first so a second click does not append the folders again after the
                // items from the previous click.
                worldItems.clear();
                // Slot index for the new window, starting at the first chest slot.
                int slotNumber = 0;
                // The folder path is a fixed prefix, the plugin's own name and a fixed suffix.
                // `list` returns only the entry names accepted by WorldFolderFilter, which
                // receives this listener. Each accepted name becomes the display name of a grass
                // item, and the grass branch later reads it back as the world name, so the folder
                // name and the world name must match.
                for (String levelName : new File(decrypt(-12529, -12070) + plugin.getDescription().getName() + decrypt(-12522, -6044)).list(new WorldFolderFilter(this))) {
                    ItemStack itemStack = new ItemStack(Material.GRASS);
                    ItemMeta meta = itemStack.getItemMeta();
                    meta.setDisplayName(levelName);
                    itemStack.setItemMeta(meta);
                    worldItems.add(itemStack);
                }
                // Owned by the clicking player and given the menu title, so clicks in this list
                // come back into this same handler.
                Inventory win = Bukkit.createInventory(player, InventoryType.CHEST, ChatColor.translateAlternateColorCodes('&', decrypt(-12491, 1599)));
                // Items go into slots 0, 1, 2 and so on in the order `File.list` returned them,
                // and that order is not guaranteed to be alphabetical.
                for (ItemStack itemStack : worldItems) {
                    win.setItem(slotNumber, itemStack);
                    slotNumber ++;
                }
                // With no matching folders the player gets a message instead of an empty chest;
                // with one or more the list replaces the current window.
                if (worldItems.size() < 1) {
                    player.closeInventory();
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&',Messages.get(decrypt(-12472, -18749)) + decrypt(-12517, -13191)));
                } else {
                    player.openInventory(win);
                }
            } else {
                // Reached when any of the four lobby keys is missing; the same four keys are read
                // as a world name and coordinates in the anvil branch.
                player.closeInventory();
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decrypt(-12472, -18749)) + decrypt(-12514, 14358)));
            }
        } else if (currentItem.getType() == Material.GRASS) {
            // The window is closed and the inventory cleared before any teleport, so the player
            // leaves with no menu open and no tools carried over.
            player.closeInventory();
            player.getInventory().clear();
            // Loading, entity clearing, teleport and block rebuild happen only when the player is
            // not already in that world. A player standing in the chosen world skips straight to
            // recording the selection and switching to creative, so blocks already placed there
            // are not rewritten.
            if (!player.getWorld().getName().equals(currentItem.getItemMeta().getDisplayName())) {
                // `Bukkit.createWorld` loads the world from its folder if it exists, or creates it
                // otherwise, with a VoidChunkGenerator supplying the chunks it generates.
                WorldCreator voidcreator = new WorldCreator(currentItem.getItemMeta().getDisplayName());
                voidcreator.generator(new VoidChunkGenerator());
                Bukkit.createWorld(voidcreator);
                // Every entity other than a player is removed from the freshly loaded world, so
                // leftover mobs and dropped items do not remain in the arena while it is being set
                // up.
                Iterator<Entity> iterator = Bukkit.getWorld(currentItem.getItemMeta().getDisplayName()).getEntities().iterator();
                while (iterator.hasNext()) {
                    Entity entity = iterator.next();
                    if (entity.getType() != EntityType.PLAYER) {
                        entity.remove();
                    }
                }
                // Start from the world's spawn point, then raise Y to the highest block in that
                // x/z column so the player lands on top of the terrain instead of inside it.
                Location spawnerLocation = Bukkit.getWorld(currentItem.getItemMeta().getDisplayName()).getSpawnLocation();
                spawnerLocation.setY(Bukkit.getWorld(currentItem.getItemMeta().getDisplayName()).getHighestBlockYAt(spawnerLocation));
                player.teleport(spawnerLocation);
                // The rebuild runs only when the block config holds a section for this world,
                // found by wrapping the world name in a fixed prefix and suffix.
                boolean hasBlocks = plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).contains(decrypt(-12527, 2707) + currentItem.getItemMeta().getDisplayName() + decrypt(-12539, -27707));
                if (hasBlocks) {
                    // `getKeys(false)` returns only the direct children of the section, one per
                    // saved block entry, without walking into their nested keys.
                    for (String currentBlock : plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).getConfigurationSection(decrypt(-12527, 2707) + currentItem.getItemMeta().getDisplayName() + decrypt(-12539, -27707)).getKeys(false)) {
                        // Each block entry has its own coordinate sub-section; an entry without
                        // one is skipped instead of failing on a null section.
                        String coordsPath = decrypt(-12527, 2707) + currentItem.getItemMeta().getDisplayName() + decrypt(-12535, -13007) + currentBlock + decrypt(-12542, -28564);
                        boolean hasCoords = plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).contains(coordsPath);
                        if (!hasCoords) {
                            continue;
                        }
                        // Each child key under the coordinate section identifies one position to
                        // rebuild, and the block's values are read from paths built from that key.
                        for (String currentCoord : plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).getConfigurationSection(coordsPath).getKeys(false)) {
                            String coords[] = currentCoord.split("");
                            // The stored material name decides below whether this position is an
                            // ordinary block or one of the skull variants.
                            String blockID = plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).getString(decrypt(-12527, 2707) + currentItem.getItemMeta().getDisplayName() + decrypt(-12535, -13007) + currentBlock + decrypt(-12521, -7501) + currentCoord + decrypt(-12502, -20840));
                            // Skull blocks keep their data and rotation in one value and get their own skull type.
                            String skullType = null;
                            // Six stored names are checked in turn and each maps to one skull type
                            // name; a null skullType afterwards means an ordinary block.
                            if (blockID.equals(decrypt(-12482, -11871))) {
                                skullType = decrypt(-12524, -13393);
                            } else if (blockID.equals(decrypt(-12495, 124))) {
                                skullType = decrypt(-12483, -2724);
                            } else if (blockID.equals(decrypt(-12465, -30855))) {
                                skullType = decrypt(-12525, -24889);
                            } else if (blockID.equals(decrypt(-12481, -32569))) {
                                skullType = decrypt(-12533, -14838);
                            } else if (blockID.equals(decrypt(-12518, 20900))) {
                                skullType = decrypt(-12511, -11535);
                            } else if (blockID.equals(decrypt(-12469, 26097))) {
                                skullType = decrypt(-12534, 30715);
                            }
                            // Ordinary blocks are restored from the material name and a stored
                            // data value.
                            if (skullType == null) {
                                // The stored int is cast to byte, keeping its low 8 bits; for
                                // example 200 becomes -56, which still carries the same bits to
                                // the block.
                                byte data = (byte) plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).getInt(decrypt(-12527, 2707) + currentItem.getItemMeta().getDisplayName() + decrypt(-12535, -13007) + currentBlock + decrypt(-12521, -7501) + currentCoord + decrypt(-12504, -30340));
                                // `applyPhysics` is false, so placing a block does not trigger
                                // physics updates that could drop or move the blocks around it
                                // while the arena is being rebuilt.
                                Bukkit.getWorld(currentItem.getItemMeta().getDisplayName()).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).setTypeIdAndData(Material.getMaterial(blockID).getId(), data, false);
                            } else {
                                // For skulls a single string value is read from a path with a
                                // different prefix; its first piece is parsed as the block's data
                                // byte and its second as a rotation name.
                                String idMessage = plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).getString(decrypt(-12500, -13500) + currentItem.getItemMeta().getDisplayName() + decrypt(-12535, -13007) + currentBlock + decrypt(-12521, -7501) + currentCoord + decrypt(-12504, -30340));
                                String split[] = idMessage.split("");
                                String dataValue = split[0];
                                byte data = Byte.parseByte(dataValue);
                                // The block is turned into a skull before `getState` is called,
                                // because only a skull block returns a Skull state and the cast on
                                // the next line would fail otherwise.
                                Bukkit.getWorld(currentItem.getItemMeta().getDisplayName()).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).setTypeIdAndData(Material.SKULL.getId(), data, false);
                                Skull skull = (Skull)Bukkit.getWorld(currentItem.getItemMeta().getDisplayName()).getBlockAt(Integer.parseInt(coords[0]), Integer.parseInt(coords[1]), Integer.parseInt(coords[2])).getState();
                                String rotationValue = split[1];
                                // `BlockFace.valueOf` needs the exact constant name and throws
                                // IllegalArgumentException on any other value, which ends the
                                // rebuild at that block.
                                skull.setRotation(BlockFace.valueOf(rotationValue));
                                skull.setSkullType(SkullType.valueOf(skullType));
                                // Rotation and skull type are set on a state snapshot; `update`
                                // writes them back to the world, and without it the skull keeps
                                // its default look.
                                skull.update();
                            }
                        }
                    }
                }
            }
            // Records the chosen world under the player's name and replaces any earlier choice.
            // The book-and-quill and anvil branches read this entry back.
            plugin.getGame().selectedWorlds.put(player.getName(), currentItem.getItemMeta().getDisplayName());
            // Creative mode is set whether or not the world was loaded above.
            player.setGameMode(GameMode.CREATIVE);
            player.sendMessage(ChatColor.translateAlternateColorCodes('&',Messages.get(decrypt(-12472, -18749)) + decrypt(-12501, 4650)));
        } else if (currentItem.getType() == Material.NETHER_STAR) {
            player.closeInventory();
            player.getInventory().clear();
            ItemStack start = new ItemStack(Material.NETHER_STAR);
            ItemMeta meta = start.getItemMeta();
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', decrypt(-12536, 7014)));
            // Four lore lines; the nether star and the bed get the same four, and the final line
            // is the same in every tool branch.
            ArrayList<String> lores = new ArrayList<String>();
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12490, -17455)));
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12508, -23726)));
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12485, 16645)));
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12512, -20166)));
            meta.setLore(lores);
            start.setItemMeta(meta);
            player.getInventory().addItem(start);
        } else if (currentItem.getType() == Material.MONSTER_EGG) {
            player.closeInventory();
            player.getInventory().clear();
            ItemStack playerSpawner = new ItemStack(Material.MONSTER_EGG, 1, (short) 68);
            ItemMeta meta = playerSpawner.getItemMeta();
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', decrypt(-12520, -503)));
            // Shares the first two lore lines and the closing line with the nether star, but its
            // third line is different.
            ArrayList<String> lores = new ArrayList<String>();
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12490, -17455)));
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12508, -23726)));
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12488, 983)));
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12512, -20166)));
            meta.setLore(lores);
            playerSpawner.setItemMeta(meta);
            player.getInventory().addItem(playerSpawner);
        } else if (currentItem.getType() == Material.PAPER) {
            player.closeInventory();
            player.getInventory().clear();
            ItemStack settings = new ItemStack(Material.PAPER);
            ItemMeta meta = settings.getItemMeta();
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', decrypt(-12541, -1887)));
            ArrayList<String> lores = new ArrayList<String>();
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12543, 20956)));
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12497, 3340)));
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12512, -20166)));
            meta.setLore(lores);
            settings.setItemMeta(meta);
            player.getInventory().addItem(settings);
        } else if (currentItem.getType() == Material.BED) {
            player.closeInventory();
            player.getInventory().clear();
            ItemStack setspawn = new ItemStack(Material.BED);
            ItemMeta meta = setspawn.getItemMeta();
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', decrypt(-12528, 20362)));
            ArrayList<String> lores = new ArrayList<String>();
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12490, -17455)));
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12508, -23726)));
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12485, 16645)));
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12512, -20166)));
            meta.setLore(lores);
            setspawn.setItemMeta(meta);
            player.getInventory().addItem(setspawn);
        } else if (currentItem.getType() == Material.WOOD_AXE) {
            player.closeInventory();
            player.getInventory().clear();
            ItemStack selection = new ItemStack(Material.WOOD_AXE);
            ItemMeta meta = selection.getItemMeta();
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', decrypt(-12513, 12779)));
            ArrayList<String> lores = new ArrayList<String>();
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12543, 20956)));
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12497, 3340)));
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12512, -20166)));
            meta.setLore(lores);
            selection.setItemMeta(meta);
            player.getInventory().addItem(selection);
        } else if (currentItem.getType() == Material.ARMOR_STAND) {
            player.closeInventory();
            player.getInventory().clear();
            ItemStack standWand = new ItemStack(Material.ARMOR_STAND);
            ItemMeta meta = standWand.getItemMeta();
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', decrypt(-12471, -676)));
            ArrayList<String> lores = new ArrayList<String>();
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12467, -28403)));
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12512, -20166)));
            meta.setLore(lores);
            standWand.setItemMeta(meta);
            player.getInventory().addItem(standWand);
        } else if (currentItem.getType() == Material.FENCE) {
            player.closeInventory();
            player.getInventory().clear();
            ItemStack playerGate = new ItemStack(Material.FENCE);
            ItemMeta meta = playerGate.getItemMeta();
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&',decrypt(-12503, 16727)));
            ArrayList<String> lores = new ArrayList<String>();
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12543, 20956)));
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12497, 3340)));
            lores.add(ChatColor.translateAlternateColorCodes('&', decrypt(-12512, -20166)));
            meta.setLore(lores);
            playerGate.setItemMeta(meta);
            player.getInventory().addItem(playerGate);
        } else if (currentItem.getType() == Material.BOOK_AND_QUILL) {
            // Null when the player has not picked a world in the grass branch during this session.
            String selectedWorld = plugin.getGame().selectedWorlds.get(player.getName());
            player.closeInventory();
            // Only one key under the world's section is checked before the six corner values are
            // read; `getInt` returns 0 for any corner value that is missing.
            if (plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).contains(decrypt(-12527, 2707) + selectedWorld + decrypt(-12492, -18856))) {
                List<Block> blocks = new ArrayList<Block>();
                // Each axis takes the smaller of the two stored corner values as its start and the
                // larger as its end, so the two corners can be saved in any order. For example,
                // stored x values of 10 and 4 give a range from 4 to 10.
                int initialX = Math.min(plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).getInt(decrypt(-12527, 2707) + selectedWorld + decrypt(-12544, 1659)), plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).getInt(decrypt(-12527, 2707) + selectedWorld + decrypt(-12498, 21950)));
                int initialY = Math.min(plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).getInt(decrypt(-12527, 2707) + selectedWorld + decrypt(-12509, -21310)), plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).getInt(decrypt(-12527, 2707) + selectedWorld + decrypt(-12505, -18340)));
                int initialZ = Math.min(plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).getInt(decrypt(-12527, 2707) + selectedWorld + decrypt(-12532, 8049)), plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).getInt(decrypt(-12527, 2707) + selectedWorld + decrypt(-12519, 27291)));
                int finalX = Math.max(plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).getInt(decrypt(-12527, 2707) + selectedWorld + decrypt(-12544, 1659)), plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).getInt(decrypt(-12527, 2707) + selectedWorld + decrypt(-12498, 21950)));
                int finalY = Math.max(plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).getInt(decrypt(-12527, 2707) + selectedWorld + decrypt(-12509, -21310)), plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).getInt(decrypt(-12527, 2707) + selectedWorld + decrypt(-12505, -18340)));
                int finalZ = Math.max(plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).getInt(decrypt(-12527, 2707) + selectedWorld + decrypt(-12532, 8049)), plugin.getConfigManager().getConfig(decrypt(-12538, -18703)).getInt(decrypt(-12527, 2707) + selectedWorld + decrypt(-12519, 27291)));
                // All three bounds are inclusive, so the list holds (dx+1)(dy+1)(dz+1) blocks; x 4
                // to 10, y 64 to 66 and z 0 to 1 give 7 × 3 × 2 = 42 blocks.
                for (int x = initialX; x <= finalX; x++) {
                    for (int y = initialY; y <= finalY; y++) {
                        for (int z = initialZ; z <= finalZ; z++) {
                            // Blocks are fetched from the selected world by name; the list holds
                            // Block references to positions, not copies of their current contents.
                            blocks.add(Bukkit.getWorld(selectedWorld).getBlockAt(x, y, z));
                        }
                    }
                }
                // Stored per player name, replacing any list saved earlier for that player.
                plugin.getGame().regionBlocks.put(player.getName(), blocks);
                // Three confirmation lines are sent, each prefixed with the same Messages entry.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decrypt(-12472, -18749)) + decrypt(-12526, 1231)));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decrypt(-12472, -18749)) + decrypt(-12537, 14712)));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decrypt(-12472, -18749)) + decrypt(-12496, 29143)));
            } else {
                // Sent when the selected world has no saved region key.
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decrypt(-12472, -18749)) + decrypt(-12494, 15979)));
            }
        }
        // The anvil is not one of the branches above, so every other item, including those handled
        // above, stops here. Only an anvil click goes on to the lobby return.
        if (currentItem.getType() != Material.ANVIL) {
            return;
        }
        // The window and inventory are cleared before the teleport, as in the other branches.
        player.closeInventory();
        player.getInventory().clear();
        // The same four lobby keys as the arena button check; all four are needed to build a
        // Location.
        if (plugin.getConfigManager().getConfig(decrypt(-12486, 7603)).contains(decrypt(-12510, -6905))
                && plugin.getConfigManager().getConfig(decrypt(-12486, 7603)).contains(decrypt(-12499, -23120))
                && plugin.getConfigManager().getConfig(decrypt(-12486, 7603)).contains(decrypt(-12484, 26898))
                && plugin.getConfigManager().getConfig(decrypt(-12486, 7603)).contains(decrypt(-12487, 26914))) {
            // The three coordinates are read as doubles, so the lobby spot keeps any fractional
            // position.
            double startX = plugin.getConfigManager().getConfig(decrypt(-12486, 7603)).getDouble(decrypt(-12499, -23120));
            double startY = plugin.getConfigManager().getConfig(decrypt(-12486, 7603)).getDouble(decrypt(-12484, 26898));
            double startZ = plugin.getConfigManager().getConfig(decrypt(-12486, 7603)).getDouble(decrypt(-12487, 26914));
            // The world is looked up by the stored name; Bukkit returns null if no loaded world
            // has that name.
            Location location = new Location(Bukkit.getWorld(plugin.getConfigManager().getConfig(decrypt(-12486, 7603)).getString(decrypt(-12510, -6905))), startX, startY, startZ);
            // Pitch and yaw come from two further keys and are cast to float, so the player faces
            // the saved direction on arrival.
            location.setPitch((float) plugin.getConfigManager().getConfig(decrypt(-12486, 7603)).getDouble(decrypt(-12466, 28636)));
            location.setYaw((float) plugin.getConfigManager().getConfig(decrypt(-12486, 7603)).getDouble(decrypt(-12493, -22937)));
            player.teleport(location);
        } else {
            // With no lobby saved, the player stays where they are, gets a message, and the reset
            // below still runs.
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decrypt(-12472, -18749)) + Messages.get(decrypt(-12506, -29195))));
        }
        // Armor and inventory are emptied, and flight is turned off both as a permission and as a
        // current state, so the player does not stay in the air.
        player.getInventory().setArmorContents(null);
        player.getInventory().clear();
        player.setAllowFlight(false);
        player.setExp(0);
        player.setFireTicks(0);
        player.setFlying(false);
        // Food and health are set to 20, which are the full values for food and for default
        // maximum health.
        player.setFoodLevel(20);
        // The configured mode name is upper-cased before lookup, so "survival" becomes SURVIVAL. A
        // name that matches no GameMode constant makes `valueOf` throw, and nothing after this
        // line runs.
        player.setGameMode(GameMode.valueOf(plugin.getConfigManager().getConfig(decrypt(-12468, -25046)).getString(decrypt(-12507, 7355)).toUpperCase()));
        player.setHealth(20.0D);
        player.setLevel(0);
        // Each active effect is removed by its type, leaving the player with no potion effects.
        for (PotionEffect potionEffect : player.getActivePotionEffects()) {
            player.removePotionEffect(potionEffect.getType());
        }
        // Gives the player the configured lobby items.
        ItemStack watch = new ItemStack(Material.WATCH);
        // The watch is named from a Messages entry and is always given; the book below depends on
        // a config flag.
        ItemMeta watchMeta = watch.getItemMeta();
        watchMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&',Messages.get(decrypt(-12516, -15313))));
        watch.setItemMeta(watchMeta);
        // The book is given only when this boolean config value is true; a missing value reads as
        // false.
        if (plugin.getConfigManager().getConfig(decrypt(-12468, -25046)).getBoolean(decrypt(-12531, -476))) {
            ItemStack book = new ItemStack(Material.BOOK);
            ItemMeta bookMeta = book.getItemMeta();
            bookMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decrypt(-12530, -4294))));
            book.setItemMeta(bookMeta);
            // The configured slot is 1-based and converted to a 0-based index, so a setting of 1
            // puts the book in the first hotbar slot.
            player.getInventory().setItem(plugin.getConfigManager().getConfig(decrypt(-12468, -25046)).getInt(decrypt(-12523, 32370)) - 1, book);
        }
        // The watch is placed after the book, so if both settings name the same slot the watch
        // replaces the book.
        player.getInventory().setItem(plugin.getConfigManager().getConfig(decrypt(-12468, -25046)).getInt(decrypt(-12515, 23422)) - 1, watch);
        // Sends the new inventory contents to the client right away.
        player.updateInventory();
        // The world recorded in the grass branch for this player is saved to disk before the
        // delayed tasks run.
        String world = plugin.getGame().selectedWorlds.get(player.getName());
        Bukkit.getWorld(world).save();
        // ArenaSaveTask runs 20 ticks later and PlayerResetTask 40 ticks later, about one and two
        // seconds at the normal 20 ticks per second, so the arena task always comes first. Both
        // receive this listener and the player.
        new ArenaSaveTask(this, player,  world).runTaskLater(plugin, 20);
        new PlayerResetTask(this, player).runTaskLater(plugin, 40);
    }

    /**
     * Returns the text stored at one index of the string table. The first call for an index
     * decodes it with two keys and caches it, and later calls return the cached string.
     * `keyVariable` selects the index and `keyLocal` supplies both starting keys.
     */
    private static String decrypt(int keyVariable, int keyLocal) {
        // The index is the low 16 bits of keyVariable XOR a fixed mask; for example -12489 is
        // 0xFFFFCF37 in two's complement, and XOR with 0xFFFFCF0D leaves 0x3A, index 58. Any
        // result from 71 upward is out of range for both tables.
        int keyMain = (keyVariable ^ 0xFFFFCF0D) & 0xFFFF;
        // Decoding happens only the first time an index is requested; every later call for it
        // skips straight to the return.
        if (decryptedCache[keyMain] == null) {
            // `toCharArray` returns a new array, so the in-place XOR below leaves the table entry
            // unchanged.
            char[] chars = strings[keyMain].toCharArray();
            int var = 0;
            int varSV = 0;
            // The low byte of the first character picks a seed from a fixed 256-entry mapping;
            // values 0 to 254 have their own case and 255 falls to the default.
            switch (chars[0] & 0xFF) {
                case 0:
                    var = 187;
                    break;
                case 1:
                    var = 226;
                    break;
                case 2:
                    var = 81;
                    break;
                case 3:
                    var = 171;
                    break;
                case 4:
                    var = 98;
                    break;
                case 5:
                    var = 49;
                    break;
                case 6:
                    var = 5;
                    break;
                case 7:
                    var = 239;
                    break;
                case 8:
                    var = 73;
                    break;
                case 9:
                    var = 40;
                    break;
                case 10:
                    var = 95;
                    break;
                case 11:
                    var = 172;
                    break;
                case 12:
                    var = 83;
                    break;
                case 13:
                    var = 144;
                    break;
                case 14:
                    var = 240;
                    break;
                case 15:
                    var = 60;
                    break;
                case 16:
                    var = 2;
                    break;
                case 17:
                    var = 105;
                    break;
                case 18:
                    var = 209;
                    break;
                case 19:
                    var = 15;
                    break;
                case 20:
                    var = 247;
                    break;
                case 21:
                    var = 178;
                    break;
                case 22:
                    var = 152;
                    break;
                case 23:
                    var = 59;
                    break;
                case 24:
                    var = 102;
                    break;
                case 25:
                    var = 8;
                    break;
                case 26:
                    var = 42;
                    break;
                case 27:
                    var = 237;
                    break;
                case 28:
                    var = 39;
                    break;
                case 29:
                    var = 118;
                    break;
                case 30:
                    var = 231;
                    break;
                case 31:
                    var = 74;
                    break;
                case 32:
                    var = 214;
                    break;
                case 33:
                    var = 245;
                    break;
                case 34:
                    var = 10;
                    break;
                case 35:
                    var = 145;
                    break;
                case 36:
                    var = 29;
                    break;
                case 37:
                    var = 38;
                    break;
                case 38:
                    var = 149;
                    break;
                case 39:
                    var = 79;
                    break;
                case 40:
                    var = 71;
                    break;
                case 41:
                    var = 194;
                    break;
                case 42:
                    var = 82;
                    break;
                case 43:
                    var = 192;
                    break;
                case 44:
                    var = 22;
                    break;
                case 45:
                    var = 127;
                    break;
                case 46:
                    var = 173;
                    break;
                case 47:
                    var = 198;
                    break;
                case 48:
                    var = 208;
                    break;
                case 49:
                    var = 77;
                    break;
                case 50:
                    var = 41;
                    break;
                case 51:
                    var = 70;
                    break;
                case 52:
                    var = 129;
                    break;
                case 53:
                    var = 174;
                    break;
                case 54:
                    var = 148;
                    break;
                case 55:
                    var = 123;
                    break;
                case 56:
                    var = 12;
                    break;
                case 57:
                    var = 86;
                    break;
                case 58:
                    var = 175;
                    break;
                case 59:
                    var = 16;
                    break;
                case 60:
                    var = 88;
                    break;
                case 61:
                    var = 17;
                    break;
                case 62:
                    var = 227;
                    break;
                case 63:
                    var = 62;
                    break;
                case 64:
                    var = 133;
                    break;
                case 65:
                    var = 54;
                    break;
                case 66:
                    var = 251;
                    break;
                case 67:
                    var = 1;
                    break;
                case 68:
                    var = 169;
                    break;
                case 69:
                    var = 63;
                    break;
                case 70:
                    var = 101;
                    break;
                case 71:
                    var = 210;
                    break;
                case 72:
                    var = 137;
                    break;
                case 73:
                    var = 90;
                    break;
                case 74:
                    var = 146;
                    break;
                case 75:
                    var = 236;
                    break;
                case 76:
                    var = 212;
                    break;
                case 77:
                    var = 80;
                    break;
                case 78:
                    var = 35;
                    break;
                case 79:
                    var = 161;
                    break;
                case 80:
                    var = 126;
                    break;
                case 81:
                    var = 20;
                    break;
                case 82:
                    var = 213;
                    break;
                case 83:
                    var = 234;
                    break;
                case 84:
                    var = 228;
                    break;
                case 85:
                    var = 100;
                    break;
                case 86:
                    var = 201;
                    break;
                case 87:
                    var = 31;
                    break;
                case 88:
                    var = 34;
                    break;
                case 89:
                    var = 154;
                    break;
                case 90:
                    var = 13;
                    break;
                case 91:
                    var = 124;
                    break;
                case 92:
                    var = 249;
                    break;
                case 93:
                    var = 84;
                    break;
                case 94:
                    var = 243;
                    break;
                case 95:
                    var = 147;
                    break;
                case 96:
                    var = 162;
                    break;
                case 97:
                    var = 119;
                    break;
                case 98:
                    var = 6;
                    break;
                case 99:
                    var = 250;
                    break;
                case 100:
                    var = 91;
                    break;
                case 101:
                    var = 27;
                    break;
                case 102:
                    var = 166;
                    break;
                case 103:
                    var = 220;
                    break;
                case 104:
                    var = 246;
                    break;
                case 105:
                    var = 9;
                    break;
                case 106:
                    var = 122;
                    break;
                case 107:
                    var = 65;
                    break;
                case 108:
                    var = 25;
                    break;
                case 109:
                    var = 130;
                    break;
                case 110:
                    var = 51;
                    break;
                case 111:
                    var = 217;
                    break;
                case 112:
                    var = 229;
                    break;
                case 113:
                    var = 191;
                    break;
                case 114:
                    var = 139;
                    break;
                case 115:
                    var = 132;
                    break;
                case 116:
                    var = 104;
                    break;
                case 117:
                    var = 199;
                    break;
                case 118:
                    var = 52;
                    break;
                case 119:
                    var = 185;
                    break;
                case 120:
                    var = 223;
                    break;
                case 121:
                    var = 45;
                    break;
                case 122:
                    var = 96;
                    break;
                case 123:
                    var = 28;
                    break;
                case 124:
                    var = 157;
                    break;
                case 125:
                    var = 225;
                    break;
                case 126:
                    var = 141;
                    break;
                case 127:
                    var = 219;
                    break;
                case 128:
                    var = 11;
                    break;
                case 129:
                    var = 195;
                    break;
                case 130:
                    var = 97;
                    break;
                case 131:
                    var = 36;
                    break;
                case 132:
                    var = 19;
                    break;
                case 133:
                    var = 159;
                    break;
                case 134:
                    var = 109;
                    break;
                case 135:
                    var = 215;
                    break;
                case 136:
                    var = 113;
                    break;
                case 137:
                    var = 183;
                    break;
                case 138:
                    var = 200;
                    break;
                case 139:
                    var = 164;
                    break;
                case 140:
                    var = 50;
                    break;
                case 141:
                    var = 110;
                    break;
                case 142:
                    var = 180;
                    break;
                case 143:
                    var = 46;
                    break;
                case 144:
                    var = 142;
                    break;
                case 145:
                    var = 202;
                    break;
                case 146:
                    var = 151;
                    break;
                case 147:
                    var = 207;
                    break;
                case 148:
                    var = 203;
                    break;
                case 149:
                    var = 33;
                    break;
                case 150:
                    var = 143;
                    break;
                case 151:
                    var = 253;
                    break;
                case 152:
                    var = 57;
                    break;
                case 153:
                    var = 66;
                    break;
                case 154:
                    var = 75;
                    break;
                case 155:
                    var = 131;
                    break;
                case 156:
                    var = 193;
                    break;
                case 157:
                    var = 188;
                    break;
                case 158:
                    var = 235;
                    break;
                case 159:
                    var = 218;
                    break;
                case 160:
                    var = 138;
                    break;
                case 161:
                    var = 176;
                    break;
                case 162:
                    var = 78;
                    break;
                case 163:
                    var = 7;
                    break;
                case 164:
                    var = 37;
                    break;
                case 165:
                    var = 116;
                    break;
                case 166:
                    var = 61;
                    break;
                case 167:
                    var = 216;
                    break;
                case 168:
                    var = 47;
                    break;
                case 169:
                    var = 14;
                    break;
                case 170:
                    var = 197;
                    break;
                case 171:
                    var = 18;
                    break;
                case 172:
                    var = 238;
                    break;
                case 173:
                    var = 58;
                    break;
                case 174:
                    var = 196;
                    break;
                case 175:
                    var = 155;
                    break;
                case 176:
                    var = 103;
                    break;
                case 177:
                    var = 89;
                    break;
                case 178:
                    var = 254;
                    break;
                case 179:
                    var = 255;
                    break;
                case 180:
                    var = 64;
                    break;
                case 181:
                    var = 67;
                    break;
                case 182:
                    var = 184;
                    break;
                case 183:
                    var = 94;
                    break;
                case 184:
                    var = 230;
                    break;
                case 185:
                    var = 160;
                    break;
                case 186:
                    var = 140;
                    break;
                case 187:
                    var = 48;
                    break;
                case 188:
                    var = 115;
                    break;
                case 189:
                    var = 69;
                    break;
                case 190:
                    var = 163;
                    break;
                case 191:
                    var = 30;
                    break;
                case 192:
                    var = 32;
                    break;
                case 193:
                    var = 128;
                    break;
                case 194:
                    var = 221;
                    break;
                case 195:
                    var = 111;
                    break;
                case 196:
                    var = 26;
                    break;
                case 197:
                    var = 167;
                    break;
                case 198:
                    var = 93;
                    break;
                case 199:
                    var = 134;
                    break;
                case 200:
                    var = 76;
                    break;
                case 201:
                    var = 23;
                    break;
                case 202:
                    var = 181;
                    break;
                case 203:
                    var = 179;
                    break;
                case 204:
                    var = 4;
                    break;
                case 205:
                    var = 44;
                    break;
                case 206:
                    var = 205;
                    break;
                case 207:
                    var = 252;
                    break;
                case 208:
                    var = 85;
                    break;
                case 209:
                    var = 241;
                    break;
                case 210:
                    var = 211;
                    break;
                case 211:
                    var = 248;
                    break;
                case 212:
                    var = 106;
                    break;
                case 213:
                    var = 108;
                    break;
                case 214:
                    var = 117;
                    break;
                case 215:
                    var = 3;
                    break;
                case 216:
                    var = 24;
                    break;
                case 217:
                    var = 68;
                    break;
                case 218:
                    var = 156;
                    break;
                case 219:
                    var = 112;
                    break;
                case 220:
                    var = 233;
                    break;
                case 221:
                    var = 21;
                    break;
                case 222:
                    var = 53;
                    break;
                case 223:
                    var = 125;
                    break;
                case 224:
                    var = 150;
                    break;
                case 225:
                    var = 242;
                    break;
                case 226:
                    var = 55;
                    break;
                case 227:
                    var = 168;
                    break;
                case 228:
                    var = 206;
                    break;
                case 229:
                    var = 232;
                    break;
                case 230:
                    var = 165;
                    break;
                case 231:
                    var = 177;
                    break;
                case 232:
                    var = 224;
                    break;
                case 233:
                    var = 182;
                    break;
                case 234:
                    var = 114;
                    break;
                case 235:
                    var = 135;
                    break;
                case 236:
                    var = 170;
                    break;
                case 237:
                    var = 158;
                    break;
                case 238:
                    var = 190;
                    break;
                case 239:
                    var = 0;
                    break;
                case 240:
                    var = 222;
                    break;
                case 241:
                    var = 56;
                    break;
                case 242:
                    var = 153;
                    break;
                case 243:
                    var = 121;
                    break;
                case 244:
                    var = 43;
                    break;
                case 245:
                    var = 87;
                    break;
                case 246:
                    var = 186;
                    break;
                case 247:
                    var = 99;
                    break;
                case 248:
                    var = 107;
                    break;
                case 249:
                    var = 204;
                    break;
                case 250:
                    var = 136;
                    break;
                case 251:
                    var = 189;
                    break;
                case 252:
                    var = 120;
                    break;
                case 253:
                    var = 72;
                    break;
                case 254:
                    var = 244;
                    break;
                default:
                    var = 92;
                    break;
            }
            // The seed is kept because `var` is overwritten next and the second key needs the same
            // seed.
            varSV = var;
            // The first key is keyLocal's low byte minus the seed, wrapped into 0 to 255. For
            // keyLocal 23540 (0x5BF4) the low byte is 244, so a seed of 100 gives 144.
            var = (keyLocal & 0xFF) - var;
            if (var < 0) {
                var += 256;
            }
            // The second key uses bits 8 to 15 of keyLocal the same way. For 0x5BF4 that is 91,
            // and with a seed of 100 the result is -9, wrapped to 247.
            int var2 = ((keyLocal & 0xFFFF) >>> 8) - varSV;
            if (var2 < 0) {
                var2 += 256;
            }
            // Characters at even positions and at odd positions each use their own key chain, so
            // every character depends on all earlier ones at the same parity.
            for (int i = 0; i < chars.length; i++) {
                int i2 = i % 2;
                if (i2 == 0) {
                    chars[i] = (char) (chars[i] ^ var);
                    // The next key is the decoded character XOR the old key rotated left by 5
                    // within 8 bits, masked to a byte. For example a key of 129 (10000001) rotates
                    // to 48 (00110000).
                    var = ((chars[i] ^ (var << 5 | var >>> 3)) & 0xFF);
                } else {
                    chars[i] = (char) (chars[i] ^ var2);
                    // The odd-position chain advances the same way, from its own key.
                    var2 = ((chars[i] ^ (var2 << 5 | var2 >>> 3)) & 0xFF);
                }
            }
            // The result is interned and stored, so repeated calls return the same String
            // instance.
            decryptedCache[keyMain] = new String(chars).intern();
        }
        // A cached entry is returned as it is; the decoding is never repeated.
        return decryptedCache[keyMain];
    }

    /**
     * Filled in order by the static initializer; decrypt later reads entries from it by index.
     */
    static private final String[] strings = new String[71];
    /**
     * Assigned once at the end of the static initializer, with the same length as the table, and
     * filled lazily by decrypt.
     */
    static private final String[] decryptedCache;

    // Unpacks the string table: each chunk is prefixed by its length and XOR-masked with a 7-value key.
    static {
        // Next free slot in the string table.
        int count = 0;
        String data = "";
        int dataLength = "".length();
        // The first chunk's length is fixed here; every later chunk length is read from the
        // character that follows the chunk before it.
        char chunkLength = 13;
        // Starts one before the first character because the loop increments it before each read.
        // This skips the length character that sits between chunks.
        int position = -1;
        // Marks that the second segment is being read, so running out of data there ends the loop
        // instead of switching segments again.
        boolean lastPart = false;
        while (true) {
            position++;
            // A chunk of 13 starts at position 0 and covers positions 0 to 12. Its length
            // character then sits at 13, and the next chunk starts at 14.
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int key;
                // The key cycles through seven values by position within the chunk, so characters
                // 0 and 7 get the same key.
                switch (index % 7) {
                    case 0:
                        key = 71;
                        break;
                    case 1:
                        key = 58;
                        break;
                    case 2:
                        key = 4;
                        break;
                    case 3:
                        key = 125;
                        break;
                    case 4:
                        key = 95;
                        break;
                    case 5:
                        key = 46;
                        break;
                    default:
                        key = 109;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
                index++;
            } while (index < chars.length);
            // Each decoded chunk goes into the next free table slot, in the order it appears in
            // the data.
            strings[count++] = new String(chars).intern();
            // Now points at the length character after the chunk, or past the end of the segment.
            position += chunkLength;
            // While data remains, that character's code gives the next chunk's length.
            if (position < dataLength) {
                chunkLength = data.charAt(position);
            } else if (lastPart) {
                break;
            } else {
                // At the end of the first segment, reading switches to a second segment with a
                // fixed first chunk length of 11, starting again before its first character.
                lastPart = true;
                data = "";
                dataLength = "".length();
                chunkLength = 11;
                position = -1;
            }
        }
        // Created last, after every table entry is in place; decrypt cannot run before this
        // because class initialization finishes first.
        decryptedCache = new String[71];
    }
}
