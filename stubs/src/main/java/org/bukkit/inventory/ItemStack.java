// Stand-in for the Bukkit API (not Bukkit): plain bodies, only what the plug-in calls.
package org.bukkit.inventory;

import java.util.Objects;
import org.bukkit.Material;
import org.bukkit.craftbukkit.v1_8_R3.CraftItemMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private final int amount;
    private final short damage;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.amount = amount;
        this.damage = damage;
    }

    public Material getType() {
        return type;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        return meta == null ? new CraftItemMeta() : ((CraftItemMeta) meta).copy();
    }

    public boolean setItemMeta(ItemMeta meta) {
        // Keeps the caller's meta object; Bukkit stores a copy.
        this.meta = meta;
        return true;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ItemStack)) {
            return false;
        }
        ItemStack item = (ItemStack) other;
        return type == item.type && amount == item.amount && damage == item.damage
                && Objects.equals(meta, item.meta);
    }

    @Override
    public int hashCode() {
        // Ignores amount and meta, which Bukkit's hash includes.
        return type.hashCode() * 31 + damage;
    }
}
