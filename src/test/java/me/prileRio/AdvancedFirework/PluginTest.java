/*
 * Each test gets a fresh temporary folder, a newly started server and the plugin enabled on it,
 * with Alex and Sam joined. After each test onDisable runs. The helpers simulate clicks and read
 * menu titles and spawned fireworks.
 */
package me.prileRio.AdvancedFirework;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/** Starts the plugin as the host does, with the players Alex and Sam online. */
public abstract class PluginTest {
    /**
     * A new folder for every test keeps saves from leaking between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected JavaPlugin plugin;
    protected Player alex, sam;

    @Before
    public void start() throws Exception {
        plugin = Bukkit.startServer(folder.getRoot());
        alex = Bukkit.addPlayer("Alex");
        sam = Bukkit.addPlayer("Sam");
    }

    @After
    public void stop() {
        plugin.onDisable();
    }

    protected void click(Player p, int slot) {
        // The click goes to whatever inventory p has open, and slot is used as the raw slot.
        Bukkit.getPluginManager().callEvent(new InventoryClickEvent(p, p.getOpenInventory(), slot));
    }

    protected String title(Player p) {
        // The title is null when no menu is open.
        return p.getOpenInventory() == null ? null : p.getOpenInventory().getName();
    }

    protected List<Firework> fireworks() {
        // Players share the stub's single world, so Alex's world holds every firework spawned.
        return alex.getWorld().getEntities();
    }
}
