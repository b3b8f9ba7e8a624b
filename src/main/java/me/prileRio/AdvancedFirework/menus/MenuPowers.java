package me.prileRio.AdvancedFirework.menus;

import static me.prileRio.AdvancedFirework.configs.MenuTitles.MT;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * @Name - MenuPowers
 * Class to create the menu where a player chooses the explode type of an instance firework.
 * @Options - Ball, Ball large, Star, Burst, Creeper
 */
public class MenuPowers implements Listener{

    /**
     * Opens the Menu. Slot i holds an icon for the i-th explode type.
     */
    public static void explodeTypes(Player p) {
        Inventory inv = Bukkit.createInventory(null, 9, MT.getString("explode-types"));

        for(int i = 0; i < Type.values().length; i++) {
            ItemStack is = new ItemStack(Material.FIREWORK_CHARGE);
            ItemMeta m = is.getItemMeta();
            m.setDisplayName(Type.values()[i].toString().toLowerCase().replaceAll("_", " "));
            is.setItemMeta(m);
            inv.setItem(i, is);
        }
        p.openInventory(inv);
    }

    /**
     * Stores the clicked explode type for the player and opens the colour menu for it.
     * @param event InventoryClickEvent to get the player who clicks with the inventory, the slot that has been clicked, ...
     */
    @EventHandler
    private void onInventoryClick(InventoryClickEvent event){
        if(!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase(MT.getString("explode-types"))) return;

        Player p = (Player) event.getWhoClicked();

        event.setCancelled(true);

        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta()) return;
        // Raw slots past the types belong to the player's own inventory.
        if(event.getRawSlot() >= Type.values().length) return;

        MenuInstanceFirework.type.put(p.getName(), Type.values()[event.getRawSlot()]);
        MenuInstanceFirework.menu(p);
    }
}
