package de.pelvarex.lib.inventory;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * A quick and dirty to use library to create clickable inventories
 * the name can be colored
 */
public class ClickAbleInventory implements Listener {

	/**Instance of the Inventory*/
	private Inventory inventory;
	/**Name of the inventory*/
	private String name;
	/**Amount of rows (5 rows == 45 slots)*/
	private final int rows;

	/**
	 * @param plugin Instance of the plugin needed to register a {@link Listener}
	 * @param title Name of the inventory.
	 * @param rows amount of rows. The inventory has {@literal <rows> * 9} slots. Limited to 6 rows.
	 */
	public ClickAbleInventory(Plugin plugin, String title, int rows) {
		// Every new instance registers one more listener with the plugin manager.
		Bukkit.getPluginManager().registerEvents(this, plugin);
		// rows must be 1 to 6, because Bukkit accepts only sizes that are multiples of 9 up to 54.
		this.inventory = Bukkit.createInventory(null, rows * 9, title);
		this.name = title;
		this.rows = rows;
	}

	/**
	 * opens the Inventory for a {@link Player}
	 * @param player The {@link Player} to open the Inventory for
	 */
	public void openInventoryForPlayer(Player player) {
		player.openInventory(inventory);
	}

	/**
	 * Fills the whole Inventory with a {@link Material} in size 1
	 * @param material the Material to fill the Inventory
	 */
	public void fillWithItemStack(Material material) {
		for (int i = 0; i < this.rows * 9; i++) {
			ItemStack itemStack = new ItemStack(material, 1);
			ItemMeta itemMeta = itemStack.getItemMeta();
			// §r resets formatting, so the filler items show a blank name instead of the material
			// name.
			itemMeta.setDisplayName("§r");
			itemStack.setItemMeta(itemMeta);
			inventory.setItem(i, itemStack);
		}
	}

	/**
	 * gets the inventory
	 * @return the inventory
	 */
	public Inventory getInventory() {
		return this.inventory;
	}

	/**
	 * copies the items of the {@link Inventory} into a new {@link Inventory} with a new name and uses it from now on,
	 * also for whoever has the old one open
	 * @param newName the new name of the {@link Inventory}
	 */
	public void changeName(String newName) {
		// An inventory title is fixed when the inventory is created, so renaming builds a new
		// inventory and copies the items into it.
		final Inventory newInventory = Bukkit.createInventory(null, rows * 9, newName);
		for (int i = 0; i < rows * 9; i++) {
			final ItemStack itemStack = this.inventory.getItem(i);
			// Empty slots are skipped, since the new inventory is already empty there.
			if (itemStack == null || itemStack.getType() == Material.AIR) {
				continue;
			}
			newInventory.setItem(i, itemStack);
		}
		// use the new inventory from now on
		List.copyOf(this.inventory.getViewers()).forEach(viewer -> viewer.openInventory(newInventory));
		this.inventory = newInventory;
		this.name = newName;
		// Resends inventory contents to every online player, not only to those viewing this
		// inventory.
		Bukkit.getOnlinePlayers().forEach(Player::updateInventory);
	}

}
