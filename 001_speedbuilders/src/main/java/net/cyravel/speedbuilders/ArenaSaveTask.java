/*
 * Copies the block contents of a configured arena region in one world into a YAML configuration,
 * block by block, and then hands off to a follow-up task. The run method first checks that the
 * player's selected arena has an entry. It then walks each child key of the world's entry, works
 * out an inclusive box from stored corner coordinates, and writes each block's type and data under
 * a path built from the world name and coordinates. Every config name, path piece and type name is
 * kept encoded in two static tables and resolved on demand by decodeString, which caches each
 * result after its first use.
 */
package net.cyravel.speedbuilders;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Skull;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * A one-shot scheduler task that captures one player and one world name and does all its work in
 * run; it carries no other state between runs.
 */
class ArenaSaveTask extends BukkitRunnable {
    /**
     * The player whose selected world decides whether the save goes ahead; only its name is read,
     * as the lookup key into the game's selected worlds.
     */
    private final Player player;
    /**
     * The world whose blocks are read and whose entry in the config is both the source of the
     * region bounds and the destination of the saved blocks.
     */
    private final String worldName;
    /**
     * Package-private rather than private, so other classes in this package that are handed this
     * task can reach the plugin through it.
     */
    final MenuListener owner;

    /**
     * Only stores the three references; nothing is read from the world or config until the
     * scheduler calls run.
     */
    ArenaSaveTask(MenuListener owner, Player player, String worldName) {
        this.owner = owner;
        this.player = player;
        this.worldName = worldName;
    }

    /**
     * Reads the region bounds, scans every block inside them and records it in the config, then
     * always schedules the completion task, even when the guard below skips the whole scan. Each
     * set call changes the in-memory configuration only, and nothing in this method writes it to
     * disk. The world named by worldName must be loaded, because Bukkit.getWorld returns null for
     * an unloaded world and every block lookup here chains straight off that result.
     */
    public void run() {
        // Every config lookup in this method passes the same id and seed pair, so all of them name
        // the same configuration; decodeString caches the name after the first call.
        YamlConfiguration config = this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257));
        // The guard path is built from the world the player has selected in the game, looked up by
        // player name. It is not built from worldName, so the check and the save can refer to
        // different worlds.
        String plotString = new StringBuilder(decodeString(-30682, 1536)).append(this.owner.plugin.getGame().selectedWorlds.get(this.player.getName())).append(decodeString(-30665, -11416)).toString();
        // Nothing is saved unless the player's arena is configured
        if (config.contains(plotString)) {
            // Once the guard passes, the same path is rebuilt around worldName, and that world's
            // entry is the one scanned and written from here on.
            plotString = new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30665, -11416)).toString();

            // getKeys(false) on this section returns only its direct children, so each loop pass
            // below handles one child entry and its own nested coordinates.
            ConfigurationSection section = this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getConfigurationSection(plotString);
            // Each child key yields its own box, and the boxes are scanned one after another. A
            // block that lies in two boxes is written once per box, under each box's own path.
            for (String key : section.getKeys(false)) {
                // Starting at zero means that if neither branch below assigns a bound, every loop
                // runs exactly once, at coordinate 0.
                int x1 = 0;
                int x2 = 0;
                int z1 = 0;
                int z2 = 0;
                int y1 = 0;
                int y2 = 0;

                // One reserved key name switches to a second layout. For that key the corners are
                // read directly under the world's entry and the blocks are written under a fixed
                // segment, instead of under the key itself.
                boolean keyAvailable = key.equals(decodeString(-30667, -5697));
                if (keyAvailable) {
                    // Each axis reads two stored corner values and takes the smaller as the start.
                    // For example, stored x values 10 and 3 give x1 = 3, so the two corners can be
                    // saved in either order. A missing path reads as 0 through getInt's default.
                    x1 = Math.min(this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30687, 24531)).toString()),
                            this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30685, 9750)).toString()));
                    y1 = Math.min(this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30680, -19427)).toString()),
                            this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30673, 17568)).toString()));
                    z1 = Math.min(this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30679, -14878)).toString()),
                            this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30675, 252)).toString()));
                    // The larger of the same two corner values becomes the inclusive end. With
                    // corners 10 and 3 this gives x2 = 10, so the x loop visits 3 through 10,
                    // which is eight columns.
                    x2 = Math.max(this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30687, 24531)).toString()),
                            this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30685, 9750)).toString()));
                    y2 = Math.max(this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30680, -19427)).toString()),
                            this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30673, 17568)).toString()));
                    z2 = Math.max(this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30679, -14878)).toString()),
                            this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30675, 252)).toString()));
                } else {
                    // For an ordinary key, the six corner values sit beneath that key inside the
                    // world's entry. Each axis is read from its own pair of suffixes, and the min
                    // and max normalise them just as in the reserved-key branch.
                    x1 = Math.min(this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30681, 17090)).append(key).append(decodeString(-30662, 2962)).toString()),
                            this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30681, 17090)).append(key).append(decodeString(-30674, -20075)).toString()));
                    y1 = Math.min(this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30681, 17090)).append(key).append(decodeString(-30676, 11286)).toString()),
                            this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30681, 17090)).append(key).append(decodeString(-30672, 25697)).toString()));
                    z1 = Math.min(this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30681, 17090)).append(key).append(decodeString(-30668, 3906)).toString()),
                            this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30681, 17090)).append(key).append(decodeString(-30678, 19757)).toString()));
                    x2 = Math.max(this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30681, 17090)).append(key).append(decodeString(-30662, 2962)).toString()),
                            this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30681, 17090)).append(key).append(decodeString(-30674, -20075)).toString()));
                    y2 = Math.max(this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30681, 17090)).append(key).append(decodeString(-30676, 11286)).toString()),
                            this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30681, 17090)).append(key).append(decodeString(-30672, 25697)).toString()));
                    z2 = Math.max(this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30681, 17090)).append(key).append(decodeString(-30668, 3906)).toString()),
                            this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).getInt(new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30681, 17090)).append(key).append(decodeString(-30678, 19757)).toString()));
                }
                // All three bounds are inclusive. For example, x from 3 to 10, y from 60 to 61 and
                // z from 0 to 0 visit 8 × 2 × 1 = 16 blocks. Every visited block is looked up
                // again for each property read below.
                for (int x = x1; x <= x2; x++) {
                    for (int y = y1; y <= y2; y++) {
                        for (int z = z1; z <= z2; z++) {
                            // This key is the per-block prefix, and the type and data entries are
                            // stored beneath it. Coordinates are appended in x, y, z order after
                            // the world name and either the fixed segment or the key's segment.
                            String blockPath;
                            if (keyAvailable) {
                                // Used only for the reserved key, so blocks from that region sit
                                // directly under the world entry's block segment and not under any
                                // key.
                                blockPath = new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30677, 11786)).append(x).append("").append(y).append("").append(z).toString();
                            } else {
                                // Blocks of an ordinary key are nested under that key, so each
                                // region's saved blocks stay separate even when the regions share
                                // coordinates.
                                blockPath = new StringBuilder(decodeString(-30682, 1536)).append(worldName).append(decodeString(-30681, 17090)).append(key).append(decodeString(-30684, -1790)).append(x).append("").append(y).append("").append(z).toString();
                            }
                            // The material's name is compared as a string against three decoded
                            // names, so the result follows the names that Material.toString
                            // returns on the running server.
                            boolean leaves = Bukkit.getWorld(worldName).getBlockAt(x, y, z).getType().toString().equals(decodeString(-30683, -15589));
                            boolean leaves2 = Bukkit.getWorld(worldName).getBlockAt(x, y, z).getType().toString().equals(decodeString(-30658, -26396));
                            boolean skull = Bukkit.getWorld(worldName).getBlockAt(x, y, z).getType().toString().equals(decodeString(-30669, -32584));
                            // Any block that matches none of the three names is stored as its raw
                            // material name plus its raw data byte, with no remapping.
                            if (!leaves && !leaves2 && !skull) {
                                // The type entry holds a material name string, which a reader can
                                // turn back into a Material.
                                this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).set(blockPath + decodeString(-30686, 28662), Bukkit.getWorld(worldName).getBlockAt(x, y, z).getType().toString());
                                // For ordinary blocks the data entry is the numeric byte from
                                // getData, while the skull branch stores a string in this same
                                // entry, so readers must accept both kinds.
                                this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).set(blockPath + decodeString(-30671, -9195), Bukkit.getWorld(worldName).getBlockAt(x, y, z).getData());
                            } else if (leaves) {
                                // Each leaf variant is stored with data 4 to 7
                                if (Bukkit.getWorld(worldName).getBlockAt(x, y, z).getData() % 4 == 0) {
                                    this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).set(blockPath + decodeString(-30686, 28662), Material.LEAVES.toString());
                                    this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).set(blockPath + decodeString(-30671, -9195), 4);
                                }
                                if (Bukkit.getWorld(worldName).getBlockAt(x, y, z).getData() % 4 == 1) {
                                    this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).set(blockPath + decodeString(-30686, 28662), Material.LEAVES.toString());
                                    this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).set(blockPath + decodeString(-30671, -9195), 5);
                                }
                                if (Bukkit.getWorld(worldName).getBlockAt(x, y, z).getData() % 4 == 2) {
                                    this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).set(blockPath + decodeString(-30686, 28662), Material.LEAVES.toString());
                                    this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).set(blockPath + decodeString(-30671, -9195), 6);
                                }
                                if (Bukkit.getWorld(worldName).getBlockAt(x, y, z).getData() % 4 == 3) {
                                    this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).set(blockPath + decodeString(-30686, 28662), Material.LEAVES.toString());
                                    this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).set(blockPath + decodeString(-30671, -9195), 7);
                                }
                            } else if (leaves2) {
                                // The second set of leaves is handled only for remainders 0 and 1,
                                // which are stored as data 4 and 5. A block whose data leaves
                                // remainder 2 or 3 gets no entry, so any older value at that path
                                // stays as it was.
                                if (Bukkit.getWorld(worldName).getBlockAt(x, y, z).getData() % 4 == 0) {
                                    this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).set(blockPath + decodeString(-30686, 28662), Material.LEAVES_2.toString());
                                    this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).set(blockPath + decodeString(-30671, -9195), 4);
                                }
                                if (Bukkit.getWorld(worldName).getBlockAt(x, y, z).getData() % 4 == 1) {
                                    this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).set(blockPath + decodeString(-30686, 28662), Material.LEAVES_2.toString());
                                    this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).set(blockPath + decodeString(-30671, -9195), 5);
                                }
                            } else {
                                // Skulls are stored by skull type, with their data and rotation
                                String skullTypeName;
                                // This branch is reached only when the third name comparison
                                // matched. The cast assumes that such a block's state is a Skull,
                                // and the skull type's enum position picks which decoded name is
                                // stored.
                                switch (((Skull) Bukkit.getWorld(worldName).getBlockAt(x, y, z).getState()).getSkullType().ordinal()) {
                                    case 0:
                                        skullTypeName = decodeString(-30664, 2288);
                                        break;
                                    case 1:
                                        skullTypeName = decodeString(-30666, 5555);
                                        break;
                                    case 2:
                                        skullTypeName = decodeString(-30670, -17721);
                                        break;
                                    case 3:
                                        skullTypeName = decodeString(-30663, -26542);
                                        break;
                                    case 4:
                                        skullTypeName = decodeString(-30688, -22793);
                                        break;
                                    case 5:
                                        skullTypeName = decodeString(-30657, -218);
                                        break;
                                    // A skull type whose position falls outside 0 to 5 maps to
                                    // null, and the check below then skips that block entirely.
                                    default:
                                        skullTypeName = null;
                                        break;
                                }
                                // The check guarantees that no null type is written, so an
                                // unmapped skull leaves its path untouched instead of removing an
                                // existing entry.
                                if (skullTypeName != null) {
                                    this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).set(blockPath + decodeString(-30686, 28662), skullTypeName);
                                    // The data entry becomes one string made of the data byte
                                    // followed by the rotation face's name. For example, data 1
                                    // with rotation NORTH is stored as "1NORTH", so a reader has
                                    // to split the leading digits from the face name.
                                    this.owner.plugin.getConfigManager().getConfig(decodeString(-30661, 12257)).set(blockPath + decodeString(-30671, -9195), new StringBuilder(String.valueOf(Bukkit.getWorld(worldName).getBlockAt(x, y, z).getData())).append("").append(((Skull) Bukkit.getWorld(worldName).getBlockAt(x, y, z).getState()).getRotation().toString()).toString());
                                }
                            }
                        }
                    }
                }
            }
        }
        // This runs on every call, whether or not anything was scanned. It starts off the main
        // server thread and is given this task, so it can reach the plugin through owner.
        new ArenaSaveCompletionTask(this).runTaskAsynchronously(this.owner.plugin);
    }

    /**
     * Holds the masked but still keyed strings in the order they were unpacked; decodeString reads
     * from it by index and never changes it.
     */
    private static final String[] encodedStrings;
    /**
     * Has one slot per encoded entry. A null slot means that entry has not been decoded yet, and
     * each slot is filled at most once, on its first lookup.
     */
    private static final String[] decodedStrings;

    // Splits the packed string tables into length-prefixed segments and unmasks each one
    static {
        // The unpacked segments from both packed strings together must fit in these 30 slots, or
        // the count-indexed store below runs off the end of the array.
        String[] table = new String[30];
        int count = 0;
        // Segments are read in sequence from this packed text. Each one is preceded by a length
        // character, except the first, whose length comes from segmentLength.
        String packed = "";
        int packedLength = packed.length();
        // The first segment's length is fixed here because no length character precedes it. Every
        // later length is read from the packed text itself.
        int segmentLength = 5;
        // Starting at -1 lets the increment at the top of the loop land on the first segment's
        // start at 0, and later skips over each length character.
        int pos = -1;
        boolean lastPart = false;
        while (true) {
            pos++;
            // The segment spans from the current position up to its length, exclusive. For
            // example, the first pass reads positions 0 to 4 when the length is 5.
            char[] chars = packed.substring(pos, pos + segmentLength).toCharArray();
            int k = 0;
            do {
                int mask;
                // The mask repeats every seven characters. For example, position 9 in a segment
                // uses 9 % 7 = 2, which is mask 39. XOR is its own inverse, so the same cycle both
                // adds and removes the mask.
                switch (k % 7) {
                    case 0:
                        mask = 77;
                        break;
                    case 1:
                        mask = 63;
                        break;
                    case 2:
                        mask = 39;
                        break;
                    case 3:
                        mask = 21;
                        break;
                    case 4:
                        mask = 4;
                        break;
                    case 5:
                        mask = 123;
                        break;
                    default:
                        mask = 35;
                        break;
                }
                // Only this fixed mask is removed here. The result still carries the per-string
                // key that decodeString strips off later.
                chars[k] = (char) (chars[k] ^ mask);
                k++;
            } while (k < chars.length);
            // Segments fill the table in the order they occur, so a string's index is its position
            // across both packed texts combined, counting the first text's segments first.
            table[count++] = new String(chars).intern();
            // After this step pos points at the character right after the segment, which holds the
            // next segment's length as its numeric character code.
            pos += segmentLength;
            if (pos < packedLength) {
                // The loop's increment then moves past this length character. For example, with a
                // first segment of length 5, the length sits at position 5 and the next segment
                // starts at 6.
                segmentLength = packed.charAt(pos);
                continue;
            }
            // The flag is set only after the first text runs out, so the loop stops exactly when
            // the second text is exhausted.
            if (lastPart) {
                break;
            }
            lastPart = true;
            // The second text is parsed the same way, except that its first segment has the
            // different fixed length set just below. Its segments continue the table count from
            // where the first text stopped.
            packed = "";
            packedLength = packed.length();
            // This fixed length applies only to the first segment of the second text; its later
            // segments take their lengths from the length characters again.
            segmentLength = 8;
            pos = -1;
        }
        // The table keeps whatever count the two passes reached. Any slot past that count stays
        // null, and asking decodeString for such an index would fail.
        encodedStrings = table;
        // The decoded cache has the same size as the encoded table, so one index serves both
        // arrays.
        decodedStrings = new String[30];
    }

    /**
     * Turns an id into a table index and, on the first call for that index, removes the per-string
     * key derived from the seed and the string's own first character. The result is cached, so
     * later calls for the same index return the first decoding, whatever seed they pass.
     */
    private static String decodeString(int id, int seed){
        // Only the low 16 bits of the XOR survive the short cast and mask. For example, id -30686
        // is 0xFFFF8822 in two's complement, and XOR with the constant gives 0, which is index 0.
        // Id -30661 is 0xFFFF883B, which gives 0x19, or index 25.
        int stringIdx = ((short) (0xFFFF8822 ^ id)) & 0xFFFF;
        // Decoding happens only once per slot. After that the interned string is reused, so
        // repeated calls in the scan loops cost just an array read.
        if (ArenaSaveTask.decodedStrings [stringIdx] == null) {
            // A copy of the characters is decoded in place, so the encoded table keeps its text
            // unchanged.
            char[] ch = ArenaSaveTask.encodedStrings [stringIdx].toCharArray();

            // The low byte of the still-encoded first character picks a substitution byte, which
            // is the base the two running keys are measured against.
            int i = 0xFF & ch [0];
            // Each value from 0 to 254 has its own case that sets a fixed replacement byte. The
            // masked first character's low byte can only be 0 to 255, so the default below covers
            // exactly 255.
            switch (i) {


                case 0:
                {
                    i = 0xBC;
                    break;
                }
                case 1:
                {
                    i = 0x35;
                    break;
                }
                case 2:
                {
                    i = 0xB6;
                    break;
                }
                case 3:
                {
                    i = 0xA7;
                    break;
                }
                case 4:
                {
                    i = 0x14;
                    break;
                }
                case 5:
                {
                    i = 0x91;
                    break;
                }
                case 6:
                {
                    i = 0x89;
                    break;
                }
                case 7:
                {
                    i = 0xC3;
                    break;
                }
                case 8:
                {
                    i = 0x80;
                    break;
                }
                case 9:
                {
                    i = 0xC0;
                    break;
                }
                case 10:
                {
                    i = 0x2C;
                    break;
                }
                case 11:
                {
                    i = 0x4B;
                    break;
                }
                case 12:
                {
                    i = 0xEA;
                    break;
                }
                case 13:
                {
                    i = 0x29;
                    break;
                }
                case 14:
                {
                    i = 0x03;
                    break;
                }
                case 15:
                {
                    i = 0x18;
                    break;
                }
                case 16:
                {
                    i = 0x19;
                    break;
                }
                case 17:
                {
                    i = 0x9D;
                    break;
                }
                case 18:
                {
                    i = 0x96;
                    break;
                }
                case 19:
                {
                    i = 0xE4;
                    break;
                }
                case 20:
                {
                    i = 0xE1;
                    break;
                }
                case 21:
                {
                    i = 0x06;
                    break;
                }
                case 22:
                {
                    i = 0xAA;
                    break;
                }
                case 23:
                {
                    i = 0xD1;
                    break;
                }
                case 24:
                {
                    i = 0xE7;
                    break;
                }
                case 25:
                {
                    i = 0x20;
                    break;
                }
                case 26:
                {
                    i = 0x13;
                    break;
                }
                case 27:
                {
                    i = 0x0B;
                    break;
                }
                case 28:
                {
                    i = 0xA1;
                    break;
                }
                case 29:
                {
                    i = 0xC9;
                    break;
                }
                case 30:
                {
                    i = 0xDD;
                    break;
                }
                case 31:
                {
                    i = 0x6F;
                    break;
                }
                case 32:
                {
                    i = 0xCA;
                    break;
                }
                case 33:
                {
                    i = 0xB2;
                    break;
                }
                case 34:
                {
                    i = 0xA6;
                    break;
                }
                case 35:
                {
                    i = 0xF9;
                    break;
                }
                case 36:
                {
                    i = 0x1A;
                    break;
                }
                case 37:
                {
                    i = 0x9A;
                    break;
                }
                case 38:
                {
                    i = 0x5C;
                    break;
                }
                case 39:
                {
                    i = 0xD8;
                    break;
                }
                case 40:
                {
                    i = 0xF5;
                    break;
                }
                case 41:
                {
                    i = 0x6B;
                    break;
                }
                case 42:
                {
                    i = 0xFE;
                    break;
                }
                case 43:
                {
                    i = 0x99;
                    break;
                }
                case 44:
                {
                    i = 0x9F;
                    break;
                }
                case 45:
                {
                    i = 0x5A;
                    break;
                }
                case 46:
                {
                    i = 0xDA;
                    break;
                }
                case 47:
                {
                    i = 0xFD;
                    break;
                }
                case 48:
                {
                    i = 0x16;
                    break;
                }
                case 49:
                {
                    i = 0x42;
                    break;
                }
                case 50:
                {
                    i = 0xDC;
                    break;
                }
                case 51:
                {
                    i = 0x1D;
                    break;
                }
                case 52:
                {
                    i = 0xFC;
                    break;
                }
                case 53:
                {
                    i = 0xB0;
                    break;
                }
                case 54:
                {
                    i = 0x5F;
                    break;
                }
                case 55:
                {
                    i = 0xE9;
                    break;
                }
                case 56:
                {
                    i = 0x33;
                    break;
                }
                case 57:
                {
                    i = 0x94;
                    break;
                }
                case 58:
                {
                    i = 0xCE;
                    break;
                }
                case 59:
                {
                    i = 0x63;
                    break;
                }
                case 60:
                {
                    i = 0x0F;
                    break;
                }
                case 61:
                {
                    i = 0x5D;
                    break;
                }
                case 62:
                {
                    i = 0xFA;
                    break;
                }
                case 63:
                {
                    i = 0xAB;
                    break;
                }
                case 64:
                {
                    i = 0x48;
                    break;
                }
                case 65:
                {
                    i = 0x0E;
                    break;
                }
                case 66:
                {
                    i = 0xA2;
                    break;
                }
                case 67:
                {
                    i = 0x17;
                    break;
                }
                case 68:
                {
                    i = 0x4D;
                    break;
                }
                case 69:
                {
                    i = 0xCB;
                    break;
                }
                case 70:
                {
                    i = 0x9E;
                    break;
                }
                case 71:
                {
                    i = 0xB4;
                    break;
                }
                case 72:
                {
                    i = 0x62;
                    break;
                }
                case 73:
                {
                    i = 0x05;
                    break;
                }
                case 74:
                {
                    i = 0x39;
                    break;
                }
                case 75:
                {
                    i = 0x55;
                    break;
                }
                case 76:
                {
                    i = 0x60;
                    break;
                }
                case 77:
                {
                    i = 0x53;
                    break;
                }
                case 78:
                {
                    i = 0xDF;
                    break;
                }
                case 79:
                {
                    i = 0x37;
                    break;
                }
                case 80:
                {
                    i = 0x97;
                    break;
                }
                case 81:
                {
                    i = 0x54;
                    break;
                }
                case 82:
                {
                    i = 0x26;
                    break;
                }
                case 83:
                {
                    i = 0x74;
                    break;
                }
                case 84:
                {
                    i = 0x32;
                    break;
                }
                case 85:
                {
                    i = 0xFB;
                    break;
                }
                case 86:
                {
                    i = 0xD5;
                    break;
                }
                case 87:
                {
                    i = 0xE6;
                    break;
                }
                case 88:
                {
                    i = 0x50;
                    break;
                }
                case 89:
                {
                    i = 0x3B;
                    break;
                }
                case 90:
                {
                    i = 0x08;
                    break;
                }
                case 91:
                {
                    i = 0xCC;
                    break;
                }
                case 92:
                {
                    i = 0x4F;
                    break;
                }
                case 93:
                {
                    i = 0x72;
                    break;
                }
                case 94:
                {
                    i = 0xE8;
                    break;
                }
                case 95:
                {
                    i = 0xCD;
                    break;
                }
                case 96:
                {
                    i = 0x22;
                    break;
                }
                case 97:
                {
                    i = 0xA0;
                    break;
                }
                case 98:
                {
                    i = 0xCF;
                    break;
                }
                case 99:
                {
                    i = 0x8C;
                    break;
                }
                case 100:
                {
                    i = 0x8D;
                    break;
                }
                case 101:
                {
                    i = 0x51;
                    break;
                }
                case 102:
                {
                    i = 0x1E;
                    break;
                }
                case 103:
                {
                    i = 0xEB;
                    break;
                }
                case 104:
                {
                    i = 0x67;
                    break;
                }
                case 105:
                {
                    i = 0xB5;
                    break;
                }
                case 106:
                {
                    i = 0xE0;
                    break;
                }
                case 107:
                {
                    i = 0xAD;
                    break;
                }
                case 108:
                {
                    i = 0x23;
                    break;
                }
                case 109:
                {
                    i = 0xED;
                    break;
                }
                case 110:
                {
                    i = 0x34;
                    break;
                }
                case 111:
                {
                    i = 0xF0;
                    break;
                }
                case 112:
                {
                    i = 0xF6;
                    break;
                }
                case 113:
                {
                    i = 0x68;
                    break;
                }
                case 114:
                {
                    i = 0x0C;
                    break;
                }
                case 115:
                {
                    i = 0x40;
                    break;
                }
                case 116:
                {
                    i = 0x82;
                    break;
                }
                case 117:
                {
                    i = 0xE2;
                    break;
                }
                case 118:
                {
                    i = 0x5B;
                    break;
                }
                case 119:
                {
                    i = 0x2D;
                    break;
                }
                case 120:
                {
                    i = 0x85;
                    break;
                }
                case 121:
                {
                    i = 0x10;
                    break;
                }
                case 122:
                {
                    i = 0x58;
                    break;
                }
                case 123:
                {
                    i = 0xD9;
                    break;
                }
                case 124:
                {
                    i = 0xB7;
                    break;
                }
                case 125:
                {
                    i = 0x7C;
                    break;
                }
                case 126:
                {
                    i = 0x25;
                    break;
                }
                case 127:
                {
                    i = 0x87;
                    break;
                }
                case 128:
                {
                    i = 0xB8;
                    break;
                }
                case 129:
                {
                    i = 0xD0;
                    break;
                }
                case 130:
                {
                    i = 0x1C;
                    break;
                }
                case 131:
                {
                    i = 0xC1;
                    break;
                }
                case 132:
                {
                    i = 0xBE;
                    break;
                }
                case 133:
                {
                    i = 0x64;
                    break;
                }
                case 134:
                {
                    i = 0x1B;
                    break;
                }
                case 135:
                {
                    i = 0x98;
                    break;
                }
                case 136:
                {
                    i = 0x02;
                    break;
                }
                case 137:
                {
                    i = 0x59;
                    break;
                }
                case 138:
                {
                    i = 0x65;
                    break;
                }
                case 139:
                {
                    i = 0x61;
                    break;
                }
                case 140:
                {
                    i = 0x41;
                    break;
                }
                case 141:
                {
                    i = 0x7E;
                    break;
                }
                case 142:
                {
                    i = 0x75;
                    break;
                }
                case 143:
                {
                    i = 0x7A;
                    break;
                }
                case 144:
                {
                    i = 0x6A;
                    break;
                }
                case 145:
                {
                    i = 0xD3;
                    break;
                }
                case 146:
                {
                    i = 0xA5;
                    break;
                }
                case 147:
                {
                    i = 0x66;
                    break;
                }
                case 148:
                {
                    i = 0x3C;
                    break;
                }
                case 149:
                {
                    i = 0x49;
                    break;
                }
                case 150:
                {
                    i = 0xB3;
                    break;
                }
                case 151:
                {
                    i = 0xAC;
                    break;
                }
                case 152:
                {
                    i = 0x73;
                    break;
                }
                case 153:
                {
                    i = 0xD6;
                    break;
                }
                case 154:
                {
                    i = 0x00;
                    break;
                }
                case 155:
                {
                    i = 0x0D;
                    break;
                }
                case 156:
                {
                    i = 0xB1;
                    break;
                }
                case 157:
                {
                    i = 0xA3;
                    break;
                }
                case 158:
                {
                    i = 0xAE;
                    break;
                }
                case 159:
                {
                    i = 0xC6;
                    break;
                }
                case 160:
                {
                    i = 0xF1;
                    break;
                }
                case 161:
                {
                    i = 0x78;
                    break;
                }
                case 162:
                {
                    i = 0xC7;
                    break;
                }
                case 163:
                {
                    i = 0x7F;
                    break;
                }
                case 164:
                {
                    i = 0xC5;
                    break;
                }
                case 165:
                {
                    i = 0x38;
                    break;
                }
                case 166:
                {
                    i = 0x46;
                    break;
                }
                case 167:
                {
                    i = 0xF7;
                    break;
                }
                case 168:
                {
                    i = 0x84;
                    break;
                }
                case 169:
                {
                    i = 0xB9;
                    break;
                }
                case 170:
                {
                    i = 0xD4;
                    break;
                }
                case 171:
                {
                    i = 0x44;
                    break;
                }
                case 172:
                {
                    i = 0xF4;
                    break;
                }
                case 173:
                {
                    i = 0x70;
                    break;
                }
                case 174:
                {
                    i = 0xD7;
                    break;
                }
                case 175:
                {
                    i = 0xD2;
                    break;
                }
                case 176:
                {
                    i = 0x56;
                    break;
                }
                case 177:
                {
                    i = 0x93;
                    break;
                }
                case 178:
                {
                    i = 0x81;
                    break;
                }
                case 179:
                {
                    i = 0x79;
                    break;
                }
                case 180:
                {
                    i = 0x1F;
                    break;
                }
                case 181:
                {
                    i = 0x04;
                    break;
                }
                case 182:
                {
                    i = 0x07;
                    break;
                }
                case 183:
                {
                    i = 0x11;
                    break;
                }
                case 184:
                {
                    i = 0x4A;
                    break;
                }
                case 185:
                {
                    i = 0xBF;
                    break;
                }
                case 186:
                {
                    i = 0x69;
                    break;
                }
                case 187:
                {
                    i = 0x86;
                    break;
                }
                case 188:
                {
                    i = 0xC8;
                    break;
                }
                case 189:
                {
                    i = 0x3E;
                    break;
                }
                case 190:
                {
                    i = 0x2A;
                    break;
                }
                case 191:
                {
                    i = 0x2F;
                    break;
                }
                case 192:
                {
                    i = 0xBD;
                    break;
                }
                case 193:
                {
                    i = 0x4E;
                    break;
                }
                case 194:
                {
                    i = 0x01;
                    break;
                }
                case 195:
                {
                    i = 0x47;
                    break;
                }
                case 196:
                {
                    i = 0x30;
                    break;
                }
                case 197:
                {
                    i = 0xF8;
                    break;
                }
                case 198:
                {
                    i = 0x45;
                    break;
                }
                case 199:
                {
                    i = 0x7B;
                    break;
                }
                case 200:
                {
                    i = 0x9C;
                    break;
                }
                case 201:
                {
                    i = 0x8F;
                    break;
                }
                case 202:
                {
                    i = 0x36;
                    break;
                }
                case 203:
                {
                    i = 0xF2;
                    break;
                }
                case 204:
                {
                    i = 0x7D;
                    break;
                }
                case 205:
                {
                    i = 0x52;
                    break;
                }
                case 206:
                {
                    i = 0xA8;
                    break;
                }
                case 207:
                {
                    i = 0x95;
                    break;
                }
                case 208:
                {
                    i = 0x28;
                    break;
                }
                case 209:
                {
                    i = 0x83;
                    break;
                }
                case 210:
                {
                    i = 0x2E;
                    break;
                }
                case 211:
                {
                    i = 0x76;
                    break;
                }
                case 212:
                {
                    i = 0x6D;
                    break;
                }
                case 213:
                {
                    i = 0xE5;
                    break;
                }
                case 214:
                {
                    i = 0x6C;
                    break;
                }
                case 215:
                {
                    i = 0x92;
                    break;
                }
                case 216:
                {
                    i = 0x4C;
                    break;
                }
                case 217:
                {
                    i = 0x31;
                    break;
                }
                case 218:
                {
                    i = 0x8E;
                    break;
                }
                case 219:
                {
                    i = 0x88;
                    break;
                }
                case 220:
                {
                    i = 0xA4;
                    break;
                }
                case 221:
                {
                    i = 0x71;
                    break;
                }
                case 222:
                {
                    i = 0x8A;
                    break;
                }
                case 223:
                {
                    i = 0x09;
                    break;
                }
                case 224:
                {
                    i = 0x3D;
                    break;
                }
                case 225:
                {
                    i = 0xDE;
                    break;
                }
                case 226:
                {
                    i = 0x90;
                    break;
                }
                case 227:
                {
                    i = 0xAF;
                    break;
                }
                case 228:
                {
                    i = 0x77;
                    break;
                }
                case 229:
                {
                    i = 0x57;
                    break;
                }
                case 230:
                {
                    i = 0x43;
                    break;
                }
                case 231:
                {
                    i = 0xEC;
                    break;
                }
                case 232:
                {
                    i = 0x12;
                    break;
                }
                case 233:
                {
                    i = 0xE3;
                    break;
                }
                case 234:
                {
                    i = 0x9B;
                    break;
                }
                case 235:
                {
                    i = 0x6E;
                    break;
                }
                case 236:
                {
                    i = 0xFF;
                    break;
                }
                case 237:
                {
                    i = 0xF3;
                    break;
                }
                case 238:
                {
                    i = 0xBB;
                    break;
                }
                case 239:
                {
                    i = 0xA9;
                    break;
                }
                case 240:
                {
                    i = 0x2B;
                    break;
                }
                case 241:
                {
                    i = 0x5E;
                    break;
                }
                case 242:
                {
                    i = 0x3A;
                    break;
                }
                case 243:
                {
                    i = 0xC4;
                    break;
                }

                case 244:
                {
                    i = 0xDB;
                    break;
                }

                case 245:
                {
                    i = 0x27;
                    break;
                }

                case 246:
                {
                    i = 0x8B;
                    break;
                }

                case 247:
                {
                    i = 0x21;
                    break;
                }

                case 248: {
                    i = 0x15;
                    break;
                }

                case 249: {
                    i = 0xBA;
                    break;
                }

                case 250: {
                    i = 0xEF;
                    break;
                }

                case 251: {
                    i = 0x0A;
                    break;
                }

                case 252: {
                    i = 0x24;
                    break;
                }

                case 253: {
                    i = 0xC2;
                    break;
                }

                case 254:
                {
                    i = 0x3F;
                    break;
                }

                // Reached only for a low byte of 255, since every smaller value has its own case
                // above.
                default:
                    i = 0xEE;
            }
            // This substituted byte is subtracted from both halves of the seed, so changing the
            // first encoded character changes the keys for the whole string.
            int probeKey = i;
            // The even-position key starts as the seed's low byte minus the probe byte. For
            // example, seed 12257 is 0x2FE1, so its low byte is 225, and with a probe of 10 the
            // key is 215.
            int roundKey = seed & 0xFF;
            roundKey -= probeKey;
            // Adding 256 keeps the key in 0 to 255 when the subtraction goes negative. For
            // example, seed 1536 has low byte 0, so with a probe of 10 the key becomes 246.
            if (roundKey < 0) {
                roundKey += 256;
            }
            // The odd-position key comes from bits 8 to 15 of the seed. The 0xFFFF mask first
            // clears the sign bits of a negative seed: -11416 becomes 54120, or 0xD368, so this
            // byte is 211.
            int evenKey = ((0xFFFF & seed) >>> 8);
            // The same wrap rule as the even key keeps this one in 0 to 255. For example, 0xD3
            // with a probe of 10 gives 201, and 6 with a probe of 10 gives 252.
            evenKey -= probeKey;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int index = 0;

            // Characters alternate between the two keys by position. Each key is updated from the
            // character it has just decoded, so decoding has to run from first to last, and any
            // slip corrupts every later character that uses the same key.
            while (index < ch.length) {
                if (index % 2 == 0) {
                    // Characters at even positions, including the first character that chose the
                    // probe, are XORed with the key derived from the seed's low byte.
                    ch[index] = ((char)(ch [index] ^ roundKey));
                    // The key is rotated right by three bits within a byte and then XORed with the
                    // decoded character. For example, a key of 1 becomes 0x20 before that XOR, and
                    // the mask below trims it back to one byte.
                    roundKey = ((roundKey >>> 3 | roundKey << 5) ^ ch [index]);
                    roundKey &= 0xFF;
                } else {
                    // Odd positions use the key derived from the seed's second byte and roll it
                    // forward by the same rotate-and-XOR step, independently of the even key.
                    ch [index] = ((char)(ch [index] ^ evenKey));
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ ch [index]);
                    evenKey &= 0xFF;
                }
                index++;
            }
            // Interning makes the cached text the canonical instance of that string, so later
            // lookups of the same index hand back the same object.
            ArenaSaveTask.decodedStrings [stringIdx] = new String(ch).intern();
        }
        // Returns the cached value for this index, whether it was decoded just now or on an
        // earlier call with possibly different seed.
        return ArenaSaveTask.decodedStrings [stringIdx];
    }

}
