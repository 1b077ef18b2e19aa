// Stand-in for the Bukkit server API, not part of the plugin: only what ServerTool and the stand-in console call.
package org.bukkit.command;

public class Command {

	private final String name;

	public Command(String name) {
		this.name = name;
	}

	/** The name as plugin.yml declares it, whatever label was typed. */
	public String getName() {
		return name;
	}
}
