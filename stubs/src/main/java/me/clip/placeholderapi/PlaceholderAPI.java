// Stand-in for PlaceholderAPI, which is not served here: the two placeholders the project's config uses.
package me.clip.placeholderapi;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlaceholderAPI {
    /** Resolves %player_name% and %server_online% from the server's state; other text stays as it is. */
    public static String setPlaceholders(Player player, String text) {
        return text.replace("%player_name%", player.getName())
                .replace("%server_online%", String.valueOf(Bukkit.getOnlinePlayers().size()));
    }
}
