/*
 * Gives every joining player a sidebar whose objective is named after the plugin, and keeps it
 * current with a repeating sync task that either builds the scoreboard or refreshes its
 * placeholder suffixes. Config lines are read once per join and captured by the task, so edits to
 * the text reach a player only on their next join. Task ids are kept per player UUID so the quit
 * handler can cancel the right task.
 */
package org.renravel.vscoreboard.Events;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;
import org.renravel.vscoreboard.VScoreBoard;

/**
 * Gives each joining player a sidebar built from config lines and refreshes it on a repeating sync
 * task, which is cancelled when the player quits.
 */
public class PlayerJoin implements Listener {

    private VScoreBoard plugin;

    /**
     * Overwritten on every join; the per-player id that atQuit relies on lives in tasks.
     */
    int taskID;
    private final Map<UUID, Integer> tasks = new HashMap<>();

    public PlayerJoin(VScoreBoard plugin){
        this.plugin = plugin;
    }

    @EventHandler
    public void atJoin(PlayerJoinEvent e){

        Player player = e.getPlayer();
        FileConfiguration config = plugin.getConfigUtil().getYamlConfiguration();
        List<String> lines = config.getStringList("config.Scoreboard.text");

        BukkitScheduler schedule = Bukkit.getServer().getScheduler();
        // Delay 0 runs the first pass at once, and the period comes from config.Scoreboard.ticks.
        // Any scoreboard lacking the objective named after the plugin is replaced by a fresh one;
        // later runs find it and only update it.
        taskID = schedule.scheduleSyncRepeatingTask(plugin, () -> {
            if ((player.getScoreboard() != null) && (player.getScoreboard().getObjective(plugin.getName()) != null)) {
                updateScoreBoard(player, lines);
            } else {
                createNewScoreboard(player, config, lines);
            }
        }
        ,0, plugin.getConfigUtil().getYamlConfiguration().getInt("config.Scoreboard.ticks"));
        tasks.put(player.getUniqueId(), taskID);
    }

    @EventHandler
    public void atQuit(PlayerQuitEvent e){
        Integer id = tasks.remove(e.getPlayer().getUniqueId());
        if (id != null)
            Bukkit.getServer().getScheduler().cancelTask(id);
    }




    private void createNewScoreboard(Player player, FileConfiguration config, List<String> lines){
        Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();
        Objective objective = scoreboard.registerNewObjective(plugin.getName(),"Dummy");
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);
        objective.setDisplayName(ChatColor.translateAlternateColorCodes('&',config.getString("config.Scoreboard.title")));


        // Each line has the form color#name or color#name#placeholder; for example
        // &a#Level#%player_level% gives a green team and entry named Level, with the resolved
        // placeholder as its suffix.
        for(String s :lines) {
            int i = 0;
            int numberHashtags = 0;
            while(i < s.length()){
                if(s.charAt(i) == '#')
                    numberHashtags++;
                i++;
            }

            // A line with no '#' yields a single split element, so index 1 throws; every line
            // needs at least one '#'.
            String descName = s.split("#")[1]; //name private team
            String colorCode = s.split("#")[0]; // color

            // The name serves as both team name and score entry, so it must be unique among the
            // lines for registration to succeed.
            Team team = scoreboard.registerNewTeam(descName);
            team.setColor(getColor(colorCode));
            team.addEntry(descName);
            // Only exactly two '#' characters produce a suffix; with more, the line still gets its
            // entry but no placeholder text.
            if(numberHashtags == 2){
                String placeholder = s.split("#")[2];
                String value = PlaceholderAPI.setPlaceholders(player,placeholder);
                team.setSuffix(ChatColor.translateAlternateColorCodes('&', value));
            }

            // Scores count down from the line count; with 3 lines the first gets 3 and the last
            // gets 1, so the sidebar keeps config order.
            objective.getScore(descName).setScore(lines.size() - lines.indexOf(s));

        }

        player.setScoreboard(scoreboard);
    }


    private void updateScoreBoard(Player player, List<String> lines){
        Scoreboard scoreboard = player.getScoreboard();

        for(String s : lines) {
            int i = 0;
            int numberHashtags = 0;
            while(i < s.length()){
                if(s.charAt(i) == '#')
                    numberHashtags++;
                i++;
            }

            String descName = s.split("#")[1]; //name private team

            // createNewScoreboard registered the team under this name, and only placeholder lines
            // are touched here, with the placeholder resolved again on every task run.
            Team scoreTeam = scoreboard.getTeam(descName);
            if(numberHashtags == 2){
                String placeholder = s.split("#")[2];
                String value = PlaceholderAPI.setPlaceholders(player,placeholder);
                scoreTeam.setSuffix(ChatColor.translateAlternateColorCodes('&', value));
            }
        }
    }

    private ChatColor getColor(String color){
        // Maps only the sixteen colour codes; anything else, including formatting codes, falls
        // back to BLACK, the same result as &0.
        switch (color){
            case "&4":
                return ChatColor.DARK_RED;
            case "&c":
                return ChatColor.RED;
            case "&e":
                return ChatColor.YELLOW;
            case "&6":
                return ChatColor.GOLD;
            case "&2":
                return ChatColor.DARK_GREEN;
            case "&a":
                return ChatColor.GREEN;
            case "&b":
                return ChatColor.AQUA;
            case "&3":
                return ChatColor.DARK_AQUA;
            case "&1":
                return ChatColor.DARK_BLUE;
            case "&9":
                return ChatColor.BLUE;
            case "&d":
                return ChatColor.LIGHT_PURPLE;
            case "&5":
                return ChatColor.DARK_PURPLE;
            case "&f":
                return ChatColor.WHITE;
            case "&7":
                return ChatColor.GRAY;
            case "&8":
                return ChatColor.DARK_GRAY;
            case "&0":
                return ChatColor.BLACK;
            default: return ChatColor.BLACK;
        }
    }
}
