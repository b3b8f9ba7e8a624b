package me.prileRio.AdvancedFirework.configs;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * @Name - MenuTitles
 * The titles of all menus, read from menutitles.yml in the data folder.
 */
public class MenuTitles {

    public static FileConfiguration MT;
}
