// Stand-in for the Bukkit server, which is not served here: it loads plug-ins through their
// plugin.yml, then runs console commands from standard input (see dispatchCommand).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;
import org.yaml.snakeyaml.Yaml;

/**
 * Bukkit's Server is an interface that server software implements; this is a concrete class with
 * its own console loop.
 */
public class Server {
    private final File pluginFolder;
    private final PrintStream out;
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private boolean running = true;

    /** A server whose plug-ins keep their data in pluginFolder/name and whose console prints to out; Bukkit uses it from now on. */
    public Server(File pluginFolder, PrintStream out) {
        this.pluginFolder = pluginFolder;
        this.out = out;
        Bukkit.setServer(this);
    }

    /** Loads each plug-in jar named on the command line, then runs console lines until "stop". */
    public static void main(String[] args) throws Exception {
        final Server server = new Server(new File("plugins"), System.out);
        for (String jar : args) {
            server.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Server.class.getClassLoader()));
        }
        final BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while (server.running && (line = input.readLine()) != null) {
            server.dispatchCommand(server.console, line);
        }
    }

    /** Creates the main class that the plugin.yml found by the loader names, and enables it. */
    public JavaPlugin load(ClassLoader loader) throws IOException, ReflectiveOperationException {
        final Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        final String name = (String) description.get("name");
        final JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main"))
                .getDeclaredConstructor().newInstance();
        plugin.init(name, new File(pluginFolder, name));
        // Only onEnable is called here; Bukkit also calls onLoad on each plug-in before enabling
        // it.
        plugin.onEnable();
        out.println("Enabled " + name + " " + description.get("version"));
        return plugin;
    }

    /**
     * Console commands: join PLAYER, quit PLAYER, tick [N], sidebar PLAYER, inv PLAYER, click PLAYER RAWSLOT, stop.
     * @return false for an unknown command
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        final String[] args = commandLine.trim().split("\\s+");
        final Player player = players.get(args.length > 1 ? args[1] : "");
        // Only these fixed commands are known here; Bukkit also runs commands that plug-ins
        // register.
        switch (args[0]) {
            case "join" -> {
                players.put(args[1], new Player(args[1]));
                out.println(args[1] + " joined");
                pluginManager.callEvent(new PlayerJoinEvent(players.get(args[1])));
            }
            case "tick" -> {
                // Time moves only through this command; a real server ticks on its own.
                for (int i = args.length > 1 ? Integer.parseInt(args[1]) : 1; i > 0; i--) scheduler.tick();
            }
            case "quit", "sidebar", "inv", "click" -> {
                if (player == null) out.println("No player online named " + (args.length > 1 ? args[1] : ""));
                else if (args[0].equals("sidebar")) printSidebar(player);
                else if (args[0].equals("inv")) printOpenInventory(player);
                else if (args[0].equals("quit")) quit(player);
                else click(player, Integer.parseInt(args[2]));
            }
            case "stop" -> {
                // This only ends the input loop in main; plug-ins are not disabled, whereas Bukkit
                // calls onDisable when it shuts down.
                running = false;
                out.println("Stopping the server");
            }
            default -> {
                out.println("Unknown command: " + commandLine);
                return false;
            }
        }
        return true;
    }

    /** The sidebar's title, then its lines, highest score first: score, team colour, entry and team suffix. */
    private void printSidebar(Player player) {
        final Scoreboard board = player.getScoreboard();
        final Objective sidebar = board == null ? null : board.getObjective(DisplaySlot.SIDEBAR);
        if (sidebar == null) {
            out.println(player.getName() + " has no sidebar");
            return;
        }
        out.println(sidebar.getDisplayName());
        sidebar.getScores().entrySet().stream()
                .sorted((a, b) -> b.getValue().getScore() - a.getValue().getScore())
                .forEach(line -> {
                    final Team team = board.getEntryTeam(line.getKey());
                    out.println(line.getValue().getScore() + " " + team.getColor() + " " + line.getKey() + " " + team.getSuffix());
                });
    }

    /** The open inventory's title, then each filled slot: slot, material, name and amount. */
    private void printOpenInventory(Player player) {
        final Inventory inventory = player.getOpenInventory();
        if (inventory == null) {
            out.println(player.getName() + " has no open inventory");
            return;
        }
        out.println(inventory.getTitle());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            final ItemStack item = inventory.getItem(slot);
            if (item != null && item.getType() != Material.AIR) {
                out.println(slot + " " + item.getType() + " " + item.getItemMeta().getDisplayName() + " x" + item.getAmount());
            }
        }
    }

    private void quit(Player player) {
        players.remove(player.getName());
        out.println(player.getName() + " left");
        pluginManager.callEvent(new PlayerQuitEvent(player));
    }

    private void click(Player player, int rawSlot) {
        final InventoryClickEvent event = new InventoryClickEvent(player, rawSlot);
        pluginManager.callEvent(event);
        out.println(player.getName() + " clicked slot " + rawSlot + (event.isCancelled() ? " (cancelled)" : ""));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }
}
