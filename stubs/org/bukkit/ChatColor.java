// Stand-in for the Bukkit server API, not part of the plugin: only what ServerTool and the stand-in console call.
package org.bukkit;

import java.util.regex.Pattern;

public final class ChatColor {

	private ChatColor() {
	}

	/** The given character before a colour or format code becomes '§'; any other one stays. */
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])", "\u00a7$1");
	}
}
