/*
 * Plugin entry point. It needs a Vault economy provider and stops enabling without one, so the
 * command is never registered. Otherwise it copies the config defaults, registers the bet executor
 * and starts a task that counts down each cooldown once per second.
 */
package me.Velveto.Bets;

import java.util.HashMap;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class BetsMain extends JavaPlugin {
	
	/**
	 * Maps a player UUID to the remaining seconds. BetsCommand adds entries and the timer task
	 * counts them down.
	 */
	public HashMap<UUID, Integer> cooldowns = new HashMap<UUID, Integer>();
	public static Economy economy = null;
	
	@Override
	public void onEnable() {
		if (!setupEconomy()) {
			return;
		}
		loadConfig();
		// Comes after loadConfig because the executor reads the cooldown when it is built.
		getCommand("bet").setExecutor(new BetsCommand());
		startRunnables();
		
	}
	
	
	private void loadConfig() {
		getConfig().options().copyDefaults(true);
		this.saveConfig();
	}
	
	private boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = this.getServer().getServicesManager().getRegistration(Economy.class);
		if (economyProvider != null) {
			economy = economyProvider.getProvider();
		}

		return (economy != null);
	}
	
	public void startRunnables() {
		new BukkitRunnable() {
			@Override
			public void run() {
				if (cooldowns.isEmpty()) {
					return;
				}
				// Loops over a copy of the keys, so removing entries does not break the loop.
				for (UUID key : cooldowns.keySet().toArray(new UUID[0])) {
					// An entry is removed one tick after reaching 0. A cooldown of 3 reads 2, 1, 0
					// and is then removed on the fourth run.
					if (cooldowns.get(key) <= 0) {
						cooldowns.remove(key);
						continue;
					}
					cooldowns.replace(key, cooldowns.get(key) - 1);
				}
			}
		}.runTaskTimer(this, 0, 20);
	}
	
	
	

}
