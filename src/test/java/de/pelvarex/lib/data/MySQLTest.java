/*
 * Checks how MySQLConfiguration reads the mysql.* keys of a plug-in config file, and how MySQLUtil
 * connects, creates a table, runs updates on its own threads and disconnects. The first test needs
 * no database. The other two connect to a server whose address and credentials come from
 * environment variables, with local fallbacks.
 */
package de.pelvarex.lib.data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Paths;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.renravel.vscoreboard.ServerTest;

/** Needs a MySQL or MariaDB server: MYSQL_HOST, MYSQL_PORT, MYSQL_DATABASE, MYSQL_USER, MYSQL_PASSWORD (.ci/run sets them). */
class MySQLTest extends ServerTest {

	/**
	 * Starts a fresh server each time, so call it only once per test; it opens mysql.yml in the
	 * plug-in's data folder.
	 */
	private Config config() throws Exception {
		return new ConfigProvider(start()).getConfig(Paths.get("mysql.yml"));
	}

	private static String env(String name, String fallback) {
		final String value = System.getenv(name);
		return value == null ? fallback : value;
	}

	@Test
	void missingKeysGetSavedPlaceholdersAndStoredValuesAreRead() throws Exception {
		final Config config = config();
		final MySQLConfiguration settings = new MySQLConfiguration(config);
		assertEquals("host", settings.getHost());
		assertEquals(3306, settings.getPort());
		assertEquals("user", settings.getUser());
		assertEquals("password", settings.getPassword());
		assertEquals("database", settings.getDatabase());
		assertEquals("tablename", settings.getTableName());
		final FileConfiguration saved = YamlConfiguration.loadConfiguration(plugins.toPath().resolve("VScoreBoard/mysql.yml").toFile());
		assertEquals("tablename", saved.getString("mysql.tablename"));
		assertEquals(3306, saved.getInt("mysql.port"));

		// Changing the in-memory values changes what the same settings object returns, so the
		// getters read the config on every call instead of caching it.
		config.getYamlConfiguration().set("mysql.host", "db.local");
		config.getYamlConfiguration().set("mysql.port", 3307);
		assertEquals("db.local", settings.getHost());
		assertEquals(3307, settings.getPort());
	}

	@Test
	void utilCreatesATableAndRunsUpdatesOnItsPool() throws Exception {
		final Config config = config();
		final FileConfiguration yaml = config.getYamlConfiguration();
		yaml.set("mysql.host", env("MYSQL_HOST", "localhost"));
		// The port goes in as an Integer so that it reads back as a number; a text value would
		// not.
		yaml.set("mysql.port", Integer.parseInt(env("MYSQL_PORT", "3306")));
		yaml.set("mysql.database", env("MYSQL_DATABASE", "vscoreboard_test"));
		yaml.set("mysql.user", env("MYSQL_USER", "vscoreboard"));
		yaml.set("mysql.password", env("MYSQL_PASSWORD", "vscoreboard"));
		yaml.set("mysql.tablename", "scores");
		final MySQLConfiguration settings = new MySQLConfiguration(config);
		final MySQLUtil mysql = new MySQLUtil(settings.getHost(), settings.getPort(), settings.getDatabase(),
				settings.getUser(), settings.getPassword());
		assertTrue(mysql.hasConnection());
		final String table = settings.getTableName();
		// Dropping the table first gives createTable a clean start, whatever an earlier run left
		// behind.
		mysql.getCon().createStatement().execute("DROP TABLE IF EXISTS " + table);
		mysql.createTable(table, "player VARCHAR(16), score INT");

		// Completes with the name of the thread that ran the insert, or with the SQL error.
		final CompletableFuture<String> pushed = new CompletableFuture<>();
		mysql.updateAsync(() -> {
			try (PreparedStatement insert = mysql.getCon().prepareStatement("INSERT INTO " + table + " VALUES (?, ?)")) {
				insert.setString(1, "Alex");
				insert.setInt(2, 7);
				insert.executeUpdate();
				pushed.complete(Thread.currentThread().getName());
			} catch (SQLException e) {
				pushed.completeExceptionally(e);
			}
		});
		// Waiting up to ten seconds also makes sure the insert is done before the select below;
		// the name check proves that the update ran off the test thread.
		assertFalse(pushed.get(10, TimeUnit.SECONDS).equals(Thread.currentThread().getName()));

		try (PreparedStatement select = mysql.getCon().prepareStatement("SELECT score FROM " + table + " WHERE player = ?")) {
			select.setString(1, "Alex");
			final ResultSet row = select.executeQuery();
			assertTrue(row.next());
			assertEquals(7, row.getInt(1));
		}
		mysql.disconnect();
		// After disconnect, getCon still returns the connection object, now closed.
		assertTrue(mysql.getCon().isClosed());
	}

	@Test
	void aFailedConnectionLeavesNoConnection() throws Exception {
		// Nothing is expected to listen on port 1, so the constructor must fail quietly and leave
		// hasConnection false.
		assertFalse(new MySQLUtil(env("MYSQL_HOST", "localhost"), 1, "vscoreboard_test", "vscoreboard", "vscoreboard").hasConnection());
	}
}
