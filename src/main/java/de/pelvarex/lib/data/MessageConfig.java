package de.pelvarex.lib.data;

import java.nio.file.Paths;

import org.bukkit.plugin.Plugin;

/**
 * A easy to use storage for the messages of a plugin, saved in a yml file so a translator can adjust the default messages.
 * Every message is stored at its key.
 * (./messages.yml in the data folder of the plugin)
 */
public class MessageConfig {

	/**
	 * Instance of the main class of your plugin
	 */
	private final Plugin plugin;
	/**
	 * the configuration to store the messages
	 */
	private final Config messageConfig;

	/**
	 * Creates an Instance of the MessageConfig used as message storage in a format <key: value>
	 * @param plugin The main class of the plugin
	 * @param config the provider of the yaml storage to store the messages
	 */
	public MessageConfig(Plugin plugin, ConfigProvider config){
		this.plugin = plugin;
		// The file name is resolved against the plugin data folder by the provider.
		this.messageConfig = config.getConfig(Paths.get("messages.yml"));
	}

	/**
	 * registers a default message at the key if no message is stored there yet
	 * @param key the key
	 * @param message the default message to store if this message has not been registered before
	 */
	public void registerMessage(String key, String message){
		// The return value is ignored. The call is made only so that an absent key gets this
		// message written and saved.
		this.messageConfig.getString(key, message);
	}

	/**
	 * get a message from the messages-storage
	 * @param key the key to get the message
	 * @return the message if the key is registered or "Empty default message" if not
	 */
	public String getMessageForKey(String key){
		// An unregistered key gets this text stored in messages.yml and saved, so a translator can
		// edit it later.
		return this.messageConfig.getString(key, "Empty default message");
	}

	public Config getMessageConfig() {
		return messageConfig;
	}
}
