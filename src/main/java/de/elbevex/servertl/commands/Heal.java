/*
 * Restores health and food for the sender or one named online player, with the permission node and
 * every message read from config.yml on each call. The argument count selects self, target or the
 * syntax message, as in the feed command.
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

public class Heal implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		File file = new File("plugins/ServerTool","config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission(cfg.getString("HealPermission"))) {
				if(args.length == 0) {
					// Health and food are both set to 20, their default maximum, so one call
					// refills both.
					p.setHealth(20);
					p.setFoodLevel(20);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("HealMessage")));
				}else if(args.length == 1) {
					// getPlayer also resolves a partial name; null leads to the not-online message
					// with the typed name.
					Player t = Bukkit.getPlayer(args[0]);
					if(t != null) {
						t.setHealth(20);
						t.setFoodLevel(20);
						t.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("HealMessage")));
						// A sender who names themselves receives both the heal message and this
						// report.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("HealSenderMessage").replace("%name%" , t.getName())));
					}else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("TargetNotOnlineMessage").replace("%player%" , args[0])));
					}
				}else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("SyntaxErrorHeal")));
				}
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("NoPermission")));
			}
		}else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9ServerTool&8] §cYou have to be ingame for this Command"));
		}
		return true;
	}

}
