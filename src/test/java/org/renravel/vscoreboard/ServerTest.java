package org.renravel.vscoreboard;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server with this plug-in, loaded through plugin.yml, and runs console commands. */
public abstract class ServerTest {

	@TempDir
	protected File plugins;
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	protected Server server;

	protected JavaPlugin start() throws Exception {
		server = new Server(plugins, new PrintStream(console, true, UTF_8));
		return server.load(getClass().getClassLoader());
	}

	/** What the commands print on the console. */
	protected String run(String... commands) {
		console.reset();
		for (String command : commands) server.dispatchCommand(server.getConsoleSender(), command);
		return console.toString(UTF_8);
	}
}
