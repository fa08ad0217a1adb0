// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.ChatColor;

public class Team {
    private final Set<String> entries = new HashSet<>();
    private ChatColor color;
    private String suffix = "";

    public void addEntry(String entry) {
        entries.add(entry);
    }

    public boolean hasEntry(String entry) {
        return entries.contains(entry);
    }

    public ChatColor getColor() {
        return color;
    }

    public void setColor(ChatColor color) {
        this.color = color;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }
}
