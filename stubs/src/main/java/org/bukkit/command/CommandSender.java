// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.command;

public interface CommandSender {
}
