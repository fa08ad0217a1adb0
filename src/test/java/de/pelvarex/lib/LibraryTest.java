/*
 * Runs the library's config, message, dialog, inventory and serializer classes against a freshly
 * started test server with the plug-in enabled and one player, Alex, online. Results are read back
 * in two ways: from the console text of the "inv" and "click" commands, and from the YAML files
 * written under the temporary plugins folder. Each test gets its own server and folder, because
 * join runs before every test.
 */
package de.pelvarex.lib;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.renravel.vscoreboard.ServerTest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.pelvarex.lib.data.Config;
import de.pelvarex.lib.data.ConfigProvider;
import de.pelvarex.lib.data.MessageConfig;
import de.pelvarex.lib.dialog.BooleanReference;
import de.pelvarex.lib.dialog.Interaction;
import de.pelvarex.lib.dialog.MCDialog;
import de.pelvarex.lib.inventory.ClickAbleInventory;
import de.pelvarex.lib.serializer.InventoryWrapperDeserializer;
import de.pelvarex.lib.serializer.InventoryWrapperSerializer;
import de.pelvarex.lib.wrapper.InventoryWrapper;

/** The library as a plug-in's code calls it, on the stand-in server with the plug-in loaded. */
class LibraryTest extends ServerTest {

	/**
	 * The plug-in that start() enabled; providers built from it keep their files under
	 * plugins/VScoreBoard, as the messages test reads them there.
	 */
	private Plugin plugin;
	/**
	 * The only player online when join finishes.
	 */
	private Player alex;

	@BeforeEach
	void join() throws Exception {
		plugin = start();
		run("join Alex");
		// Online players come back in join order, and Alex is the sole entry here, so next()
		// yields him.
		alex = Bukkit.getOnlinePlayers().iterator().next();
	}

	@Test
	void configStoresDefaultsInNestedFolders() throws Exception {
		// The path has two missing parent folders; the test expects getConfig to create them.
		final Config config = new ConfigProvider(plugin).getConfig(Paths.get("players/data/x.yml"));
		assertEquals("§aHi", config.getString("greeting", "§aHi"));
		assertEquals(0, config.getInteger("zero", 0));
		// A stored 0 must win over the default 5, so a zero value is not treated as absent.
		config.getYamlConfiguration().set("stored", 0);
		assertEquals(0, config.getInteger("stored", 5));
		final String file = Files.readString(config.getPath());
		assertTrue(file.contains("greeting: '&aHi'") && file.contains("zero: 0"), file);

		// A second provider reads the saved file, so its defaults "other" and 7 are ignored.
		final Config again = new ConfigProvider(plugin).getConfig(Paths.get("players/data/x.yml"));
		assertEquals("§aHi", again.getString("greeting", "other"));
		assertEquals(0, again.getInteger("zero", 7));
	}

	@Test
	void messagesAreRegisteredAndUnknownKeysGetTheEmptyDefault() throws Exception {
		final MessageConfig messages = new MessageConfig(plugin, new ConfigProvider(plugin));
		messages.registerMessage("welcome", "&eWelcome");
		// Registering a key a second time keeps the first text.
		messages.registerMessage("welcome", "ignored");
		assertEquals("§eWelcome", messages.getMessageForKey("welcome"));
		assertEquals("Empty default message", messages.getMessageForKey("missing"));
		final String file = Files.readString(plugins.toPath().resolve("VScoreBoard/messages.yml"));
		assertTrue(file.contains("welcome: '&eWelcome'") && file.contains("missing: Empty default message"), file);
	}

	@Test
	void dialogClicksAreCancelledAndRunTheirInteraction() {
		final MCDialog.InventoryListener listener = new MCDialog.InventoryListener(plugin);
		final BooleanReference pvp = new BooleanReference(false);
		// Positions are column then row in a nine-wide grid, slot = row * 9 + column: (1,0) gives
		// 1, (4,1) gives 13 and (8,2) gives 26.
		final MCDialog dialog = new MCDialog().checkbox(1, 0, "PvP", pvp)
				.setItem(4, 1, Material.COMMAND_BLOCK, "Bob", Interaction.command("join Bob"))
				.setItem(8, 2, Material.STONE, "plain").show(alex);
		assertEquals("Chest\n1 RED_STAINED_GLASS_PANE PvP: disabled x1\n13 COMMAND_BLOCK Bob x1\n26 STONE plain x1\n",
				run("inv Alex"));

		// Each click on the checkbox flips the shared BooleanReference and redraws its pane as
		// green/enabled or red/disabled.
		assertEquals("Alex clicked slot 1 (cancelled)\n", run("click Alex 1"));
		assertTrue(pvp.value());
		assertTrue(run("inv Alex").contains("1 GREEN_STAINED_GLASS_PANE PvP: enabled x1\n"));
		run("click Alex 1");
		assertFalse(pvp.value());
		assertTrue(run("inv Alex").contains("1 RED_STAINED_GLASS_PANE PvP: disabled x1\n"));

		// The interaction dispatches "join Bob" as a console command, so Bob's join line is
		// dropped before comparing.
		assertEquals("Alex clicked slot 13 (cancelled)\n", run("click Alex 13").replace("Bob joined\n", ""));
		assertEquals(2, Bukkit.getOnlinePlayers().size());
		assertEquals("Alex clicked slot 26 (cancelled)\n", run("click Alex 26"));
		// Slot 30 holds no dialog item, and its click is left uncancelled.
		assertEquals("Alex clicked slot 30\n", run("click Alex 30"));
		// Raw slot -999 lies outside every inventory, so the clicked inventory is null; the
		// handler must cope with that.
		assertDoesNotThrow(() -> listener.onInventoryClick(new InventoryClickEvent(alex, -999)));

		// After clear() the dialog has no items and no interactions: clicking slot 1 no longer
		// toggles pvp.
		dialog.clear();
		run("click Alex 1");
		assertFalse(pvp.value());
		assertEquals("Chest\n", run("inv Alex"));
	}

	@Test
	void clickableInventoryKeepsItsItemsUnderANewName() {
		final ClickAbleInventory inventory = new ClickAbleInventory(plugin, "§aShop", 2);
		inventory.openInventoryForPlayer(alex);
		inventory.fillWithItemStack(Material.DIAMOND);
		final String shown = run("inv Alex");
		// Filled items carry the display name "§r", as the inventory listing prints it.
		assertTrue(shown.startsWith("§aShop\n0 DIAMOND §r x1\n") && shown.endsWith("\n17 DIAMOND §r x1\n"), shown);

		final Inventory before = inventory.getInventory();
		// Renaming builds an inventory with the new title that keeps every slot's item.
		inventory.changeName("Sale");
		assertEquals("Sale", inventory.getInventory().getTitle());
		for (int slot = 0; slot < 18; slot++) assertEquals(before.getItem(slot), inventory.getInventory().getItem(slot));
	}

	@Test
	void inventoriesRoundTripAsTextAndThroughGson() {
		alex.getInventory().setItem(0, new ItemStack(Material.DIAMOND, 5));
		alex.getInventory().setItem(36, new ItemStack(Material.DIAMOND_BOOTS));
		alex.getInventory().setItem(39, new ItemStack(Material.DIAMOND_HELMET));
		alex.getInventory().setItem(40, new ItemStack(Material.SHIELD));
		// The player inventory's 41 slots survive the text round trip; armour is read from slots
		// 36 to 39 and the off hand from slot 40.
		final InventoryWrapper back = InventoryWrapper.deserialize(InventoryWrapper.serializeDirect(alex.getInventory()));
		assertEquals(41, back.getContents().length);
		assertEquals(5, back.getContents()[0].getAmount());
		assertEquals(Material.DIAMOND_HELMET, back.getHelmet().getType());
		assertEquals(Material.DIAMOND_BOOTS, back.getBoots().getType());
		assertEquals(Material.SHIELD, back.getOffHand().getType());
		assertEquals(Material.AIR, back.getChestplate().getType());

		final Gson gson = new GsonBuilder()
				.registerTypeAdapter(InventoryWrapper.class, new InventoryWrapperSerializer())
				.registerTypeAdapter(InventoryWrapper.class, new InventoryWrapperDeserializer()).create();
		final Inventory chest = Bukkit.createInventory(null, 9);
		chest.setItem(3, new ItemStack(Material.STONE, 2));
		final String json = gson.toJson(InventoryWrapper.fromInventory(chest));
		// The serializer writes the whole wrapper as one JSON string value.
		assertTrue(json.startsWith("\""), json);
		final ItemStack[] contents = gson.fromJson(json, InventoryWrapper.class).getContents();
		assertEquals(9, contents.length);
		assertEquals(2, contents[3].getAmount());
		assertNull(contents[0]);

		// Text that is not a serialized inventory gives null rather than an exception.
		assertNull(InventoryWrapper.deserialize("AAAA"));
	}

	@Test
	void throwUnhandledThrowsTheCheckedException() {
		final IOException e = new IOException("disk");
		// assertThrows returns what was thrown, so this checks that throwUnhandled rethrows the
		// very same checked exception without wrapping it.
		assertEquals(e, assertThrows(IOException.class, () -> Util.throwUnhandled(e)));
	}
}
