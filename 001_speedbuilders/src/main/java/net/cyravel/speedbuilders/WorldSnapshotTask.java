/*
 * Copies the blocks of configured regions of one world into a YAML configuration and then starts
 * an asynchronous follow-up task. run reads the world's section, turns each listed region's two
 * corners into inclusive bounds, and snapshotArea visits every block inside them, calling
 * snapshotBlock to write a type entry and a data entry for each block. Config paths and several
 * type names come from decodeString, which decodes entries of a static string table on first use
 * and caches them. All reads and writes go through config(), which asks the plugin's config
 * manager for the same named configuration each time.
 */
package net.cyravel.speedbuilders;

import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Skull;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.scheduler.BukkitRunnable;

class WorldSnapshotTask extends BukkitRunnable {
   /**
    * Gives access to the plugin, whose config manager and scheduler registration this task uses.
    */
   final WorldMenuListener context;
   /**
    * Names the world whose config section is read and whose blocks are sampled through
    * Bukkit.getWorld.
    */
   private final String worldName;
   /**
    * Holds 30 encoded entries built once by the static initializer and read by decodeString by
    * index.
    */
   private static final String[] encodedStrings;
   /**
    * Cache parallel to encodedStrings; a slot stays null until decodeString first decodes that
    * index.
    */
   private static final String[] decodedStrings;
   // Start value of the per-string keys in decodeString, chosen by the first encoded char
   private static final int[] SEED_TABLE = {
      253, 162, 214, 37, 242, 95, 149, 209, 89, 243,
      27, 160, 230, 199, 65, 122, 34, 171, 28, 43,
      220, 101, 234, 188, 217, 128, 198, 2, 213, 33,
      150, 29, 143, 13, 83, 35, 124, 224, 51, 142,
      192, 181, 180, 74, 173, 44, 200, 205, 127, 9,
      24, 36, 211, 119, 147, 210, 106, 26, 93, 251,
      90, 114, 18, 134, 190, 82, 61, 53, 63, 175,
      21, 176, 56, 49, 239, 245, 221, 138, 197, 91,
      187, 30, 174, 118, 241, 159, 110, 191, 238, 99,
      85, 155, 57, 11, 58, 178, 20, 167, 254, 202,
      79, 115, 146, 12, 232, 189, 88, 70, 148, 161,
      111, 32, 22, 3, 66, 4, 158, 169, 215, 19,
      23, 203, 77, 40, 64, 156, 14, 218, 7, 71,
      96, 184, 103, 15, 164, 8, 248, 60, 223, 54,
      172, 31, 16, 84, 129, 247, 62, 186, 233, 168,
      68, 112, 109, 120, 113, 17, 97, 81, 208, 204,
      131, 185, 207, 141, 45, 80, 249, 166, 157, 10,
      94, 179, 87, 78, 100, 137, 194, 236, 206, 136,
      130, 216, 151, 125, 52, 235, 0, 250, 25, 196,
      75, 227, 39, 135, 69, 67, 144, 108, 244, 219,
      47, 226, 237, 231, 183, 117, 46, 170, 152, 154,
      59, 76, 240, 165, 163, 86, 201, 121, 195, 105,
      212, 228, 72, 6, 1, 41, 38, 92, 140, 229,
      116, 182, 193, 123, 73, 222, 133, 98, 5, 132,
      255, 225, 55, 104, 102, 145, 177, 126, 48, 252,
      153, 139, 246, 107, 50, 42
   };

   static {
      // Splits the packed text into chunks, where each chunk's length comes from the char just
      // before it, and XORs each chunk with a repeating 7-value mask.
      String[] strings = new String[30];
      int count = 0;
      String packed = "";
      int packedLength = "".length();
      char chunkLength = '\b';
      int index = -1;
      boolean secondPart = false;
      int[] mask = {79, 18, 54, 79, 78, 48, 125};
      while (true) {
         index++;
         // The first chunk's length is the starting value of chunkLength; later lengths are read
         // from the packed text at the current index.
         char[] chars = packed.substring(index, index + chunkLength).toCharArray();
         int pos = 0;
         do {
            // pos % 7 cycles through the mask, so the 8th char reuses mask[0].
            chars[pos] = (char) (chars[pos] ^ mask[pos % 7]);
            pos++;
         } while (pos < chars.length);
         strings[count++] = new String(chars).intern();
         index += chunkLength;
         // While chars remain, the char at index is the next chunk's length and the loop skips
         // past it by the ++ at the top.
         if (index < packedLength) {
            chunkLength = packed.charAt(index);
            continue;
         }
         // The second packed source is processed only once; after it is used up the loop stops.
         if (secondPart) {
            break;
         }
         packed = "";
         packedLength = "".length();
         chunkLength = ' ';
         index = -1;
         secondPart = true;
      }
      encodedStrings = strings;
      decodedStrings = new String[30];
   }

   WorldSnapshotTask(WorldMenuListener context, String worldName) {
      this.context = context;
      this.worldName = worldName;
   }

   /**
    * Does nothing when InteractListener.enabled is set; otherwise it snapshots every listed region
    * and then schedules AsyncCompletionTask on the plugin, even when the world section is missing.
    */
   public void run() {
      boolean debug = InteractListener.enabled;
      if (debug) {
         return;
      }
      YamlConfiguration configuration = this.config();
      // The section path is the world's prefix, its name and a fixed suffix; only its direct child
      // keys are walked below.
      String section = decodeString(-23469, -21927) + this.worldName + decodeString(-23474, 11617);
      if (configuration.contains(section)) {
         configuration = this.config();
         section = decodeString(-23469, -21927) + this.worldName + decodeString(-23474, 11617);
         Iterator iterator = configuration.getConfigurationSection(section).getKeys(false).iterator();

         while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String worldPath = decodeString(-23469, -21927) + this.worldName;
            // One reserved key reads its corners straight under the world path; every other key
            // names a region whose corners sit under areaPath.
            if (key.equals(decodeString(-23475, -19255))) {
               // min and max make the bounds independent of corner order, so corner x values 10
               // and 4 give minX 4 and maxX 10, seven columns.
               int minX = Math.min(this.config().getInt(worldPath + decodeString(-23481, -9778)), this.config().getInt(worldPath + decodeString(-23472, -28343)));
               int minY = Math.min(this.config().getInt(worldPath + decodeString(-23473, 10112)), this.config().getInt(worldPath + decodeString(-23462, 4265)));
               int minZ = Math.min(this.config().getInt(worldPath + decodeString(-23457, 17839)), this.config().getInt(worldPath + decodeString(-23458, 1856)));
               int maxX = Math.max(this.config().getInt(worldPath + decodeString(-23481, -9778)), this.config().getInt(worldPath + decodeString(-23472, -28343)));
               int maxY = Math.max(this.config().getInt(worldPath + decodeString(-23473, 10112)), this.config().getInt(worldPath + decodeString(-23462, 4265)));
               int maxZ = Math.max(this.config().getInt(worldPath + decodeString(-23457, 17839)), this.config().getInt(worldPath + decodeString(-23458, 1856)));
               // Blocks of the reserved area are stored under their own path below the world
               // entry.
               this.snapshotArea(worldPath + decodeString(-23461, -16457), minX, maxX, minY, maxY, minZ, maxZ);
            } else {
               // Region keys are nested under a fixed child path of the world entry.
               String areaPath = worldPath + decodeString(-23480, -19616) + key;
               int minX = Math.min(this.config().getInt(areaPath + decodeString(-23466, 6449)), this.config().getInt(areaPath + decodeString(-23471, 26763)));
               int minY = Math.min(this.config().getInt(areaPath + decodeString(-23486, -18114)), this.config().getInt(areaPath + decodeString(-23484, -8725)));
               int minZ = Math.min(this.config().getInt(areaPath + decodeString(-23482, -13415)), this.config().getInt(areaPath + decodeString(-23487, -6058)));
               int maxX = Math.max(this.config().getInt(areaPath + decodeString(-23466, 6449)), this.config().getInt(areaPath + decodeString(-23471, 26763)));
               int maxY = Math.max(this.config().getInt(areaPath + decodeString(-23486, -18114)), this.config().getInt(areaPath + decodeString(-23484, -8725)));
               int maxZ = Math.max(this.config().getInt(areaPath + decodeString(-23482, -13415)), this.config().getInt(areaPath + decodeString(-23487, -6058)));
               // Each region's blocks are stored below that region's own path.
               this.snapshotArea(areaPath + decodeString(-23470, 25683), minX, maxX, minY, maxY, minZ, maxZ);
            }
         }
      }

      (new AsyncCompletionTask(this)).runTaskAsynchronously(this.context.plugin);
   }

   /**
    * All three bounds are inclusive, so a region with equal corners still snapshots one block.
    */
   private void snapshotArea(String keyPrefix, int minX, int maxX, int minY, int maxY, int minZ, int maxZ) {
      for (int x = minX; x <= maxX; x++) {
         for (int y = minY; y <= maxY; y++) {
            for (int z = minZ; z <= maxZ; z++) {
               // The block key is the prefix followed by x, y and z with nothing between them, so
               // 5, 64, -3 gives prefix plus "564-3".
               this.snapshotBlock(keyPrefix + x + "" + y + "" + z, x, y, z);
            }
         }
      }
   }

   /**
    * Writes a type string and a data value under blockPath; two leaf types and skulls get special
    * encodings and every other block stores its type name and raw data.
    */
   private void snapshotBlock(String blockPath, int x, int y, int z) {
      String typePath = blockPath + decodeString(-23468, -2937);
      String dataPath = blockPath + decodeString(-23485, -15597);
      // The world is looked up again for every block visited.
      Block block = Bukkit.getWorld(this.worldName).getBlockAt(x, y, z);
      String type = block.getType().toString();
      // Only the lower two data bits pick the variant, so data 9 gives 9 % 4 = 1 and stores data
      // 5.
      if (type.equals(decodeString(-23476, 12656))) {
         // Leaf variants are stored with data values 4 to 7
         switch (block.getData() % 4) {
         case 0:
            this.config().set(typePath, Material.LEAVES.toString());
            this.config().set(dataPath, 4);
            break;
         case 1:
            this.config().set(typePath, Material.LEAVES.toString());
            this.config().set(dataPath, 5);
            break;
         case 2:
            this.config().set(typePath, Material.LEAVES.toString());
            this.config().set(dataPath, 6);
            break;
         case 3:
            this.config().set(typePath, Material.LEAVES.toString());
            this.config().set(dataPath, 7);
            break;
         default:
            break;
         }
      } else if (type.equals(decodeString(-23483, -15049))) {
         // This second leaf type only knows remainders 0 and 1; remainders 2 and 3 leave both
         // entries unwritten.
         switch (block.getData() % 4) {
         case 0:
            this.config().set(typePath, Material.LEAVES_2.toString());
            this.config().set(dataPath, 4);
            break;
         case 1:
            this.config().set(typePath, Material.LEAVES_2.toString());
            this.config().set(dataPath, 5);
            break;
         default:
            break;
         }
      } else if (type.equals(decodeString(-23477, 32611))) {
         // The block state is cast to Skull because this branch is only reached for the skull type
         // name.
         Skull skull = (Skull) block.getState();
         String skullType;
         // The skull type's ordinal picks one of six fixed names to store as the type.
         switch (skull.getSkullType().ordinal()) {
         case 0:
            skullType = decodeString(-23479, -8649);
            break;
         case 1:
            skullType = decodeString(-23465, 6619);
            break;
         case 2:
            skullType = decodeString(-23463, 30722);
            break;
         case 3:
            skullType = decodeString(-23488, 20104);
            break;
         case 4:
            skullType = decodeString(-23478, 11153);
            break;
         case 5:
            skullType = decodeString(-23464, -11915);
            break;
         default:
            // An ordinal outside 0 to 5 returns before anything is written for this block.
            return;
         }
         this.config().set(typePath, skullType);
         // Skulls keep their data value followed by their rotation
         this.config().set(dataPath, block.getData() + "" + skull.getRotation().toString());
      } else {
         // Ordinary blocks keep the material name as given by Bukkit and the numeric data value.
         this.config().set(typePath, type);
         this.config().set(dataPath, block.getData());
      }
   }

   /**
    * Each call asks the config manager for the configuration by the same fixed name, so all writes
    * land in whatever object it returns.
    */
   private YamlConfiguration config() {
      return this.context.plugin.getConfigManager().getConfig(decodeString(-23467, -11532));
   }

   /**
    * Static accessor for a task's context field.
    */
   static WorldMenuListener getContext(WorldSnapshotTask task) {
      return task.context;
   }

   /**
    * Decodes the table entry chosen by id with a two-byte key on first request and returns the
    * cached result afterwards, so a later call with the same id but another key gets the first
    * result.
    */
   private static String decodeString(int id, int key) {
      // XOR with the fixed constant maps id to a table slot: -23469 is 0xFFFFA453, which gives
      // 0x11, slot 17.
      int index = (id ^ 0xffffa442) & 0xffff;
      if (decodedStrings[index] == null) {
         char[] chars = encodedStrings[index].toCharArray();
         // The first encoded char, taken as a byte, selects the seed from SEED_TABLE.
         int seed = SEED_TABLE[chars[0] & 0xff];
         // The key's low byte drives even positions; for -23469's key -21927 (0xAA59) that is 89
         // minus the seed, wrapped into 0 to 255.
         int evenKey = (key & 0xff) - seed;
         if (evenKey < 0) {
            evenKey += 256;
         }
         // The key's second byte drives odd positions; for 0xAA59 that is 170 minus the seed,
         // wrapped the same way.
         int oddKey = ((key & 0xffff) >>> 8) - seed;
         if (oddKey < 0) {
            oddKey += 256;
         }
         for (int pos = 0; pos < chars.length; pos++) {
            char ch = chars[pos];
            if (pos % 2 == 0) {
               chars[pos] = (char) (ch ^ evenKey);
               // After each char, its key is rotated right by 3 within 8 bits and mixed with the
               // decoded char, so every output depends on the chars before it at the same parity.
               evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[pos]) & 0xff;
            } else {
               chars[pos] = (char) (ch ^ oddKey);
               oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[pos]) & 0xff;
            }
         }
         // Interning lets equal decoded strings share one instance.
         decodedStrings[index] = new String(chars).intern();
      }
      return decodedStrings[index];
   }
}
