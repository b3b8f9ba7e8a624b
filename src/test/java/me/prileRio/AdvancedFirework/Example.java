package me.prileRio.AdvancedFirework;

import java.io.File;
import java.util.HashMap;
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

/**
 * The example plays the server's part: it loads the plugin as the host does, puts two players online and
 * runs their commands, clicks and chat lines, printing what each of them sees and what is spawned.
 */
public class Example {
    private static final Map<Player, Inventory> shownMenus = new HashMap<>();
    private static final Map<Player, Integer> shownMessages = new HashMap<>();
    private static int shownFireworks;

    public static void main(String[] args) throws Exception {
        File dataFolder = new File("target/example/AdvancedFirework");
        File[] earlierRun = dataFolder.listFiles();
        for (File f : earlierRun == null ? new File[0] : earlierRun) f.delete();
        JavaPlugin plugin = Bukkit.startServer(dataFolder);
        System.out.println("Plugin enabled, data folder " + dataFolder + " holds " + String.join(", ", dataFolder.list()));
        Player alex = Bukkit.addPlayer("Alex");
        Player sam = Bukkit.addPlayer("Sam");

        command(alex, "af instance");
        click(alex, 1);
        click(alex, 12);

        ItemStack rocket = new ItemStack(Material.FIREWORK);
        FireworkMeta fm = (FireworkMeta) rocket.getItemMeta();
        fm.setPower(2);
        fm.addEffect(FireworkEffect.builder().with(Type.STAR).withColor(Color.ORANGE).withFade(Color.WHITE).trail(true).build());
        fm.addEffect(FireworkEffect.builder().with(Type.BURST).withColor(Color.BLUE, Color.LIME).flicker(true).build());
        rocket.setItemMeta(fm);
        alex.setItemInHand(rocket);
        System.out.println("\nAlex holds a firework: power " + fm.getPower() + ", " + fm.getEffects());
        command(alex, "af save");
        click(alex, 0);
        command(alex, "af saves");
        click(alex, 0);

        command(sam, "af other");
        System.out.println("\nSam says: Alex");
        sam.chat("Alex");
        report();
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
            if (inv != shownMenus.get(p)) {
                System.out.println("  " + p.getName() + (inv == null ? " has no menu open" : " sees menu \"" + inv.getName() + "\":" + items(inv)));
            }
            shownMenus.put(p, inv);
            int seen = shownMessages.getOrDefault(p, 0);
            for (String message : p.getMessages().subList(seen, p.getMessages().size())) {
                System.out.println("  " + p.getName() + " is told: " + ChatColor.stripColor(message));
            }
            shownMessages.put(p, p.getMessages().size());
        }
        for (Firework fw : Bukkit.getOnlinePlayers().get(0).getWorld().getEntities().stream().skip(shownFireworks).toList()) {
            FireworkMeta meta = fw.getFireworkMeta();
            System.out.println("  firework spawned at " + fw.getLocation().x() + "," + fw.getLocation().y() + "," + fw.getLocation().z()
                    + ": power " + meta.getPower() + ", " + meta.getEffects() + (fw.isDetonated() ? ", detonated" : ", launched"));
            shownFireworks++;
        }
    }

    private static String items(Inventory inv) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < inv.getSize(); i++) {
            ItemStack item = inv.getItem(i);
            if (item == null) continue;
            ItemMeta meta = item.getItemMeta();
            s.append(" [").append(i).append(' ').append(meta.getDisplayName());
            if (meta.getLore() != null) s.append(" (").append(ChatColor.stripColor(String.join(", ", meta.getLore()))).append(')');
            s.append(']');
        }
        return s.toString();
    }
}
