// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.inventory.meta;

public class ItemMeta {
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        this.displayName = name;
    }
}
