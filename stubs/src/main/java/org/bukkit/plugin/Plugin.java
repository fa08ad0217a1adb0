// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
    File getDataFolder();

    String getName();
}
