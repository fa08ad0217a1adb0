// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

/** A click at a raw slot of the player's open view: the open inventory first, then the player's own. */
public class InventoryClickEvent extends Event {
    private final Player player;
    private final int rawSlot;
    private boolean cancelled;

    public InventoryClickEvent(Player player, int rawSlot) {
        this.player = player;
        this.rawSlot = rawSlot;
    }

    /** null for a click outside any inventory (a negative slot) */
    public Inventory getClickedInventory() {
        final Inventory top = player.getOpenInventory();
        if (rawSlot < 0) return null;
        return top != null && rawSlot < top.getSize() ? top : player.getInventory();
    }

    public int getRawSlot() {
        return rawSlot;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
