/*
 * Checks that enabling the plugin writes both config files, that the af command reaches onCommand,
 * and that a click in the type menu opens the colour menu.
 */
package me.prileRio.AdvancedFirework;

import static org.junit.Assert.*;

import java.io.File;

import org.bukkit.Bukkit;
import org.junit.Test;

public class StartTest extends PluginTest {

    @Test
    public void enableWritesConfigsAndCommandAndTypeClickReachTheListeners() {
        assertTrue(new File(folder.getRoot(), "menutitles.yml").exists());
        assertTrue(new File(folder.getRoot(), "menuitems.yml").exists());
        // An unknown subcommand makes onCommand return false.
        assertFalse(Bukkit.dispatchCommand(alex, "af fly"));
        assertTrue(Bukkit.dispatchCommand(alex, "af instance"));
        assertEquals("Choose an explode type", title(alex));
        click(alex, 1);
        assertEquals("Instant firework: large ball", title(alex));
    }
}
