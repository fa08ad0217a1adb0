package de.pelvarex.lib.dialog;

import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemFactory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;

/**
 * inventory wrapper for 9x3 with interactions {@link Interaction}
 */
public class MCDialog implements InventoryHolder {


	/**
	 * Slot index is WIDTH * y + x, with x from 0 to 8 and y from 0 to 2. For example, x=4, y=2 gives
	 * slot 22.
	 */
	private static final int HEIGHT = 3, WIDTH = 9;
	private static final ItemFactory items = Bukkit.getItemFactory();

	/**
	 * The dialog is its own holder, which is how InventoryListener recognises clicks on it.
	 */
	private final Inventory inventory = Bukkit.createInventory(this, WIDTH * HEIGHT);
	/**
	 * Indexed [x][y], matching WIDTH by HEIGHT.
	 */
	private final Interaction[][] interactables = new Interaction[WIDTH][HEIGHT];

	public MCDialog setItem(int x, int y, Material m, String text) {
		final ItemStack stack = new ItemStack(m);
		final ItemMeta meta = stack.getItemMeta();
		// assert runs only with assertions enabled. A material without meta, such as AIR, fails
		// here.
		assert meta != null;
		meta.setDisplayName(text);
		stack.setItemMeta(meta);
		inventory.setItem(WIDTH * y + x, stack);
		return this;
	}

	public MCDialog setItem(int x, int y, Material m, String text, Interaction onClick) {
		this.setItem(x, y, m, text);
		this.interactables[x][y] = onClick;
		return this;
	}

	/**
	 * places a checkbox at this position and saves the result into {@code bool}
	 *
	 * @param bool the result of this checkbox
	 * @return this dialog
	 */
	public MCDialog checkbox(int x, int y, String name, BooleanReference bool) {
		// The label and colour come from the value at creation time. Each click flips the stored
		// value and updates the item.
		final boolean v = bool.value();
		return setItem(x, y, Interaction.color(v), name + ": " + (v ? "enabled" : "disabled"), m -> {
			final boolean b = !bool.value();
			m.setName(name + ": " + (b ? "enabled" : "disabled"));
			m.setType(Interaction.color(b));
			bool.value(b);
		});
	}

	private ItemStack getItem(int x, int y) {
		return inventory.getItem(WIDTH * y + x);
	}

	public MCDialog removeOnClick(int x, int y) {
		this.interactables[x][y] = null;
		return this;
	}


	/**
	 * shows the inventory to the player
	 *
	 * @param p the player
	 */
	public MCDialog show(Player p) {
		p.openInventory(this.inventory);
		return this;
	}

	/**
	 * closing is not supported yet, only logs an error
	 */
	public MCDialog close() {
		Bukkit.getLogger().log(Level.SEVERE, "the closing of inventories is currently not possible");
		return this;
	}

	/**
	 * removes all items and interactions
	 */
	public MCDialog clear() {
		this.inventory.clear();
		for (int x = 0; x < WIDTH; x++) {
			for (int y = 0; y < HEIGHT; y++) {
				this.removeOnClick(x, y);
			}
		}
		return this;
	}

	private void onClick(int x, int y) {
		Interaction i = this.interactables[x][y];
		if (i != null) {
			i.onTrigger(new Interaction.InteractionManager() {

				final ItemStack item = getItem(x, y);

				@Override
				public void setName(String s) {
					final ItemMeta m = this.item.getItemMeta();
					assert m != null;
					m.setDisplayName(s);
					this.item.setItemMeta(m);
				}

				@Override
				public void setCount(int i) {
					this.item.setAmount(i);
				}

				@Override
				public void setType(Material m) {
					this.item.setType(m);
				}
			});
		}
	}

	public static class InventoryListener implements Listener {
		public InventoryListener(Plugin plugin) {
			Bukkit.getPluginManager().registerEvents(this, plugin);
		}

		@EventHandler
		public void onInventoryClick(InventoryClickEvent e) {
			// The clicked inventory is null when the click lands outside any inventory.
			final Inventory clicked = e.getClickedInventory();
			final InventoryHolder holder = clicked == null ? null : clicked.getHolder();
			if (holder instanceof MCDialog) {
				// Cancelled so items cannot be taken from or placed into the dialog.
				e.setCancelled(true);
				// The holder is a MCDialog only for the 27 dialog slots, so the raw slot stays in
				// range. Raw slot 22 gives x=4, y=2.
				final int slot = e.getRawSlot();
				((MCDialog) holder).onClick(slot % WIDTH, slot / WIDTH);
			}
		}
	}

	@Override
	public Inventory getInventory() {
		return this.inventory;
	}

}
