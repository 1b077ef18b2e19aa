// Stand-in for the Bukkit server API, not part of the plugin: only what ServerTool and the stand-in console call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

/** The one running server, reached statically. */
public final class Bukkit {

	static final List<Player> players = new ArrayList<>();
	static World world;
	static PluginManager pluginManager;
	private static final CommandSender console = message -> System.out.println(message);

	private Bukkit() {
	}

	public static List<Player> getOnlinePlayers() {
		return new ArrayList<>(players);
	}

	/** An online player whose name matches, ignoring case; null when none is online. */
	public static Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name))
				return player;
		}
		return null;
	}

	public static void broadcastMessage(String message) {
		for (Player player : getOnlinePlayers())
			player.sendMessage(message);
		console.sendMessage(message);
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}
}
