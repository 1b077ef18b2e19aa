/*
 * Sets the time of the sender's current world to a fixed value, with the registered command name
 * choosing which: "day" and "night" share this executor and one permission node. Console senders
 * are turned away before the name is checked.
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

public class SetDay implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		File file = new File("plugins/ServerTool","config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(!(sender instanceof Player)) {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9ServerTool&8] §cYou have to be ingame for this Command"));
			// Returning here lets the rest of the method treat the sender as a Player without
			// nesting.
			return true;
		}
		
		Player p = (Player) sender;
		
		if(cmd.getName().equalsIgnoreCase("day")) {
			if(p.hasPermission(cfg.getString("DayNightPermission"))) {
				p.getLocation().getWorld().setTime(1000);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("DayMessage")));
			}else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("NoPermission")));
			}
		}
		
		// A name can match only one of the two checks, so one time is set per call; any other name
		// falls through to return true silently.
		if(cmd.getName().equalsIgnoreCase("night")) {
			if(p.hasPermission(cfg.getString("DayNightPermission"))) {
				p.getLocation().getWorld().setTime(13000);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("NightMessage")));
			}else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("NoPermission")));
			}
		}
		
		return true;
	}

}
