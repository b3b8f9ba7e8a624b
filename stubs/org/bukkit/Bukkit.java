// Stand-in of the Bukkit API: the server, with one world and one plugin.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    private static final List<Player> players = new ArrayList<>();
    private static PluginManager pluginManager = new PluginManager();
    private static World world = new World();
    private static JavaPlugin plugin;
    private static Map<String, Map<String, Object>> commands = Map.of();

    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }

    public static Inventory createInventory(InventoryHolder owner, InventoryType type, String title) {
        return new Inventory(type.getDefaultSize(), title);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static List<Player> getOnlinePlayers() {
        return players;
    }

    public static Player getPlayerExact(String name) {
        for (Player p : players) {
            if (p.getName().equalsIgnoreCase(name)) return p;
        }
        return null;
    }

    // Runs a command line such as "af save" for the sender, through the plugin.yml command it names; false when none does.
    @SuppressWarnings("unchecked")
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        for (Map.Entry<String, Map<String, Object>> c : commands.entrySet()) {
            Object aliases = c.getValue() == null ? null : c.getValue().get("aliases");
            if (c.getKey().equalsIgnoreCase(words[0]) || aliases instanceof List && ((List<String>) aliases).contains(words[0])) {
                return plugin.onCommand(sender, new Command(c.getKey()), words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    // Stand-in only: starts an empty server, loads the plugin that plugin.yml names and enables it with that data folder.
    public static JavaPlugin startServer(File dataFolder) throws Exception {
        players.clear();
        pluginManager = new PluginManager();
        world = new World();
        Map<String, Object> description;
        try (InputStream in = Bukkit.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        commands = (Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of());
        plugin.init(dataFolder);
        plugin.onEnable();
        return plugin;
    }

    // Stand-in only: a player joins, standing in the world a few blocks from those before.
    public static Player addPlayer(String name) {
        Player p = new Player(name, new Location(world, 10 * players.size(), 64, 0));
        players.add(p);
        return p;
    }
}
