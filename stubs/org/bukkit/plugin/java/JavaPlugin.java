// Stand-in for the Bukkit server API, not part of the plugin: only what ServerTool and the stand-in console call.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	/** The commands that plugin.yml declares, by lower-case name; the server fills it before onEnable. */
	public final Map<String, PluginCommand> commands = new HashMap<>();

	public void onEnable() {
	}

	/** The command declared under that name, ignoring case, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
