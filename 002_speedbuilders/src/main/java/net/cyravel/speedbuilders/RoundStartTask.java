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

class RoundStartTask
  extends BukkitRunnable
{
	final  ArenaAccess manager;
  private final Arena2 game;
  private static final String[] ENCODED;
  private static final String[] DECODED;
  
  // Unpacks the masked string table, stored as two packed segments of length-prefixed parts
  static
  {
    String[] table = new String[48];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    char partLength = '\u0002';
    int index = -1;
    boolean lastSegment = false;
    while (true)
    {
      index++;
      char[] chars = packed.substring(index, index + partLength).toCharArray();
      int pos = 0;
      do
      {
        int mask;
        switch (pos % 7)
        {
        case 0: mask = 47; break;
        case 1: mask = 115; break;
        case 2: mask = 115; break;
        case 3: mask = 70; break;
        case 4: mask = 65; break;
        case 5: mask = 71; break;
        default: mask = 109; break;
        }
        chars[pos] ^= mask;
        pos++;
      } while (pos < chars.length);
      table[count++] = new String(chars).intern();
      index += partLength;
      if (index < packedLength)
      {
        partLength = packed.charAt(index);
        continue;
      }
      if (lastSegment) {
        break;
      }
      lastSegment = true;
      packed = "";
      packedLength = packed.length();
      partLength = '\n';
      index = -1;
    }
    ENCODED = table;
    DECODED = new String[48];
  }
  
  RoundStartTask(final ArenaAccess manager, Arena2 arena)
  {
    this.manager = manager;
    this.game = arena;
  }
  
  public void run()
  {
    this.game.getEntity().remove();
    ArenaAccess.getOwner(this.manager).plugin.getUtilities().getWorldUtil().update(false, this.game.getWorldName());
    if (ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).contains(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append((String)this.game.getPlayerPlots().get(this.game.getEliminated())).append(decode(4671, 28145)).toString())) {
      for (String s : this.game.getPlayers()) {
        Bukkit.getPlayer(s).playSound(Bukkit.getPlayer(s).getLocation(), decode(4627, -13425), 1.0F, 1.0F);
        Bukkit.getPlayer(s).playSound(Bukkit.getPlayer(s).getLocation(), decode(4630, 30286), 1.0F, 1.0F);
      }
      int i = Math.min(ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append((String)this.game.getPlayerPlots().get(this.game.getEliminated())).append(decode(4617, 1358)).toString()), ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append((String)this.game.getPlayerPlots().get(this.game.getEliminated())).append(decode(4622, 16206)).toString()));
      int j = Math.min(ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append((String)this.game.getPlayerPlots().get(this.game.getEliminated())).append(decode(4659, -6961)).toString()), ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append((String)this.game.getPlayerPlots().get(this.game.getEliminated())).append(decode(4629, 22844)).toString()));
      int k = Math.min(ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append((String)this.game.getPlayerPlots().get(this.game.getEliminated())).append(decode(4623, -25448)).toString()), ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append((String)this.game.getPlayerPlots().get(this.game.getEliminated())).append(decode(4662, 5409)).toString()));
      int m = Math.max(ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append((String)this.game.getPlayerPlots().get(this.game.getEliminated())).append(decode(4617, 1358)).toString()), ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append((String)this.game.getPlayerPlots().get(this.game.getEliminated())).append(decode(4622, 16206)).toString()));
      int n = Math.max(ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append((String)this.game.getPlayerPlots().get(this.game.getEliminated())).append(decode(4659, -6961)).toString()), ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append((String)this.game.getPlayerPlots().get(this.game.getEliminated())).append(decode(4629, 22844)).toString()));
      int maxZ = Math.max(ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append((String)this.game.getPlayerPlots().get(this.game.getEliminated())).append(decode(4623, -25448)).toString()), ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append((String)this.game.getPlayerPlots().get(this.game.getEliminated())).append(decode(4662, 5409)).toString()));
      
      int blockCount = 0;
      
      for (int x = i; x <= m; x++) {
        for (int y = j; y <= n; y++) {
          for (int z = k; z <= maxZ; z++)
          {
            Block b = Bukkit.getWorld(this.game.getWorldName()).getBlockAt(x, y, z);
            if (b.getType() != Material.AIR)
            {
              // every seventh block of the area is thrown up before the plot is cleared
              if (blockCount % 7 == 0)
              {
                FallingBlock fb = b.getWorld().spawnFallingBlock(b.getLocation().add(0.0D, 1.0D, 0.0D), b.getType(), b.getData());
                fb.setDropItem(false);
                fb.setVelocity(new Vector(-0.15F + (float)(Math.random() * 0.44999999999999996D), 1.0F, 0.15F + (float)(Math.random() * -0.44999999999999996D)));
              }
              b.setTypeIdAndData(Material.AIR.getId(), (byte)0, false);
            }
            blockCount++;
          }
        }
      }
    }
    Player player = Bukkit.getPlayer(this.game.getEliminated());
    if (player != null)
    {
      Bukkit.getPlayer(this.game.getEliminated()).getInventory().setArmorContents(null);
      Bukkit.getPlayer(this.game.getEliminated()).getInventory().clear();
      Bukkit.getPlayer(this.game.getEliminated()).setExp(0.0F);
      Bukkit.getPlayer(this.game.getEliminated()).setFireTicks(0);
      Bukkit.getPlayer(this.game.getEliminated()).setFoodLevel(20);
      Bukkit.getPlayer(this.game.getEliminated()).setGameMode(GameMode.SURVIVAL);
      Bukkit.getPlayer(this.game.getEliminated()).setHealth(20.0D);
      Bukkit.getPlayer(this.game.getEliminated()).setLevel(0);
      Bukkit.getPlayer(this.game.getEliminated()).setAllowFlight(true);
      Bukkit.getPlayer(this.game.getEliminated()).setFlying(true);
      for (PotionEffect potion : Bukkit.getPlayer(this.game.getEliminated()).getActivePotionEffects()) {
        Bukkit.getPlayer(this.game.getEliminated()).removePotionEffect(potion.getType());
      }
      Bukkit.getPlayer(this.game.getEliminated()).updateInventory();
      ItemStack it = new ItemStack(Material.WATCH);
      ItemMeta itMe = it.getItemMeta();
      itMe.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(4668, 4870))));
      it.setItemMeta(itMe);
      if (ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4658, -11467)).getBoolean(decode(4608, -25951))) {
        ItemStack i = new ItemStack(Material.BOOK);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(4611, -15545))));
        i.setItemMeta(im);
        Bukkit.getPlayer(this.game.getEliminated()).getInventory().setItem(ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4658, -11467)).getInt(decode(4626, -24583)) - 1, i);
      }
      Bukkit.getPlayer(this.game.getEliminated()).getInventory().setItem(ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4658, -11467)).getInt(decode(4660, -21521)) - 1, it);
      this.game.getScoreboard().getTeam(decode(4665, 7586)).removePlayer(Bukkit.getPlayer(this.game.getEliminated()));
      this.game.getScoreboard().getTeam(decode(4667, -17035)).addPlayer(Bukkit.getPlayer(this.game.getEliminated()));
      ArenaAccess.getOwner(this.manager).plugin.getUtilities().getTitleUtil().reset(Bukkit.getPlayer(this.game.getEliminated()));
      for (String name : this.game.getPlayerPlots().values()) {
        if (ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).contains(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append(name).append(decode(4669, -24393)).toString())) {
          if (this.manager.isInside(Bukkit.getPlayer(this.game.getEliminated()).getLocation(), new Location(Bukkit.getPlayer(this.game.getEliminated()).getWorld(), ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append(name).append(decode(4631, 13777)).toString()), ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append(name).append(decode(4666, 24329)).toString()), ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append(name).append(decode(4632, 4409)).toString())), new Location(Bukkit.getPlayer(this.game.getEliminated()).getWorld(), ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append(name).append(decode(4664, 6378)).toString()), ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append(name).append(decode(4618, -5537)).toString()), ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append(name).append(decode(4638, 7250)).toString()))))
          {
            Location location = Bukkit.getPlayer(this.game.getEliminated()).getLocation();
            // pushes the player away from the centre of the plot they stand on
            Vector v = this.manager.getCenter(new Location(Bukkit.getPlayer(this.game.getEliminated()).getWorld(), ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append(name).append(decode(4631, 13777)).toString()), ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append(name).append(decode(4666, 24329)).toString()), ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append(name).append(decode(4632, 4409)).toString())), new Location(Bukkit.getPlayer(this.game.getEliminated()).getWorld(), ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append(name).append(decode(4664, 6378)).toString()), ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append(name).append(decode(4618, -5537)).toString()), ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4610, -90)).getInt(new StringBuilder(decode(4620, 31853)).append(this.game.getWorldName()).append(decode(4639, -20246)).append(name).append(decode(4638, 7250)).toString())))
              .subtract(location)
              .toVector().multiply(-0.2D);
            Bukkit.getPlayer(this.game.getEliminated()).setVelocity(v);
            Bukkit.getPlayer(this.game.getEliminated()).playSound(Bukkit.getPlayer(this.game.getEliminated()).getLocation(), decode(4624, 26041), 1.0F, 1.0F);
            Bukkit.getPlayer(this.game.getEliminated()).playSound(Bukkit.getPlayer(this.game.getEliminated()).getLocation(), decode(4614, -2210), 1.0F, 1.0F);
          }
        }
      }
    }
    this.game.getActivePlayers().remove(this.game.getEliminated());
    this.game.getPlayerPlots().remove(this.game.getEliminated());
    if (this.game.getPlayerPlots().size() == 2) {
      this.game.setThirdPlace(this.game.getEliminated());
    }
    if (this.game.getPlayerPlots().size() == 1)
    {
      this.game.setSecondPlace(this.game.getEliminated());
      this.game.setWinner((String)this.game.getPlayerPlots().keySet().toArray()[0]);
      for (String s : this.game.getScoreboard().getEntries()) {
        this.game.getScoreboard().resetScores(s);
      }
      this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', decode(4621, -26532)), this.game.getScoreboard())).setScore(15);
      this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(4609, -11870))), this.game.getScoreboard())).setScore(14);
      this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', this.game.getDisplayName()), this.game.getScoreboard())).setScore(13);
      this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', decode(4636, 9304)), this.game.getScoreboard())).setScore(12);
      this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(4613, 28064))), this.game.getScoreboard())).setScore(11);
      this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', new StringBuilder().append(this.game.getRound()).toString()), this.game.getScoreboard())).setScore(10);
      this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', decode(4612, 19280)), this.game.getScoreboard())).setScore(9);
      this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(4657, 17559))), this.game.getScoreboard())).setScore(8);
      
      int u = 7;
      try
      {
        this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(4625, 3566)).append((String)this.game.getPlayerPlots().keySet().toArray()[0]).toString()), this.game.getScoreboard())).setScore(u--);
      }
      catch (ArrayIndexOutOfBoundsException ignored) {}
      try
      {
        this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(4625, 3566)).append((String)this.game.getPlayerPlots().keySet().toArray()[1]).toString()), this.game.getScoreboard())).setScore(u--);
      }
      catch (ArrayIndexOutOfBoundsException ignored) {}
      try
      {
        this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(4625, 3566)).append((String)this.game.getPlayerPlots().keySet().toArray()[2]).toString()), this.game.getScoreboard())).setScore(u--);
      }
      catch (ArrayIndexOutOfBoundsException ignored) {}
      try
      {
        this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(4625, 3566)).append((String)this.game.getPlayerPlots().keySet().toArray()[3]).toString()), this.game.getScoreboard())).setScore(u--);
      }
      catch (ArrayIndexOutOfBoundsException ignored) {}
      try
      {
        this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(4625, 3566)).append((String)this.game.getPlayerPlots().keySet().toArray()[4]).toString()), this.game.getScoreboard())).setScore(u--);
      }
      catch (ArrayIndexOutOfBoundsException ignored) {}
      try
      {
        this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(4625, 3566)).append((String)this.game.getPlayerPlots().keySet().toArray()[5]).toString()), this.game.getScoreboard())).setScore(u--);
      }
      catch (ArrayIndexOutOfBoundsException ignored) {}
      try
      {
        this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(4625, 3566)).append((String)this.game.getPlayerPlots().keySet().toArray()[6]).toString()), this.game.getScoreboard())).setScore(u--);
      }
      catch (ArrayIndexOutOfBoundsException ignored) {}
      for (String s1 : this.game.getPlayers())
      {
        if (u < 0) {
          continue;
        }
        if (this.game.getPlayerPlots().containsKey(s1)) {
          continue;
        }
        this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(4663, 31495)).append(s1).toString()), this.game.getScoreboard())).setScore(u--);
      }
      for (String s1 : this.game.getPlayers())
      {
        for (String s : ArenaAccess.getOwner(this.manager).plugin.getConfigManager().getConfig(decode(4634, -13607)).getStringList(decode(4635, 19054)))
        {
          Bukkit.getPlayer(s1).sendMessage(ChatColor.translateAlternateColorCodes('&', new StringBuilder(String.valueOf(Messages.get(decode(4661, 9704)))).append(s.replaceAll(decode(4656, 26090), this.game.getWinner()).replaceAll(decode(4616, 7422), this.game.getSecondPlace()).replaceAll(decode(4628, 2958), this.game.getThirdPlace())).toString()));
        }
        Bukkit.getPlayer(s1).setScoreboard(this.game.getScoreboard());
        ArenaAccess.getOwner(this.manager).plugin.getUtilities().getTitleUtil().sendTitle(Bukkit.getPlayer(s1), 10, 130, 20, ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(4670, 18467)).append(this.game.getWinner()).toString()), ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(4670, 18467)).append(Messages.get(decode(4637, -6862))).toString()));
        Bukkit.getPlayer(s1).playSound(Bukkit.getPlayer(s1).getLocation(), decode(4633, -7315), 1.0F, 1.0F);
        Bukkit.getPlayer(s1).playSound(Bukkit.getPlayer(s1).getLocation(), decode(4619, 20774), 1.0F, 1.0F);
        if (Bukkit.getPlayer(s1).getName().equals(this.game.getWinner())) {
          this.game.setWinnerTaskId(new WinnerTask(this, s1).runTaskLater(ArenaAccess.getOwner(this.manager).plugin, 5L).getTaskId());
        }
      }
      this.game.setEndTaskId(new GameEndTask(this, this.game).runTaskLater(ArenaAccess.getOwner(this.manager).plugin, 200L).getTaskId());
    }
    else
    {
      for (String s : this.game.getScoreboard().getEntries()) {
        this.game.getScoreboard().resetScores(s);
      }
      this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', decode(4621, -26532)), this.game.getScoreboard())).setScore(15);
      this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(4609, -11870))), this.game.getScoreboard())).setScore(14);
      this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', this.game.getDisplayName()), this.game.getScoreboard())).setScore(13);
      this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', decode(4636, 9304)), this.game.getScoreboard())).setScore(12);
      this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(4613, 28064))), this.game.getScoreboard())).setScore(11);
      this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', new StringBuilder().append(this.game.getRound()).toString()), this.game.getScoreboard())).setScore(10);
      this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', decode(4612, 19280)), this.game.getScoreboard())).setScore(9);
      this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', Messages.get(decode(4657, 17559))), this.game.getScoreboard())).setScore(8);
      
      int u = 7;
      try
      {
        this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(4625, 3566)).append((String)this.game.getPlayerPlots().keySet().toArray()[0]).toString()), this.game.getScoreboard())).setScore(u--);
      }
      catch (ArrayIndexOutOfBoundsException ignored) {}
      try
      {
        this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(4625, 3566)).append((String)this.game.getPlayerPlots().keySet().toArray()[1]).toString()), this.game.getScoreboard())).setScore(u--);
      }
      catch (ArrayIndexOutOfBoundsException ignored) {}
      try
      {
        this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(4625, 3566)).append((String)this.game.getPlayerPlots().keySet().toArray()[2]).toString()), this.game.getScoreboard())).setScore(u--);
      }
      catch (ArrayIndexOutOfBoundsException ignored) {}
      try
      {
        this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(4625, 3566)).append((String)this.game.getPlayerPlots().keySet().toArray()[3]).toString()), this.game.getScoreboard())).setScore(u--);
      }
      catch (ArrayIndexOutOfBoundsException ignored) {}
      try
      {
        this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(4625, 3566)).append((String)this.game.getPlayerPlots().keySet().toArray()[4]).toString()), this.game.getScoreboard())).setScore(u--);
      }
      catch (ArrayIndexOutOfBoundsException ignored) {}
      try
      {
        this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(4625, 3566)).append((String)this.game.getPlayerPlots().keySet().toArray()[5]).toString()), this.game.getScoreboard())).setScore(u--);
      }
      catch (ArrayIndexOutOfBoundsException ignored) {}
      try
      {
        this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(4625, 3566)).append((String)this.game.getPlayerPlots().keySet().toArray()[6]).toString()), this.game.getScoreboard())).setScore(u--);
      }
      catch (ArrayIndexOutOfBoundsException ignored) {}
      for (String s1 : this.game.getPlayers())
      {
        if (u < 0) {
          continue;
        }
        if (this.game.getPlayerPlots().containsKey(s1)) {
          continue;
        }
        this.game.getScoreboard().getObjective(decode(4615, -10992)).getScore(ArenaAccess.getOwner(this.manager).plugin.getUtilities().uniqueEntry(ChatColor.translateAlternateColorCodes('&', new StringBuilder(decode(4663, 31495)).append(s1).toString()), this.game.getScoreboard())).setScore(u--);
      }
      for (String s1 : this.game.getPlayers())
      {
        Bukkit.getPlayer(s1).setScoreboard(this.game.getScoreboard());
      }
      this.game.setNextRoundTaskId(new NextRoundTask(this, this.game).runTaskLater(ArenaAccess.getOwner(this.manager).plugin, 60L).getTaskId());
    }
    this.game.setEliminated(null);
  }
  
  static ArenaAccess getManager(RoundStartTask task)
  {
    return task.manager;
  }
  
  // Decodes and caches an entry of the string table
  private static String decode(int id, int key)
  {
    int index = (id ^ 0x121c) & 0xffff;
    if (DECODED[index] == null)
    {
      char[] chars = ENCODED[index].toCharArray();
      int shift;
      switch (chars[0] & 0xff)
      {
      case 0: shift = 200; break;
      case 1: shift = 185; break;
      case 2: shift = 251; break;
      case 3: shift = 235; break;
      case 4: shift = 6; break;
      case 5: shift = 118; break;
      case 6: shift = 102; break;
      case 7: shift = 253; break;
      case 8: shift = 19; break;
      case 9: shift = 243; break;
      case 10: shift = 205; break;
      case 11: shift = 191; break;
      case 12: shift = 46; break;
      case 13: shift = 199; break;
      case 14: shift = 183; break;
      case 15: shift = 112; break;
      case 16: shift = 90; break;
      case 17: shift = 248; break;
      case 18: shift = 181; break;
      case 19: shift = 47; break;
      case 20: shift = 80; break;
      case 21: shift = 254; break;
      case 22: shift = 91; break;
      case 23: shift = 85; break;
      case 24: shift = 166; break;
      case 25: shift = 122; break;
      case 26: shift = 173; break;
      case 27: shift = 130; break;
      case 28: shift = 124; break;
      case 29: shift = 162; break;
      case 30: shift = 151; break;
      case 31: shift = 1; break;
      case 32: shift = 195; break;
      case 33: shift = 168; break;
      case 34: shift = 165; break;
      case 35: shift = 167; break;
      case 36: shift = 238; break;
      case 37: shift = 140; break;
      case 38: shift = 133; break;
      case 39: shift = 52; break;
      case 40: shift = 175; break;
      case 41: shift = 177; break;
      case 42: shift = 198; break;
      case 43: shift = 3; break;
      case 44: shift = 18; break;
      case 45: shift = 196; break;
      case 46: shift = 233; break;
      case 47: shift = 123; break;
      case 48: shift = 213; break;
      case 49: shift = 39; break;
      case 50: shift = 92; break;
      case 51: shift = 68; break;
      case 52: shift = 138; break;
      case 53: shift = 99; break;
      case 54: shift = 96; break;
      case 55: shift = 244; break;
      case 56: shift = 242; break;
      case 57: shift = 8; break;
      case 58: shift = 228; break;
      case 59: shift = 219; break;
      case 60: shift = 171; break;
      case 61: shift = 89; break;
      case 62: shift = 174; break;
      case 63: shift = 146; break;
      case 64: shift = 139; break;
      case 65: shift = 111; break;
      case 66: shift = 128; break;
      case 67: shift = 152; break;
      case 68: shift = 4; break;
      case 69: shift = 211; break;
      case 70: shift = 83; break;
      case 71: shift = 190; break;
      case 72: shift = 105; break;
      case 73: shift = 41; break;
      case 74: shift = 157; break;
      case 75: shift = 224; break;
      case 76: shift = 223; break;
      case 77: shift = 249; break;
      case 78: shift = 51; break;
      case 79: shift = 53; break;
      case 80: shift = 10; break;
      case 81: shift = 13; break;
      case 82: shift = 108; break;
      case 83: shift = 84; break;
      case 84: shift = 26; break;
      case 85: shift = 134; break;
      case 86: shift = 34; break;
      case 87: shift = 158; break;
      case 88: shift = 202; break;
      case 89: shift = 25; break;
      case 90: shift = 59; break;
      case 91: shift = 172; break;
      case 92: shift = 145; break;
      case 93: shift = 156; break;
      case 94: shift = 32; break;
      case 95: shift = 113; break;
      case 96: shift = 217; break;
      case 97: shift = 163; break;
      case 98: shift = 116; break;
      case 99: shift = 203; break;
      case 100: shift = 120; break;
      case 101: shift = 182; break;
      case 102: shift = 137; break;
      case 103: shift = 22; break;
      case 104: shift = 65; break;
      case 105: shift = 232; break;
      case 106: shift = 150; break;
      case 107: shift = 210; break;
      case 108: shift = 54; break;
      case 109: shift = 76; break;
      case 110: shift = 179; break;
      case 111: shift = 201; break;
      case 112: shift = 7; break;
      case 113: shift = 250; break;
      case 114: shift = 28; break;
      case 115: shift = 115; break;
      case 116: shift = 159; break;
      case 117: shift = 9; break;
      case 118: shift = 55; break;
      case 119: shift = 245; break;
      case 120: shift = 79; break;
      case 121: shift = 62; break;
      case 122: shift = 33; break;
      case 123: shift = 119; break;
      case 124: shift = 144; break;
      case 125: shift = 143; break;
      case 126: shift = 31; break;
      case 127: shift = 135; break;
      case 128: shift = 114; break;
      case 129: shift = 60; break;
      case 130: shift = 176; break;
      case 131: shift = 64; break;
      case 132: shift = 141; break;
      case 133: shift = 44; break;
      case 134: shift = 189; break;
      case 135: shift = 184; break;
      case 136: shift = 121; break;
      case 137: shift = 255; break;
      case 138: shift = 221; break;
      case 139: shift = 93; break;
      case 140: shift = 220; break;
      case 141: shift = 178; break;
      case 142: shift = 164; break;
      case 143: shift = 94; break;
      case 144: shift = 97; break;
      case 145: shift = 74; break;
      case 146: shift = 73; break;
      case 147: shift = 149; break;
      case 148: shift = 230; break;
      case 149: shift = 0; break;
      case 150: shift = 17; break;
      case 151: shift = 170; break;
      case 152: shift = 215; break;
      case 153: shift = 50; break;
      case 154: shift = 24; break;
      case 155: shift = 70; break;
      case 156: shift = 246; break;
      case 157: shift = 207; break;
      case 158: shift = 136; break;
      case 159: shift = 87; break;
      case 160: shift = 15; break;
      case 161: shift = 110; break;
      case 162: shift = 61; break;
      case 163: shift = 78; break;
      case 164: shift = 212; break;
      case 165: shift = 40; break;
      case 166: shift = 153; break;
      case 167: shift = 160; break;
      case 168: shift = 193; break;
      case 169: shift = 226; break;
      case 170: shift = 229; break;
      case 171: shift = 67; break;
      case 172: shift = 88; break;
      case 173: shift = 2; break;
      case 174: shift = 204; break;
      case 175: shift = 154; break;
      case 176: shift = 252; break;
      case 177: shift = 21; break;
      case 178: shift = 104; break;
      case 179: shift = 237; break;
      case 180: shift = 71; break;
      case 181: shift = 109; break;
      case 182: shift = 225; break;
      case 183: shift = 36; break;
      case 184: shift = 236; break;
      case 185: shift = 69; break;
      case 186: shift = 58; break;
      case 187: shift = 188; break;
      case 188: shift = 49; break;
      case 189: shift = 81; break;
      case 190: shift = 142; break;
      case 191: shift = 214; break;
      case 192: shift = 100; break;
      case 193: shift = 45; break;
      case 194: shift = 35; break;
      case 195: shift = 101; break;
      case 196: shift = 82; break;
      case 197: shift = 5; break;
      case 198: shift = 208; break;
      case 199: shift = 216; break;
      case 200: shift = 132; break;
      case 201: shift = 37; break;
      case 202: shift = 56; break;
      case 203: shift = 147; break;
      case 204: shift = 180; break;
      case 205: shift = 29; break;
      case 206: shift = 231; break;
      case 207: shift = 103; break;
      case 208: shift = 77; break;
      case 209: shift = 241; break;
      case 210: shift = 155; break;
      case 211: shift = 48; break;
      case 212: shift = 239; break;
      case 213: shift = 148; break;
      case 214: shift = 86; break;
      case 215: shift = 129; break;
      case 216: shift = 227; break;
      case 217: shift = 95; break;
      case 218: shift = 12; break;
      case 219: shift = 169; break;
      case 220: shift = 234; break;
      case 221: shift = 57; break;
      case 222: shift = 66; break;
      case 223: shift = 75; break;
      case 224: shift = 197; break;
      case 225: shift = 209; break;
      case 226: shift = 240; break;
      case 227: shift = 42; break;
      case 228: shift = 126; break;
      case 229: shift = 98; break;
      case 230: shift = 27; break;
      case 231: shift = 222; break;
      case 232: shift = 186; break;
      case 233: shift = 14; break;
      case 234: shift = 38; break;
      case 235: shift = 161; break;
      case 236: shift = 194; break;
      case 237: shift = 127; break;
      case 238: shift = 107; break;
      case 239: shift = 63; break;
      case 240: shift = 72; break;
      case 241: shift = 20; break;
      case 242: shift = 43; break;
      case 243: shift = 30; break;
      case 244: shift = 218; break;
      case 245: shift = 247; break;
      case 246: shift = 23; break;
      case 247: shift = 125; break;
      case 248: shift = 192; break;
      case 249: shift = 187; break;
      case 250: shift = 11; break;
      case 251: shift = 117; break;
      case 252: shift = 106; break;
      case 253: shift = 131; break;
      case 254: shift = 206; break;
      default: shift = 16; break;
      }
      int evenKey = (key & 0xff) - shift;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((key & 0xffff) >>> 8) - shift;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int pos = 0; pos < chars.length; pos++)
      {
        if (pos % 2 == 0)
        {
          chars[pos] = (char)(chars[pos] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
        }
        else
        {
          chars[pos] = (char)(chars[pos] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
        }
      }
      DECODED[index] = new String(chars).intern();
    }
    return DECODED[index];
  }

}
