// Stand-in for the Bukkit server API, not part of the plugin: only what ServerTool and the stand-in console call.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** An event about a player, with the message the server sends for it. */
public class PlayerEvent {

	private final Player player;
	String message;

	PlayerEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}
}
