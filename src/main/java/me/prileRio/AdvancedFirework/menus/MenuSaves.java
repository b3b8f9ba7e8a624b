package me.prileRio.AdvancedFirework.menus;

import static me.prileRio.AdvancedFirework.configs.MenuTitles.MT;

import java.util.Arrays;

import me.prileRio.AdvancedFirework.configs.PlayerFireworkData;
import me.prileRio.AdvancedFirework.events.Chat;
import me.prileRio.AdvancedFirework.firework.AFFirework;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * @Name - MenuSaves
 * Class to create four different menus
 *   1: Menu to launch a saved firework of the player
 *   2: Menu to edit a saved firework of the player
 *   3: Menu to launch a saved firework of another player
 *   4: Menu to save the current firework
 */
public class MenuSaves implements Listener{

    /////// launch //////////

    /**
     * Opens the Menu. Sets all items that the player has saved.
     * If the player has used a save -> item= firework
     * else -> item= empty firework
     * @param p the player this menu will be created for
     */
    public static void Saves(Player p) {

        // A hopper has exactly 5 slots, which matches the loop over save indexes 0 to 4.
        Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER, MT.getString("firework-saves"));

        // Save index i is both the inventory slot and the suffix of the data key. The click
        // handler sends the raw slot back as that index.
        for(int i = 0; i <= 4; i++) {

            ItemStack is = null;
            ItemMeta m = null;

            // The save key is the UUID followed directly by the index, e.g. "<uuid>0" for the
            // first save. The leading "" makes + a string concatenation, since a UUID plus an int
            // alone would not compile.
            if(PlayerFireworkData.PlayerData.contains("" + p.getUniqueId() + i)){

                is = new ItemStack(Material.FIREWORK);
                m = is.getItemMeta();
                // The lore is only for display. Handlers tell used slots from empty ones by
                // material: FIREWORK means used, FIREWORK_CHARGE means empty.
                m.setLore(Arrays.asList(ChatColor.GREEN + "Used"));

            } else {

                is = new ItemStack(Material.FIREWORK_CHARGE);
                m = is.getItemMeta();
                m.setLore(Arrays.asList(ChatColor.RED + "Empty"));
            }
            // The shown number is one higher than the index, so index 0 appears as "Save 1".
            m.setDisplayName("Save " + (i + 1));
            is.setItemMeta(m);
            inv.setItem(i, is);
        }
        p.openInventory(inv);

    }

    /**
     * Checks if the player has clicked on an item, when this item has item meta and is not AIR and is a firework -> translate the saved firework with the given slot of the menu
     * @param event InventoryClickEvent to get the player who clicks with the inventory, the slot that has been clicked, ...
     */
    @EventHandler
    private void SInvHandler(InventoryClickEvent event){
        // The colour-stripped inventory name must equal the configured title exactly, ignoring
        // case.
        if(!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase(MT.getString("firework-saves"))) return;

        Player p = (Player) event.getWhoClicked();

        event.setCancelled(true);

        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta() || event.getRawSlot() > 4) return;
        // Only used slots load a firework; clicking an empty charge does nothing. Here the third
        // argument is null, while the other-player menu passes the player stored in Chat.targets.
        if(event.getCurrentItem().getType() == Material.FIREWORK){
            AFFirework.translateFromConfig(p, event.getRawSlot(), null);
        }

    }

    /////// edit ///////////

    /**
     * Opens the Menu. Sets all item of 5 saves.
     * If the player has a save -> item= firework, else -> item= empty firework
     * @param p the player this menu will be created for
     */

    public static void SavesEdit(Player p) {

        Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER, MT.getString("firework-saves-edit"));

        for(int i = 0; i <= 4; i++) {

            ItemStack is = null;
            ItemMeta m = null;

            if(PlayerFireworkData.PlayerData.contains("" + p.getUniqueId() + i)){

                is = new ItemStack(Material.FIREWORK);
                m = is.getItemMeta();
                m.setLore(Arrays.asList(ChatColor.GREEN + "Used"));

            } else {

                is = new ItemStack(Material.FIREWORK_CHARGE);
                m = is.getItemMeta();
                m.setLore(Arrays.asList(ChatColor.RED + "Empty"));
            }
            m.setDisplayName("Save " + (i + 1));
            is.setItemMeta(m);
            inv.setItem(i, is);
        }
        p.openInventory(inv);

    }

    /**
     * Checks if the player has clicked on an item, when this item has item meta and is not AIR and is a firework -> translate the saved firework with the given slot of the menu to their edit settings
     * @param event InventoryClickEvent to get the player who clicks with the inventory, the slot that has been clicked, ...
     */
    @EventHandler
    private void SInvHandlerEdit(InventoryClickEvent event){
        if(!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase(MT.getString("firework-saves-edit"))) return;

        Player p = (Player) event.getWhoClicked();

        event.setCancelled(true);

        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta() || event.getRawSlot() > 4) return;
        if(event.getCurrentItem().getType() == Material.FIREWORK){
            // Same slot-to-index rule as the launch menu, but the save is passed to the edit path
            // instead.
            AFFirework.translateFromConfigToEdit(p, event.getRawSlot());
        }

    }

    ///////// others //////////////

    /**
     * Opens the Menu. Sets all item of 5 saves of the player stored for p in the targets map.
     * If that player has a save -> item= firework, else -> item= empty firework
     * @param p the player this menu will be created for
     * @param name the name of the player that will replace the placeholder <PLAYER> in the menu title
     */
    public static void SavesOther(Player p, String name) {

        // The click handler rebuilds this title from the stored player's getName(). name must
        // equal that name, or clicks in this menu will not match.
        Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER, MT.getString("firework-saves-another").replaceAll("<PLAYER>", name));

        for(int i = 0; i <= 4; i++) {

            ItemStack is = null;
            ItemMeta m = null;

            // Saves are looked up for the player stored in Chat.targets under p's name, not for p. That
            // entry must exist before this is called.
            if(PlayerFireworkData.PlayerData.contains("" + Chat.targets.get(p.getName()).getUniqueId() + i)){

                is = new ItemStack(Material.FIREWORK);
                m = is.getItemMeta();
                m.setLore(Arrays.asList(ChatColor.GREEN + "Used"));

            } else {

                is = new ItemStack(Material.FIREWORK_CHARGE);
                m = is.getItemMeta();
                m.setLore(Arrays.asList(ChatColor.RED + "Empty"));
            }
            m.setDisplayName("Save " + (i + 1));
            is.setItemMeta(m);
            inv.setItem(i, is);
        }
        p.openInventory(inv);

    }

    /**
     * Checks if the player has clicked on an item, when this item has item meta and is not AIR and is a firework -> translate the saved firework with the given slot of the menu from that other player
     * Also removes the clicking player's entry from the targets HashMap
     * @param event InventoryClickEvent to get the player who clicks with the inventory, the slot that has been clicked, ...
     */
    @EventHandler
    private void SInvHandlerOther(InventoryClickEvent event){
        // This check comes first so that Chat.targets.get on the next line is never null.
        if(!Chat.targets.containsKey(event.getWhoClicked().getName())) return;
        if(!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase(MT.getString("firework-saves-another").replaceAll("<PLAYER>", Chat.targets.get(event.getWhoClicked().getName()).getName()))) return;

        Player p = (Player) event.getWhoClicked();

        event.setCancelled(true);

        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta() || event.getRawSlot() > 4) return;
        if(event.getCurrentItem().getType() == Material.FIREWORK){
            AFFirework.translateFromConfig(p, event.getRawSlot(), Chat.targets.get(p.getName()));
            // The entry is removed only after a used save is launched. Clicking an empty slot
            // keeps it.
            Chat.targets.remove(p.getName());
        }

    }

    /////// save firework ///////

    /**
     * Opens the Menu. Sets all item of 5 saves.
     * If the player has a save at this slot -> item = firework, else -> item= empty firework
     * @param p the player this menu will be created for
     */
    public static void SaveFirework(Player p) {

        Inventory inv = Bukkit.createInventory(null, InventoryType.HOPPER, MT.getString("save-firework"));

        for(int i = 0; i <= 4; i++) {

            ItemStack is = null;
            ItemMeta m = null;

            if(PlayerFireworkData.PlayerData.contains("" + p.getUniqueId() + i)){

                is = new ItemStack(Material.FIREWORK);
                m = is.getItemMeta();
                m.setLore(Arrays.asList(ChatColor.GREEN + "Used"));

            } else {

                is = new ItemStack(Material.FIREWORK_CHARGE);
                m = is.getItemMeta();
                m.setLore(Arrays.asList(ChatColor.RED + "Empty"));
            }
            m.setDisplayName("Save " + (i + 1));
            is.setItemMeta(m);
            inv.setItem(i, is);
        }

        p.openInventory(inv);

    }

    /**
     * Checks if the player has clicked on an item, when this item has item meta and is not AIR -> save the current firework to the given slot of the menu
     * @param event InventoryClickEvent to get the player who clicks with the inventory, the slot that has been clicked, ...
     */

    @EventHandler
    private void SFInvHandler(InventoryClickEvent event){

        if(!ChatColor.stripColor(event.getInventory().getName()).equalsIgnoreCase(MT.getString("save-firework"))) return;

        Player p = (Player) event.getWhoClicked();
        event.setCancelled(true);

        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta() || event.getRawSlot() > 4) return;
        // There is no material check here, so both used and empty slots are passed on with their
        // raw slot as the save index.
        AFFirework.translateToConfig(event.getRawSlot(), p);
    }

}
