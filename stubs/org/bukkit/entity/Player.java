// Stand-in for the Bukkit server API, not part of the plugin: only what ServerTool and the stand-in console call.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/** An online player; every message it receives is kept and printed with its name in front. */
public class Player implements CommandSender {

	/**
	 * This is not in Bukkit's Player; it records every message, and the tests read it.
	 */
	public final List<String> received = new ArrayList<>();
	private final String name;
	private final int ping;
	private Location location;
	private boolean op, allowFlight, flying;
	private double health = 20;
	private int foodLevel = 20;
	private GameMode gameMode = GameMode.SURVIVAL;
	private final Set<String> hidden = new HashSet<>();
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<>();
	private ItemStack itemInHand = new ItemStack(Material.AIR, 0);
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, int ping, Location location) {
		this.name = name;
		this.ping = ping;
		this.location = location;
	}

	@Override
	public void sendMessage(String message) {
		received.add(message);
		System.out.println(name + ": " + message);
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** An op has every permission, anyone else none. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		if (health < 0 || health > 20)
			throw new IllegalArgumentException("Health must be between 0 and 20, not " + health);
		this.health = health;
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean allowFlight) {
		this.allowFlight = allowFlight;
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean flying) {
		if (flying && !allowFlight)
			throw new IllegalArgumentException("Cannot make " + name + " fly without allow-flight");
		this.flying = flying;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
	}

	/**
	 * The ping is fixed at join here, whereas Bukkit reports the measured latency, which changes.
	 */
	public int getPing() {
		return ping;
	}

	/**
	 * This returns the stored object itself, so players moved to one spot share it, whereas
	 * Bukkit's getLocation gives a fresh copy on each call.
	 */
	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Player destination) {
		teleport(destination.getLocation());
	}

	public void teleport(Location destination) {
		location = destination;
	}

	/** Hidden players are kept by name, as a server keeps them by id: the same person who joins again stays hidden. */
	public void hidePlayer(Player player) {
		if (player != this)
			hidden.add(player.getName());
	}

	public void showPlayer(Player player) {
		hidden.remove(player.getName());
	}

	public boolean canSee(Player player) {
		return !hidden.contains(player.getName());
	}

	public void addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
