// Stand-in of the Bukkit API: an online player.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.PlayerChatEvent;

public class Player extends HumanEntity implements CommandSender {
    private final UUID uuid;
    private final Location location;
    private final List<String> messages = new ArrayList<>();

    public Player(String name, Location location) {
        super(name);
        // As an offline-mode server does, the id follows from the name, so it is the same at each join.
        uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        this.location = location;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public Location getLocation() {
        return location;
    }

    public World getWorld() {
        return location.getWorld();
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    // Stand-in only: every message this player got.
    public List<String> getMessages() {
        return messages;
    }

    // Unless a listener cancels the chat event, every online player gets the line.
    @SuppressWarnings("deprecation")
    public void chat(String message) {
        PlayerChatEvent event = new PlayerChatEvent(this, message);
        Bukkit.getPluginManager().callEvent(event);
        if (event.isCancelled()) return;
        for (Player p : Bukkit.getOnlinePlayers()) {
            p.sendMessage("<" + getName() + "> " + message);
        }
    }
}
