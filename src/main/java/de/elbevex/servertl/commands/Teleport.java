/*
 * Teleports players: one argument moves the sender to that player, two move the first named player
 * to the second. Lookups go through Bukkit.getPlayer, so null means no online match, and naming
 * oneself, or the same player twice, is refused with TPToSelfError.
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

public class Teleport implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
			
		File file = new File("plugins/ServerTool","config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission(cfg.getString("TeleportPermission"))) {
				
				if(args.length == 1) {
					Player t = Bukkit.getPlayer(args[0]);
					if(t != null) {
						// A reference comparison; when the lookup returns the sender's own object,
						// the self error is sent.
						if(p != t) {
							p.teleport(t);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("TPToMessage").replace("%player%" , t.getName())));
						}else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("TPToSelfError")));
						}
					}else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("TargetNotOnlineMessage").replace("%player%" , args[0])));
					}
				}else if (args.length == 2) {
						Player t1 = Bukkit.getPlayer(args[0]);
						Player t2 = Bukkit.getPlayer(args[1]);
						// A missing first player goes to the not-online message even when the second
						// is missing too, since both are then null and equal.
						if(t1 == null || t1 != t2) {
							if(t1 != null && t2 != null) {
								// The first player is moved to where the second stands at this
								// moment and does not follow them afterwards.
								t1.teleport(t2.getLocation());
								// The placeholders take the names as typed, so a partial name
								// appears in the message as entered.
								p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("TPMessage2").replace("%player1%" , args[0]).replace("%player2%" , args[1])));
							}else {
								// One lookup failed here; if the first succeeded, the second must
								// be null, so the second typed name is reported.
								p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("TargetNotOnlineMessage").replace("%player%" , t1 == null ? args[0] : args[1])));
							}
						}else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("TPToSelfError")));
						}

				}else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("SyntaxErrorTP")));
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
