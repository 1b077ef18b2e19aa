/*
 * Clears the chat by broadcasting blank lines, then announces who cleared it using the sender's
 * display name. Without the permission, with any arguments, or from the console, nothing visible
 * happens and true is still returned.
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

public class ClearChat implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		File file = new File("plugins/ServerTool","config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission(cfg.getString("ClearChatPermission"))) {
				if(args.length == 0) {
					for(int i = 0; i < 100; i++) {
						Bukkit.broadcastMessage(" ");
					}
										
					// %player% is replaced before colour translation, so &-codes in a display name
					// are translated as well.
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("ClearChatMessage").replace("%player%" , p.getDisplayName())));
				}
			}
			
		}
		
		return true;
	}
	
}
