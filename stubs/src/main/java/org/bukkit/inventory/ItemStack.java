// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.inventory;

import java.io.Serializable;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack implements Serializable {
    private Material type;
    private int amount;
    private String displayName;

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    /** A copy of the stack's meta: null for AIR, which has none. */
    public ItemMeta getItemMeta() {
        if (type == Material.AIR) return null;
        final ItemMeta meta = new ItemMeta();
        meta.setDisplayName(displayName);
        return meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.displayName = meta == null ? null : meta.getDisplayName();
        return true;
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
