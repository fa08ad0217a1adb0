/*
 * Wraps a loaded YAML configuration together with the file path it saves to. Each getter fills in
 * a missing key with the given default and saves the whole file, so the file gains its entries as
 * callers first read them.
 */
package de.pelvarex.lib.data;

import java.io.IOException;
import java.nio.file.Path;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

public final class Config {

	
	private final Path path;
	private final FileConfiguration configuration;

	public Config(Path path, FileConfiguration configuration) {
		this.path = path;
		this.configuration = configuration;
	}

	public String getString(String key, String defaultValue){
		if (this.configuration.getString(key) == null){
			// store color codes with & instead of §
			defaultValue = defaultValue.replaceAll("§", "&");
			this.configuration.set(key, defaultValue);
			this.saveConfig();
		}
		// Stored & codes come back as § color codes, so a default passed as "§aHi" is written to
		// the file as "&aHi" and returned as "§aHi".
		return ChatColor.translateAlternateColorCodes('&', this.configuration.getString(key));
	}


	public int getInteger(String key, int defaultValue){
		// A missing key stores the default and saves the file, like getString. A stored 0 is kept.
		if (this.configuration.get(key) == null){
			this.configuration.set(key, defaultValue);
			this.saveConfig();
		}
		return this.configuration.getInt(key);
	}

	public Path getPath() {
		return path;
	}

	/**
	 * Save errors are only printed, and the values already set stay in memory.
	 */
	public void saveConfig(){
		try {
			this.configuration.save(this.path.toFile());
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public FileConfiguration getYamlConfiguration() {
		return configuration;
	}
}
