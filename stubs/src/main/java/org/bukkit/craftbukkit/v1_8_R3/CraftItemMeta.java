// Stand-in for the server (not CraftBukkit): the display name and lore of an item.
package org.bukkit.craftbukkit.v1_8_R3;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import org.bukkit.inventory.meta.ItemMeta;

public class CraftItemMeta implements ItemMeta {
    private String displayName;
    private List<String> lore;

    public CraftItemMeta copy() {
        CraftItemMeta copy = new CraftItemMeta();
        copy.displayName = displayName;
        copy.lore = lore == null ? null : new ArrayList<String>(lore);
        return copy;
    }

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }

    public void setLore(List<String> lore) {
        this.lore = lore == null ? null : new ArrayList<String>(lore);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CraftItemMeta)) {
            return false;
        }
        CraftItemMeta meta = (CraftItemMeta) other;
        // Null and empty lore count as different here; CraftBukkit treats an empty lore as none.
        return Objects.equals(displayName, meta.displayName) && Objects.equals(lore, meta.lore);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(displayName);
    }
}
