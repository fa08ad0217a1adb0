package de.pelvarex.lib.dialog;

import org.bukkit.Bukkit;
import org.bukkit.Material;

/**
 * represents an interaction with a slot in the inventory of the {@link MCDialog}
 */
@FunctionalInterface
public interface Interaction {

	Material
			RED = Material.RED_STAINED_GLASS_PANE,
			GREEN = Material.GREEN_STAINED_GLASS_PANE,
			YELLOW = Material.YELLOW_STAINED_GLASS_PANE,
			GRAY = Material.GRAY_STAINED_GLASS_PANE,
			BLACK = Material.BLACK_STAINED_GLASS_PANE;

	/**
	 * is called if the interaction is triggered
	 *
	 * @param manager the manager to change the clicked item
	 */
	void onTrigger(InteractionManager manager);

	static Interaction of(Runnable r) {
		// The manager is ignored, so the clicked item stays unchanged.
		return (m) -> r.run();
	}

	static Interaction command(String s) {
		// Runs s as the console sender, with console permissions.
		return of(() -> Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), s));
	}

	/**
	 * Green for true, red for false. Used for the checkbox state.
	 */
	static Material color(boolean b) {
		return b ? GREEN : RED;
	}

	interface InteractionManager {
		void setName(String name);

		void setCount(int count);

		void setType(Material type);
	}

}
