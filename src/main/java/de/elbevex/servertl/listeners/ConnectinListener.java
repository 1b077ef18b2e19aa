/*
 * Sets the join and quit messages from the ServerTool config file, reloading it on each event so
 * edits apply without a restart. Both handlers replace %player% with the player's name and
 * translate & color codes. They share the static Vanish.vanished collection: a joining player is
 * kept from seeing each vanished player, and a quitting player is removed from it.
 */
package de.elbevex.servertl.listeners;

import de.elbevex.servertl.commands.Vanish;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class ConnectinListener implements Listener {

	@EventHandler
	public void handlePlayerJoin(PlayerJoinEvent e) {
		File file = new File("plugins/ServerTool", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
 		Player player = e.getPlayer();
 		
 		// hidePlayer acts only for this viewer, so every newcomer has to hide each vanished player
 		// on its own side.
 		for (Player current : Vanish.vanished) {
 			player.hidePlayer(current);
 		}
		
    	// Needs the JoinMessage key, which Main writes into a new config file.
    	e.setJoinMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("JoinMessage").replace("%player%", player.getName())));

	}
	
	@EventHandler
	public void handlePlayerQuit(PlayerQuitEvent e) {
		File file = new File("plugins/ServerTool", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
 		Player player = e.getPlayer();
 		
 		// A player who joins again is a new Player object, so a vanished one leaves the list here.
 		Vanish.vanished.remove(player);
		
    	e.setQuitMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("QuitMessage").replace("%player%", player.getName())));

	}
 
}
