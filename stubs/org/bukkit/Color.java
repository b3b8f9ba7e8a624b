// Stand-in of the Bukkit API: an RGB colour.
package org.bukkit;

public final class Color {
    public static final Color AQUA = fromRGB(0x00FFFF), BLACK = fromRGB(0x000000), BLUE = fromRGB(0x0000FF),
            FUCHSIA = fromRGB(0xFF00FF), GRAY = fromRGB(0x808080), GREEN = fromRGB(0x008000), LIME = fromRGB(0x00FF00),
            MAROON = fromRGB(0x800000), NAVY = fromRGB(0x000080), OLIVE = fromRGB(0x808000), ORANGE = fromRGB(0xFFA500),
            PURPLE = fromRGB(0x800080), RED = fromRGB(0xFF0000), SILVER = fromRGB(0xC0C0C0), TEAL = fromRGB(0x008080),
            WHITE = fromRGB(0xFFFFFF), YELLOW = fromRGB(0xFFFF00);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    public static Color fromRGB(int rgb) {
        // This stub drops any bits above the low 24, unlike Bukkit, which throws
        // IllegalArgumentException for them.
        return new Color(rgb & 0xFFFFFF);
    }

    public int asRGB() {
        return rgb;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).rgb == rgb;
    }

    @Override
    public int hashCode() {
        return rgb;
    }

    @Override
    public String toString() {
        return String.format("#%06X", rgb);
    }
}
