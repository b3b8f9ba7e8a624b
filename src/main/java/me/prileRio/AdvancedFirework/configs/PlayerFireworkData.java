package me.prileRio.AdvancedFirework.configs;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * @Name - PlayerFireworkData
 * The saved fireworks of all players, kept in playerdata.yml in the data folder.
 * A save stands under the player's UUID followed by the save index (0 to 4).
 */
public class PlayerFireworkData {

    public static FileConfiguration PlayerData;
    private static File file;

    public static void load(File dataFolder) {
        file = new File(dataFolder, "playerdata.yml");
        PlayerData = YamlConfiguration.loadConfiguration(file);
    }

    public static void save() {
        try {
            PlayerData.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
