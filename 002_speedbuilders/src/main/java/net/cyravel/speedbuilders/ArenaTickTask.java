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

class ArenaTickTask extends BukkitRunnable
{

    ArenaTickTask(CountdownTask2 countdown)
    {
        this.countdown = countdown;
    }

    public void run()
    {
        CountdownTask2.getGame(countdown).plugin.getGame().armorStand.remove();
        CountdownTask2.getGame(countdown).plugin.getGame().getJudge().setJudging(false);
        if(CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).contains(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + (String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.get(CountdownTask2.getGame(countdown).plugin.getGame().eliminated) + decodeString(29775, 15195)))
        {
            for(Iterator iterator = Bukkit.getOnlinePlayers().iterator(); iterator.hasNext();)
            {
                Player player = (Player)iterator.next();
                player.playSound(player.getLocation(), decodeString(29784, 12440), 1.0F, 1.0F);
                player.playSound(player.getLocation(), decodeString(29764, 11700), 1.0F, 1.0F);
            }

            int minX = Math.min(CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + (String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.get(CountdownTask2.getGame(countdown).plugin.getGame().eliminated) + decodeString(29762, -12141)), CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + (String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.get(CountdownTask2.getGame(countdown).plugin.getGame().eliminated) + decodeString(29771, -27021)));
            int minY = Math.min(CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + (String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.get(CountdownTask2.getGame(countdown).plugin.getGame().eliminated) + decodeString(29815, -10151)), CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + (String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.get(CountdownTask2.getGame(countdown).plugin.getGame().eliminated) + decodeString(29814, -30568)));
            int minZ = Math.min(CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + (String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.get(CountdownTask2.getGame(countdown).plugin.getGame().eliminated) + decodeString(29820, -18629)), CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + (String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.get(CountdownTask2.getGame(countdown).plugin.getGame().eliminated) + decodeString(29813, 6348)));
            int maxX = Math.max(CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + (String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.get(CountdownTask2.getGame(countdown).plugin.getGame().eliminated) + decodeString(29762, -12141)), CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + (String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.get(CountdownTask2.getGame(countdown).plugin.getGame().eliminated) + decodeString(29771, -27021)));
            int maxY = Math.max(CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + (String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.get(CountdownTask2.getGame(countdown).plugin.getGame().eliminated) + decodeString(29815, -10151)), CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + (String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.get(CountdownTask2.getGame(countdown).plugin.getGame().eliminated) + decodeString(29814, -30568)));
            int maxZ = Math.max(CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + (String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.get(CountdownTask2.getGame(countdown).plugin.getGame().eliminated) + decodeString(29820, -18629)), CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + (String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.get(CountdownTask2.getGame(countdown).plugin.getGame().eliminated) + decodeString(29813, 6348)));
            int blockIndex = 0;
            xLoop:
            for(int x = minX; x <= maxX; x++)
            {
                int y = minY;
                do
                {
                    if(y > maxY)
                        continue xLoop;
                    for(int z = minZ; z <= maxZ; z++)
                    {
                        Block block = Bukkit.getWorld(CountdownTask2.getGame(countdown).plugin.getGame().worldName).getBlockAt(x, y, z);
                        if(block.getType() != Material.AIR)
                        {
                            // the block at every seventh position is also thrown up before the area is cleared
                            if(blockIndex % 7 == 0)
                            {
                                FallingBlock fallingBlock = block.getWorld().spawnFallingBlock(block.getLocation().add(0.0D, 1.0D, 0.0D), block.getType(), block.getData());
                                fallingBlock.setDropItem(false);
                                fallingBlock.setVelocity(new Vector(-0.15F + (float)(Math.random() * 0.44999999999999996D), 1.0F, 0.15F + (float)(Math.random() * -0.44999999999999996D)));
                            }
                            block.setTypeIdAndData(Material.AIR.getId(), (byte)0, false);
                        }
                        blockIndex++;
                    }

                    y++;
                } while(true);
            }

        }
        if(Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated) != null)
        {
            Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).getInventory().setArmorContents(null);
            Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).getInventory().clear();
            Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).setExp(0.0F);
            Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).setFireTicks(0);
            Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).setFoodLevel(20);
            Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).setGameMode(GameMode.SURVIVAL);
            Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).setHealth(20D);
            Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).setLevel(0);
            Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).setAllowFlight(true);
            Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).setFlying(true);
            for(Iterator effects = Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).getActivePotionEffects().iterator(); effects.hasNext();)
            {
                PotionEffect effect = (PotionEffect)effects.next();
                Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).removePotionEffect(effect.getType());
            }

            ItemStack watch = new ItemStack(Material.WATCH);
            ItemMeta watchMeta = watch.getItemMeta();
            watchMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(29770, -15093))));
            watch.setItemMeta(watchMeta);
            if(CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29791, -10781)).getBoolean(decodeString(29773, 7515)))
            {
                ItemStack book = new ItemStack(Material.BOOK);
                ItemMeta bookMeta = book.getItemMeta();
                bookMeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(29822, -26937))));
                book.setItemMeta(bookMeta);
                Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).getInventory().setItem(CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29791, -10781)).getInt(decodeString(29809, 22006)) - 1, book);
            }
            Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).getInventory().setItem(CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29791, -10781)).getInt(decodeString(29816, 13096)) - 1, watch);
            CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getTeam(decodeString(29781, -32064)).removePlayer(Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated));
            CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getTeam(decodeString(29768, 4306)).addPlayer(Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated));
            CountdownTask2.getGame(countdown).plugin.getGame().getEffects().resetPlayer(Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated));

            // push the player away from any build area they are standing in
            for(Iterator builds = CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.values().iterator(); builds.hasNext();)
            {
                String build = (String)builds.next();
                if(CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).contains(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + build + decodeString(29811, -20908)) && CountdownTask2.getGame(countdown).isInside(Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).getLocation(), new Location(Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).getWorld(), CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + build + decodeString(29819, -32611)), CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + build + decodeString(29818, 7782)), CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + build + decodeString(29782, 30375))), new Location(Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).getWorld(), CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + build + decodeString(29776, -19114)), CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + build + decodeString(29821, 28021)), CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + build + decodeString(29779, 1118)))))
                {
                    Location location = Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).getLocation();
                    Vector vector = CountdownTask2.getGame(countdown).getCenter(new Location(Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).getWorld(), CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + build + decodeString(29819, -32611)), CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + build + decodeString(29818, 7782)), CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + build + decodeString(29782, 30375))), new Location(Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).getWorld(), CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + build + decodeString(29776, -19114)), CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + build + decodeString(29821, 28021)), CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29810, -15027)).getInt(decodeString(29817, -2724) + CountdownTask2.getGame(countdown).plugin.getGame().worldName + decodeString(29823, 29012) + build + decodeString(29779, 1118)))).subtract(location).toVector().multiply(-0.20000000000000001D);
                    Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).setVelocity(vector);
                    Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).playSound(Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).getLocation(), decodeString(29767, -23586), 1.0F, 1.0F);
                    Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).playSound(Bukkit.getPlayer(CountdownTask2.getGame(countdown).plugin.getGame().eliminated).getLocation(), decodeString(29812, 14304), 1.0F, 1.0F);
                }
            }
        }
        CountdownTask2.getGame(countdown).plugin.getGame().playerTeams.remove(CountdownTask2.getGame(countdown).plugin.getGame().eliminated);
        CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.remove(CountdownTask2.getGame(countdown).plugin.getGame().eliminated);

        if(CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.size() == 2)
            CountdownTask2.getGame(countdown).plugin.getGame().thirdPlace = CountdownTask2.getGame(countdown).plugin.getGame().eliminated;
        if(CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.size() == 1)
        {
            CountdownTask2.getGame(countdown).plugin.getGame().secondPlace = CountdownTask2.getGame(countdown).plugin.getGame().eliminated;
            CountdownTask2.getGame(countdown).plugin.getGame().winner = (String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.keySet().toArray()[0];
            Iterator entries = CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getEntries().iterator();
            do
            {
                if(!entries.hasNext())
                    break;
                String entry = (String)entries.next();
                CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.resetScores(entry);
            } while(true);
            CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', decodeString(29769, 17204)), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(15);
            CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(29772, 22384))), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(14);
            CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', CountdownTask2.getGame(countdown).plugin.getGame().mapName), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(13);
            CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', decodeString(29808, -22319)), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(12);
            CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(29780, -26002))), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(11);
            CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', (new StringBuilder()).append(CountdownTask2.getGame(countdown).plugin.getGame().round).toString()), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(10);
            CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', decodeString(29763, -6092)), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(9);
            CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(29777, 29480))), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(8);
            int line = 7;
            try
            {
                CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', (new StringBuilder()).append(decodeString(29783, -2700)).append((String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.keySet().toArray()[0]).toString()), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(7);
                line--;
            }
            catch(ArrayIndexOutOfBoundsException e) { }
            try
            {
                CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', (new StringBuilder()).append(decodeString(29783, -2700)).append((String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.keySet().toArray()[1]).toString()), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(6);
                line--;
            }
            catch(ArrayIndexOutOfBoundsException e) { }
            try
            {
                CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', (new StringBuilder()).append(decodeString(29783, -2700)).append((String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.keySet().toArray()[2]).toString()), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(5);
                line--;
            }
            catch(ArrayIndexOutOfBoundsException e) { }
            try
            {
                CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', (new StringBuilder()).append(decodeString(29783, -2700)).append((String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.keySet().toArray()[3]).toString()), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(4);
                line--;
            }
            catch(ArrayIndexOutOfBoundsException e) { }
            try
            {
                CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', (new StringBuilder()).append(decodeString(29783, -2700)).append((String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.keySet().toArray()[4]).toString()), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(3);
                line--;
            }
            catch(ArrayIndexOutOfBoundsException e) { }
            try
            {
                CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', (new StringBuilder()).append(decodeString(29783, -2700)).append((String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.keySet().toArray()[5]).toString()), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(2);
                line--;
            }
            catch(ArrayIndexOutOfBoundsException e) { }
            try
            {
                CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', (new StringBuilder()).append(decodeString(29783, -2700)).append((String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.keySet().toArray()[6]).toString()), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(1);
                line--;
            }
            catch(ArrayIndexOutOfBoundsException e) { }
            // list online players who no longer build, while lines are left
            for(Iterator spectators = Bukkit.getOnlinePlayers().iterator(); spectators.hasNext();)
            {
                Player spectator = (Player)spectators.next();
                if(line >= 0 && !CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.containsKey(spectator.getName()))
                {
                    CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', (new StringBuilder()).append(decodeString(29788, -6961)).append(spectator.getName()).toString()), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(line);
                    line--;
                }
            }

            for(Iterator onlinePlayers = Bukkit.getOnlinePlayers().iterator(); onlinePlayers.hasNext();)
            {
                Player player = (Player)onlinePlayers.next();
                for(Iterator lines = CountdownTask2.getGame(countdown).plugin.getConfigManager().getConfig(decodeString(29760, 30674)).getStringList(decodeString(29778, 6676)).iterator(); lines.hasNext();)
                {
                    String message = (String)lines.next();
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', (new StringBuilder(String.valueOf(Messages.get(decodeString(29774, -16116))))).append(message.replaceAll(decodeString(29765, -27050), CountdownTask2.getGame(countdown).plugin.getGame().winner).replaceAll(decodeString(29786, -13345), CountdownTask2.getGame(countdown).plugin.getGame().secondPlace).replaceAll(decodeString(29787, -11433), CountdownTask2.getGame(countdown).plugin.getGame().thirdPlace)).toString()));
                }

                player.setScoreboard(CountdownTask2.getGame(countdown).plugin.getGame().scoreboard);
                CountdownTask2.getGame(countdown).plugin.getGame().getEffects().sendTitle(player, 10, 130, 20, ChatColor.translateAlternateColorCodes('&', (new StringBuilder(decodeString(29789, -17422))).append(CountdownTask2.getGame(countdown).plugin.getGame().winner).toString()), ChatColor.translateAlternateColorCodes('&', (new StringBuilder(decodeString(29789, -17422))).append(Messages.get(decodeString(29766, -24037))).toString()));
                player.playSound(player.getLocation(), decodeString(29761, 26193), 1.0F, 1.0F);
                player.playSound(player.getLocation(), decodeString(29785, -30008), 1.0F, 1.0F);
                if(player.getName().equals(CountdownTask2.getGame(countdown).plugin.getGame().winner))
                    CountdownTask2.getGame(countdown).winnerTaskId = (new WinnerTask(this, player)).runTaskLater(CountdownTask2.getGame(countdown).plugin, 5L).getTaskId();
            }
            CountdownTask2.getGame(countdown).scoreboardRefreshTaskId = (new ScoreboardRefreshTask(this)).runTaskLater(CountdownTask2.getGame(countdown).plugin, 200L).getTaskId();
        } else
        {
            Iterator entries = CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getEntries().iterator();
            do
            {
                if(!entries.hasNext())
                    break;
                String entry = (String)entries.next();
                CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.resetScores(entry);
            } while(true);
            CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', decodeString(29769, 17204)), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(15);
            CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(29772, 22384))), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(14);
            CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', CountdownTask2.getGame(countdown).plugin.getGame().mapName), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(13);
            CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', decodeString(29808, -22319)), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(12);
            CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(29780, -26002))), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(11);
            CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', (new StringBuilder()).append(CountdownTask2.getGame(countdown).plugin.getGame().round).toString()), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(10);
            CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', decodeString(29763, -6092)), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(9);
            CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decodeString(29777, 29480))), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(8);
            int line = 7;
            try
            {
                CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', (new StringBuilder()).append(decodeString(29783, -2700)).append((String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.keySet().toArray()[0]).toString()), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(7);
                line--;
            }
            catch(ArrayIndexOutOfBoundsException e) { }
            try
            {
                CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', (new StringBuilder()).append(decodeString(29783, -2700)).append((String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.keySet().toArray()[1]).toString()), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(6);
                line--;
            }
            catch(ArrayIndexOutOfBoundsException e) { }
            try
            {
                CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', (new StringBuilder()).append(decodeString(29783, -2700)).append((String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.keySet().toArray()[2]).toString()), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(5);
                line--;
            }
            catch(ArrayIndexOutOfBoundsException e) { }
            try
            {
                CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', (new StringBuilder()).append(decodeString(29783, -2700)).append((String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.keySet().toArray()[3]).toString()), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(4);
                line--;
            }
            catch(ArrayIndexOutOfBoundsException e) { }
            try
            {
                CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', (new StringBuilder()).append(decodeString(29783, -2700)).append((String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.keySet().toArray()[4]).toString()), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(3);
                line--;
            }
            catch(ArrayIndexOutOfBoundsException e) { }
            try
            {
                CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', (new StringBuilder()).append(decodeString(29783, -2700)).append((String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.keySet().toArray()[5]).toString()), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(2);
                line--;
            }
            catch(ArrayIndexOutOfBoundsException e) { }
            try
            {
                CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', (new StringBuilder()).append(decodeString(29783, -2700)).append((String)CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.keySet().toArray()[6]).toString()), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(1);
                line--;
            }
            catch(ArrayIndexOutOfBoundsException e) { }

            // list online players who no longer build, while lines are left
            for(Iterator spectators = Bukkit.getOnlinePlayers().iterator(); spectators.hasNext();)
            {
                Player spectator = (Player)spectators.next();
                if(line >= 0 && !CountdownTask2.getGame(countdown).plugin.getGame().playerBuilds.containsKey(spectator.getName()))
                {
                    CountdownTask2.getGame(countdown).plugin.getGame().scoreboard.getObjective(decodeString(29790, -12039)).getScore(CountdownTask2.getGame(countdown).plugin.getGame().splitTeamEntry(ChatColor.translateAlternateColorCodes('&', (new StringBuilder()).append(decodeString(29788, -6961)).append(spectator.getName()).toString()), CountdownTask2.getGame(countdown).plugin.getGame().scoreboard)).setScore(line);
                    line--;
                }
            }

            for(Iterator onlinePlayers = Bukkit.getOnlinePlayers().iterator(); onlinePlayers.hasNext();)
            {
                Player player = (Player)onlinePlayers.next();
                player.setScoreboard(CountdownTask2.getGame(countdown).plugin.getGame().scoreboard);
            }

            CountdownTask2.getGame(countdown).arenaStartTaskId = (new ArenaStartTask(this)).runTaskLater(CountdownTask2.getGame(countdown).plugin, 60L).getTaskId();
        }
        CountdownTask2.getGame(countdown).plugin.getGame().eliminated = null;
    }

    static CountdownTask2 getCountdown(ArenaTickTask task)
    {
        return task.countdown;
    }

    final CountdownTask2 countdown;

    // Decodes an entry of the string table once and caches it.
    private static String decodeString(int i, int j)
    {
        int index = i ^ 0x745f;
        index &= 0xffff;
        
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            
            int key;
            switch (chars[0] & 0xFF) {
                case 0: key = 0x68; break; case 1: key = 0xbb; break; case 2: key = 0xec; break; case 3: key = 0xed; break; case 4: key = 0x3f; break; case 5: key = 0x36; break; case 6: key = 0x24; break; case 7: key = 0x6f; break;
                case 8: key = 0xeb; break; case 9: key = 0x6c; break; case 10: key = 0xa3; break; case 11: key = 0x29; break; case 12: key = 0x87; break; case 13: key = 0xd8; break; case 14: key = 0x47; break; case 15: key = 0xfc; break;
                case 16: key = 0x60; break; case 17: key = 0x39; break; case 18: key = 0xda; break; case 19: key = 0xb0; break; case 20: key = 0x38; break; case 21: key = 0x62; break; case 22: key = 0x40; break; case 23: key = 0xbf; break;
                case 24: key = 0xcf; break; case 25: key = 0x61; break; case 26: key = 0xf0; break; case 27: key = 0x81; break; case 28: key = 0xcb; break; case 29: key = 0x4f; break; case 30: key = 0xa9; break; case 31: key = 0x9b; break;
                case 32: key = 0xa; break; case 33: key = 0x27; break; case 34: key = 0x48; break; case 35: key = 0x59; break; case 36: key = 0xc; break; case 37: key = 0x54; break; case 38: key = 0x86; break; case 39: key = 0xd3; break;
                case 40: key = 0x52; break; case 41: key = 0x20; break; case 42: key = 0x6b; break; case 43: key = 0xa6; break; case 44: key = 0x23; break; case 45: key = 0xd1; break; case 46: key = 0xea; break; case 47: key = 0x9a; break;
                case 48: key = 0xb; break; case 49: key = 0x5d; break; case 50: key = 0xe2; break; case 51: key = 0x82; break; case 52: key = 0x1; break; case 53: key = 0xa0; break; case 54: key = 0xbe; break; case 55: key = 0x3d; break;
                case 56: key = 0xad; break; case 57: key = 0xa8; break; case 58: key = 0x10; break; case 59: key = 0xaf; break; case 60: key = 0xde; break; case 61: key = 0x56; break; case 62: key = 0x98; break; case 63: key = 0xf; break;
                case 64: key = 0xe6; break; case 65: key = 0x45; break; case 66: key = 0xac; break; case 67: key = 0x11; break; case 68: key = 0xc7; break; case 69: key = 0x17; break; case 70: key = 0x94; break; case 71: key = 0x2d; break;
                case 72: key = 0x3e; break; case 73: key = 0x53; break; case 74: key = 0x1c; break; case 75: key = 0x42; break; case 76: key = 0x31; break; case 77: key = 0xb8; break; case 78: key = 0xd6; break; case 79: key = 0xaa; break;
                case 80: key = 0x8a; break; case 81: key = 0xb1; break; case 82: key = 0x6d; break; case 83: key = 0x84; break; case 84: key = 0xc4; break; case 85: key = 0x3c; break; case 86: key = 0x8b; break; case 87: key = 0x0; break;
                case 88: key = 0xd4; break; case 89: key = 0x7c; break; case 90: key = 0xb7; break; case 91: key = 0x97; break; case 92: key = 0x57; break; case 93: key = 0x99; break; case 94: key = 0xa1; break; case 95: key = 0xd5; break;
                case 96: key = 0xa7; break; case 97: key = 0xf6; break; case 98: key = 0x96; break; case 99: key = 0xae; break; case 100: key = 0x9; break; case 101: key = 0x2c; break; case 102: key = 0x26; break; case 103: key = 0x22; break;
                case 104: key = 0x18; break; case 105: key = 0x4; break; case 106: key = 0x5a; break; case 107: key = 0xe4; break; case 108: key = 0xbd; break; case 109: key = 0xc1; break; case 110: key = 0x33; break; case 111: key = 0xb9; break;
                case 112: key = 0x95; break; case 113: key = 0x76; break; case 114: key = 0x9d; break; case 115: key = 0xd2; break; case 116: key = 0xef; break; case 117: key = 0xf9; break; case 118: key = 0xcc; break; case 119: key = 0x6; break;
                case 120: key = 0x5; break; case 121: key = 0xfa; break; case 122: key = 0x43; break; case 123: key = 0x88; break; case 124: key = 0x83; break; case 125: key = 0x78; break; case 126: key = 0x6e; break; case 127: key = 0x65; break;
                case 128: key = 0x55; break; case 129: key = 0xf1; break; case 130: key = 0x8f; break; case 131: key = 0x8; break; case 132: key = 0xd0; break; case 133: key = 0xd9; break; case 134: key = 0xc3; break; case 135: key = 0x13; break;
                case 136: key = 0xc0; break; case 137: key = 0xcd; break; case 138: key = 0x64; break; case 139: key = 0xc6; break; case 140: key = 0x5b; break; case 141: key = 0x2f; break; case 142: key = 0xa4; break; case 143: key = 0x1d; break;
                case 144: key = 0x70; break; case 145: key = 0xfb; break; case 146: key = 0x80; break; case 147: key = 0x3a; break; case 148: key = 0x7f; break; case 149: key = 0x8e; break; case 150: key = 0x1b; break; case 151: key = 0x46; break;
                case 152: key = 0x1e; break; case 153: key = 0x2; break; case 154: key = 0x25; break; case 155: key = 0x6a; break; case 156: key = 0x34; break; case 157: key = 0x35; break; case 158: key = 0x2e; break; case 159: key = 0x50; break;
                case 160: key = 0xe1; break; case 161: key = 0x3b; break; case 162: key = 0x79; break; case 163: key = 0x1a; break; case 164: key = 0xe3; break; case 165: key = 0x9f; break; case 166: key = 0x7; break; case 167: key = 0xee; break;
                case 168: key = 0x91; break; case 169: key = 0x63; break; case 170: key = 0xe; break; case 171: key = 0xdc; break; case 172: key = 0xb5; break; case 173: key = 0xc9; break; case 174: key = 0x75; break; case 175: key = 0x5c; break;
                case 176: key = 0xe0; break; case 177: key = 0xf4; break; case 178: key = 0x4e; break; case 179: key = 0x37; break; case 180: key = 0x71; break; case 181: key = 0x9e; break; case 182: key = 0xe8; break; case 183: key = 0x4d; break;
                case 184: key = 0xf7; break; case 185: key = 0x32; break; case 186: key = 0xca; break; case 187: key = 0x8c; break; case 188: key = 0x49; break; case 189: key = 0xdf; break; case 190: key = 0x2a; break; case 191: key = 0x69; break;
                case 192: key = 0x4c; break; case 193: key = 0x74; break; case 194: key = 0xff; break; case 195: key = 0x4b; break; case 196: key = 0xb3; break; case 197: key = 0xdd; break; case 198: key = 0x89; break; case 199: key = 0x3; break;
                case 200: key = 0xce; break; case 201: key = 0x67; break; case 202: key = 0xe9; break; case 203: key = 0xf2; break; case 204: key = 0xe5; break; case 205: key = 0xab; break; case 206: key = 0x66; break; case 207: key = 0x7b; break;
                case 208: key = 0x7d; break; case 209: key = 0x7e; break; case 210: key = 0x15; break; case 211: key = 0xf8; break; case 212: key = 0x5f; break; case 213: key = 0xf5; break; case 214: key = 0x16; break; case 215: key = 0xb6; break;
                case 216: key = 0xa2; break; case 217: key = 0xba; break; case 218: key = 0x72; break; case 219: key = 0xc2; break; case 220: key = 0x7a; break; case 221: key = 0xe7; break; case 222: key = 0xbc; break; case 223: key = 0xd7; break;
                case 224: key = 0x4a; break; case 225: key = 0x73; break; case 226: key = 0x41; break; case 227: key = 0x93; break; case 228: key = 0x1f; break; case 229: key = 0xfd; break; case 230: key = 0x8d; break; case 231: key = 0x12; break;
                case 232: key = 0xc8; break; case 233: key = 0x2b; break; case 234: key = 0x90; break; case 235: key = 0x30; break; case 236: key = 0x28; break; case 237: key = 0x51; break; case 238: key = 0xd; break; case 239: key = 0xb4; break;
                case 240: key = 0x92; break; case 241: key = 0x58; break; case 242: key = 0x44; break; case 243: key = 0xb2; break; case 244: key = 0xdb; break; case 245: key = 0xf3; break; case 246: key = 0x21; break; case 247: key = 0x85; break;
                case 248: key = 0xfe; break; case 249: key = 0x19; break; case 250: key = 0xc5; break; case 251: key = 0x9c; break; case 252: key = 0x77; break; case 253: key = 0xa5; break; case 254: key = 0x5e; break; default: key = 0x14; break;
            }
            
            int keyA = (j & 0xFF) - key;
            if (keyA < 0) keyA += 256;
            int keyB = ((j & 0xFFFF) >>> 8) - key;
            if (keyB < 0) keyB += 256;
            
            for (int pos = 0; pos < chars.length; pos++)
                if (pos % 2 == 0) {
                    chars[pos] ^= keyA;
                    keyA = ((keyA = keyA >>> 3 | keyA << 5) ^ chars[pos]) & 0xFF;
                } else {
                    chars[pos] ^= keyB;
                    keyB = ((keyB = keyB >>> 3 | keyB << 5) ^ chars[pos]) & 0xFF;
                }
            
            decodedStrings[index] = new String(chars).intern();
        }
        
        return decodedStrings[index];
    }

    
    // Unpacks the string table: each chunk is preceded by its length and masked by position.
    static {
        String[] strings = new String[48];
        int count = 0;
        String encodedString = "";
        int length = encodedString.length();
        char chunkLength = '\n';
        int index = -1;
        boolean lastPart = false;
        
        while (true) {
            index++;
            char[] chars = encodedString.substring(index, index + chunkLength).toCharArray();
            int pos = 0;
            do {
                int mask;
                switch (pos % 7) {
                    case 0: mask = 69; break;
                    case 1: mask = 53; break;
                    case 2: mask = 31; break;
                    case 3: mask = 101; break;
                    case 4: mask = 49; break;
                    case 5: mask = 19; break;
                    default: mask = 113; break;
                }
                chars[pos] ^= mask;
                pos++;
            } while (pos < chars.length);
            strings[count++] = new String(chars).intern();
            
            index += chunkLength;
            if (index < length) {
                chunkLength = encodedString.charAt(index);
                continue;
            }
            if (lastPart)
                break;
            lastPart = true;
            encodedString = "";
            length = encodedString.length();
            chunkLength = '\u000f';
            index = -1;
        }
        
        encodedStrings = strings;
        decodedStrings = new String[48];
    }
    
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;
    
}
