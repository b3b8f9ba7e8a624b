// Stand-in of the Bukkit API: item kinds with their numeric ids.
package org.bukkit;

public enum Material {
    AIR(0), WOOL(35), ARROW(262), NETHER_STAR(399), FIREWORK(401), FIREWORK_CHARGE(402);

    private final int id;

    Material(int id) {
        this.id = id;
    }

    public static Material getMaterial(int id) {
        for (Material m : values()) {
            if (m.id == id) return m;
        }
        return null;
    }
}
