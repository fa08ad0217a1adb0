// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.scoreboard;

public class Score {
    private int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
