// Stand-in for the Bukkit server API, not part of the plugin: only what ServerTool and the stand-in console call.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;

/** 36 slots. */
public class PlayerInventory {

	private final ItemStack[] slots = new ItemStack[36];

	/** The first free slot, or -1 when the inventory is full. */
	public int firstEmpty() {
		return Arrays.asList(slots).indexOf(null);
	}

	/** Puts the stack into the first free slot; when none is free it is not taken. */
	public void addItem(ItemStack item) {
		int slot = firstEmpty();
		if (slot != -1)
			slots[slot] = item;
	}

	@Override
	public String toString() {
		return Arrays.stream(slots).filter(Objects::nonNull).toList().toString();
	}
}
