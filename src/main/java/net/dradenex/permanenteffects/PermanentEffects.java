/*
 * Reads the "effects" config section at enable into a map from potion effect type to integer,
 * warning about and skipping unrecognized names, then registers a player listener that gets this
 * plugin; debug messages are logged only when "debug" is true.
 */
package net.dradenex.permanenteffects;

import java.util.HashMap;
import java.util.Map;

import net.dradenex.permanenteffects.listeners.PlayerListener;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffectType;

public class PermanentEffects extends JavaPlugin {
    public Map<PotionEffectType, Integer> effectTypes = new HashMap<>();

    @Override
    public void onEnable() {
        // Writes the bundled default config only if no config file exists yet.
        saveDefaultConfig();
        ConfigurationSection effects = getConfig().getConfigurationSection("effects");
        for (String key : effects.getKeys(false)) {
            PotionEffectType effectType = PotionEffectType.getByName(key);
            if (effectType == null) {
                getLogger().warning("Unknown effect " + key);
                continue;
            }
            // A value that is not an integer is stored as 0 by getInt.
            effectTypes.put(effectType, effects.getInt(key));
        }
        getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
    }

    public void debug(String message) {
        if (getConfig().getBoolean("debug")) {
            getLogger().info(message);
        }
    }
}
