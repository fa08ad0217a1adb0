package de.pelvarex.lib.data;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

/**
 * a configuration provider
 */
public class ConfigProvider {

	/**
	 * the plugin
	 */
	private final Plugin plugin;

	/**
	 * the basePath contains the absolute path to the dataFolder of the plugin ( example: ./plugins/<plugin name>
	 */
	private final Path basePath;

	/**
	 * creates a new instance of a {@link ConfigProvider}
	 * @param plugin a instance of a {@link Plugin}
	 */
	public ConfigProvider(Plugin plugin){
		this.plugin = plugin;
		// get the basePath (see attribute above for documentation)
		this.basePath = Paths.get(this.plugin.getDataFolder().getAbsolutePath());
	}

	/**
	 * get the config at a {@link Path}
	 * @param subPath the {@link Path} to the config file from base-{@link Path}
	 * @return a {@link Config}
	 */
	public Config getConfig(Path subPath){

		// calculate the full Path of the subPath
		Path fullPath = Paths.get(this.basePath.toString(), subPath.toString());

		// check if the fullPath points at a not existing target
		if (!Files.exists(fullPath)){
			try {

				// if the parent directories of the fullPath don't exist, create them.
				if (!Files.exists(fullPath.getParent())){
					Files.createDirectories(fullPath.getParent());
				}

				// create the file at fullPath
				Files.createFile(fullPath);
			} catch (IOException e) {
				// The error is only printed. The file may still be missing when it is loaded
				// below.
				e.printStackTrace();
			}
		}
		return new Config(fullPath, YamlConfiguration.loadConfiguration(fullPath.toFile()));
	}
}
