// Stand-in of the Bukkit API: a world holding what was spawned in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Firework;

public class World {
    private final List<Firework> entities = new ArrayList<>();

    // Only fireworks.
    public <T> T spawn(Location location, Class<T> clazz) {
        Firework firework = new Firework(location);
        entities.add(firework);
        return clazz.cast(firework);
    }

    public List<Firework> getEntities() {
        return entities;
    }
}
