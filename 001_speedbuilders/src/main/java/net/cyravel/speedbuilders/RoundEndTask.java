/*
 * Runs once when a building round ends. It turns judging off for the arena, clears the eliminated
 * player's plot with a burst of falling blocks, then resets and pushes away the eliminated player
 * if they are online. After that it either ends the game or rebuilds the sidebar and schedules the
 * next step. Every stage reads the eliminated player through arena.getEliminated(), and that value
 * is only cleared as the final statement of run(). Text arguments such as config names, keys,
 * sound names and message ids come from decode(), which builds a string from the STRINGS table on
 * first use and keeps it in STRING_CACHE.
 */
package net.cyravel.speedbuilders;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * A BukkitRunnable, so run() executes whenever the caller schedules it. It keeps the countdown
 * reference it was built with and the arena it acts on, and passes itself to the follow-up tasks
 * it schedules.
 */
class RoundEndTask extends BukkitRunnable
{

    /**
     * Package-private so getCountdown can hand it out. Every plugin service used below is reached
     * through ArenaAccess.getOwner(countdown).plugin rather than through a stored plugin
     * reference.
     */
    final ArenaAccess countdown;
    private final Arena arena;
    /**
     * Encoded entries, filled once by the static initializer; decode() reads an entry by slot and
     * never writes back to this array.
     */
    private static final String[] STRINGS;
    /**
     * Decoded entries, filled lazily with the same 48 slots as STRINGS; a null slot means that
     * entry has not been requested yet.
     */
    private static final String[] STRING_CACHE;

    // The strings are stored XOR-encoded in two packed blocks; every chunk is followed by the length of the next one.
    static {
        // Room for 48 entries, so the two packed blocks together must hold at most that many
        // chunks, or count would run past the end of the array.
        String[] strings = new String[48];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        // Length of the very first chunk only; every later length is read from the packed data
        // itself.
        int chunkLength = 13;
        // Starts at -1 because the loop head increments first; the same increment later steps over
        // each length character read at the bottom of the loop.
        int position = -1;
        boolean lastPart = false;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int key;
                // The first-stage key cycles every seven characters and restarts for each chunk,
                // because index is reset per chunk. For example, the character at index 7 uses 77
                // again, just like index 0.
                switch (index % 7) {
                    case 0:
                        key = 77;
                        break;
                    case 1:
                        key = 28;
                        break;
                    case 2:
                        key = 118;
                        break;
                    case 3:
                        key = 91;
                        break;
                    case 4:
                        key = 37;
                        break;
                    case 5:
                        key = 38;
                        break;
                    default:
                        key = 115;
                        break;
                }
                chars[index] = (char) (chars[index] ^ key);
                index++;
            } while (index < chars.length);
            // Interning lets identical decoded entries share a single String instance.
            strings[count++] = new String(chars).intern();
            // Moves past the finished chunk. If data remains, the character at the new position is
            // the next chunk's length, and the position++ at the loop head skips over it before
            // the substring is taken.
            if ((position += chunkLength) < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            // The flag stops the loop once the second block is also consumed; otherwise the loop
            // switches to the second block, which starts with its own fixed first chunk length of
            // 8.
            if (lastPart) {
                break;
            }
            data = "";
            dataLength = data.length();
            chunkLength = 8;
            position = -1;
            lastPart = true;
        }
        STRINGS = strings;
        // Same size as STRINGS so decode() can use a single index into both arrays.
        STRING_CACHE = new String[48];
    }

    /**
     * Only stores its arguments; all work happens in run(), so constructing the task has no side
     * effects.
     */
    RoundEndTask(ArenaAccess countdown, Arena arena)
    {
        this.countdown = countdown;
        this.arena = arena;
    }
    @Override
    public void run()
    {
        // The round's display entity and judging flag are undone first, before any plot or player
        // changes.
        arena.getArmorStand().remove();
        ArenaAccess.getOwner(countdown).plugin.getGameManager().getJudge().setJudging(false, arena.getName());
        Arena sb = null;
        // sb only acts as a flag here. It becomes the arena when the config contains the key built
        // from the arena name and the eliminated player's plot, and only then does the block
        // clearing below run.
        if (ArenaAccess.getOwner(countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).contains(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(arena.getPlayerPlots().get(arena.getEliminated())).append(decode(5561, -26586)).toString())) {
            sb = arena;
        }
        // Every player in the arena hears two sounds before the eliminated plot is cleared.
        if (sb != null) {
            for (String p : sb.getPlayers()) {
                Bukkit.getPlayer(p).playSound(Bukkit.getPlayer(p).getLocation(), decode(5549, 28722), 1, 1);
                Bukkit.getPlayer(p).playSound(Bukkit.getPlayer(p).getLocation(), decode(5553, -23914), 1, 1);
            }
            // Each axis takes the min and max of two stored corner values, so the corners may be
            // saved in either order. For example, x corners 12 and 5 give startX 5 and endX 12,
            // which is eight columns.
            int startX = Math.min(
                    ArenaAccess.getOwner(countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(arena.getPlayerPlots().get(arena.getEliminated())).append(decode(5544, 22737)).toString()),
                    ArenaAccess.getOwner(countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(arena.getPlayerPlots().get(arena.getEliminated())).append(decode(5564, 9776)).toString()));
            // The same min/max pairing is repeated for the vertical axis, so the loop below always
            // runs upward from the lower corner.
            int startY = Math.min(
                    ArenaAccess.getOwner(countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(arena.getPlayerPlots().get(arena.getEliminated())).append(decode(5546, 2663)).toString()),
                    ArenaAccess.getOwner(countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(arena.getPlayerPlots().get(arena.getEliminated())).append(decode(5523, -2539)).toString()));
            int startZ = Math.min(
                    ArenaAccess.getOwner(countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(arena.getPlayerPlots().get(arena.getEliminated())).append(decode(5540, -25989)).toString()),
                    ArenaAccess.getOwner(countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(arena.getPlayerPlots().get(arena.getEliminated())).append(decode(5529, -19769)).toString()));
            // The max values are inclusive bounds: the loops use <=, so a plot whose corners share
            // a coordinate still covers one layer on that axis.
            int endX = Math.max(
                    ArenaAccess.getOwner(countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(arena.getPlayerPlots().get(arena.getEliminated())).append(decode(5544, 22737)).toString()),
                    ArenaAccess.getOwner(countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(arena.getPlayerPlots().get(arena.getEliminated())).append(decode(5564, 9776)).toString()));
            int endY = Math.max(
                    ArenaAccess.getOwner(countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(arena.getPlayerPlots().get(arena.getEliminated())).append(decode(5546, 2663)).toString()),
                    ArenaAccess.getOwner(countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(arena.getPlayerPlots().get(arena.getEliminated())).append(decode(5523, -2539)).toString()));
            int endZ = Math.max(
                    ArenaAccess.getOwner(countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(arena.getPlayerPlots().get(arena.getEliminated())).append(decode(5540, -25989)).toString()),
                    ArenaAccess.getOwner(countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(arena.getPlayerPlots().get(arena.getEliminated())).append(decode(5529, -19769)).toString()));
            // The counter advances on every visited position, air included. Falling blocks
            // therefore appear at solid positions whose running index is a multiple of 7, not at
            // every seventh solid block.
            int distanceFallingBlocks = 0;
            // Iterates x, then y, then z, so the counter order and the falling-block pattern
            // follow that nesting.
            for (int x = startX; x <= endX; x++) {
                for (int y = startY; y <= endY; y++) {
                    for (int z = startZ; z <= endZ; z++) {
                        // The world is looked up by the arena's name, so the world and the arena
                        // must share that name.
                        Block block = Bukkit.getWorld(arena.getName()).getBlockAt(x, y, z);
                        // Air positions are skipped for spawning and clearing, but the counter
                        // below still advances for them.
                        if (block.getType() != Material.AIR) {
                            // every seventh block is also thrown up as a falling block before it is cleared
                            if (distanceFallingBlocks % 7 == 0) {
                                // The falling block copies the block's type and data, so it must
                                // be spawned before the block is cleared, or it would copy air. It
                                // appears one block above the original.
                                FallingBlock fallingBlock = block.getWorld().spawnFallingBlock(block.getLocation().add(0, 1, 0), block.getType(), block.getData());
                                // No item is dropped when the falling block lands, so the clearing
                                // leaves no loot behind.
                                fallingBlock.setDropItem(false);
                                // Horizontal speed is random per block: x lies in [-0.15, 0.30)
                                // and z in (-0.30, 0.15], with a fixed upward speed of 1.0.
                                fallingBlock.setVelocity(new Vector(-0.15F + (float) (Math.random() * 0.44999999999999996), 1.0F, 0.15F + (float) (Math.random() * -0.44999999999999996)));
                            }
                            // Cleared with physics turned off, so neighbouring blocks get no
                            // update for each removal in the box.
                            block.setTypeIdAndData(Material.AIR.getId(), (byte) 0, false);
                        }
                        distanceFallingBlocks++;
                    }
                }
            }
        }
        // The player reset below only runs if the eliminated player is online. The bookkeeping
        // after this block runs either way.
        Player p = Bukkit.getPlayer(arena.getEliminated());
        if (p != null) {
            // Armor, inventory, experience, fire, hunger, health and level are reset to a fresh
            // state before the lobby items are handed out.
            Bukkit.getPlayer(arena.getEliminated()).getInventory().setArmorContents(null);
            Bukkit.getPlayer(arena.getEliminated()).getInventory().clear();
            Bukkit.getPlayer(arena.getEliminated()).setExp(0);
            Bukkit.getPlayer(arena.getEliminated()).setFireTicks(0);
            Bukkit.getPlayer(arena.getEliminated()).setFoodLevel(20);
            Bukkit.getPlayer(arena.getEliminated()).setGameMode(GameMode.SURVIVAL);
            Bukkit.getPlayer(arena.getEliminated()).setHealth(20D);
            Bukkit.getPlayer(arena.getEliminated()).setLevel(0);
            // Flight has to be allowed before setFlying(true), because Bukkit rejects flying for a
            // player who is not allowed to fly.
            Bukkit.getPlayer(arena.getEliminated()).setAllowFlight(true);
            Bukkit.getPlayer(arena.getEliminated()).setFlying(true);
            // Each active effect is removed by its type, leaving the player with none.
            for (PotionEffect effect : Bukkit.getPlayer(arena.getEliminated()).getActivePotionEffects()) {
                Bukkit.getPlayer(arena.getEliminated()).removePotionEffect(effect.getType());
            }
            // Pushes the cleared inventory to the client before new items are placed.
            Bukkit.getPlayer(arena.getEliminated()).updateInventory();
            // The watch's display name comes from a message lookup, with '&' colour codes
            // translated.
            ItemStack playAgain = new ItemStack(Material.WATCH);
            ItemMeta meta = playAgain.getItemMeta();
            meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(5562, 11040))));
            playAgain.setItemMeta(meta);
            // The book is only given when a boolean in the second config is true; the watch is
            // always given.
            if (ArenaAccess.getOwner(countdown).plugin.getConfigManager().getConfig(decode(5560, 8348)).getBoolean(decode(5542, 11647))) {
                ItemStack infoBook = new ItemStack(Material.BOOK);
                ItemMeta infoMeta = infoBook.getItemMeta();
                infoMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(5548, -18012))));
                infoBook.setItemMeta(infoMeta);
                // The configured slot is treated as one-based, hence the -1: a configured 1 lands
                // in slot 0.
                Bukkit.getPlayer(arena.getEliminated()).getInventory().setItem(ArenaAccess.getOwner(countdown).plugin.getConfigManager().getConfig(decode(5560, 8348)).getInt(decode(5556, 30527)) - 1, infoBook);
            }
            // The watch is placed after the book, so if both configured slots are the same, the
            // watch replaces the book.
            Bukkit.getPlayer(arena.getEliminated()).getInventory().setItem(ArenaAccess.getOwner(countdown).plugin.getConfigManager().getConfig(decode(5560, 8348)).getInt(decode(5555, 8854)) - 1, playAgain);
            // The player is moved from one scoreboard team to another; the team names come from
            // decode.
            arena.getScoreboard().getTeam(decode(5557, 5850)).removePlayer(Bukkit.getPlayer(arena.getEliminated()));
            arena.getScoreboard().getTeam(decode(5535, -5193)).addPlayer(Bukkit.getPlayer(arena.getEliminated()));

            // Effect state is reset through the game manager after the inventory and team changes.
            ArenaAccess.getOwner(countdown).plugin.getGameManager().getEffects().resetPlayer(Bukkit.getPlayer(arena.getEliminated()));

            // Loops over every plot still in the map, including the eliminated player's own, since
            // that entry is only removed after this block. A plot is considered only when its
            // config key exists.
            for (String location : arena.getPlayerPlots().values()) {
                // isInside receives the player's location and two corner locations built from six
                // config integers in the player's current world.
                if (ArenaAccess.getOwner(this.countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).contains(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(location).append(decode(5558, -12777)).toString()) && ArenaAccess.getOwner(this.countdown).isInside(Bukkit.getPlayer(arena.getEliminated()).getLocation(), new Location(Bukkit.getPlayer(arena.getEliminated()).getWorld(), ArenaAccess.getOwner(this.countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(location).append(decode(5538, 31860)).toString()), ArenaAccess.getOwner(this.countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(location).append(decode(5533, 12651)).toString()), ArenaAccess.getOwner(this.countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(location).append(decode(5539, 4064)).toString())), new Location(Bukkit.getPlayer(arena.getEliminated()).getWorld(), ArenaAccess.getOwner(this.countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(location).append(decode(5563, -20560)).toString()), ArenaAccess.getOwner(this.countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(location).append(decode(5527, -13721)).toString()), ArenaAccess.getOwner(this.countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(location).append(decode(5530, -20259)).toString())))) {
                    // The location is captured once and then used as the subtrahend when the push
                    // vector is built.
                    Location playerLocation = Bukkit.getPlayer(arena.getEliminated()).getLocation();
                    // The push is (plot centre minus player) times -0.2, which points away from
                    // the centre. For example, centre x 10 and player x 7 give 3 * -0.2 = -0.6,
                    // pushing the player further from the centre along x.
                    Vector v = ArenaAccess.getOwner(this.countdown).getCenter(new Location(Bukkit.getPlayer(arena.getEliminated()).getWorld(), ArenaAccess.getOwner(this.countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(location).append(decode(5538, 31860)).toString()), ArenaAccess.getOwner(this.countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(location).append(decode(5533, 12651)).toString()), ArenaAccess.getOwner(this.countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(location).append(decode(5539, 4064)).toString())), new Location(Bukkit.getPlayer(arena.getEliminated()).getWorld(), ArenaAccess.getOwner(this.countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(location).append(decode(5563, -20560)).toString()), ArenaAccess.getOwner(this.countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(location).append(decode(5527, -13721)).toString()), ArenaAccess.getOwner(this.countdown).plugin.getConfigManager().getConfig(decode(5554, -13974)).getInt(new StringBuilder(decode(5520, -4499)).append(arena.getName()).append(decode(5567, -16079)).append(location).append(decode(5530, -20259)).toString()))).subtract(playerLocation).toVector().multiply(-0.2);
                    // The velocity is applied for every plot the player stands inside; with
                    // overlapping plots, the last one visited decides the push.
                    Bukkit.getPlayer(arena.getEliminated()).setVelocity(v);
                    // Two sounds accompany each push, played at the player's location after the
                    // velocity is set.
                    Bukkit.getPlayer(arena.getEliminated()).playSound(Bukkit.getPlayer(arena.getEliminated()).getLocation(), decode(5526, -1822), 1, 1);
                    Bukkit.getPlayer(arena.getEliminated()).playSound(Bukkit.getPlayer(arena.getEliminated()).getLocation(), decode(5536, 268), 1, 1);
                }
            }
        }
        // The eliminated player leaves both the alive set and the plot map, and the placement
        // checks below count plots after this removal.
        arena.getAlivePlayers().remove(arena.getEliminated());
        arena.getPlayerPlots().remove(arena.getEliminated());
        // Placement comes from how many plots remain. Two left means the eliminated player came
        // third; one left means they came second and the last key is the winner.
        if (arena.getPlayerPlots().size() == 2) {
            arena.setThirdPlace(arena.getEliminated());
        }
        if (arena.getPlayerPlots().size() == 1) {
            arena.setSecondPlace(arena.getEliminated());
            // With exactly one entry left, toArray()[0] is the remaining player.
            arena.setWinner((String) arena.getPlayerPlots().keySet().toArray()[0]);
            // Every existing entry is wiped so the sidebar can be rebuilt from scratch.
            for (String s : arena.getScoreboard().getEntries()) {
                arena.getScoreboard().resetScores(s);
            }
            // The fixed header lines get scores 15 down to 8 so they sort above the player list.
            // Each text is passed through splitIntoTeam before it is used as an entry.
            arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', decode(5551, 11891)), arena.getScoreboard())).setScore(15);
            arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(5525, 15570))), arena.getScoreboard())).setScore(14);
            // The map name line is colour-translated from the arena's own value rather than from a
            // message.
            arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', arena.getMapName()), arena.getScoreboard())).setScore(13);
            arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', decode(5550, -7541)), arena.getScoreboard())).setScore(12);
            arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(5543, -32354))), arena.getScoreboard())).setScore(11);
            // The round number is turned into a string with an empty StringBuilder.
            arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', new StringBuilder().append(arena.getRound()).toString()), arena.getScoreboard())).setScore(10);
            arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', decode(5541, -9895)), arena.getScoreboard())).setScore(9);
            arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(5531, 6044))), arena.getScoreboard())).setScore(8);
            // Player lines start at score 7 and count down.
            int scoreInt = 7;
            // Lists up to seven plot holders. When fewer exist, the array index throws before
            // setScore(scoreInt--) is evaluated, so the catch swallows it and scoreInt is not
            // decremented. For example, two holders use scores 7 and 6 and leave scoreInt at 5.
            try {
                arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(5552, -930)).append(arena.getPlayerPlots().keySet().toArray()[0]).toString()), arena.getScoreboard())).setScore(scoreInt--);
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            try {
                arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(5552, -930)).append(arena.getPlayerPlots().keySet().toArray()[1]).toString()), arena.getScoreboard())).setScore(scoreInt--);
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            try {
                arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(5552, -930)).append(arena.getPlayerPlots().keySet().toArray()[2]).toString()), arena.getScoreboard())).setScore(scoreInt--);
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            try {
                arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(5552, -930)).append(arena.getPlayerPlots().keySet().toArray()[3]).toString()), arena.getScoreboard())).setScore(scoreInt--);
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            try {
                arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(5552, -930)).append(arena.getPlayerPlots().keySet().toArray()[4]).toString()), arena.getScoreboard())).setScore(scoreInt--);
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            try {
                arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(5552, -930)).append(arena.getPlayerPlots().keySet().toArray()[5]).toString()), arena.getScoreboard())).setScore(scoreInt--);
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            try {
                arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(5552, -930)).append(arena.getPlayerPlots().keySet().toArray()[6]).toString()), arena.getScoreboard())).setScore(scoreInt--);
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            // Players without a plot follow under a different prefix, down to score 0 at most.
            // With scoreInt at 6, up to seven more names fit.
            for (String name : arena.getPlayers()) {
                if (scoreInt < 0) {
                    break;
                }
                // Plot holders were already listed above, so they are skipped here to avoid
                // duplicate lines.
                if (arena.getPlayerPlots().containsKey(name)) {
                    continue;
                }
                arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(5528, -15671)).append(name).toString()), arena.getScoreboard())).setScore(scoreInt--);
            }
            // Every player gets the chat summary, the final scoreboard, a title and two sounds.
            for (String p1 : arena.getPlayers()) {
                Bukkit.getPlayer(p1).sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                Bukkit.getPlayer(p1).sendMessage(ChatColor.translateAlternateColorCodes('&', decode(5537, -32679)));
                Bukkit.getPlayer(p1).sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                Bukkit.getPlayer(p1).sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(5545, 9902))));
                Bukkit.getPlayer(p1).sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                // replaceAll treats the placeholder from decode as a regex and the player name as
                // a replacement string.
                Bukkit.getPlayer(p1).sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(5566, 12678)).replaceAll(decode(5524, -18792), arena.getWinner())));
                Bukkit.getPlayer(p1).sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(5532, 11564)).replaceAll(decode(5524, -18792), arena.getSecondPlace())));
                // The third-place name is whatever an earlier run stored when two plots remained.
                Bukkit.getPlayer(p1).sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(5565, -19706)).replaceAll(decode(5524, -18792), arena.getThirdPlace())));
                Bukkit.getPlayer(p1).sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                Bukkit.getPlayer(p1).sendMessage(ChatColor.translateAlternateColorCodes('&', decode(5537, -32679)));
                // The rebuilt scoreboard is assigned to each player so they see the final
                // standings.
                Bukkit.getPlayer(p1).setScoreboard(arena.getScoreboard());

                // sendTitle receives the numbers 10, 130 and 20 along with the winner's name and a
                // message, each prefixed by the same decoded text.
                ArenaAccess.getOwner(countdown).plugin.getGameManager().getEffects().sendTitle(Bukkit.getPlayer(p1), 10, 130, 20, ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(5547, 7849)).append(arena.getWinner()).toString()), ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(5547, 7849)).append(Messages.get(decode(5534, -3114))).toString()));

                Bukkit.getPlayer(p1).playSound(Bukkit.getPlayer(p1).getLocation(), decode(5521, 7571), 1, 1);
                Bukkit.getPlayer(p1).playSound(Bukkit.getPlayer(p1).getLocation(), decode(5522, -2703), 1, 1);
                // Only the winner gets a WinRewardTask, run 5 ticks later, and its id is stored on
                // the arena.
                if (Bukkit.getPlayer(p1).getName().equals(arena.getWinner())) {
                    arena.setWinnerTaskId(new WinRewardTask(this, p1).runTaskLater(ArenaAccess.getOwner(countdown).plugin, 5).getTaskId());
                }
            }
            // ResetTask runs 200 ticks later, which is ten seconds at Bukkit's standard 20 ticks
            // per second. Its id is kept on the arena.
            arena.setResetTaskId(new ResetTask(this, arena).runTaskLater(ArenaAccess.getOwner(countdown).plugin, 200).getTaskId());
        } else {
            // All entries are wiped here too, so lines from the previous round do not linger.
            for (String s : arena.getScoreboard().getEntries()) {
                arena.getScoreboard().resetScores(s);
            }
            arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', decode(5551, 11891)), arena.getScoreboard())).setScore(15);
            arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(5525, 15570))), arena.getScoreboard())).setScore(14);
            arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', arena.getMapName()), arena.getScoreboard())).setScore(13);
            arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', decode(5550, -7541)), arena.getScoreboard())).setScore(12);
            arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(5543, -32354))), arena.getScoreboard())).setScore(11);
            arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', new StringBuilder().append(arena.getRound()).toString()), arena.getScoreboard())).setScore(10);
            arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', decode(5541, -9895)), arena.getScoreboard())).setScore(9);
            arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(5531, 6044))), arena.getScoreboard())).setScore(8);
            // The same countdown from 7 and the same skip-on-missing-index behaviour apply as in
            // the final-round branch.
            int scoreInt = 7;
            try {
                arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(5552, -930)).append(arena.getPlayerPlots().keySet().toArray()[0]).toString()), arena.getScoreboard())).setScore(scoreInt--);
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            try {
                arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(5552, -930)).append(arena.getPlayerPlots().keySet().toArray()[1]).toString()), arena.getScoreboard())).setScore(scoreInt--);
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            try {
                arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(5552, -930)).append(arena.getPlayerPlots().keySet().toArray()[2]).toString()), arena.getScoreboard())).setScore(scoreInt--);
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            try {
                arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(5552, -930)).append(arena.getPlayerPlots().keySet().toArray()[3]).toString()), arena.getScoreboard())).setScore(scoreInt--);
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            try {
                arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(5552, -930)).append(arena.getPlayerPlots().keySet().toArray()[4]).toString()), arena.getScoreboard())).setScore(scoreInt--);
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            try {
                arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(5552, -930)).append(arena.getPlayerPlots().keySet().toArray()[5]).toString()), arena.getScoreboard())).setScore(scoreInt--);
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            try {
                arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(5552, -930)).append(arena.getPlayerPlots().keySet().toArray()[6]).toString()), arena.getScoreboard())).setScore(scoreInt--);
            } catch (ArrayIndexOutOfBoundsException e) {
            }
            // Players without a plot are listed until the scores run out at 0.
            for (String name : arena.getPlayers()) {
                if (scoreInt < 0) {
                    break;
                }
                if (arena.getPlayerPlots().containsKey(name)) {
                    continue;
                }
                arena.getScoreboard().getObjective(decode(5559, -14799)).getScore(ArenaAccess.getOwner(countdown).plugin.getGameManager().splitIntoTeam(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(5528, -15671)).append(name).toString()), arena.getScoreboard())).setScore(scoreInt--);
            }
            // The updated scoreboard is reassigned to every arena player.
            for (String p1 : arena.getPlayers()) {
                Bukkit.getPlayer(p1).setScoreboard(arena.getScoreboard());
            }
            // ScoreboardTask runs 60 ticks later, and its id is stored as the arena's next-round
            // task id.
            arena.setNextRoundTaskId(new ScoreboardTask(this, arena).runTaskLater(ArenaAccess.getOwner(countdown).plugin, 60L).getTaskId());
        }
        // This must stay last, because every step above looks the player up through
        // getEliminated().
        arena.setEliminated(null);
    }

    /**
     * Static accessor that lets other code in the package reach the countdown of a given task.
     */
    static ArenaAccess getCountdown(RoundEndTask task)
    {
        return task.countdown;
    }

    /**
     * Returns the decoded text for an id. The key only matters on the first call for a slot; after
     * that, the cached result is returned.
     */
    private static String decode(int id, int key) {
        // The slot comes from an XOR with 0x15b7 (5559), so id 5559 maps to slot 0 and 5520 to
        // slot 39. Callers' ids must land in 0 to 47.
        int index = (id ^ 0x15b7) & 0xffff;
        // Only the first request per slot does the work. Later calls return the cached string even
        // if a different key is passed.
        if (STRING_CACHE[index] == null) {
            char[] chars = STRINGS[index].toCharArray();
            int seed;
            // The low byte of the first encoded character selects a seed from a fixed table
            // covering all 256 byte values.
            switch (chars[0] & 0xff) {
                case 0: seed = 9; break;
                case 1: seed = 191; break;
                case 2: seed = 143; break;
                case 3: seed = 246; break;
                case 4: seed = 106; break;
                case 5: seed = 173; break;
                case 6: seed = 93; break;
                case 7: seed = 212; break;
                case 8: seed = 188; break;
                case 9: seed = 211; break;
                case 10: seed = 195; break;
                case 11: seed = 8; break;
                case 12: seed = 251; break;
                case 13: seed = 103; break;
                case 14: seed = 91; break;
                case 15: seed = 161; break;
                case 16: seed = 45; break;
                case 17: seed = 140; break;
                case 18: seed = 240; break;
                case 19: seed = 153; break;
                case 20: seed = 104; break;
                case 21: seed = 89; break;
                case 22: seed = 13; break;
                case 23: seed = 59; break;
                case 24: seed = 226; break;
                case 25: seed = 134; break;
                case 26: seed = 168; break;
                case 27: seed = 94; break;
                case 28: seed = 128; break;
                case 29: seed = 162; break;
                case 30: seed = 58; break;
                case 31: seed = 247; break;
                case 32: seed = 34; break;
                case 33: seed = 185; break;
                case 34: seed = 220; break;
                case 35: seed = 18; break;
                case 36: seed = 84; break;
                case 37: seed = 186; break;
                case 38: seed = 155; break;
                case 39: seed = 200; break;
                case 40: seed = 126; break;
                case 41: seed = 119; break;
                case 42: seed = 118; break;
                case 43: seed = 20; break;
                case 44: seed = 135; break;
                case 45: seed = 16; break;
                case 46: seed = 253; break;
                case 47: seed = 139; break;
                case 48: seed = 117; break;
                case 49: seed = 145; break;
                case 50: seed = 11; break;
                case 51: seed = 76; break;
                case 52: seed = 23; break;
                case 53: seed = 171; break;
                case 54: seed = 204; break;
                case 55: seed = 72; break;
                case 56: seed = 244; break;
                case 57: seed = 136; break;
                case 58: seed = 83; break;
                case 59: seed = 237; break;
                case 60: seed = 57; break;
                case 61: seed = 51; break;
                case 62: seed = 170; break;
                case 63: seed = 208; break;
                case 64: seed = 80; break;
                case 65: seed = 187; break;
                case 66: seed = 46; break;
                case 67: seed = 115; break;
                case 68: seed = 60; break;
                case 69: seed = 199; break;
                case 70: seed = 92; break;
                case 71: seed = 152; break;
                case 72: seed = 78; break;
                case 73: seed = 49; break;
                case 74: seed = 42; break;
                case 75: seed = 158; break;
                case 76: seed = 64; break;
                case 77: seed = 198; break;
                case 78: seed = 183; break;
                case 79: seed = 156; break;
                case 80: seed = 217; break;
                case 81: seed = 50; break;
                case 82: seed = 159; break;
                case 83: seed = 0; break;
                case 84: seed = 146; break;
                case 85: seed = 121; break;
                case 86: seed = 165; break;
                case 87: seed = 179; break;
                case 88: seed = 127; break;
                case 89: seed = 102; break;
                case 90: seed = 43; break;
                case 91: seed = 242; break;
                case 92: seed = 87; break;
                case 93: seed = 182; break;
                case 94: seed = 137; break;
                case 95: seed = 228; break;
                case 96: seed = 71; break;
                case 97: seed = 120; break;
                case 98: seed = 234; break;
                case 99: seed = 229; break;
                case 100: seed = 238; break;
                case 101: seed = 107; break;
                case 102: seed = 172; break;
                case 103: seed = 154; break;
                case 104: seed = 201; break;
                case 105: seed = 142; break;
                case 106: seed = 95; break;
                case 107: seed = 100; break;
                case 108: seed = 184; break;
                case 109: seed = 61; break;
                case 110: seed = 206; break;
                case 111: seed = 176; break;
                case 112: seed = 130; break;
                case 113: seed = 25; break;
                case 114: seed = 177; break;
                case 115: seed = 252; break;
                case 116: seed = 112; break;
                case 117: seed = 196; break;
                case 118: seed = 164; break;
                case 119: seed = 48; break;
                case 120: seed = 67; break;
                case 121: seed = 218; break;
                case 122: seed = 116; break;
                case 123: seed = 52; break;
                case 124: seed = 255; break;
                case 125: seed = 30; break;
                case 126: seed = 122; break;
                case 127: seed = 209; break;
                case 128: seed = 254; break;
                case 129: seed = 41; break;
                case 130: seed = 129; break;
                case 131: seed = 111; break;
                case 132: seed = 110; break;
                case 133: seed = 125; break;
                case 134: seed = 141; break;
                case 135: seed = 26; break;
                case 136: seed = 249; break;
                case 137: seed = 175; break;
                case 138: seed = 108; break;
                case 139: seed = 96; break;
                case 140: seed = 113; break;
                case 141: seed = 235; break;
                case 142: seed = 21; break;
                case 143: seed = 133; break;
                case 144: seed = 82; break;
                case 145: seed = 15; break;
                case 146: seed = 245; break;
                case 147: seed = 98; break;
                case 148: seed = 202; break;
                case 149: seed = 33; break;
                case 150: seed = 77; break;
                case 151: seed = 5; break;
                case 152: seed = 40; break;
                case 153: seed = 239; break;
                case 154: seed = 85; break;
                case 155: seed = 231; break;
                case 156: seed = 79; break;
                case 157: seed = 224; break;
                case 158: seed = 88; break;
                case 159: seed = 81; break;
                case 160: seed = 56; break;
                case 161: seed = 2; break;
                case 162: seed = 55; break;
                case 163: seed = 236; break;
                case 164: seed = 105; break;
                case 165: seed = 144; break;
                case 166: seed = 207; break;
                case 167: seed = 10; break;
                case 168: seed = 86; break;
                case 169: seed = 101; break;
                case 170: seed = 62; break;
                case 171: seed = 37; break;
                case 172: seed = 147; break;
                case 173: seed = 213; break;
                case 174: seed = 233; break;
                case 175: seed = 28; break;
                case 176: seed = 221; break;
                case 177: seed = 169; break;
                case 178: seed = 203; break;
                case 179: seed = 1; break;
                case 180: seed = 192; break;
                case 181: seed = 14; break;
                case 182: seed = 99; break;
                case 183: seed = 232; break;
                case 184: seed = 73; break;
                case 185: seed = 35; break;
                case 186: seed = 194; break;
                case 187: seed = 180; break;
                case 188: seed = 250; break;
                case 189: seed = 190; break;
                case 190: seed = 132; break;
                case 191: seed = 214; break;
                case 192: seed = 24; break;
                case 193: seed = 178; break;
                case 194: seed = 160; break;
                case 195: seed = 193; break;
                case 196: seed = 32; break;
                case 197: seed = 230; break;
                case 198: seed = 149; break;
                case 199: seed = 243; break;
                case 200: seed = 31; break;
                case 201: seed = 223; break;
                case 202: seed = 66; break;
                case 203: seed = 75; break;
                case 204: seed = 114; break;
                case 205: seed = 70; break;
                case 206: seed = 151; break;
                case 207: seed = 69; break;
                case 208: seed = 109; break;
                case 209: seed = 65; break;
                case 210: seed = 22; break;
                case 211: seed = 68; break;
                case 212: seed = 54; break;
                case 213: seed = 197; break;
                case 214: seed = 167; break;
                case 215: seed = 215; break;
                case 216: seed = 19; break;
                case 217: seed = 248; break;
                case 218: seed = 227; break;
                case 219: seed = 90; break;
                case 220: seed = 63; break;
                case 221: seed = 36; break;
                case 222: seed = 210; break;
                case 223: seed = 39; break;
                case 224: seed = 241; break;
                case 225: seed = 47; break;
                case 226: seed = 3; break;
                case 227: seed = 124; break;
                case 228: seed = 150; break;
                case 229: seed = 157; break;
                case 230: seed = 17; break;
                case 231: seed = 205; break;
                case 232: seed = 163; break;
                case 233: seed = 27; break;
                case 234: seed = 7; break;
                case 235: seed = 38; break;
                case 236: seed = 216; break;
                case 237: seed = 97; break;
                case 238: seed = 222; break;
                case 239: seed = 29; break;
                case 240: seed = 225; break;
                case 241: seed = 74; break;
                case 242: seed = 4; break;
                case 243: seed = 219; break;
                case 244: seed = 181; break;
                case 245: seed = 6; break;
                case 246: seed = 131; break;
                case 247: seed = 53; break;
                case 248: seed = 138; break;
                case 249: seed = 189; break;
                case 250: seed = 123; break;
                case 251: seed = 166; break;
                case 252: seed = 174; break;
                case 253: seed = 148; break;
                case 254: seed = 44; break;
                default: seed = 12; break;
            }
            // Each key byte is reduced by the seed modulo 256. For example, key -14799 has low
            // byte 49 and high byte 198; with a seed of 100, low becomes 49 - 100 + 256 = 205 and
            // high becomes 98.
            int low = (key & 0xff) - seed;
            if (low < 0) {
                low += 256;
            }
            // The & 0xffff ensures that a negative key contributes only its second byte after the
            // shift.
            int high = ((key & 0xffff) >>> 8) - seed;
            if (high < 0) {
                high += 256;
            }
            // even and odd positions each use their own rolling key
            for (int j = 0; j < chars.length; j++) {
                if (j % 2 == 0) {
                    chars[j] = (char) (chars[j] ^ low);
                    // The next key is the old key rotated right by 3 within 8 bits, then XORed
                    // with the character just produced. Each output therefore depends on every
                    // earlier one in its lane, so positions must be processed in order.
                    low = ((low >>> 3 | low << 5) ^ chars[j]) & 0xff;
                } else {
                    chars[j] = (char) (chars[j] ^ high);
                    high = ((high >>> 3 | high << 5) ^ chars[j]) & 0xff;
                }
            }
            // The result is interned and stored so every later call for this slot returns the same
            // instance.
            STRING_CACHE[index] = new String(chars).intern();
        }
        return STRING_CACHE[index];
    }
}
