// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/** Slots that hold the stacks put into them, so a change to a stack from getItem shows in the inventory. */
public class Inventory {
    private final InventoryHolder holder;
    private final String title;
    private final ItemStack[] slots;

    public Inventory(InventoryHolder holder, int size, String title) {
        this.holder = holder;
        this.slots = new ItemStack[size];
        this.title = title;
    }

    public InventoryHolder getHolder() {
        return holder;
    }

    /** The online players who have this inventory open. */
    public List<Player> getViewers() {
        return Bukkit.getOnlinePlayers().stream().filter(player -> player.getOpenInventory() == this).map(Player.class::cast).toList();
    }

    public String getTitle() {
        return title;
    }

    public int getSize() {
        return slots.length;
    }

    public ItemStack getItem(int index) {
        return slots[index];
    }

    public void setItem(int index, ItemStack item) {
        slots[index] = item;
    }

    public ItemStack[] getContents() {
        return slots.clone();
    }

    public void clear() {
        java.util.Arrays.fill(slots, null);
    }
}
