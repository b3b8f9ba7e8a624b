package me.prileRio.AdvancedFirework;

import java.io.File;

import me.prileRio.AdvancedFirework.configs.MenuItemsF;
import me.prileRio.AdvancedFirework.configs.MenuTitles;
import me.prileRio.AdvancedFirework.configs.PlayerFireworkData;
import me.prileRio.AdvancedFirework.events.Chat;
import me.prileRio.AdvancedFirework.menus.MenuInstanceFirework;
import me.prileRio.AdvancedFirework.menus.MenuPowers;
import me.prileRio.AdvancedFirework.menus.MenuSaves;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * @Name - AdvancedFirework
 * The plugin's main class: loads the configs, registers the menus and answers the command af.
 */
public class AdvancedFirework extends JavaPlugin {

    @Override
    public void onEnable() {
        MenuTitles.MT = loadConfig("menutitles.yml");
        MenuItemsF.MIF = loadConfig("menuitems.yml");
        PlayerFireworkData.load(getDataFolder());

        Bukkit.getPluginManager().registerEvents(new MenuInstanceFirework(), this);
        Bukkit.getPluginManager().registerEvents(new MenuSaves(), this);
        Bukkit.getPluginManager().registerEvents(new MenuPowers(), this);
        Bukkit.getPluginManager().registerEvents(new Chat(), this);
    }

    @Override
    public void onDisable() {
        MenuInstanceFirework.cleanup();
    }

    /**
     * Writes the shipped file into the data folder on first start, then reads it from there.
     */
    private FileConfiguration loadConfig(String name) {
        saveResource(name, false);
        return YamlConfiguration.loadConfiguration(new File(getDataFolder(), name));
    }

    /**
     * af instance, af save, af saves, af edit, af other: opens the menu or asks for a name. Players only.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player) || args.length != 1) return false;
        Player p = (Player) sender;

        switch(args[0].toLowerCase()) {
            case "instance":
                MenuPowers.explodeTypes(p);
                return true;
            case "save":
                MenuSaves.SaveFirework(p);
                return true;
            case "saves":
                MenuSaves.Saves(p);
                return true;
            case "edit":
                MenuSaves.SavesEdit(p);
                return true;
            case "other":
                Chat.askName(p);
                return true;
            default:
                return false;
        }
    }
}
