/*
 * Sends a player's words to every online player behind a configured prefix, once a permission
 * check passes. The permission node and every message are read from config.yml, which is reloaded
 * from disk on each call.
 */
package de.elbevex.servertl.commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Broadcast implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		File file = new File("plugins/ServerTool","config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission(cfg.getString("BroadcastPermission"))) {

				// With no words there is nothing to send, so only the syntax hint goes back to the
				// sender.
				if(args.length <= 0) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("SyntaxErrorBC")));
				}else {		
					String msg = "";
					for(int i = 0; i < args.length; i++) {
						// Each word gets a leading space, so args ["hi","all"] give " hi all",
						// which follows the prefix directly.
						msg += " " + args[i];
					}
					
					for(Player all : Bukkit.getOnlinePlayers()) {
						// Colour translation runs on the joined text, so &-codes typed by the
						// player become colours too.
						all.sendMessage(ChatColor.translateAlternateColorCodes('&' , (cfg.getString("BroadcastMessage") + msg)));
					}
				}
			}else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("NoPermission")));
			}
		}else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9ServerTool&8] §cYou have to be ingame for this Command"));
		}
		// Every path has sent its own message, so true keeps Bukkit from also sending the command's usage text.
		return true;
	}

}
