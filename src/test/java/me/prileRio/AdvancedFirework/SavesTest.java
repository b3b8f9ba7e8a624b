/*
 * Tests saving a held firework, launching it, editing it after a restart and viewing another
 * player's saves through chat. Saves are checked directly in PlayerData under the UUID string
 * followed by the slot number.
 */
package me.prileRio.AdvancedFirework;

import static me.prileRio.AdvancedFirework.configs.PlayerFireworkData.PlayerData;
import static org.junit.Assert.*;

import me.prileRio.AdvancedFirework.events.Chat;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.Material;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.junit.Test;

public class SavesTest extends PluginTest {

    /**
     * The rocket has power 2 and two effects, and the returned meta serves as the expected value.
     */
    private FireworkMeta hold(Player p) {
        ItemStack rocket = new ItemStack(Material.FIREWORK);
        FireworkMeta fm = (FireworkMeta) rocket.getItemMeta();
        fm.setPower(2);
        fm.addEffect(FireworkEffect.builder().with(Type.STAR).withColor(Color.ORANGE).withFade(Color.WHITE).trail(true).build());
        fm.addEffect(FireworkEffect.builder().with(Type.CREEPER).withColor(Color.GREEN, Color.LIME).flicker(true).build());
        rocket.setItemMeta(fm);
        p.setItemInHand(rocket);
        return fm;
    }

    /**
     * af save opens the save menu, and the click picks the save index.
     */
    private void save(Player p, int slot) {
        Bukkit.dispatchCommand(p, "af save");
        click(p, slot);
    }

    /**
     * A saved firework launches at the asking player and is not detonated, unlike instance
     * fireworks.
     */
    private void assertLaunched(FireworkMeta held, Player at) {
        assertEquals(1, fireworks().size());
        Firework fw = fireworks().get(0);
        assertEquals(held.getEffects(), fw.getFireworkMeta().getEffects());
        assertEquals(held.getPower(), fw.getFireworkMeta().getPower());
        assertFalse(fw.isDetonated());
        assertEquals(at.getLocation(), fw.getLocation());
    }

    @Test
    public void saveStoresTheHeldFireworkAndTheSavesMenuShowsItUsed() {
        hold(alex);
        // Slot 5 lies past saves 0 to 4, so no key ending in 5 may appear.
        save(alex, 5);
        assertFalse(PlayerData.contains("" + alex.getUniqueId() + 5));
        save(alex, 1);
        assertTrue(PlayerData.contains("" + alex.getUniqueId() + 1));
        assertNull(alex.getOpenInventory());
        Bukkit.dispatchCommand(alex, "af saves");
        // A used save shows a firework icon, while an empty one shows a firework charge.
        assertEquals(Material.FIREWORK, alex.getOpenInventory().getItem(1).getType());
        assertEquals(Material.FIREWORK_CHARGE, alex.getOpenInventory().getItem(0).getType());
    }

    @Test
    public void launchSpawnsTheSavedFireworkAtTheOwner() {
        FireworkMeta held = hold(alex);
        save(alex, 0);
        Bukkit.dispatchCommand(alex, "af saves");
        click(alex, 0);
        assertLaunched(held, alex);
        assertNull(alex.getOpenInventory());
    }

    @Test
    public void editAfterRestartPutsTheSaveInHandAndItSavesAlike() throws Exception {
        FireworkMeta held = hold(alex);
        save(alex, 0);
        plugin.onDisable();
        // Restarting on the same folder reloads playerdata.yml, so the save must already be on
        // disk.
        plugin = Bukkit.startServer(folder.getRoot());
        // Alex has to rejoin because startServer empties the player list.
        alex = Bukkit.addPlayer("Alex");
        Bukkit.dispatchCommand(alex, "af edit");
        click(alex, 0);
        FireworkMeta inHand = (FireworkMeta) alex.getItemInHand().getItemMeta();
        assertEquals(held.getEffects(), inHand.getEffects());
        assertEquals(held.getPower(), inHand.getPower());
        save(alex, 3);
        // Saving the edited firework again must store exactly the data of the original save.
        assertEquals(PlayerData.get("" + alex.getUniqueId() + 0), PlayerData.get("" + alex.getUniqueId() + 3));
    }

    @Test
    public void anotherPlayersSaveLaunchesAtTheAsker() {
        FireworkMeta held = hold(alex);
        save(alex, 2);
        Bukkit.dispatchCommand(sam, "af other");
        sam.chat("Alex");
        // The typed name is not broadcast to other players.
        assertFalse(alex.getMessages().contains("<Sam> Alex"));
        assertEquals("Saves of Alex", title(sam));
        hold(sam);
        // This click must launch nothing, because assertLaunched expects exactly one firework
        // after the next click.
        click(sam, 5);
        click(sam, 2);
        assertLaunched(held, sam);
        // After the launch, Chat.targets no longer holds an entry for Sam.
        assertFalse(Chat.targets.containsKey("Sam"));
    }

    @Test
    public void nothingHeldStoresNothing() {
        save(alex, 0);
        assertFalse(PlayerData.contains("" + alex.getUniqueId() + 0));
        // The single message is the warning to hold a firework.
        assertEquals(1, alex.getMessages().size());
    }

    @Test
    public void aNameNobodyOnlineHasOpensNothing() {
        Bukkit.dispatchCommand(sam, "af other");
        sam.chat("Nobody");
        assertNull(sam.getOpenInventory());
        // The two messages are the name prompt and the notice that no such player is online.
        assertEquals(2, sam.getMessages().size());
    }

    @Test
    public void anEmptySaveLaunchesNothing() {
        Bukkit.dispatchCommand(alex, "af saves");
        click(alex, 4);
        assertTrue(fireworks().isEmpty());
        // An empty save leaves the launch menu open.
        assertEquals("Launch a saved firework", title(alex));
    }
}
