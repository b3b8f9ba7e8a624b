package me.prileRio.AdvancedFirework.events;

import java.util.HashMap;
import java.util.HashSet;

import me.prileRio.AdvancedFirework.menus.MenuSaves;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

/**
 * @Name - Chat
 * Reads the name a player types after af other, and opens the saves of the player online under that name.
 */
public class Chat implements Listener{

    // The player whose saves are shown, keyed by the name of the player who looks at them.
    public static HashMap<String, Player> targets = new HashMap<String, Player>();

    // The players whom af other asked for a name, until they type it.
    private static HashSet<String> asked = new HashSet<String>();

    public static void askName(Player p) {
        asked.add(p.getName());
        p.sendMessage(ChatColor.GREEN + "Type the name of the player whose saves you want to see.");
    }

    /**
     * The line of an asked player is not broadcast: it is the name looked up among the online players.
     * PlayerChatEvent comes on the main thread, so the menu can be opened at once.
     */
    @SuppressWarnings("deprecation")
    @EventHandler
    private void onChat(PlayerChatEvent event){
        Player p = event.getPlayer();
        if(!asked.remove(p.getName())) return;
        event.setCancelled(true);

        String name = event.getMessage().trim();
        Player target = Bukkit.getPlayerExact(name);
        if(target == null) {
            p.sendMessage(ChatColor.RED + "No player called " + name + " is online.");
            return;
        }
        targets.put(p.getName(), target);
        MenuSaves.SavesOther(p, target.getName());
    }
}
