// Stand-in of the Bukkit API: a firework rocket entity.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework {
    private final Location location;
    private FireworkMeta meta = new FireworkMeta();
    private boolean detonated;

    public Firework(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public FireworkMeta getFireworkMeta() {
        return meta.clone();
    }

    public void setFireworkMeta(FireworkMeta meta) {
        this.meta = meta.clone();
    }

    public void detonate() {
        detonated = true;
    }

    // Stand-in only: whether detonate() was called.
    public boolean isDetonated() {
        return detonated;
    }
}
