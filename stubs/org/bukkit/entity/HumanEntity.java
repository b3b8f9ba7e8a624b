// Stand-in of the Bukkit API: a human with an open menu and an item in hand.
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class HumanEntity {
    private final String name;
    private Inventory openInventory;
    private ItemStack itemInHand;

    public HumanEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
    }

    public void closeInventory() {
        openInventory = null;
    }

    // Bukkit returns a view; the stand-in, the inventory or null.
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public ItemStack getItemInHand() {
        return itemInHand;
    }

    public void setItemInHand(ItemStack item) {
        itemInHand = item;
    }
}
