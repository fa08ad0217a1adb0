// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {
    private final Map<String, Score> scores = new LinkedHashMap<>();
    private DisplaySlot displaySlot;
    private String displayName;

    public Score getScore(String entry) {
        return scores.computeIfAbsent(entry, e -> new Score());
    }

    /** The entries and their scores, in the order they were first scored. */
    public Map<String, Score> getScores() {
        return scores;
    }

    public DisplaySlot getDisplaySlot() {
        return displaySlot;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        this.displaySlot = slot;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
