// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.inventory;

import java.util.Arrays;

/**
 * 36 storage slots (the hotbar is 0 to 8), then boots at 36, leggings at 37, chestplate at 38, helmet at 39
 * and the off hand at 40.
 */
public class PlayerInventory extends Inventory {
    public PlayerInventory(InventoryHolder holder) {
        super(holder, 41, "Inventory");
    }

    /** The storage slots only. */
    @Override
    public ItemStack[] getContents() {
        return Arrays.copyOf(super.getContents(), 36);
    }

    public ItemStack getBoots() {
        return getItem(36);
    }

    public ItemStack getLeggings() {
        return getItem(37);
    }

    public ItemStack getChestplate() {
        return getItem(38);
    }

    public ItemStack getHelmet() {
        return getItem(39);
    }

    public ItemStack getItemInOffHand() {
        return getItem(40);
    }
}
