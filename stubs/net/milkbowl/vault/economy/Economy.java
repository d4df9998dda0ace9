// Stand-in for Vault and an economy plugin.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.OfflinePlayer;

public class Economy {
	private final Map<UUID, Double> balances = new HashMap<>();

	public double getBalance(OfflinePlayer player) {
		// Every new player holds 100 here, unlike real Vault.
		return balances.getOrDefault(player.getUniqueId(), 100.0);
	}

	public void depositPlayer(OfflinePlayer player, double amount) {
		balances.put(player.getUniqueId(), getBalance(player) + amount);
	}

	public void withdrawPlayer(OfflinePlayer player, double amount) {
		depositPlayer(player, -amount);
	}
}
