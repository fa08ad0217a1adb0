// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.scoreboard;

public enum DisplaySlot {
    SIDEBAR
}
