// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.Plugin;

/** Runs repeating tasks on the server's ticks. */
public class BukkitScheduler {
    private static final class Task {
        final Runnable runnable;
        final long period;
        long nextTick;

        Task(Runnable runnable, long nextTick, long period) {
            this.runnable = runnable;
            this.nextTick = nextTick;
            this.period = period;
        }
    }

    private final Map<Integer, Task> tasks = new LinkedHashMap<>();
    private int lastId;
    private long currentTick;

    /** The task first runs delay ticks from now (0: on the next tick), then every period ticks. */
    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        tasks.put(++lastId, new Task(task, currentTick + delay, Math.max(period, 1)));
        return lastId;
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    /** One server tick: runs each task that is due. */
    public void tick() {
        for (Task task : List.copyOf(tasks.values())) {
            if (tasks.containsValue(task) && task.nextTick <= currentTick) {
                task.nextTick += task.period;
                task.runnable.run();
            }
        }
        currentTick++;
    }
}
