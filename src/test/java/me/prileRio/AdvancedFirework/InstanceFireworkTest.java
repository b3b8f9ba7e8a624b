/*
 * Tests the instant firework path, from choosing an explode type in the type menu to clicking the
 * colour menu. In the colour menu, slot 12 is red, 17 is all colours, 23 is random, 21 is back and
 * 18 is empty. Each firework must have power 0, be detonated and stand at Alex.
 */
package me.prileRio.AdvancedFirework;

import static org.junit.Assert.*;

import java.util.List;

import me.prileRio.AdvancedFirework.menus.MenuInstanceFirework;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.Inventory;
import org.junit.Test;

public class InstanceFireworkTest extends PluginTest {
    /**
     * This list has the same order as the plugin's colour table, and the order matters because
     * effects compare their colour lists.
     */
    private static final List<Color> MENU_COLORS = List.of(Color.AQUA, Color.BLACK, Color.BLUE, Color.FUCHSIA, Color.GRAY,
            Color.GREEN, Color.LIME, Color.MAROON, Color.NAVY, Color.OLIVE, Color.ORANGE, Color.PURPLE, Color.RED,
            Color.SILVER, Color.TEAL, Color.WHITE, Color.YELLOW);

    /**
     * slot indexes Type.values(): the tests use 2 for STAR, 3 for BURST and 4 for CREEPER.
     */
    private void chooseType(int slot) {
        Bukkit.dispatchCommand(alex, "af instance");
        click(alex, slot);
    }

    private FireworkEffect onlyEffect(Firework fw) {
        assertEquals(0, fw.getFireworkMeta().getPower());
        assertTrue(fw.isDetonated());
        assertEquals(alex.getLocation(), fw.getLocation());
        assertEquals(1, fw.getFireworkMeta().getEffects().size());
        return fw.getFireworkMeta().getEffects().get(0);
    }

    @Test
    public void colourLaunchesOneDetonatedFireworkOfThatColourAndType() {
        chooseType(2);
        click(alex, 12);
        assertEquals(1, fireworks().size());
        assertEquals(FireworkEffect.builder().with(Type.STAR).withColor(Color.RED).build(), onlyEffect(fireworks().get(0)));
        assertNull(alex.getOpenInventory());
    }

    @Test
    public void allLaunchesFourFireworksOfAllColours() {
        chooseType(4);
        click(alex, 17);
        // "All" spawns four fireworks, and each one carries all 17 colours in a single effect.
        assertEquals(4, fireworks().size());
        for (Firework fw : fireworks()) {
            assertEquals(FireworkEffect.builder().with(Type.CREEPER).withColor(MENU_COLORS.toArray(new Color[0])).build(), onlyEffect(fw));
        }
    }

    @Test
    public void randomLaunchesOneMenuColour() {
        chooseType(3);
        click(alex, 23);
        assertEquals(1, fireworks().size());
        FireworkEffect effect = onlyEffect(fireworks().get(0));
        assertEquals(Type.BURST, effect.getType());
        assertEquals(1, effect.getColors().size());
        assertTrue(MENU_COLORS.contains(effect.getColors().get(0)));
    }

    @Test
    public void backOpensTheExplodeTypes() {
        chooseType(0);
        click(alex, 21);
        assertEquals("Choose an explode type", title(alex));
    }

    @Test
    public void emptySlotOrAnotherInventoryLaunchesNothing() {
        chooseType(0);
        click(alex, 18);
        Inventory chest = Bukkit.createInventory(null, 27, "Chest");
        // A real menu icon is copied into a plain chest, so only the title check can stop the
        // launch.
        chest.setItem(0, alex.getOpenInventory().getItem(0));
        alex.openInventory(chest);
        click(alex, 0);
        assertTrue(fireworks().isEmpty());
    }

    @Test
    public void afterCleanupAClickInAnOpenColourMenuLaunchesNothing() {
        chooseType(0);
        // After cleanup, the colour menu Alex still has open launches nothing.
        MenuInstanceFirework.cleanup();
        click(alex, 0);
        assertTrue(fireworks().isEmpty());
    }
}
