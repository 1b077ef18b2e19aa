/*
 * Starts the plugin: stores the instance for static access, writes a default YAML configuration on
 * first start, binds each command name to an executor object and registers the join and quit
 * listener. onEnable runs these steps in order, so the config file is written before any command
 * or event reads it. The file is shared by path with the listener and any other class that loads
 * it. Its message values use & color codes and placeholders such as %player% or %name% that the
 * readers replace.
 */
package de.elbevex.servertl.main;

import de.elbevex.servertl.commands.Broadcast;
import de.elbevex.servertl.commands.ClearChat;
import de.elbevex.servertl.commands.Feed;
import de.elbevex.servertl.commands.Fly;
import de.elbevex.servertl.commands.Gamemode;
import de.elbevex.servertl.commands.Giveall;
import de.elbevex.servertl.commands.Heal;
import de.elbevex.servertl.commands.MSG;
import de.elbevex.servertl.commands.PingCommand;
import de.elbevex.servertl.commands.SetDay;
import de.elbevex.servertl.commands.Teleport;
import de.elbevex.servertl.commands.Teleportall;
import de.elbevex.servertl.commands.Vanish;
import de.elbevex.servertl.listeners.ConnectinListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The server creates this class and calls onEnable when the plugin starts.
 */
public class Main extends JavaPlugin {

	/**
	 * Set only in onEnable, so it stays null until the plugin has been enabled.
	 */
	private static JavaPlugin plugin;

	@Override
	public void onEnable() {
		plugin = this;
		createConfig();

		// Each name passed to getCommand must be declared in the plugin's descriptor; for an
		// undeclared name it returns null and setExecutor throws, which ends onEnable before the
		// listener is registered. Aliases such as vanish and v get separate executor instances.
		getCommand("vanish").setExecutor(new Vanish());
		getCommand("v").setExecutor(new Vanish());

		getCommand("gamemode").setExecutor(new Gamemode());
		getCommand("gm").setExecutor(new Gamemode());

		getCommand("fly").setExecutor(new Fly());

		getCommand("heal").setExecutor(new Heal());

		getCommand("feed").setExecutor(new Feed());

		getCommand("tp").setExecutor(new Teleport());
		getCommand("teleport").setExecutor(new Teleport());

		getCommand("tpall").setExecutor(new Teleportall());
		getCommand("teleportall").setExecutor(new Teleportall());

		getCommand("ping").setExecutor(new PingCommand());

		getCommand("giveall").setExecutor(new Giveall());

		getCommand("MSG").setExecutor(new MSG());

		getCommand("Broadcast").setExecutor(new Broadcast());
		getCommand("bc").setExecutor(new Broadcast());

		// day and night both go to SetDay, each with its own instance.
		getCommand("day").setExecutor(new SetDay());
		getCommand("night").setExecutor(new SetDay());

		getCommand("clearchat").setExecutor(new ClearChat());
		getCommand("cc").setExecutor(new ClearChat());

		// Uses § codes directly because this text is not passed through
		// translateAlternateColorCodes.
		Bukkit.getConsoleSender().sendMessage("§8[§9ServerTool§8] §9ServerTool §awas successfully started.");

		// Registered last, after the config is written, since the listener reads JoinMessage and
		// QuitMessage from that file on every join and quit.
		Bukkit.getPluginManager().registerEvents(new ConnectinListener(), this);
	}

	/**
	 * Static accessor for the instance stored in onEnable; it returns null before then.
	 */
	public static JavaPlugin getPlugin() {
		return plugin;
	}

	/**
	 * Writes every default message and permission key to the config file, but only when that file
	 * is absent.
	 */
	private void createConfig() {

		// Relative to the server's working directory; ConnectinListener builds the same path, so
		// both must change together.
		File file = new File("plugins/ServerTool", "config.yml");
		// An existing file is kept as it is: defaults are written only on first start, and keys
		// absent from an older file are not added later.
		if (file.exists())
			return;
		// The file does not exist at this point, so this yields an empty configuration to fill.
		YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
		// Keys ending in START or END hold only dashes and mark the bounds of each command's block
		// in the written file; the values between them are messages and permission nodes.
		cfg.set("VanishSTART", "------");
		cfg.set("PermissionVANISH", "servertool.vanish");
		cfg.set("VanishEnableMessage", "&8[&9ServerTool&8] &2You are now completly invisible.");
		cfg.set("VanishDisableMessage", "&8[&9ServerTool&8] &cYou are now visible for every Player.");
		cfg.set("VanishSenderDisableMessage", "&8[&9ServerTool&8] &c%name% is now visible");
		cfg.set("VanishSenderEnableMessage", "&8[&9ServerTool&8] &c%name% is now invisible");
		cfg.set("WrongSyntaxVanish", "&8[&9ServerTool&8] Please use /vanish or /v");
		cfg.set("VanishEND", "------");

		cfg.set("GamemodeSTART", "------");
		cfg.set("GamemodePermission", "servertool.gm");
		cfg.set("Gamemode0", "&8[&9ServerTool&8] &3You are now in gamemode 0");
		cfg.set("Gamemode1", "&8[&9ServerTool&8] &3You are now in gamemode 1");
		cfg.set("Gamemode2", "&8[&9ServerTool&8] &3You are now in gamemode 2");
		cfg.set("Gamemode3", "&8[&9ServerTool&8] &3You are now in gamemode 3");
		cfg.set("TargetGamemode0", "&8[&9ServerTool&8] &3You put %player% in gamemode 0");
		cfg.set("TargetGamemode1", "&8[&9ServerTool&8] &3You put %player% in gamemode 1");
		cfg.set("TargetGamemode2", "&8[&9ServerTool&8] &3You put %player% in gamemode 2");
		cfg.set("TargetGamemode3", "&8[&9ServerTool&8] &3You put %player% in gamemode 3");
		cfg.set("SyntaxErrorGM", "&8[&9ServerTool&8] &9Please use &7/&3gamemode &8| &30 &8| &31 &8| &32 &8| &33");
		cfg.set("GamemodeEND", "------");

		cfg.set("FlySTART", "------");
		cfg.set("FlyPermission", "servertool.fly");
		cfg.set("FlyEnableMessage", "&8[&9ServerTool&8] &2You are now allowed to fly");
		cfg.set("FlyDisableMessage", "&8[&9ServerTool&8] §cYou cant fly anymore");
		cfg.set("FlySenderEnableMessage", "&8[&9ServerTool&8] &2%name% is now allowed to fly");
		cfg.set("FlySenderDisableMessage", "&8[&9ServerTool&8] &2%name% cant fly anymore");
		cfg.set("SyntaxErrorFly", "&8[&9ServerTool&8] &9Please use /fly");
		cfg.set("FlyEND", "------");

		cfg.set("HealSTART"      ,"------");
		cfg.set("HealPermission" ,"servertool.heal");
		cfg.set("HealMessage"    ,"&8[&9ServerTool&8] &2You got healed");
		cfg.set("HealSenderMessage"     ,"&8[&9ServerTool&8] &2You healed %name%.");
		cfg.set("SyntaxErrorHeal"       ,"&8[&9ServerTool&8] &cPlease use /heal");
		cfg.set("HealEND"               ,"------");
		
		cfg.set("FeedSTART"          ,"------");
		cfg.set("FeedPermission"     ,"servertool.feed");
		cfg.set("FeedMessage"        ,"&8[&9ServerTool&8] &2You are no longer hungry");
		cfg.set("FeedSenderMessage"  ,"&8[&9ServerTool&8] &2%name% are no longer hungry");
		cfg.set("SyntaxErrorFeed"    ,"&8[&9ServerTool&8] &cPlease use /feed");
		cfg.set("FeedEND"            ,"------");
		
		cfg.set("TPSTART"                 ,"------");
		cfg.set("TeleportPermission"      ,"servertool.tp");
		cfg.set("TPToMessage"             ,"&8[&9ServerTool&8] &2You teleported yourself to %player%");
		cfg.set("TPMessage2"			  ,"&8[&9ServerTool&8] &2%player1% was teleported to %player2%");
		cfg.set("TPToSelfError"           ,"&8[&9ServerTool&8] &cYou can't teleport to yourself");
		cfg.set("SyntaxErrorTP"           ,"&8[&9ServerTool&8] &cPlease use /tp <PLAYER>");
		cfg.set("TPEND"                   ,"------");

		cfg.set("TPALLSTART"                  ,"------");
		cfg.set("TPALLPermission"           ,"servertool.tpall");
		cfg.set("TPALLMessage"             ,"&8[&9ServerTool&8] &2You teleportet all players to you.");
		cfg.set("TPALLBroadcast"            ,"&8[&9ServerTool&8] &c%player% teleportet all players to him");
		cfg.set("SyntaxErrorTPALL"        ,"&8[&9ServerTool&8] &cPlease use /tpall");
		cfg.set("TPALLEND"                   ,"------");

		cfg.set("PingSTART"           ,"------");
		cfg.set("PingMessage"         ,"&8[&9ServerTool&8] &2Your Ping is ");
		cfg.set("SyntaxErrorPing"     ,"&8[&9ServerTool&8] &cPlease use /ping");
		cfg.set("PingEND"             ,"------");

		cfg.set("GiveallSTART"          ,"------");
		cfg.set("GiveallPermission"     ,"servertool.giveall");
		cfg.set("GiveallMessage"        ,"&8[&9ServerTool&8] &2Each player has received &a%name% ");
		cfg.set("GiveallMessage2"       ," &2time");
		cfg.set("GiveallError"			,"&8[&9ServerTool&8] &cYou must hold an item in your hand");
		cfg.set("GiveallEND"            ,"------");

		cfg.set("MSGSTART"          ,"------");
		cfg.set("MSGMessage"        ,"&8[&9ServerTool&8] &a%player% &8» &a %target% &8x &7");
		cfg.set("SyntaxErrorMSG"    ,"&8[&9ServerTool&8] &cPlease use /msg &8<&2MESSAGE&8>");
		cfg.set("MSGSELF"			,"&8[&9ServerTool&8] &cYou can't write to yourself");
		cfg.set("MSGEND"            ,"------");
	
		cfg.set("BroacastSTART"            ,"------");
		cfg.set("BroadcastPermission"      ,"servertool.broadcast");
		cfg.set("BroadcastMessage"         ,"&8[&9ServerTool&8] &cBroadcast &7»");
		cfg.set("SyntaxErrorBC"            ,"&8[&9ServerTool&8] &cPlease use /bc &8<&7MESSAGE&8>");
		cfg.set("BroacastEND"              ,"-------");
		
		cfg.set("DAYNIGHTSTART",           "------");
		cfg.set("DayNightPermission",      "servertool.daynight");
		cfg.set("DayMessage",              "&8[&9ServerTool&8] &2Time set to day");
		cfg.set("NightMessage",            "&8[&9ServerTool&8] &2Time set to night");
		cfg.set("DAYNIGHTEND",             "------");
		
		cfg.set("ClearChatSTART",           "------");
		cfg.set("ClearChatPermission",      "servertool.cc");
		cfg.set("ClearChatMessage",              "&8[&9ServerTool&8] &9%player% &ccleared the chat!");
		cfg.set("ClearChatEND",             "-------");
		
		// ConnectinListener replaces %player% with the name of the joining or leaving player.
		cfg.set("JoinMessage", "&8[&2+&8] &a%player%");
		cfg.set("QuitMessage", "&8[&c-&8] &c%player%");

		
		// These two keys sit outside any START and END block.
		cfg.set("NoPermission", "&8[&9ServerTool&8] &cYou do not have enough Permission!");
		cfg.set("TargetNotOnlineMessage", "&8[&9ServerTool&8] &cThe Player %player% isnt online");


		// A failed write is only printed; onEnable continues with command and listener
		// registration.
		try {
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
			System.err.print(e.getMessage());
		}

	}

}
