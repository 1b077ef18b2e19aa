/*
 * Brings every online player to the sender's position, announcing it to the whole server first. It
 * runs only with no arguments and the configured permission; the sender is in the loop too and is
 * teleported onto their own spot.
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

public class Teleportall implements CommandExecutor
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		File file = new File("plugins/ServerTool", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			if (p.hasPermission(cfg.getString("TPALLPermission")))
			{
				if (args.length == 0)
				{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("TPALLMessage")));
					// The broadcast reaches the sender as well, so they see both TPALLMessage and
					// this line.
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&',cfg.getString("TPALLBroadcast").replace("%player%", p.getName())));
					for (Player all : Bukkit.getOnlinePlayers())
					{
						// Each call uses the sender's location at that moment as the destination.
						all.teleport(p);
					}
				} else
				{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("SyntaxErrorTPALL")));
				}
			} else
			{
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("NoPermission")));
			}

		} else
		{
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9ServerTool&8] §cYou have to be ingame for this Command"));
		}

		return true;
	}

}
