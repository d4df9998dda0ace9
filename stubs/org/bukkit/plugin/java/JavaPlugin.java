// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		return type.cast(Bukkit.server.plugin);
	}

	public abstract void onEnable();

	public Bukkit getServer() {
		return Bukkit.server;
	}

	public Command getCommand(String name) {
		// Any name makes a command; Bukkit gives null if undeclared.
		return Bukkit.server.commands.computeIfAbsent(name, Command::new);
	}

	public FileConfiguration getConfig() {
		return Bukkit.server.config;
	}

	public void saveConfig() {
		getConfig().save();
	}
}
