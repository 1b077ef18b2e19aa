// Stand-in for the Bukkit server API, not part of the plugin: only what ServerTool and the stand-in console call.
package org.bukkit.potion;

public enum PotionEffectType {
	INVISIBILITY
}
