/*
 * Loads the plug-in into a fresh server for each test and checks, from console output, the default
 * config, the sidebar that joining players get and its refresh on scheduled ticks, the end of
 * refreshing on quit, and a config the user edited before the start.
 */
package org.renravel.vscoreboard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** The plug-in as the stand-in server loads it through plugin.yml, driven by console commands. */
class VScoreBoardTest extends ServerTest {

	@Test
	void startWritesTheDefaultConfig() throws Exception {
		start();
		final File config = new File(plugins, "VScoreBoard/config.yml");
		assertTrue(config.isFile());
		assertEquals(20, YamlConfiguration.loadConfiguration(config).getInt("config.Scoreboard.ticks"));
	}

	@Test
	void joinGivesTheSidebarAndTheTaskRefreshesIt() throws Exception {
		start();
		// Joining alone sets no sidebar; it first appears on the next tick.
		assertEquals("Alex joined\nAlex has no sidebar\n", run("join Alex", "sidebar Alex"));
		assertEquals("§6§lVScoreBoard\n3 YELLOW Player:  §fAlex\n2 GRAY ---------- \n1 GREEN Online:  §f1\n",
				run("tick", "sidebar Alex"));
		// Twenty ticks match the default refresh interval, so Alex's Online line shows Bob as
		// well.
		run("join Bob", "tick 20");
		assertEquals("§6§lVScoreBoard\n3 YELLOW Player:  §fAlex\n2 GRAY ---------- \n1 GREEN Online:  §f2\n",
				run("sidebar Alex"));
		assertTrue(run("sidebar Bob").contains("Player:  §fBob\n"));
	}

	@Test
	void quittingCancelsTheRefresh() throws Exception {
		start();
		run("join Alex");
		final Player alex = Bukkit.getOnlinePlayers().iterator().next();
		assertEquals("Alex left\n", run("quit Alex", "tick"));
		// Alex quit before any tick, and no scoreboard was ever set for him, so the refresh did
		// not run for a player who had left.
		assertNull(alex.getScoreboard());
	}

	@Test
	void anEditedConfigIsKeptAndItsTicksPaceTheRefresh() throws Exception {
		final File config = new File(plugins, "VScoreBoard/config.yml");
		config.getParentFile().mkdirs();
		// Written before start, so the saved default does not replace it; the test expects the
		// unknown code &x to give BLACK, and # to split a line's colour part from its text.
		Files.writeString(config.toPath(), "config:\n  Scoreboard:\n    title: '&bMine'\n    ticks: 5\n"
				+ "    text: ['&x#Odd', '&c#Count:#%server_online% on']\n");
		start();
		run("join Alex", "tick", "join Bob", "tick 4");
		assertEquals("§bMine\n2 BLACK Odd \n1 RED Count: 1 on\n", run("sidebar Alex"));
		assertEquals("§bMine\n2 BLACK Odd \n1 RED Count: 2 on\n", run("tick", "sidebar Alex"));
	}
}
