package de.elbevex.servertl;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class GamemodeMsgPingTest extends PluginTestBase {

	@Test
	void gamemodeSetsTheSendersOrATargetsMode() {
		// /gm and /gamemode both reach the command, and bob in lower case still resolves.
		type("join Alice", "join Bob", "op Alice", "Alice /gm 1", "Alice /gamemode 3 bob");
		Player alice = player("Alice"), bob = player("Bob");
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
		assertEquals(GameMode.SPECTATOR, bob.getGameMode());
		assertEquals(text("Gamemode3"), last(bob));
		assertEquals(text("TargetGamemode3").replace("%player%", "Bob"), last(alice));

		type("Alice /gm 7");
		assertEquals(text("SyntaxErrorGM"), last(alice));
		type("Alice /gm 0 Ghost");
		assertEquals(text("TargetNotOnlineMessage").replace("%player%", "Ghost"), last(alice));
		// An unknown target must leave the sender in the CREATIVE mode set by /gm 1.
		assertEquals(GameMode.CREATIVE, alice.getGameMode());
	}

	@Test
	void msgReachesTheTargetAndTheSenderWithoutPermission() {
		// Bob is never made op, so msg works without any permission.
		type("join Alice", "join Bob", "Bob /msg alice hello &athere");
		// The text after the name keeps a leading space and has its & codes translated.
		String expected = text("MSGMessage").replace("%player%", "Bob").replace("%target%", "Alice") + " hello \u00a7athere";
		assertEquals(expected, last(player("Alice")));
		assertEquals(expected, last(player("Bob")));

		type("Bob /msg Alice");
		assertEquals(text("SyntaxErrorMSG"), last(player("Bob")));
		type("Bob /msg Bob hi");
		assertEquals(text("MSGSELF"), last(player("Bob")));
		type("Bob /msg Nobody hi");
		assertEquals(text("TargetNotOnlineMessage").replace("%player%", "Nobody"), last(player("Bob")));
	}

	@Test
	void pingTellsTheSenderTheirPing() {
		type("join Bob 42", "Bob /ping");
		assertEquals(text("PingMessage") + 42, last(player("Bob")));
		type("Bob /ping Alice");
		assertEquals(text("SyntaxErrorPing"), last(player("Bob")));
	}
}
