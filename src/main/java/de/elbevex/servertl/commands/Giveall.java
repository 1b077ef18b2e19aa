/*
 * Copies the item stack the sender holds to every other online player and tells everyone, the
 * sender included, what was given. A player with no free slot gets the item dropped at their feet
 * instead.
 */
package de.elbevex.servertl.commands;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Giveall implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		File file = new File("plugins/ServerTool","config.yml");
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		
		if(sender instanceof Player) {
			Player p = (Player) sender;
			
			if(p.hasPermission(cfg.getString("GiveallPermission"))) {
				ItemStack i = p.getItemInHand();
				
				if(i != null && i.getType() != Material.AIR) {
					int amount = i.getAmount();
					String amountstring = cfg.getString("GiveallMessage2");
					
					// getItemMeta can be null and a meta can lack a display name, so both are
					// checked before falling back to the material name.
					String name = i.getItemMeta() == null ? i.getType().name():(i.getItemMeta().getDisplayName() == null ? i.getType().name() : i.getItemMeta().getDisplayName());
					
					//msg
					for(Player all : Bukkit.getOnlinePlayers()) {
						// The message is the replaced GiveallMessage, then the amount, then
						// GiveallMessage2; for 16 items this gives "<message>16<message2>".
						all.sendMessage(ChatColor.translateAlternateColorCodes('&' , cfg.getString("GiveallMessage").replace("%name%" , name) + amount + amountstring));
						if(all != p) {
							// firstEmpty returns -1 when no inventory slot is free.
							if(all.getInventory().firstEmpty() == -1) {
								all.getWorld().dropItemNaturally(all.getLocation(), i);
							}else {
								all.getInventory().addItem(i);
							}
						}
					}
				}else{
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', cfg.getString("GiveallError")));
					return true;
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
