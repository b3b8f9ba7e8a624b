package me.prileRio.AdvancedFirework.menus;

import static me.prileRio.AdvancedFirework.configs.MenuItemsF.MIF;
import static me.prileRio.AdvancedFirework.configs.MenuTitles.MT;

import java.util.HashMap;

import me.prileRio.AdvancedFirework.firework.AFFirework;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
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
 * @Name - MenuInstanceFirework
 * Class to create the menu for when a player wants to launch an instance firework.
 * The menu shows an overview of all possible colours and other options that the player can select or execute:
 * @Options - Aqua, Black, Blue, Fuchsia, Gray, Green, Lime, Maroon, Navy, Olive, Orange, Purple, Red, Silver,
 *            Teal, White, Yellow, All, Back, Random
 * Each button has their own icon.
 */
public class MenuInstanceFirework implements Listener{

    /**
     * Explode type chosen by each player, keyed by player name. getTitle and the click handler
     * both read it, so it must be filled before menu(p) is called.
     */
    public static HashMap<String, Type> type = new HashMap<String, Type>();

    /**
     * Empties the map for all players at once. After this, the click handler ignores everyone
     * until a type is stored again.
     */
    public static void cleanup() {
        type.clear();
    }

    /**
     * Creates the title for the menu
     * @param p the player who's checked
     * @return the title the menu will have
     */
    public static String getTitle(Player p) {

        // Requires an entry for p in type: with none, get returns null and toString throws.
        // BALL_LARGE is special-cased so the title reads "large ball" rather than "ball large".
        if(type.get(p.getName()).toString().equalsIgnoreCase("ball_large")) {

            return MT.getString("power0").replaceAll("<TYPE>", "large ball");

        } else {

            // Any other type is lowercased with underscores turned into spaces, e.g. BALL becomes
            // "ball". The result replaces <TYPE> in the configured power0 title.
            return MT.getString("power0").replaceAll("<TYPE>", type.get(p.getName()).toString().toLowerCase().replaceAll("_", " "));

        }
    }

    /**
     * Opens the Menu. Sets all items with their names. Sets all icons.
     * @param p the player this menu will be created for
     */
    public static void menu(Player p) {
        // 27 slots make three rows of nine, with slots 0 to 26. The title is built from the
        // player's stored type, so the click handler can recognise this menu by its prefix.
        Inventory inv = Bukkit.createInventory(null, 27, getTitle(p));

        // Icons are read from the MIF keys Item1..Item20 and Data1..Data20, in the order of the
        // options listed above. The data value is cast to short, so values outside that range
        // wrap, e.g. 65536 becomes 0.
        ItemStack aqua = new ItemStack(Material.getMaterial(MIF.getInt("Item1")), 1, (short)MIF.getInt("Data1"));
        ItemMeta aquaMeta = aqua.getItemMeta();
        ItemStack black = new ItemStack(Material.getMaterial(MIF.getInt("Item2")), 1, (short)MIF.getInt("Data2"));
        ItemMeta blackMeta = black.getItemMeta();
        ItemStack blue = new ItemStack(Material.getMaterial(MIF.getInt("Item3")), 1, (short)MIF.getInt("Data3"));
        ItemMeta blueMeta = blue.getItemMeta();
        ItemStack fuchsia = new ItemStack(Material.getMaterial(MIF.getInt("Item4")), 1, (short)MIF.getInt("Data4"));
        ItemMeta fuchsiaMeta = fuchsia.getItemMeta();
        ItemStack gray = new ItemStack(Material.getMaterial(MIF.getInt("Item5")), 1, (short)MIF.getInt("Data5"));
        ItemMeta grayMeta = gray.getItemMeta();
        ItemStack green = new ItemStack(Material.getMaterial(MIF.getInt("Item6")), 1, (short)MIF.getInt("Data6"));
        ItemMeta greenMeta = green.getItemMeta();
        ItemStack lime = new ItemStack(Material.getMaterial(MIF.getInt("Item7")), 1, (short)MIF.getInt("Data7"));
        ItemMeta limeMeta = lime.getItemMeta();
        ItemStack maroon = new ItemStack(Material.getMaterial(MIF.getInt("Item8")), 1, (short)MIF.getInt("Data8"));
        ItemMeta maroonMeta = maroon.getItemMeta();
        ItemStack navy = new ItemStack(Material.getMaterial(MIF.getInt("Item9")), 1, (short)MIF.getInt("Data9"));
        ItemMeta navyMeta = navy.getItemMeta();
        ItemStack olive = new ItemStack(Material.getMaterial(MIF.getInt("Item10")), 1, (short)MIF.getInt("Data10"));
        ItemMeta oliveMeta = olive.getItemMeta();
        ItemStack orange = new ItemStack(Material.getMaterial(MIF.getInt("Item11")), 1, (short)MIF.getInt("Data11"));
        ItemMeta orangeMeta = orange.getItemMeta();
        ItemStack purple = new ItemStack(Material.getMaterial(MIF.getInt("Item12")), 1, (short)MIF.getInt("Data12"));
        ItemMeta purpleMeta = purple.getItemMeta();
        ItemStack red = new ItemStack(Material.getMaterial(MIF.getInt("Item13")), 1, (short)MIF.getInt("Data13"));
        ItemMeta redMeta = red.getItemMeta();
        ItemStack silver = new ItemStack(Material.getMaterial(MIF.getInt("Item14")), 1, (short)MIF.getInt("Data14"));
        ItemMeta silverMeta = silver.getItemMeta();
        ItemStack teal = new ItemStack(Material.getMaterial(MIF.getInt("Item15")), 1, (short)MIF.getInt("Data15"));
        ItemMeta tealMeta = teal.getItemMeta();
        ItemStack white = new ItemStack(Material.getMaterial(MIF.getInt("Item16")), 1, (short)MIF.getInt("Data16"));
        ItemMeta whiteMeta = white.getItemMeta();
        ItemStack yellow = new ItemStack(Material.getMaterial(MIF.getInt("Item17")), 1, (short)MIF.getInt("Data17"));
        ItemMeta yellowMeta = yellow.getItemMeta();
        ItemStack all = new ItemStack(Material.getMaterial(MIF.getInt("Item18")), 1, (short)MIF.getInt("Data18"));
        ItemMeta allMeta = all.getItemMeta();
        ItemStack exit = new ItemStack(Material.getMaterial(MIF.getInt("Item19")), 1, (short)MIF.getInt("Data19"));
        ItemMeta exitMeta = exit.getItemMeta();
        ItemStack random = new ItemStack(Material.getMaterial(MIF.getInt("Item20")), 1, (short)MIF.getInt("Data20"));
        ItemMeta randomMeta = random.getItemMeta();

        // The click handler acts on the slot, not on these names, so changing a name changes only
        // what the player sees. Setting meta here also makes hasItemMeta true, which the click
        // handler requires.
        aquaMeta.setDisplayName("Aqua");
        aqua.setItemMeta(aquaMeta);
        blackMeta.setDisplayName("Black");
        black.setItemMeta(blackMeta);
        blueMeta.setDisplayName("blue");
        blue.setItemMeta(blueMeta);
        fuchsiaMeta.setDisplayName("fuchsia");
        fuchsia.setItemMeta(fuchsiaMeta);
        grayMeta.setDisplayName("gray");
        gray.setItemMeta(grayMeta);
        greenMeta.setDisplayName("green");
        green.setItemMeta(greenMeta);
        limeMeta.setDisplayName("lime");
        lime.setItemMeta(limeMeta);
        maroonMeta.setDisplayName("maroon");
        maroon.setItemMeta(maroonMeta);
        navyMeta.setDisplayName("navy");
        navy.setItemMeta(navyMeta);
        oliveMeta.setDisplayName("olive");
        olive.setItemMeta(oliveMeta);
        orangeMeta.setDisplayName("orange");
        orange.setItemMeta(orangeMeta);
        purpleMeta.setDisplayName("purple");
        purple.setItemMeta(purpleMeta);
        redMeta.setDisplayName("red");
        red.setItemMeta(redMeta);
        silverMeta.setDisplayName("silver");
        silver.setItemMeta(silverMeta);
        tealMeta.setDisplayName("teal");
        teal.setItemMeta(tealMeta);
        whiteMeta.setDisplayName("white");
        white.setItemMeta(whiteMeta);
        yellowMeta.setDisplayName("yellow");
        yellow.setItemMeta(yellowMeta);
        exitMeta.setDisplayName("back");
        exit.setItemMeta(exitMeta);
        randomMeta.setDisplayName("Random");
        random.setItemMeta(randomMeta);
        allMeta.setDisplayName("All");
        all.setItemMeta(allMeta);

        // Slots 0 to 17 fill the first two rows. Each slot number must match its case in
        // onInventoryClick; moving an icon means changing that case too.
        inv.setItem(0, aqua);
        inv.setItem(1, black);
        inv.setItem(2, blue);
        inv.setItem(3, fuchsia);
        inv.setItem(4, gray);
        inv.setItem(5, green);
        inv.setItem(6, lime);
        inv.setItem(7, maroon);
        inv.setItem(8, navy);
        inv.setItem(9, olive);
        inv.setItem(10, orange);
        inv.setItem(11, purple);
        inv.setItem(12, red);
        inv.setItem(13, silver);
        inv.setItem(14, teal);
        inv.setItem(15, white);
        inv.setItem(16, yellow);
        inv.setItem(17, all);
        // In the third row only 21 (back) and 23 (random) are filled. The other slots stay empty
        // and the click handler ignores them.
        inv.setItem(23, random);
        inv.setItem(21, exit);

        p.openInventory(inv);
        if(!type.containsKey(p.getName())){
            p.closeInventory();
        }

    }

    /**
     * Checks if the player has clicked on an item, when this item has item meta and is not AIR -> perform the given action for that item
     * Performed actions:
     *   0: Launch an instance firework with the colour AQUA
     *   1: Launch an instance firework with the colour BLACK
     *   2: Launch an instance firework with the colour BLUE
     *   3: Launch an instance firework with the colour FUCHSIA
     *   4: Launch an instance firework with the colour GRAY
     *   5: Launch an instance firework with the colour GREEN
     *   6: Launch an instance firework with the colour LIME
     *   7: Launch an instance firework with the colour MAROON
     *   8: Launch an instance firework with the colour NAVY
     *   9: Launch an instance firework with the colour OLIVE
     *  10: Launch an instance firework with the colour ORANGE
     *  11: Launch an instance firework with the colour PURPLE
     *  12: Launch an instance firework with the colour RED
     *  13: Launch an instance firework with the colour SILVER
     *  14: Launch an instance firework with the colour TEAL
     *  15: Launch an instance firework with the colour WHITE
     *  16: Launch an instance firework with the colour YELLOW
     *  17: Launch instance fireworks with all colours
     *  21: Go back to the explode types menu
     *  23: Launch a random instance firework
     * @param event InventoryClickEvent to get the player who clicks with the inventory, the slot that has been clicked, ...
     */
    @SuppressWarnings("deprecation")
	@EventHandler
    private void onInventoryClick(InventoryClickEvent event){

        // getWhoClicked returns a HumanEntity. This cast assumes every clicker is a Player.
        Player player = (Player) event.getWhoClicked();

        // Matches any inventory whose colour-stripped name starts with the power0 title with
        // <TYPE> removed. A prefix is used because the type part of the title differs per player.
        if(!ChatColor.stripColor(event.getInventory().getName()).startsWith(MT.getString("power0").replaceAll("<TYPE>", ""))) return;

        // Every click in this menu is cancelled before the item checks. This also covers empty
        // slots, so nothing can be moved in or out.
        event.setCancelled(true);

        // Empty slots, and items without meta, end the handling here.
        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR || !event.getCurrentItem().hasItemMeta()) return;

        // This guard makes sure type.get below never returns null for this player.
        if(!type.containsKey(player.getName())) return;

        // Raw slots 0 to 26 are the menu itself. Raw slots from 27 up belong to the player's own
        // inventory and fall through to default.
        switch(event.getRawSlot()) {

            case 0:
                AFFirework.fireworkInstance(player, Color.AQUA, type.get(player.getName()));
                player.closeInventory();
                break;
            case 1:
                AFFirework.fireworkInstance(player, Color.BLACK, type.get(player.getName()));
                player.closeInventory();
                break;
            case 2:
                AFFirework.fireworkInstance(player, Color.BLUE, type.get(player.getName()));
                player.closeInventory();
                break;
            case 3:
                AFFirework.fireworkInstance(player, Color.FUCHSIA, type.get(player.getName()));
                player.closeInventory();
                break;
            case 4:
                AFFirework.fireworkInstance(player, Color.GRAY, type.get(player.getName()));
                player.closeInventory();
                break;
            case 5:
                AFFirework.fireworkInstance(player, Color.GREEN, type.get(player.getName()));
                player.closeInventory();
                break;
            case 6:
                AFFirework.fireworkInstance(player, Color.LIME, type.get(player.getName()));
                player.closeInventory();
                break;
            case 7:
                AFFirework.fireworkInstance(player, Color.MAROON, type.get(player.getName()));
                player.closeInventory();
                break;
            case 8:
                AFFirework.fireworkInstance(player, Color.NAVY, type.get(player.getName()));
                player.closeInventory();
                break;
            case 9:
                AFFirework.fireworkInstance(player, Color.OLIVE, type.get(player.getName()));
                player.closeInventory();
                break;
            case 10:
                AFFirework.fireworkInstance(player, Color.ORANGE, type.get(player.getName()));
                player.closeInventory();
                break;
            case 11:
                AFFirework.fireworkInstance(player, Color.PURPLE, type.get(player.getName()));
                player.closeInventory();
                break;
            case 12:
                AFFirework.fireworkInstance(player, Color.RED, type.get(player.getName()));
                player.closeInventory();
                break;
            case 13:
                AFFirework.fireworkInstance(player, Color.SILVER, type.get(player.getName()));
                player.closeInventory();
                break;
            case 14:
                AFFirework.fireworkInstance(player, Color.TEAL, type.get(player.getName()));
                player.closeInventory();
                break;
            case 15:
                AFFirework.fireworkInstance(player, Color.WHITE, type.get(player.getName()));
                player.closeInventory();
                break;
            case 16:
                AFFirework.fireworkInstance(player, Color.YELLOW, type.get(player.getName()));
                player.closeInventory();
                break;
            case 17:
                // This runs four times per click with the same type. The count is fixed here, not
                // read from config.
                AFFirework.fireworkInstanceAll(player, type.get(player.getName()));
                AFFirework.fireworkInstanceAll(player, type.get(player.getName()));
                AFFirework.fireworkInstanceAll(player, type.get(player.getName()));
                AFFirework.fireworkInstanceAll(player, type.get(player.getName()));
                player.closeInventory();
                break;
            case 21:
                // Unlike the launch cases, this one does not close the inventory before handing
                // over.
                MenuPowers.explodeTypes(player);
                break;
            case 23:
                AFFirework.randomInstance(player, type.get(player.getName()));
                player.closeInventory();
                break;
            // Slots with no case, including clicks in the player's own inventory, do nothing apart
            // from the cancel above.
            default:
                break;
        }
    }
}
