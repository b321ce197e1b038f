/*
 * Keeps the plugin's configured potion effects on players by reapplying them on join and on every
 * world change. Both handlers share one method: it strips all active effects, stops if the
 * player's world is listed under "disabled-worlds", and otherwise adds each entry of the plugin's
 * effectTypes map with a very long duration.
 */
package net.dradenex.permanenteffects.listeners;

import net.dradenex.permanenteffects.PermanentEffects;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffectType;

public class PlayerListener implements Listener {
    private PermanentEffects plugin;

    public PlayerListener(PermanentEffects plugin) {
        this.plugin = plugin;
    }

    @EventHandler(priority = EventPriority.NORMAL)
    public void onPlayerJoin(PlayerJoinEvent event) {
        applyEffects(event.getPlayer());
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onPlayerChangedWorld(PlayerChangedWorldEvent event) {
        applyEffects(event.getPlayer());
    }

    private void applyEffects(Player player) {
        for (PotionEffectType effectType : PotionEffectType.values()) {
            if (effectType == null) {
                continue;
            }
            // Any effect is cleared, including ones not granted by this plugin.
            if (player.hasPotionEffect(effectType)) {
                player.removePotionEffect(effectType);
            }
        }

        // Checked after the removal, so a player entering a disabled world is left with no
        // effects.
        if (plugin.getConfig().getStringList("disabled-worlds").contains(player.getWorld().getName())) {
            return;
        }

        for (PotionEffectType effectType : plugin.effectTypes.keySet()) {
            plugin.debug("Adding effect " + effectType.getName() + " to " + player.getName());
            player.addPotionEffect(effectType.createEffect(1000000, plugin.effectTypes.get(effectType))); // very high duration
        }
    }
}
