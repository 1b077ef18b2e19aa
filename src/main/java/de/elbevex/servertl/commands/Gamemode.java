/*
 * Handles the game mode command for players. It loads config.yml afresh on each call and checks
 * the permission whose name is stored under GamemodePermission. It then turns a first argument
 * from 0 to 3 into a mode through MODES and applies it to the sender, or to one online player
 * named in the second argument. Every reply comes from the config, except the fixed notice sent to
 * the console when the sender is not a player. It returns true on every path, so the server never
 * adds its own usage line.
 */
package de.elbevex.servertl.commands;

import java.io.File;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class Gamemode implements CommandExecutor{

	/**
	 * Indexed by the number the game gives each mode, which is not the order of the GameMode enum.
	 */
	private static final GameMode[] MODES = {GameMode.SURVIVAL, GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR};

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		File file = new File("plugins/ServerTool","config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission(cfg.getString("GamemodePermission"))) {
				// -1 for any other number or number of arguments.
				int mode = args.length == 1 || args.length == 2 ? Arrays.asList("0", "1", "2", "3").indexOf(args[0]) : -1;
				if(mode == -1) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("SyntaxErrorGM")));
				}else if(args.length == 1) {
					p.setGameMode(MODES[mode]);
					// The reply key is built from the digit, so /gm 1 reads Gamemode1.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("Gamemode" + mode)));
				}else {
					// Only online players resolve. Null leads to the not-online message.
					Player t = Bukkit.getPlayer(args[1]);
					if(t != null) {
						t.setGameMode(MODES[mode]);
						t.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("Gamemode" + mode)));
						// The sender's text names the target as the server spells it, so /gm 3 bob
						// reports Bob.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("TargetGamemode" + mode).replace("%player%" , t.getName())));
					}else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("TargetNotOnlineMessage").replace("%player%" , args[1])));
					}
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
