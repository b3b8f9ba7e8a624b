// Stand-in of the Bukkit API: a stack of items and its meta; amount and data value are not kept.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this(type, 1, (short) 0);
    }

    public ItemStack(Material type, int amount, short data) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    // A copy, as in Bukkit.
    public ItemMeta getItemMeta() {
        if (meta != null) return meta.clone();
        return type == Material.FIREWORK ? new FireworkMeta() : new ItemMeta();
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
    }

    public boolean hasItemMeta() {
        return meta != null;
    }
}
