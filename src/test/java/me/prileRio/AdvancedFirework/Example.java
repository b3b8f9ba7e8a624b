/*
 * Runs a scripted session against the stub server and prints what each player sees after every
 * step. Alex opens the explode types, picks the second type and the red colour, then builds a
 * two-effect rocket, saves it to save 0 and launches it. Sam asks for another player's saves by
 * chat and launches Alex's save 0. report prints only the changes: new menus, new messages and
 * spawned fireworks.
 */
package me.prileRio.AdvancedFirework;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.Material;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/** Plays the server's part: loads the plugin as the host does, and runs two players' commands, clicks and chat. */
public class Example {
    /**
     * This holds the last menu printed for each player, so a menu is printed only when the open
     * inventory changes.
     */
    private static final Map<Player, Inventory> shownMenus = new HashMap<>();

    public static void main(String[] args) throws Exception {
        File dataFolder = new File("target/example/AdvancedFirework");
        File[] earlierRun = dataFolder.listFiles();
        // listFiles gives null when the folder does not exist yet; deleting the files of an
        // earlier run makes onEnable write the configs again and start with no saves.
        for (File f : earlierRun == null ? new File[0] : earlierRun) f.delete();
        // This reads plugin.yml, creates the main class and enables it with this data folder.
        JavaPlugin plugin = Bukkit.startServer(dataFolder);
        System.out.println("Enabled; " + dataFolder + " holds " + String.join(", ", dataFolder.list()));
        Player alex = Bukkit.addPlayer("Alex");
        Player sam = Bukkit.addPlayer("Sam");

        command(alex, "af instance");
        // Slot 1 is the second explode type, and the next click at slot 12 is the red colour.
        click(alex, 1);
        click(alex, 12);

        ItemStack rocket = new ItemStack(Material.FIREWORK);
        FireworkMeta fm = (FireworkMeta) rocket.getItemMeta();
        fm.setPower(2);
        fm.addEffect(FireworkEffect.builder().with(Type.STAR).withColor(Color.ORANGE).withFade(Color.WHITE).trail(true).build());
        fm.addEffect(FireworkEffect.builder().with(Type.BURST).withColor(Color.BLUE, Color.LIME).flicker(true).build());
        rocket.setItemMeta(fm);
        alex.setItemInHand(rocket);
        System.out.println("\nAlex holds power " + fm.getPower() + ", " + fm.getEffects());
        command(alex, "af save");
        // In the save menu, slot 0 is save index 0.
        click(alex, 0);
        command(alex, "af saves");
        click(alex, 0);

        command(sam, "af other");
        System.out.println("\nSam says: Alex");
        // The Chat listener takes this line as the name to look up, because af other asked Sam for
        // one.
        sam.chat("Alex");
        report();
        // This launches Alex's save 0 at Sam.
        click(sam, 0);
        plugin.onDisable();
    }

    private static void command(Player p, String line) {
        System.out.println("\n" + p.getName() + ": /" + line);
        Bukkit.dispatchCommand(p, line);
        report();
    }

    private static void click(Player p, int slot) {
        System.out.println("\n" + p.getName() + " clicks slot " + slot);
        Bukkit.getPluginManager().callEvent(new InventoryClickEvent(p, p.getOpenInventory(), slot));
        report();
    }

    private static void report() {
        for (Player p : Bukkit.getOnlinePlayers()) {
            Inventory inv = p.getOpenInventory();
            // put returns the menu printed before, and the reference comparison prints each newly
            // opened menu only once.
            if (inv != shownMenus.put(p, inv)) {
                System.out.println("  " + p.getName() + (inv == null ? " has no menu open" : " sees menu \"" + inv.getName() + "\":" + items(inv)));
            }
            p.getMessages().forEach(m -> System.out.println("  " + p.getName() + " is told: " + ChatColor.stripColor(m)));
            // Messages are cleared once printed, so the next report shows only new ones.
            p.getMessages().clear();
        }
        List<Firework> spawned = Bukkit.getOnlinePlayers().get(0).getWorld().getEntities();
        for (Firework fw : spawned) {
            FireworkMeta meta = fw.getFireworkMeta();
            // addPlayer places players 10 blocks apart on x, so a firework at x=0 is Alex's and
            // one at x=10 is Sam's.
            System.out.println("  firework spawned at x=" + fw.getLocation().x() + ": power " + meta.getPower() + ", " + meta.getEffects() + (fw.isDetonated() ? ", detonated" : ", launched"));
        }
        spawned.clear();
    }

    private static String items(Inventory inv) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < inv.getSize(); i++) {
            // Empty slots are skipped, so the list shows each icon with its slot index.
            if (inv.getItem(i) == null) continue;
            ItemMeta meta = inv.getItem(i).getItemMeta();
            s.append(" [").append(i).append(' ').append(meta.getDisplayName()).append(meta.getLore() == null ? "" : " " + meta.getLore()).append(']');
        }
        // Colour codes are removed so the names print as plain text.
        return ChatColor.stripColor(s.toString());
    }
}
