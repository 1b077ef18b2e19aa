package de.elbevex.servertl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

/** The first commit's commands, typed by Alice, an op, at Bob and Carl. */
class CommandsTest extends PluginTestBase {

	Player alice, bob, carl;

	/**
	 * op only finds a player who is online, so the joins come first.
	 */
	void joinAll() {
		type("join Alice", "join Bob", "join Carl", "op Alice");
		alice = player("Alice");
		bob = player("Bob");
		carl = player("Carl");
	}

	@Test
	void vanishTogglesTheSenderOrATarget() {
		joinAll();
		type("Alice /vanish");
		assertFalse(alice.getActivePotionEffects().isEmpty());
		assertFalse(bob.canSee(alice) || carl.canSee(alice));
		assertEquals(text("VanishEnableMessage"), last(alice));
		type("Alice /v");
		assertTrue(alice.getActivePotionEffects().isEmpty());
		assertTrue(bob.canSee(alice) && carl.canSee(alice));
		assertEquals(text("VanishDisableMessage"), last(alice));

		// With a target, the target is hidden and gets the effect, while the sender is told
		// through the Sender text with %name% set.
		type("Alice /v Bob");
		assertFalse(alice.canSee(bob) || bob.getActivePotionEffects().isEmpty());
		assertEquals(text("VanishEnableMessage"), last(bob));
		assertEquals(text("VanishSenderEnableMessage").replace("%name%", "Bob"), last(alice));
		type("Alice /vanish Bob");
		assertTrue(alice.canSee(bob));
		assertEquals(text("VanishSenderDisableMessage").replace("%name%", "Bob"), last(alice));
	}

	@Test
	void flyTogglesTheSenderOrATarget() {
		joinAll();
		type("Alice /fly");
		assertTrue(alice.getAllowFlight() && alice.isFlying());
		assertEquals(text("FlyEnableMessage"), last(alice));
		type("Alice /fly");
		assertFalse(alice.getAllowFlight() || alice.isFlying());
		assertEquals(text("FlyDisableMessage"), last(alice));

		// The lower-case name still finds Bob, and the reply uses his real name.
		type("Alice /fly bob");
		assertTrue(bob.isFlying());
		assertEquals(text("FlySenderEnableMessage").replace("%name%", "Bob"), last(alice));
		type("Alice /fly Ghost");
		assertEquals(text("TargetNotOnlineMessage").replace("%player%", "Ghost"), last(alice));
	}

	@Test
	void healFillsHealthAndFood() {
		joinAll();
		alice.setHealth(3);
		bob.setHealth(3);
		bob.setFoodLevel(3);
		type("Alice /heal", "Alice /heal Bob");
		assertEquals(20, alice.getHealth());
		assertEquals(20, bob.getHealth());
		assertEquals(20, bob.getFoodLevel());
		assertEquals(text("HealMessage"), last(bob));
		assertEquals(text("HealSenderMessage").replace("%name%", "Bob"), last(alice));

		type("Alice /heal Ghost");
		assertEquals(text("TargetNotOnlineMessage").replace("%player%", "Ghost"), last(alice));
		// Two names are a syntax error, not two heals.
		type("Alice /heal Bob Carl");
		assertEquals(text("SyntaxErrorHeal"), last(alice));
	}

	@Test
	void feedFillsFoodAndLeavesHealth() {
		joinAll();
		alice.setFoodLevel(3);
		bob.setHealth(3);
		bob.setFoodLevel(3);
		type("Alice /feed", "Alice /feed Bob");
		assertEquals(20, alice.getFoodLevel());
		assertEquals(20, bob.getFoodLevel());
		// Feed must leave health at the 3 set above.
		assertEquals(3, bob.getHealth());
		assertEquals(text("FeedMessage"), last(bob));
		assertEquals(text("FeedSenderMessage").replace("%name%", "Bob"), last(alice));

		type("Alice /feed Ghost");
		assertEquals(text("TargetNotOnlineMessage").replace("%player%", "Ghost"), last(alice));
		type("Alice /feed Bob Carl");
		assertEquals(text("SyntaxErrorFeed"), last(alice));
	}

	@Test
	void teleportMovesTheSenderOrOnePlayerToAnother() {
		joinAll();
		type("Alice /tp Bob");
		assertSame(bob.getLocation(), alice.getLocation());
		assertEquals(text("TPToMessage").replace("%player%", "Bob"), last(alice));
		type("Alice /teleport carl bob");
		assertSame(bob.getLocation(), carl.getLocation());
		// TPMessage2 takes the names as typed, in lower case, unlike the other replies.
		assertEquals(text("TPMessage2").replace("%player1%", "carl").replace("%player2%", "bob"), last(alice));

		type("Alice /tp Alice");
		assertEquals(text("TPToSelfError"), last(alice));
		type("Alice /tp Alice Alice");
		assertEquals(text("TPToSelfError"), last(alice));
		type("Alice /tp Ghost");
		assertEquals(text("TargetNotOnlineMessage").replace("%player%", "Ghost"), last(alice));
		type("Alice /tp Ghost1 Ghost2");
		// With two unknown names, only the first is reported.
		assertEquals(text("TargetNotOnlineMessage").replace("%player%", "Ghost1"), last(alice));
		type("Alice /tp Bob Ghost2");
		assertEquals(text("TargetNotOnlineMessage").replace("%player%", "Ghost2"), last(alice));
		type("Alice /tp");
		assertEquals(text("SyntaxErrorTP"), last(alice));
	}

	@Test
	void tpallBringsEveryoneToTheSender() {
		joinAll();
		type("Alice /tpall");
		assertSame(alice.getLocation(), bob.getLocation());
		assertSame(alice.getLocation(), carl.getLocation());
		// This uses contains, not last, because the broadcast reaches Alice too and comes after
		// TPALLMessage.
		assertTrue(alice.received.contains(text("TPALLMessage")));
		assertEquals(text("TPALLBroadcast").replace("%player%", "Alice"), last(bob));
		assertEquals(last(bob), last(alice));
	}

	@Test
	void giveallGivesTheStackInHandToEveryoneElse() {
		joinAll();
		// After these stones, Carl's diamonds end up dropped in the world instead of in his
		// inventory, as checked below.
		for (int i = 0; i < 36; i++)
			carl.getInventory().addItem(new ItemStack(Material.STONE, 1));
		type("hold Alice diamond 5", "Alice /giveall");
		ItemStack diamonds = alice.getItemInHand();
		// The reply is GiveallMessage with %name% set to the material, then the amount, then
		// GiveallMessage2; for five diamonds that is DIAMOND and 5.
		String told = text("GiveallMessage").replace("%name%", "DIAMOND") + 5 + text("GiveallMessage2");
		assertEquals(told, last(alice));
		assertEquals(told, last(bob));
		assertEquals(told, last(carl));
		// Bob's first free slot moves to 1, while Alice's inventory stays empty, since the holder
		// gets nothing.
		assertEquals(1, bob.getInventory().firstEmpty());
		assertEquals(0, alice.getInventory().firstEmpty());
		assertTrue(carl.getWorld().dropped.contains(diamonds));

		// Once the stack has a display name, the message shows it.
		diamonds.getItemMeta().setDisplayName("Shiny");
		type("Alice /giveall");
		assertTrue(last(bob).contains("Shiny"));
		// An empty hand gives GiveallError.
		type("hold Alice air 1", "Alice /giveall");
		assertEquals(text("GiveallError"), last(alice));
	}

	@Test
	void broadcastSendsTheWordsToEveryone() throws Exception {
		joinAll();
		type("Alice /bc hello &aall");
		// Each word is appended with a leading space, and the & codes in it are translated, so
		// &aall arrives with its colour code.
		assertEquals(text("BroadcastMessage") + " hello \u00a7aall", last(carl));
		type("Alice /bc");
		assertEquals(text("SyntaxErrorBC"), last(alice));

		// Changing the file between commands shows that the command rereads config.yml on each
		// call.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(CONFIG);
		cfg.set("BroadcastMessage", "News:");
		cfg.save(CONFIG);
		type("Alice /Broadcast hi");
		assertEquals("News: hi", last(bob));
	}

	@Test
	void dayAndNightSetTheSendersWorldTime() {
		joinAll();
		type("Alice /night");
		assertEquals(13000, alice.getWorld().getTime());
		assertEquals(text("NightMessage"), last(alice));
		type("Alice /day");
		assertEquals(1000, alice.getWorld().getTime());
		assertEquals(text("DayMessage"), last(alice));
	}

	@Test
	void clearchatSendsBlankLinesAndNamesTheSender() {
		joinAll();
		int before = bob.received.size();
		type("Alice /cc now");
		// Any argument makes clearchat send nothing to Bob.
		assertEquals(before, bob.received.size());
		type("Alice /clearchat");
		// There are 101 new lines, starting with a single space and ending with ClearChatMessage
		// naming the sender.
		assertEquals(before + 101, bob.received.size());
		assertEquals(" ", bob.received.get(before));
		assertEquals(text("ClearChatMessage").replace("%player%", "Alice"), last(bob));
		assertEquals(last(bob), last(alice));
	}
}
