package de.elbevex.servertl;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.ServerConsole;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;

/** Starts the plugin as the stand-in server does, with a new config.yml, and types console lines into it. */
abstract class PluginTestBase {

	static final File CONFIG = new File("plugins/ServerTool", "config.yml");

	@BeforeEach
	void startServer() throws Exception {
		Files.deleteIfExists(CONFIG.toPath());
		ServerConsole.load();
	}

	static void type(String... lines) {
		for (String line : lines)
			ServerConsole.execute(line);
	}

	static Player player(String name) {
		return Bukkit.getPlayer(name);
	}

	static String last(Player player) {
		List<String> received = player.received;
		return received.isEmpty() ? null : received.get(received.size() - 1);
	}

	/** The config text under that key, as the commands send it. */
	static String text(String key) {
		return ChatColor.translateAlternateColorCodes('&', YamlConfiguration.loadConfiguration(CONFIG).getString(key));
	}
}
