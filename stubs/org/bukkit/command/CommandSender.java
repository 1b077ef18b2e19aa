// Stand-in for the Bukkit server API, not part of the plugin: only what ServerTool and the stand-in console call.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
