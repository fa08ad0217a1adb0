// Stand-in for the Bukkit API, which is not served here: only what the project and its host need.
package org.bukkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public enum ChatColor {
    BLACK, DARK_BLUE, DARK_GREEN, DARK_AQUA, DARK_RED, DARK_PURPLE, GOLD, GRAY, DARK_GRAY, BLUE, GREEN, AQUA, RED,
    LIGHT_PURPLE, YELLOW, WHITE;

    /** Turns altColorChar followed by a colour or format code (0-9, a-f, k-o, r) into § and that code. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])",
                Matcher.quoteReplacement("§"));
    }
}
