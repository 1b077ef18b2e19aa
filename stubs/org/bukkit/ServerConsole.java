// Stand-in for the Minecraft server's console, not part of the plugin: it loads the plugin the way a
// server does and lets a person type what players do, one line at a time.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class ServerConsole {

	private static JavaPlugin plugin;

	private ServerConsole() {
	}

	public static void main(String[] args) throws Exception {
		load();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			try {
				execute(line);
			} catch (RuntimeException e) {
				System.out.println("Error in '" + line + "': " + e);
			}
		}
	}

	/**
	 * Starts an empty server: reads plugin.yml from the classpath, registers its commands, creates the
	 * main class it names and enables it.
	 */
	public static JavaPlugin load() throws Exception {
		Bukkit.players.clear();
		Bukkit.world = new World("world");
		Bukkit.pluginManager = new PluginManager();
		Map<String, Object> description;
		try (InputStream in = ServerConsole.class.getResourceAsStream("/plugin.yml")) {
			description = new Yaml().load(in);
		}
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet())
			plugin.commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
		plugin.onEnable();
		return plugin;
	}

	/** One console line: join NAME [PING], quit NAME, op NAME, hold NAME MATERIAL AMOUNT, look NAME, [NAME] /LABEL [ARGS...]. */
	public static void execute(String line) {
		String[] words = line.trim().split("\\s+");
		if (words[0].isEmpty())
			return;
		if (words[0].equals("join")) {
			Player player = new Player(words[1], words.length > 2 ? Integer.parseInt(words[2]) : 0,
					new Location(Bukkit.world, 10 * Bukkit.players.size(), 64, 0));
			Bukkit.players.add(player);
			PlayerJoinEvent join = new PlayerJoinEvent(player, player.getName() + " joined the game");
			Bukkit.getPluginManager().callEvent(join);
			Bukkit.broadcastMessage(join.getJoinMessage());
			return;
		}
		if (words[0].startsWith("/")) {
			dispatch(Bukkit.getConsoleSender(), words, 0);
			return;
		}
		String name = words[0].matches("quit|op|hold|look") ? words[1] : words[0];
		Player player = Bukkit.getPlayer(name);
		if (player == null) {
			System.out.println(name + " is not online");
			return;
		}
		switch (words[0]) {
		case "quit":
			PlayerQuitEvent quit = new PlayerQuitEvent(player, player.getName() + " left the game");
			Bukkit.getPluginManager().callEvent(quit);
			Bukkit.players.remove(player);
			Bukkit.broadcastMessage(quit.getQuitMessage());
			break;
		case "op":
			player.setOp(true);
			break;
		case "hold":
			player.setItemInHand(new ItemStack(Material.valueOf(words[2].toUpperCase()), Integer.parseInt(words[3])));
			break;
		case "look":
			System.out.println(player.getName() + ": health " + player.getHealth() + ", food " + player.getFoodLevel()
					+ ", " + player.getGameMode() + ", allow-flight " + player.getAllowFlight() + ", flying "
					+ player.isFlying() + ", at " + player.getLocation() + ", time " + player.getWorld().getTime()
					+ ", effects " + player.getActivePotionEffects() + ", cannot see "
					+ Bukkit.players.stream().filter(other -> !player.canSee(other)).map(Player::getName).toList()
					+ ", hand " + player.getItemInHand() + ", inventory " + player.getInventory());
			break;
		default:
			dispatch(player, words, 1);
		}
	}

	/** Hands the command typed at words[at] to its executor, with the label as typed and the arguments. */
	private static void dispatch(CommandSender sender, String[] words, int at) {
		String label = words.length > at && words[at].startsWith("/") ? words[at].substring(1) : "";
		PluginCommand command = plugin.getCommand(label);
		if (command == null)
			sender.sendMessage("Unknown command: " + String.join(" ", words));
		// As on a server, an executor that returns false makes it send the usage text, "/NAME" when plugin.yml gives none.
		else if (!command.getExecutor().onCommand(sender, command, label, Arrays.copyOfRange(words, at + 1, words.length)))
			sender.sendMessage("/" + command.getName());
	}
}
