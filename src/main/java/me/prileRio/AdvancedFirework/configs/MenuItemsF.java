package me.prileRio.AdvancedFirework.configs;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * @Name - MenuItemsF
 * The icons of the instant firework menu (Item1..Item20, Data1..Data20), read from menuitems.yml in the data folder.
 */
public class MenuItemsF {

    public static FileConfiguration MIF;
}
