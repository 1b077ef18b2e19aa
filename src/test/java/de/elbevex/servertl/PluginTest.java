/*
 * Checks the plugin as a whole: defaults written on enable, join and quit messages, vanish as seen
 * by later joiners, and the replies to a console sender or to a player without permission.
 */
package de.elbevex.servertl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.elbevex.servertl.main.Main;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.ServerConsole;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class PluginTest extends PluginTestBase {

	@Test
	void enablingWritesTheDefaultsOnceAndGivesEveryCommandAnExecutor() throws Exception {
		// The config was deleted before the test, so enabling wrote this default.
		assertEquals("&8[&2+&8] &a%player%", YamlConfiguration.loadConfiguration(CONFIG).getString("JoinMessage"));
		Files.writeString(CONFIG.toPath(), "JoinMessage: edited\n");
		// Loading again returns the one plugin instance that Main holds, and it must leave the
		// edited file as it is.
		assertSame(ServerConsole.load(), Main.getPlugin());
		assertEquals("JoinMessage: edited\n", Files.readString(CONFIG.toPath()));

		// The server registered these from plugin.yml before enabling.
		for (PluginCommand command : Main.getPlugin().commands.values())
			assertNotNull(command.getExecutor(), command.getName());
	}

	@Test
	void joinAndQuitMessagesNameThePlayer() {
		type("join Alice", "join Bob");
		Player alice = player("Alice");
		// Every player gets the join line, with & codes translated and %player% replaced by the
		// newcomer's name.
		assertEquals("\u00a78[\u00a72+\u00a78] \u00a7aBob", last(alice));
		type("quit Bob");
		assertEquals("\u00a78[\u00a7c-\u00a78] \u00a7cBob", last(alice));
	}

	@Test
	void aPlayerVanishedBeforeANewcomerJoinsIsHiddenFromTheNewcomerUntilLeaving() {
		type("join Alice", "op Alice", "Alice /vanish", "join Bob");
		assertFalse(player("Bob").canSee(player("Alice")));
		// After Alice leaves and joins again, a newcomer can see her.
		type("quit Alice", "join Alice", "join Carl");
		assertTrue(player("Carl").canSee(player("Alice")));
	}

	@Test
	void aConsoleSenderIsToldToBeInGame() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			for (String label : "vanish gm fly heal feed tp tpall ping giveall msg bc day night".split(" ")) {
				printed.reset();
				type("/" + label);
				assertTrue(printed.toString().contains("You have to be ingame for this Command"), label);
			}
		} finally {
			System.setOut(out);
		}
	}

	@Test
	void aPlayerWithoutThePermissionGetsNoPermission() {
		type("join Bob");
		// ping and msg are left out because they check no permission.
		for (String label : "vanish gm fly heal feed tp tpall giveall bc day night".split(" ")) {
			type("Bob /" + label);
			assertEquals(text("NoPermission"), last(player("Bob")), label);
		}
		// The refused fly must not have granted flight.
		assertFalse(player("Bob").getAllowFlight());
	}
}
