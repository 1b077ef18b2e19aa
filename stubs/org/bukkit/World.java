// Stand-in for the Bukkit server API, not part of the plugin: only what ServerTool and the stand-in console call.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {

	private final String name;
	private long time;
	/** What was dropped, kept on the ground. */
	public final List<ItemStack> dropped = new ArrayList<>();

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public void dropItemNaturally(Location location, ItemStack item) {
		dropped.add(item);
	}
}
