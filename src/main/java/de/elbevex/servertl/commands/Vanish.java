/*
 * Toggles whether the sender or a named player is hidden, pairing an invisibility potion effect
 * with hidePlayer for each online player, and undoing both to show them again. The static list
 * decides the direction of each toggle, so a player hidden by other means still counts as visible
 * here. Config.yml is read on each call, and the argument count selects self, target or the syntax
 * message.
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
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class Vanish implements CommandExecutor {

	/**
	 * Shared list that decides the toggle direction. Players stay in it until they are toggled off
	 * again or leave the server.
	 */
	public static ArrayList<Player> vanished = new ArrayList<>();

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		File file = new File("plugins/ServerTool", "config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

		if (sender instanceof Player) {
			Player p = (Player) sender;

			if (p.hasPermission(cfg.getString("PermissionVANISH"))) {

				if (args.length == 0) {

					// The list is updated first, then the effect and visibility follow; the list,
					// not the effect, is what the next call checks.
					if (vanished.contains(p)) {
						vanished.remove(p);
						p.removePotionEffect(PotionEffectType.INVISIBILITY);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								cfg.getString("VanishDisableMessage")));

						// Visibility is set per viewer, so the loop covers each player online
						// right now, the sender included.
						for (Player all : Bukkit.getOnlinePlayers()) {
							all.showPlayer(p);
						}
					} else {
						vanished.add(p);
						p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 99999999, 9999999));
						p.sendMessage(
								ChatColor.translateAlternateColorCodes('&', cfg.getString("VanishEnableMessage")));

						for (Player all : Bukkit.getOnlinePlayers()) {
							all.hidePlayer(p);
						}
					}

				} else if (args.length == 1) {
					// getPlayer returns null when no online player matches, which leads to the
					// not-online message below.
					Player t = Bukkit.getPlayer(args[0]);

					if (t != null) {

						if (vanished.contains(t)) {
							vanished.remove(t);
							t.removePotionEffect(PotionEffectType.INVISIBILITY);
							t.sendMessage(
									ChatColor.translateAlternateColorCodes('&', cfg.getString("VanishDisableMessage")));

							p.sendMessage(ChatColor.translateAlternateColorCodes('&',
									cfg.getString("VanishSenderDisableMessage").replace("%name%", t.getName())));

							for (Player all : Bukkit.getOnlinePlayers()) {
								all.showPlayer(t);
							}
						} else {
							vanished.add(t);
							// The target path repeats the sender path and adds a report to the
							// sender naming the target through %name%.
							t.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 9999999, 999999));
							t.sendMessage(
									ChatColor.translateAlternateColorCodes('&', cfg.getString("VanishEnableMessage")));

							p.sendMessage(ChatColor.translateAlternateColorCodes('&',
									cfg.getString("VanishSenderEnableMessage").replace("%name%", t.getName())));

							for (Player all : Bukkit.getOnlinePlayers()) {
								all.hidePlayer(t);
							}
						}

					} else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',
								cfg.getString("TargetNotOnlineMessage").replace("%player%", args[0])));
					}
				} else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("WrongSyntaxVanish")));
				}

			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("NoPermission")));
			}
		} else {
			Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&8[&9ServerTool&8] §cYou have to be ingame for this Command"));
		}

		return true;
	}

}
