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
 * Sends a private message. There is no permission key for it, so every player may use it.
 */
public class MSG implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		File file = new File("plugins/ServerTool","config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(args.length < 2) {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("SyntaxErrorMSG")));
			}else {
				Player t = Bukkit.getPlayer(args[0]);
				if(t == null) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("TargetNotOnlineMessage").replace("%player%" , args[0])));
				}else if(t == p) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("MSGSELF")));
				}else {
					// The words after the name, each with a leading space, as Broadcast joins them.
					String msg = "";
					for(int i = 1; i < args.length; i++) {
						msg += " " + args[i];
					}
					String text = ChatColor.translateAlternateColorCodes('&' , cfg.getString("MSGMessage").replace("%player%" , p.getName()).replace("%target%" , t.getName()) + msg);
					// Both ends see the same line.
					t.sendMessage(text);
					p.sendMessage(text);
				}
			}
		}else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9ServerTool&8] §cYou have to be ingame for this Command"));
		}
		return true;
	}

}
