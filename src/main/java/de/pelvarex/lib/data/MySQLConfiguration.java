/*
 * Reads MySQL connection settings from the mysql section of a Config. The first time a key is
 * found missing, it writes a placeholder default and saves the file. All six getters follow the
 * same check, set, save and read steps, so a single getter call can rewrite the file on disk.
 */
package de.pelvarex.lib.data;

public class MySQLConfiguration {

	private Config configHelper;

	public MySQLConfiguration(Config configHelper) {
		this.configHelper = configHelper;
	}

	public String getHost() {
		// The check uses get rather than getString, so any stored value counts as present and is
		// never overwritten by the placeholder.
		if(this.configHelper.getYamlConfiguration().get("mysql.host") == null) {
			this.configHelper.getYamlConfiguration().set("mysql.host", "host");
			this.configHelper.saveConfig();
		}
		// The value is returned exactly as stored, and unlike Config.getString, no color codes are
		// translated.
		return this.configHelper.getYamlConfiguration().getString("mysql.host");
	}

	public String getUser() {
		if(this.configHelper.getYamlConfiguration().get("mysql.user") == null) {
			this.configHelper.getYamlConfiguration().set("mysql.user", "user");
			this.configHelper.saveConfig();
		}
		return this.configHelper.getYamlConfiguration().getString("mysql.user");
	}

	public String getTableName() {
		if(this.configHelper.getYamlConfiguration().get("mysql.tablename") == null) {
			this.configHelper.getYamlConfiguration().set("mysql.tablename", "tablename");
			this.configHelper.saveConfig();
		}
		return this.configHelper.getYamlConfiguration().getString("mysql.tablename");
	}

	public String getPassword() {
		if(this.configHelper.getYamlConfiguration().get("mysql.password") == null) {
			this.configHelper.getYamlConfiguration().set("mysql.password", "password");
			this.configHelper.saveConfig();
		}
		return this.configHelper.getYamlConfiguration().getString("mysql.password");
	}

	public String getDatabase() {
		if(this.configHelper.getYamlConfiguration().get("mysql.database") == null) {
			this.configHelper.getYamlConfiguration().set("mysql.database", "database");
			this.configHelper.saveConfig();
		}
		return this.configHelper.getYamlConfiguration().getString("mysql.database");
	}

	public int getPort() {
		if(this.configHelper.getYamlConfiguration().get("mysql.port") == null) {
			// The default port is 3306, stored as a number so that getInt below reads it back
			// directly.
			this.configHelper.getYamlConfiguration().set("mysql.port", 3306);
			this.configHelper.saveConfig();
		}
		return this.configHelper.getYamlConfiguration().getInt("mysql.port");
	}
}
