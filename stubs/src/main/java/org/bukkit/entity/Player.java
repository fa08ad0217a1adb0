// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements InventoryHolder {
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory(this);
    private Inventory openInventory;
    private Scoreboard scoreboard;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** Derived from the name, so a player who joins again keeps it. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(name.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The inventory opened for this player, null while none is open. */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        this.openInventory = inventory;
    }

    /** Nothing to resend: the stand-in has no client. */
    public void updateInventory() {
    }

    public Scoreboard getScoreboard() {
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }
}
