/*
 * Toggles flight for the sender or a named player, with a static list recording who was switched
 * on. The toggle direction comes from that list, not from the player's current flight state, so
 * flight granted elsewhere counts as off here. Unlike the other commands, config.yml is read once
 * when the executor is built, so edits to it apply only to a new instance.
 */
package de.elbevex.servertl.commands;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Fly implements CommandExecutor{
	
	/**
	 * Static, so one list is shared by every Fly instance; players are matched by equals in
	 * contains and remove.
	 */
	public static ArrayList<Player> fly = new ArrayList<>();
	File file = new File("plugins/ServerTool","config.yml");
	YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission(cfg.getString("FlyPermission"))) {
				if(args.length == 0){
					if(fly.contains(p)) {
						fly.remove(p);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("FlyDisableMessage")));
						p.setAllowFlight(false);
						p.setFlying(false);
					}else{
						fly.add(p);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("FlyEnableMessage")));
						// Flight must be allowed before setFlying(true), since Bukkit refuses to
						// make a player fly while allowFlight is false.
						p.setAllowFlight(true);
						p.setFlying(true);
					}
				}else if(args.length == 1){
					Player t = Bukkit.getPlayer(args[0]);
					if(t != null) {
						if(fly.contains(t)) {
							fly.remove(t);
							t.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("FlyDisableMessage")));
							t.setAllowFlight(false);
							t.setFlying(false);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("FlySenderDisableMessage").replace("%name%" , t.getName())));
						}else{
							// Same toggle as for the sender, applied to the target, plus a report
							// to the sender naming them.
							fly.add(t);
							t.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("FlyEnableMessage")));
							t.setAllowFlight(true);
							t.setFlying(true);
							p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("FlySenderEnableMessage").replace("%name%" , t.getName())));
						}
					}else{
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("TargetNotOnlineMessage").replace("%player%" , args[0])));
					}
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("SyntaxErrorFly")));
				}
			}else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("NoPermission")));
			}
		}else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9ServerTool&8] §cYou have to be ingame for this Command"));
		}
		return true;
	}

}
