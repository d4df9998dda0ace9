// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender, OfflinePlayer {
	private final String name;
	public String told;

	public Player(String name) {
		this.name = name;
	}

	public UUID getUniqueId() {
		// The UUID comes from the name alone, unlike online Bukkit players.
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
		told = message;
	}
}
