package org.renravel.vscoreboard;

import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.renravel.vscoreboard.Events.PlayerJoin;

import de.pelvarex.lib.data.Config;
import de.pelvarex.lib.data.ConfigProvider;

/**
 * Main class: writes the default config.yml into the data folder and gives each joining player
 * the sidebar from it.
 */
public class VScoreBoard extends JavaPlugin {

    private Config configUtil;

    @Override
    public void onEnable() {
        saveDefaultConfig();
        configUtil = new ConfigProvider(this).getConfig(Paths.get("config.yml"));
        Bukkit.getPluginManager().registerEvents(new PlayerJoin(this), this);
    }

    public Config getConfigUtil() {
        return configUtil;
    }
}
