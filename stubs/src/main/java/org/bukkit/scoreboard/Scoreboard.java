// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, Objective> objectives = new HashMap<>();
    private final Map<String, Team> teams = new HashMap<>();

    /** The criteria are not read: the stand-in keeps no statistics. */
    public Objective registerNewObjective(String name, String criteria) {
        final Objective objective = new Objective();
        objectives.put(name, objective);
        return objective;
    }

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    public Objective getObjective(DisplaySlot slot) {
        return objectives.values().stream().filter(o -> o.getDisplaySlot() == slot).findFirst().orElse(null);
    }

    public Team registerNewTeam(String name) {
        final Team team = new Team();
        teams.put(name, team);
        return team;
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Team getEntryTeam(String entry) {
        return teams.values().stream().filter(t -> t.hasEntry(entry)).findFirst().orElse(null);
    }
}
