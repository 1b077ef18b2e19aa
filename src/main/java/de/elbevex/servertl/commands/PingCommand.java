/*
 * For a player, this reads config.yml on each call and sends PingMessage followed at once by the
 * player's ping number. Any argument gives SyntaxErrorPing instead, and a console sender gets a
 * fixed notice. It returns true in every branch, so the server never sends usage text.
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

/**
 * Tells the sender their own ping. There is no permission key for it.
 */
public class PingCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// The file is loaded afresh per call, so its current contents are used.
		File file = new File("plugins/ServerTool","config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(args.length == 0) {
				// The ping is appended right after PingMessage.
				p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("PingMessage") + p.getPing()));
			}else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("SyntaxErrorPing")));
			}
		}else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9ServerTool&8] §cYou have to be ingame for this Command"));
		}
		return true;
	}

}
