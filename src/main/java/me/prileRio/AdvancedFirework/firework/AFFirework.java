/*
 * Builds firework meta from one of two sources and spawns the result at a player. Instance
 * fireworks get a single effect and power 0, and detonate as soon as they spawn. A save turns the
 * held firework's effects into lists of plain maps (type name, RGB integers, booleans) stored
 * under the player's UUID string with the slot number appended, and the file is written at once.
 * fromConfig reverses that mapping, so a save can be launched or put back in hand. All methods
 * share the static PlayerData, so PlayerFireworkData.load must run before any of them.
 */
package me.prileRio.AdvancedFirework.firework;

import static me.prileRio.AdvancedFirework.configs.PlayerFireworkData.PlayerData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import me.prileRio.AdvancedFirework.configs.PlayerFireworkData;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.Material;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * @Name - AFFirework
 * Launches fireworks: instance fireworks from the colour menu, and fireworks saved in PlayerFireworkData.
 * A save holds the power and a list of effects, each with its type, colours, fade colours, flicker and trail.
 */
public class AFFirework {

    // The colours of the instance firework menu, Aqua to Yellow.
    private static final Color[] COLORS = {Color.AQUA, Color.BLACK, Color.BLUE, Color.FUCHSIA, Color.GRAY, Color.GREEN,
            Color.LIME, Color.MAROON, Color.NAVY, Color.OLIVE, Color.ORANGE, Color.PURPLE, Color.RED, Color.SILVER,
            Color.TEAL, Color.WHITE, Color.YELLOW};

    /**
     * One shared generator for every random instance.
     */
    private static final Random random = new Random();

    public static void fireworkInstance(Player p, Color color, Type type) {
        instance(p, FireworkEffect.builder().with(type).withColor(color).build());
    }

    public static void fireworkInstanceAll(Player p, Type type) {
        instance(p, FireworkEffect.builder().with(type).withColor(COLORS).build());
    }

    public static void randomInstance(Player p, Type type) {
        // nextInt(17) gives an index from 0 to 16, so each menu colour is equally likely; for
        // example, 12 picks RED.
        fireworkInstance(p, COLORS[random.nextInt(COLORS.length)], type);
    }

    // Power 0, detonated at once.
    private static void instance(Player p, FireworkEffect effect) {
        FireworkMeta fm = (FireworkMeta) new ItemStack(Material.FIREWORK).getItemMeta();
        fm.addEffect(effect);
        fm.setPower(0);
        // Detonating right after the spawn makes the burst appear at the player without any
        // flight.
        launch(p, fm).detonate();
    }

    private static Firework launch(Player p, FireworkMeta fm) {
        // The firework always spawns at the location of p, which is also the case for a save that
        // belongs to another player.
        Firework fw = p.getWorld().spawn(p.getLocation(), Firework.class);
        fw.setFireworkMeta(fm);
        return fw;
    }

    /**
     * Saves the firework the player holds under the save index slot (0 to 4).
     */
    @SuppressWarnings("deprecation")
    public static void translateToConfig(int slot, Player p) {
        ItemStack hand = p.getItemInHand();
        // Without a firework in hand, nothing is written and the menu stays open; the player only
        // gets the message.
        if(hand == null || hand.getType() != Material.FIREWORK) {
            p.sendMessage(ChatColor.RED + "Hold a firework in your hand to save it.");
            return;
        }
        FireworkMeta fm = (FireworkMeta) hand.getItemMeta();

        // Plain maps and lists are values YAML can store; LinkedHashMap keeps the keys in this
        // order in the file.
        List<Map<String, Object>> effects = new ArrayList<Map<String, Object>>();
        for(FireworkEffect effect : fm.getEffects()) {
            Map<String, Object> e = new LinkedHashMap<String, Object>();
            // The enum name is stored so that Type.valueOf in fromConfig can read it back.
            e.put("type", effect.getType().toString());
            e.put("colors", toRGB(effect.getColors()));
            e.put("fade", toRGB(effect.getFadeColors()));
            e.put("flicker", effect.hasFlicker());
            e.put("trail", effect.hasTrail());
            effects.add(e);
        }
        // There is no separator between the UUID and the slot, so slot 2 gives the UUID text
        // followed by "2".
        String key = "" + p.getUniqueId() + slot;
        PlayerData.set(key + ".power", fm.getPower());
        // set replaces any earlier save under the same key as a whole, so old effects do not
        // remain.
        PlayerData.set(key + ".effects", effects);
        // The file is written on every save, which lets a save survive a restart.
        PlayerFireworkData.save();

        // Slots count from 0 but players see them from 1, so slot 0 is reported as save 1.
        p.sendMessage(ChatColor.GREEN + "Your firework is saved in save " + (slot + 1) + ".");
        p.closeInventory();
    }

    private static List<Integer> toRGB(List<Color> colors) {
        List<Integer> rgb = new ArrayList<Integer>();
        for(Color c : colors) {
            // asRGB packs the colour into one int, for example ORANGE as 0xFFA500, or 16753920.
            rgb.add(c.asRGB());
        }
        return rgb;
    }

    private static FireworkMeta fromConfig(String key) {
        FireworkMeta fm = (FireworkMeta) new ItemStack(Material.FIREWORK).getItemMeta();
        // getInt gives 0 when no power is stored.
        fm.setPower(PlayerData.getInt(key + ".power"));
        for(Map<?, ?> e : PlayerData.getMapList(key + ".effects")) {
            // The casts expect the value types that translateToConfig wrote: a type name, two
            // Booleans and lists of Integers.
            FireworkEffect.Builder b = FireworkEffect.builder().with(Type.valueOf((String) e.get("type")))
                    .flicker((Boolean) e.get("flicker")).trail((Boolean) e.get("trail"));
            for(Object rgb : (List<?>) e.get("colors")) b.withColor(Color.fromRGB((Integer) rgb));
            for(Object rgb : (List<?>) e.get("fade")) b.withFade(Color.fromRGB((Integer) rgb));
            fm.addEffect(b.build());
        }
        return fm;
    }

    /**
     * Launches at p the save slot of other, or of p when other is null.
     */
    public static void translateFromConfig(Player p, int slot, Player other) {
        String key = "" + (other == null ? p : other).getUniqueId() + slot;
        // When the slot holds no save, the method returns without launching anything and the menu
        // stays open.
        if(!PlayerData.contains(key)) return;

        launch(p, fromConfig(key));
        p.closeInventory();
    }

    /**
     * Puts p's save slot into p's hand, where af save takes it from again.
     */
    @SuppressWarnings("deprecation")
    public static void translateFromConfigToEdit(Player p, int slot) {
        String key = "" + p.getUniqueId() + slot;
        if(!PlayerData.contains(key)) return;

        ItemStack is = new ItemStack(Material.FIREWORK);
        is.setItemMeta(fromConfig(key));
        // This replaces whatever p was holding.
        p.setItemInHand(is);
        p.closeInventory();
    }
}
