// Stand-in for the Bukkit API (not Bukkit): plain bodies, only what the plug-in calls.
package org.bukkit;

public enum Material {
    AIR(0), GRASS(2), DIRT(3), BRICK(45), LEAVES(18), FENCE(85), SIGN_POST(63), WALL_SIGN(68), BEACON(138), SKULL(144),
    ANVIL(145), STAINED_CLAY(159), LEAVES_2(161), WOOD_AXE(271), COAL(263), DIAMOND(264), PAPER(339), BOOK(340),
    WATCH(347), BED(355), MONSTER_EGG(383), BOOK_AND_QUILL(386), NETHER_STAR(399), ARMOR_STAND(416);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    /**
     * A null name throws NullPointerException here through valueOf; Bukkit's name lookup returns
     * null.
     */
    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
