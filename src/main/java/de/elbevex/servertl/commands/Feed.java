/*
 * Fills the food bar of the sender or of one named online player, gated by a permission node read
 * from config.yml on every call. Zero arguments feed the sender, one feeds the target and reports
 * back to the sender, and any other count gets the syntax message.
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

public class Feed implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		File file = new File("plugins/ServerTool","config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission(cfg.getString("FeedPermission"))) {

				if(args.length == 0) {
					p.setFoodLevel(20);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("FeedMessage")));
				}else if(args.length == 1) {
					// Bukkit.getPlayer looks among online players and also accepts a partial name;
					// null sends the not-online message with the name as typed.
					Player t = Bukkit.getPlayer(args[0]);
					if(t != null) {
						t.setFoodLevel(20);
						t.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("FeedMessage")));
						// A sender who names themselves gets both the target message and this
						// sender message.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("FeedSenderMessage").replace("%name%" , t.getName())));
					}else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("TargetNotOnlineMessage").replace("%player%" , args[0])));
					}
				}else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("SyntaxErrorFeed")));
				}
			}else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("NoPermission")));
			}
		}else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9ServerTool&8] §cYou have to be ingame for this Command"));
		}
		
		return true;
	}

}
