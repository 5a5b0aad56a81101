package net.cyravel.speedbuilders;

import java.util.Iterator;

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

class RoundTask extends BukkitRunnable {

    final CountdownTask2 holder;

    RoundTask(CountdownTask2 holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        CountdownTask2.getGame(this.holder).plugin.getArena().entity.remove();

        CountdownTask2.getGame(this.holder).plugin.getArena().getController().setActive(false);

        if (CountdownTask2.getGame(this.holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170))
                .contains(decryptString(-10348, 2417) + CountdownTask2.getGame(this.holder).plugin.getArena().worldName
                        + decryptString(-10343, -13987)
                        + CountdownTask2.getGame(this.holder).plugin.getArena().plots.get(CountdownTask2.getGame(this.holder).plugin.getArena().eliminated)
                        + decryptString(-10323, 28123))) {
            for (Player player : Bukkit.getOnlinePlayers()) {
                player.playSound(player.getLocation(), decryptString(-10361, 16133), 1, 1);
                player.playSound(player.getLocation(), decryptString(-10338, 7142), 1, 1);
            }

            int x1 = Math.min(
                    CountdownTask2.getGame(this.holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170))
                            .getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(this.holder).plugin.getArena().worldName + decryptString(-10343, -13987)
                                    + CountdownTask2.getGame(this.holder).plugin.getArena().plots.get(CountdownTask2.getGame(this.holder).plugin.getArena().eliminated)
                                    + decryptString(-10341, 13441)),
                    CountdownTask2.getGame(this.holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170))
                            .getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(this.holder).plugin.getArena().worldName + decryptString(-10343, -13987)
                                    + CountdownTask2.getGame(this.holder).plugin.getArena().plots.get(CountdownTask2.getGame(this.holder).plugin.getArena().eliminated)
                                    + decryptString(-10355, 2712)));
            int y1 = Math.min(
                    CountdownTask2.getGame(this.holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170))
                            .getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(this.holder).plugin.getArena().worldName + decryptString(-10343, -13987)
                                    + CountdownTask2.getGame(this.holder).plugin.getArena().plots.get(CountdownTask2.getGame(this.holder).plugin.getArena().eliminated)
                                    + decryptString(-10364, 25865)),
                    CountdownTask2.getGame(this.holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170))
                            .getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(this.holder).plugin.getArena().worldName + decryptString(-10343, -13987)
                                    + CountdownTask2.getGame(this.holder).plugin.getArena().plots.get(CountdownTask2.getGame(this.holder).plugin.getArena().eliminated)
                                    + decryptString(-10327, 30760)));
            int z1 = Math.min(
                    CountdownTask2.getGame(this.holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170))
                            .getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(this.holder).plugin.getArena().worldName + decryptString(-10343, -13987)
                                    + CountdownTask2.getGame(this.holder).plugin.getArena().plots.get(CountdownTask2.getGame(this.holder).plugin.getArena().eliminated)
                                    + decryptString(-10330, 5400)),
                    CountdownTask2.getGame(this.holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170))
                            .getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(this.holder).plugin.getArena().worldName + decryptString(-10343, -13987)
                                    + CountdownTask2.getGame(this.holder).plugin.getArena().plots.get(CountdownTask2.getGame(this.holder).plugin.getArena().eliminated)
                                    + decryptString(-10321, -13643)));

            int x2 = Math.max(
                    CountdownTask2.getGame(this.holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170))
                            .getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(this.holder).plugin.getArena().worldName + decryptString(-10343, -13987)
                                    + CountdownTask2.getGame(this.holder).plugin.getArena().plots.get(CountdownTask2.getGame(this.holder).plugin.getArena().eliminated)
                                    + decryptString(-10341, 13441)),
                    CountdownTask2.getGame(this.holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170))
                            .getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(this.holder).plugin.getArena().worldName + decryptString(-10343, -13987)
                                    + CountdownTask2.getGame(this.holder).plugin.getArena().plots.get(CountdownTask2.getGame(this.holder).plugin.getArena().eliminated)
                                    + decryptString(-10355, 2712)));
            int y2 = Math.max(
                    CountdownTask2.getGame(this.holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170))
                            .getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(this.holder).plugin.getArena().worldName + decryptString(-10343, -13987)
                                    + CountdownTask2.getGame(this.holder).plugin.getArena().plots.get(CountdownTask2.getGame(this.holder).plugin.getArena().eliminated)
                                    + decryptString(-10364, 25865)),
                    CountdownTask2.getGame(this.holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170))
                            .getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(this.holder).plugin.getArena().worldName + decryptString(-10343, -13987)
                                    + CountdownTask2.getGame(this.holder).plugin.getArena().plots.get(CountdownTask2.getGame(this.holder).plugin.getArena().eliminated)
                                    + decryptString(-10327, 30760)));
            int z2 = Math.max(
                    CountdownTask2.getGame(this.holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170))
                            .getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(this.holder).plugin.getArena().worldName + decryptString(-10343, -13987)
                                    + CountdownTask2.getGame(this.holder).plugin.getArena().plots.get(CountdownTask2.getGame(this.holder).plugin.getArena().eliminated)
                                    + decryptString(-10330, 5400)),
                    CountdownTask2.getGame(this.holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170))
                            .getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(this.holder).plugin.getArena().worldName + decryptString(-10343, -13987)
                                    + CountdownTask2.getGame(this.holder).plugin.getArena().plots.get(CountdownTask2.getGame(this.holder).plugin.getArena().eliminated)
                                    + decryptString(-10321, -13643)));

            int blockIndex = 0;
            for(int x = x1; x <= x2; x++) {
                for(int y = y1; y <= y2; y++) {
                    for(int z = z1; z <= z2; z++) {
                        Block block = Bukkit.getWorld(CountdownTask2.getGame(this.holder).plugin.getArena().worldName).getBlockAt(x, y, z);
                        if(block.getType() != Material.AIR) {
                            // every seventh position also throws a falling copy of the block
                            if(blockIndex % 7 == 0) {
                                FallingBlock fallingBlock = block.getWorld().spawnFallingBlock(block.getLocation().add(0, 1, 0), block.getType(), block.getData());
                                fallingBlock.setDropItem(false);
                                fallingBlock.setVelocity(new Vector(-0.15F + (float)(Math.random() * 0.44999999999999996), 1.0F, 0.15F + (float)(Math.random() * -0.44999999999999996)));
                            }

                            block.setTypeIdAndData(Material.AIR.getId(), (byte)0, false);
                        }

                        blockIndex++;
                    }
                }
            }
        }

        Player player = Bukkit.getPlayer(CountdownTask2.getGame(holder).plugin.getArena().eliminated);
        if(player != null) {
            player.getInventory().setArmorContents(null);
            player.getInventory().clear();

            player.setExp(0f);
            player.setFireTicks(0);
            player.setFoodLevel(20);
            player.setGameMode(GameMode.SURVIVAL);
            player.setHealth(20);
            player.setLevel(0);
            player.setAllowFlight(true);
            player.setFlying(true);

            Arena2 arena = CountdownTask2.getGame(holder).plugin.getArena();
            for(PotionEffect effect : Bukkit.getPlayer(arena.eliminated).getActivePotionEffects()) Bukkit.getPlayer(CountdownTask2.getGame(holder).plugin.getArena().eliminated).removePotionEffect(effect.getType());

            ItemStack watch = new ItemStack(Material.WATCH);
            ItemMeta watchItemMeta = watch.getItemMeta();
            watchItemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decryptString(-10324, 12312))));
            watch.setItemMeta(watchItemMeta);

            boolean shouldSetCustomVoteItem = CountdownTask2.getGame(holder).plugin.getConfigManager().getConfig(decryptString(-10329, 17038)).getBoolean(decryptString(-10363, -18921));
            if(shouldSetCustomVoteItem) {
                ItemStack voteItem = new ItemStack(Material.BOOK);
                ItemMeta voteItemMeta = voteItem.getItemMeta();
                voteItemMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decryptString(-10349, 31017))));
                voteItem.setItemMeta(voteItemMeta);

                Bukkit.getPlayer(CountdownTask2.getGame(holder).plugin.getArena().eliminated).getInventory().setItem(CountdownTask2.getGame(holder).plugin.getConfigManager().getConfig(decryptString(-10329, 17038)).getInt(decryptString(-10337, -7114)) - 1, voteItem);
            }

            Bukkit.getPlayer(CountdownTask2.getGame(holder).plugin.getArena().eliminated).getInventory().setItem(CountdownTask2.getGame(holder).plugin.getConfigManager().getConfig(decryptString(-10329, 17038)).getInt(decryptString(-10335, -2529)) - 1, watch);

            CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getTeam(decryptString(-10351, 17360)).removePlayer(Bukkit.getPlayer(CountdownTask2.getGame(holder).plugin.getArena().eliminated));
            CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getTeam(decryptString(-10366, 10228)).addPlayer(Bukkit.getPlayer(CountdownTask2.getGame(holder).plugin.getArena().eliminated));
            CountdownTask2.getGame(holder).plugin.getArena().getTitles().reset(Bukkit.getPlayer(CountdownTask2.getGame(holder).plugin.getArena().eliminated));

            for(String key : CountdownTask2.getGame(holder).plugin.getArena().plots.values()) {
                if(CountdownTask2.getGame(holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170)).contains(decryptString(-10348, 2417) + CountdownTask2.getGame(holder).plugin.getArena().worldName + decryptString(-10343, -13987) + key + decryptString(-10333, 29420))) {
                    // push the eliminated player out if they are standing inside this plot
                    if(CountdownTask2.getGame(holder).isInside(Bukkit.getPlayer(CountdownTask2.getGame(holder).plugin.getArena().eliminated).getLocation(),
                            new Location(Bukkit.getPlayer(CountdownTask2.getGame(holder).plugin.getArena().eliminated).getWorld(),
                                    CountdownTask2.getGame(holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170)).getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(holder).plugin.getArena().worldName + decryptString(-10343, -13987) + key + decryptString(-10322, 7367)),
                                    CountdownTask2.getGame(holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170)).getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(holder).plugin.getArena().worldName + decryptString(-10343, -13987) + key + decryptString(-10354, 27914)),
                                    CountdownTask2.getGame(holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170)).getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(holder).plugin.getArena().worldName + decryptString(-10343, -13987) + key + decryptString(-10342, 5824))),
                            new Location(Bukkit.getPlayer(CountdownTask2.getGame(holder).plugin.getArena().eliminated).getWorld(),
                                    CountdownTask2.getGame(holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170)).getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(holder).plugin.getArena().worldName + decryptString(-10343, -13987) + key + decryptString(-10353, 4052)),
                                    CountdownTask2.getGame(holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170)).getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(holder).plugin.getArena().worldName + decryptString(-10343, -13987) + key + decryptString(-10368, 32249)),
                                    CountdownTask2.getGame(holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170)).getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(holder).plugin.getArena().worldName + decryptString(-10343, -13987) + key + decryptString(-10347, -14515))))) {
                        Location location = Bukkit.getPlayer(CountdownTask2.getGame(holder).plugin.getArena().eliminated).getLocation();
                        Vector vector = CountdownTask2.getGame(holder).getCenter(
                                new Location(Bukkit.getPlayer(CountdownTask2.getGame(holder).plugin.getArena().eliminated).getWorld(),
                                        CountdownTask2.getGame(holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170)).getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(holder).plugin.getArena().worldName + decryptString(-10343, -13987) + key + decryptString(-10322, 7367)),
                                        CountdownTask2.getGame(holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170)).getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(holder).plugin.getArena().worldName + decryptString(-10343, -13987) + key + decryptString(-10354, 27914)),
                                        CountdownTask2.getGame(holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170)).getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(holder).plugin.getArena().worldName + decryptString(-10343, -13987) + key + decryptString(-10342, 5824))),
                                new Location(Bukkit.getPlayer(CountdownTask2.getGame(holder).plugin.getArena().eliminated).getWorld(),
                                        CountdownTask2.getGame(holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170)).getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(holder).plugin.getArena().worldName + decryptString(-10343, -13987) + key + decryptString(-10353, 4052)),
                                        CountdownTask2.getGame(holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170)).getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(holder).plugin.getArena().worldName + decryptString(-10343, -13987) + key + decryptString(-10368, 32249)),
                                        CountdownTask2.getGame(holder).plugin.getConfigManager().getConfig(decryptString(-10336, 31170)).getInt(decryptString(-10348, 2417) + CountdownTask2.getGame(holder).plugin.getArena().worldName + decryptString(-10343, -13987) + key + decryptString(-10347, -14515))))
                                .subtract(location).toVector().multiply(-0.2D);
                        Bukkit.getPlayer(CountdownTask2.getGame(holder).plugin.getArena().eliminated).setVelocity(vector);

                        Bukkit.getPlayer(CountdownTask2.getGame(holder).plugin.getArena().eliminated).playSound(Bukkit.getPlayer(CountdownTask2.getGame(holder).plugin.getArena().eliminated).getLocation(), decryptString(-10357, -7879), 1, 1);
                        Bukkit.getPlayer(CountdownTask2.getGame(holder).plugin.getArena().eliminated).playSound(Bukkit.getPlayer(CountdownTask2.getGame(holder).plugin.getArena().eliminated).getLocation(), decryptString(-10358, 15656), 1, 1);
                    }
                }
            }
        }

        CountdownTask2.getGame(holder).plugin.getArena().players.remove(CountdownTask2.getGame(holder).plugin.getArena().eliminated);
        CountdownTask2.getGame(holder).plugin.getArena().plots.remove(CountdownTask2.getGame(holder).plugin.getArena().eliminated);

        Arena2 arena = CountdownTask2.getGame(holder).plugin.getArena();
        if(arena.plots.size() == 2) {
            arena.thirdPlace = CountdownTask2.getGame(holder).plugin.getArena().eliminated;
        }

        boolean hasWinner = arena.plots.size() == 1;
        if(hasWinner) {
            CountdownTask2.getGame(holder).plugin.getArena().secondPlace = CountdownTask2.getGame(holder).plugin.getArena().eliminated;
            CountdownTask2.getGame(holder).plugin.getArena().firstPlace = (String) CountdownTask2.getGame(holder).plugin.getArena().plots.keySet().toArray()[0];
        }

        for(Iterator<String> iterator = CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getEntries().iterator(); iterator.hasNext(); CountdownTask2.getGame(holder).plugin.getArena().scoreboard.resetScores(iterator.next()));

        CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getObjective(decryptString(-10326, -2734)).getScore(CountdownTask2.getGame(holder).plugin.getArena().getEntry(ChatColor.translateAlternateColorCodes('&', decryptString(-10365, -23815)), CountdownTask2.getGame(holder).plugin.getArena().scoreboard)).setScore(15);
        CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getObjective(decryptString(-10326, -2734)).getScore(CountdownTask2.getGame(holder).plugin.getArena().getEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decryptString(-10360, 268))), CountdownTask2.getGame(holder).plugin.getArena().scoreboard)).setScore(14);
        CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getObjective(decryptString(-10326, -2734)).getScore(CountdownTask2.getGame(holder).plugin.getArena().getEntry(ChatColor.translateAlternateColorCodes('&', CountdownTask2.getGame(holder).plugin.getArena().scoreboardLine), CountdownTask2.getGame(holder).plugin.getArena().scoreboard)).setScore(13);
        CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getObjective(decryptString(-10326, -2734)).getScore(CountdownTask2.getGame(holder).plugin.getArena().getEntry(ChatColor.translateAlternateColorCodes('&', decryptString(-10345, 27125)), CountdownTask2.getGame(holder).plugin.getArena().scoreboard)).setScore(12);
        CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getObjective(decryptString(-10326, -2734)).getScore(CountdownTask2.getGame(holder).plugin.getArena().getEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decryptString(-10356, -23044))), CountdownTask2.getGame(holder).plugin.getArena().scoreboard)).setScore(11);
        CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getObjective(decryptString(-10326, -2734)).getScore(CountdownTask2.getGame(holder).plugin.getArena().getEntry(ChatColor.translateAlternateColorCodes('&', "" + CountdownTask2.getGame(holder).plugin.getArena().round), CountdownTask2.getGame(holder).plugin.getArena().scoreboard)).setScore(10);
        CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getObjective(decryptString(-10326, -2734)).getScore(CountdownTask2.getGame(holder).plugin.getArena().getEntry(ChatColor.translateAlternateColorCodes('&', decryptString(-10339, -15443)), CountdownTask2.getGame(holder).plugin.getArena().scoreboard)).setScore(9);
        CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getObjective(decryptString(-10326, -2734)).getScore(CountdownTask2.getGame(holder).plugin.getArena().getEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decryptString(-10334, 27020))), CountdownTask2.getGame(holder).plugin.getArena().scoreboard)).setScore(8);
        int score = 7;
        try {
            CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getObjective(decryptString(-10326, -2734)).getScore(CountdownTask2.getGame(holder).plugin.getArena().getEntry(ChatColor.translateAlternateColorCodes('&', decryptString(-10332, -10759) + CountdownTask2.getGame(holder).plugin.getArena().plots.keySet().toArray()[0]), CountdownTask2.getGame(holder).plugin.getArena().scoreboard)).setScore(7);

            score--;
        } catch(ArrayIndexOutOfBoundsException ignored) {
        }

        try {
            CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getObjective(decryptString(-10326, -2734)).getScore(CountdownTask2.getGame(holder).plugin.getArena().getEntry(ChatColor.translateAlternateColorCodes('&', decryptString(-10332, -10759) + CountdownTask2.getGame(holder).plugin.getArena().plots.keySet().toArray()[1]), CountdownTask2.getGame(holder).plugin.getArena().scoreboard)).setScore(6);

            score--;
        } catch(ArrayIndexOutOfBoundsException ignored) {
        }

        try {
            CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getObjective(decryptString(-10326, -2734)).getScore(CountdownTask2.getGame(holder).plugin.getArena().getEntry(ChatColor.translateAlternateColorCodes('&', decryptString(-10332, -10759) + CountdownTask2.getGame(holder).plugin.getArena().plots.keySet().toArray()[2]), CountdownTask2.getGame(holder).plugin.getArena().scoreboard)).setScore(5);

            score--;
        } catch(ArrayIndexOutOfBoundsException ignored) {
        }

        try {
            CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getObjective(decryptString(-10326, -2734)).getScore(CountdownTask2.getGame(holder).plugin.getArena().getEntry(ChatColor.translateAlternateColorCodes('&', decryptString(-10332, -10759) + CountdownTask2.getGame(holder).plugin.getArena().plots.keySet().toArray()[3]), CountdownTask2.getGame(holder).plugin.getArena().scoreboard)).setScore(4);

            score--;
        } catch(ArrayIndexOutOfBoundsException ignored) {
        }

        try {
            CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getObjective(decryptString(-10326, -2734)).getScore(CountdownTask2.getGame(holder).plugin.getArena().getEntry(ChatColor.translateAlternateColorCodes('&', decryptString(-10332, -10759) + CountdownTask2.getGame(holder).plugin.getArena().plots.keySet().toArray()[4]), CountdownTask2.getGame(holder).plugin.getArena().scoreboard)).setScore(3);

            score--;
        } catch(ArrayIndexOutOfBoundsException ignored) {
        }

        try {
            CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getObjective(decryptString(-10326, -2734)).getScore(CountdownTask2.getGame(holder).plugin.getArena().getEntry(ChatColor.translateAlternateColorCodes('&', decryptString(-10332, -10759) + CountdownTask2.getGame(holder).plugin.getArena().plots.keySet().toArray()[5]), CountdownTask2.getGame(holder).plugin.getArena().scoreboard)).setScore(2);

            score--;
        } catch(ArrayIndexOutOfBoundsException ignored) {
        }

        try {
            CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getObjective(decryptString(-10326, -2734)).getScore(CountdownTask2.getGame(holder).plugin.getArena().getEntry(ChatColor.translateAlternateColorCodes('&', decryptString(-10332, -10759) + CountdownTask2.getGame(holder).plugin.getArena().plots.keySet().toArray()[6]), CountdownTask2.getGame(holder).plugin.getArena().scoreboard)).setScore(1);

            score--;
        } catch(ArrayIndexOutOfBoundsException ignored) {
        }

        // fill the remaining lines with players that are no longer in the game
        for(Iterator<? extends Player> iterator = Bukkit.getOnlinePlayers().iterator(); iterator.hasNext();) {
            player = iterator.next();
            int i = score;
            if(i >= 0 && !CountdownTask2.getGame(holder).plugin.getArena().plots.containsKey(player.getName())) CountdownTask2.getGame(holder).plugin.getArena().scoreboard.getObjective(decryptString(-10326, -2734)).getScore(CountdownTask2.getGame(holder).plugin.getArena().getEntry(ChatColor.translateAlternateColorCodes('&', decryptString(-10325, -7227) + player.getName()), CountdownTask2.getGame(holder).plugin.getArena().scoreboard)).setScore(score--);
        }

        if(hasWinner) {
            for(Iterator<? extends Player> iterator = Bukkit.getOnlinePlayers().iterator(); iterator.hasNext();) {
                player = iterator.next();

                player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', decryptString(-10340, -16467)));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decryptString(-10346, 23017))));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decryptString(-10352, -31337)).replaceAll(decryptString(-10344, 17997), CountdownTask2.getGame(holder).plugin.getArena().firstPlace)));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decryptString(-10367, 22409)).replaceAll(decryptString(-10344, 17997), CountdownTask2.getGame(holder).plugin.getArena().secondPlace)));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Messages.get(decryptString(-10362, -18500)).replaceAll(decryptString(-10344, 17997), CountdownTask2.getGame(holder).plugin.getArena().thirdPlace)));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', ""));
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', decryptString(-10340, -16467)));

                player.setScoreboard(CountdownTask2.getGame(holder).plugin.getArena().scoreboard);

                CountdownTask2.getGame(holder).plugin.getArena().getTitles().send(
                        player,
                        10,
                        130,
                        20,
                        ChatColor.translateAlternateColorCodes('&', decryptString(-10359, -21795) + CountdownTask2.getGame(holder).plugin.getArena().firstPlace),
                        ChatColor.translateAlternateColorCodes('&', decryptString(-10359, -21795) + Messages.get(decryptString(-10350, 17728)))
                );

                player.playSound(player.getLocation(), decryptString(-10331, 32763), 1, 1);
                player.playSound(player.getLocation(), decryptString(-10328, -5113), 1, 1);

                if(player.getName().equals(CountdownTask2.getGame(holder).plugin.getArena().firstPlace)) CountdownTask2.getGame(holder).winnerTaskId = new PlayerMessageTask(this, player).runTaskLater(CountdownTask2.getGame(holder).plugin, 5).getTaskId();
            }

            CountdownTask2.getGame(holder).endGameTaskId = new DelayedStartTask(this).runTaskLater(CountdownTask2.getGame(holder).plugin, 200).getTaskId();
        } else {
            final Iterator<? extends Player> iterator = Bukkit.getOnlinePlayers().iterator();
            while(iterator.hasNext()) iterator.next().setScoreboard(CountdownTask2.getGame(holder).plugin.getArena().scoreboard);
            CountdownTask2.getGame(holder).nextRoundTaskId = new LateSetupTask(this).runTaskLater(CountdownTask2.getGame(holder).plugin, 3 * 20L).getTaskId();
        }

        CountdownTask2.getGame(holder).plugin.getArena().eliminated = null;
    }

    static CountdownTask2 getHolder(RoundTask task) {
        return task.holder;
    }

    private static final String[] encryptedStrings;
    private static final String[] decryptedStrings;

    // unpacks the length-prefixed string table and removes its first XOR layer
    static {
        String[] strings = new String[48];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        char segmentLength = '\f';
        int index = -1;
        boolean lastPart = false;
        while(true) {
            index++;
            char[] chars = packed.substring(index, index + segmentLength).toCharArray();
            int position = 0;
            do {
                int key;
                switch(position % 7) {
                    case 0:
                        key = 122;
                        break;
                    case 1:
                        key = 102;
                        break;
                    case 2:
                        key = 49;
                        break;
                    case 3:
                        key = 60;
                        break;
                    case 4:
                        key = 38;
                        break;
                    case 5:
                        key = 110;
                        break;
                    default:
                        key = 20;
                        break;
                }
                chars[position] = (char)(chars[position] ^ key);
                position++;
            } while(position < chars.length);
            strings[count++] = new String(chars).intern();
            index += segmentLength;
            if(index < packedLength) {
                segmentLength = packed.charAt(index);
                continue;
            }
            if(lastPart) {
                break;
            }
            packed = "";
            packedLength = "".length();
            segmentLength = '\u000e';
            index = -1;
            lastPart = true;
        }
        encryptedStrings = strings;
        decryptedStrings = new String[48];
    }

    // decodes an entry of the string table on first use and caches the result
    private static String decryptString(int id, int seed) {
        int index = (id ^ 0xffffd78c) & 0xffff;
        if(RoundTask.decryptedStrings[index] == null) {
            char[] chars = encryptedStrings[index].toCharArray();
            int base;
            switch(chars[0] & 0xff) {
                case 0: base = 203; break;
                case 1: base = 206; break;
                case 2: base = 74; break;
                case 3: base = 122; break;
                case 4: base = 89; break;
                case 5: base = 28; break;
                case 6: base = 233; break;
                case 7: base = 95; break;
                case 8: base = 129; break;
                case 9: base = 56; break;
                case 10: base = 8; break;
                case 11: base = 116; break;
                case 12: base = 32; break;
                case 13: base = 42; break;
                case 14: base = 124; break;
                case 15: base = 239; break;
                case 16: base = 225; break;
                case 17: base = 101; break;
                case 18: base = 100; break;
                case 19: base = 9; break;
                case 20: base = 140; break;
                case 21: base = 202; break;
                case 22: base = 208; break;
                case 23: base = 247; break;
                case 24: base = 63; break;
                case 25: base = 194; break;
                case 26: base = 113; break;
                case 27: base = 104; break;
                case 28: base = 18; break;
                case 29: base = 248; break;
                case 30: base = 151; break;
                case 31: base = 51; break;
                case 32: base = 227; break;
                case 33: base = 166; break;
                case 34: base = 180; break;
                case 35: base = 78; break;
                case 36: base = 210; break;
                case 37: base = 167; break;
                case 38: base = 159; break;
                case 39: base = 157; break;
                case 40: base = 120; break;
                case 41: base = 144; break;
                case 42: base = 222; break;
                case 43: base = 107; break;
                case 44: base = 97; break;
                case 45: base = 235; break;
                case 46: base = 146; break;
                case 47: base = 192; break;
                case 48: base = 145; break;
                case 49: base = 128; break;
                case 50: base = 24; break;
                case 51: base = 4; break;
                case 52: base = 170; break;
                case 53: base = 215; break;
                case 54: base = 185; break;
                case 55: base = 242; break;
                case 56: base = 12; break;
                case 57: base = 75; break;
                case 58: base = 55; break;
                case 59: base = 191; break;
                case 60: base = 45; break;
                case 61: base = 250; break;
                case 62: base = 142; break;
                case 63: base = 30; break;
                case 64: base = 48; break;
                case 65: base = 91; break;
                case 66: base = 213; break;
                case 67: base = 187; break;
                case 68: base = 49; break;
                case 69: base = 127; break;
                case 70: base = 119; break;
                case 71: base = 229; break;
                case 72: base = 172; break;
                case 73: base = 226; break;
                case 74: base = 99; break;
                case 75: base = 6; break;
                case 76: base = 134; break;
                case 77: base = 102; break;
                case 78: base = 179; break;
                case 79: base = 252; break;
                case 80: base = 11; break;
                case 81: base = 135; break;
                case 82: base = 103; break;
                case 83: base = 218; break;
                case 84: base = 253; break;
                case 85: base = 219; break;
                case 86: base = 83; break;
                case 87: base = 39; break;
                case 88: base = 165; break;
                case 89: base = 36; break;
                case 90: base = 149; break;
                case 91: base = 46; break;
                case 92: base = 34; break;
                case 93: base = 60; break;
                case 94: base = 175; break;
                case 95: base = 67; break;
                case 96: base = 240; break;
                case 97: base = 189; break;
                case 98: base = 141; break;
                case 99: base = 174; break;
                case 100: base = 16; break;
                case 101: base = 143; break;
                case 102: base = 23; break;
                case 103: base = 17; break;
                case 104: base = 61; break;
                case 105: base = 249; break;
                case 106: base = 0; break;
                case 107: base = 87; break;
                case 108: base = 71; break;
                case 109: base = 173; break;
                case 110: base = 177; break;
                case 111: base = 126; break;
                case 112: base = 171; break;
                case 113: base = 84; break;
                case 114: base = 57; break;
                case 115: base = 65; break;
                case 116: base = 35; break;
                case 117: base = 164; break;
                case 118: base = 3; break;
                case 119: base = 254; break;
                case 120: base = 14; break;
                case 121: base = 106; break;
                case 122: base = 186; break;
                case 123: base = 154; break;
                case 124: base = 237; break;
                case 125: base = 112; break;
                case 126: base = 232; break;
                case 127: base = 1; break;
                case 128: base = 92; break;
                case 129: base = 43; break;
                case 130: base = 37; break;
                case 131: base = 201; break;
                case 132: base = 93; break;
                case 133: base = 111; break;
                case 134: base = 13; break;
                case 135: base = 195; break;
                case 136: base = 147; break;
                case 137: base = 15; break;
                case 138: base = 90; break;
                case 139: base = 115; break;
                case 140: base = 152; break;
                case 141: base = 82; break;
                case 142: base = 66; break;
                case 143: base = 47; break;
                case 144: base = 109; break;
                case 145: base = 27; break;
                case 146: base = 220; break;
                case 147: base = 212; break;
                case 148: base = 21; break;
                case 149: base = 183; break;
                case 150: base = 54; break;
                case 151: base = 26; break;
                case 152: base = 40; break;
                case 153: base = 52; break;
                case 154: base = 211; break;
                case 155: base = 243; break;
                case 156: base = 176; break;
                case 157: base = 245; break;
                case 158: base = 31; break;
                case 159: base = 130; break;
                case 160: base = 182; break;
                case 161: base = 96; break;
                case 162: base = 139; break;
                case 163: base = 178; break;
                case 164: base = 214; break;
                case 165: base = 223; break;
                case 166: base = 105; break;
                case 167: base = 150; break;
                case 168: base = 33; break;
                case 169: base = 251; break;
                case 170: base = 19; break;
                case 171: base = 133; break;
                case 172: base = 108; break;
                case 173: base = 209; break;
                case 174: base = 138; break;
                case 175: base = 29; break;
                case 176: base = 59; break;
                case 177: base = 70; break;
                case 178: base = 72; break;
                case 179: base = 118; break;
                case 180: base = 98; break;
                case 181: base = 197; break;
                case 182: base = 20; break;
                case 183: base = 10; break;
                case 184: base = 205; break;
                case 185: base = 62; break;
                case 186: base = 94; break;
                case 187: base = 169; break;
                case 188: base = 114; break;
                case 189: base = 216; break;
                case 190: base = 196; break;
                case 191: base = 198; break;
                case 192: base = 81; break;
                case 193: base = 236; break;
                case 194: base = 156; break;
                case 195: base = 148; break;
                case 196: base = 161; break;
                case 197: base = 221; break;
                case 198: base = 153; break;
                case 199: base = 204; break;
                case 200: base = 7; break;
                case 201: base = 234; break;
                case 202: base = 136; break;
                case 203: base = 230; break;
                case 204: base = 168; break;
                case 205: base = 238; break;
                case 206: base = 255; break;
                case 207: base = 231; break;
                case 208: base = 88; break;
                case 209: base = 193; break;
                case 210: base = 131; break;
                case 211: base = 85; break;
                case 212: base = 69; break;
                case 213: base = 241; break;
                case 214: base = 86; break;
                case 215: base = 73; break;
                case 216: base = 199; break;
                case 217: base = 25; break;
                case 218: base = 44; break;
                case 219: base = 22; break;
                case 220: base = 200; break;
                case 221: base = 125; break;
                case 222: base = 110; break;
                case 223: base = 58; break;
                case 224: base = 188; break;
                case 225: base = 53; break;
                case 226: base = 76; break;
                case 227: base = 224; break;
                case 228: base = 181; break;
                case 229: base = 244; break;
                case 230: base = 162; break;
                case 231: base = 79; break;
                case 232: base = 217; break;
                case 233: base = 123; break;
                case 234: base = 137; break;
                case 235: base = 2; break;
                case 236: base = 190; break;
                case 237: base = 121; break;
                case 238: base = 117; break;
                case 239: base = 50; break;
                case 240: base = 80; break;
                case 241: base = 160; break;
                case 242: base = 5; break;
                case 243: base = 77; break;
                case 244: base = 38; break;
                case 245: base = 184; break;
                case 246: base = 158; break;
                case 247: base = 68; break;
                case 248: base = 163; break;
                case 249: base = 207; break;
                case 250: base = 132; break;
                case 251: base = 228; break;
                case 252: base = 246; break;
                case 253: base = 41; break;
                case 254: base = 155; break;
                default: base = 64; break;
            }
            int evenKey = (seed & 0xFF) - base;
            if(evenKey < 0) {
                evenKey = evenKey + 256;
            }
            int oddKey = ((seed & 0xFFFF) >>> 8) - base;
            if(oddKey < 0) {
                oddKey = oddKey + 256;
            }
            for(int position = 0; position < chars.length; position++) {
                if(position % 2 == 0) {
                    chars[position] = (char)(chars[position] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xFF;
                } else {
                    chars[position] = (char)(chars[position] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xFF;
                }
            }
            RoundTask.decryptedStrings[index] = new String(chars).intern();
        }
        return RoundTask.decryptedStrings[index];
    }
}
