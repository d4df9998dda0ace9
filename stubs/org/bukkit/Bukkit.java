// Stand-in for a Minecraft server; its console is the start.
package org.bukkit;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.UUID;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {
	public static Bukkit server;
	public final Map<String, Command> commands = new HashMap<>();
	public final FileConfiguration config;
	public final JavaPlugin plugin;
	private final Map<Runnable, Long> timers = new HashMap<>();
	private final Economy economy = new Economy();
	private long ticks;

	public Bukkit() throws Exception {
		server = this;
		Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		config = new FileConfiguration(Path.of("plugins", (String) yml.get("name"), "config.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public static OfflinePlayer getOfflinePlayer(UUID id) {
		return () -> id;
	}

	public Player chat(String line) {
		String[] words = line.split(" ");
		Player player = new Player(words[0]);
		commands.get(words[1]).execute(player, Arrays.copyOfRange(words, 2, words.length));
		return player;
	}

	public void tick(long until) {
		while (ticks < until) {
			ticks++;
			timers.forEach((task, period) -> {
				// Tasks run at each multiple of their period counted from tick zero, not from when
				// they were scheduled as in Bukkit.
				if (ticks % period == 0) {
					task.run();
				}
			});
		}
	}

	public void schedule(Runnable task, long period) {
		timers.put(task, period);
	}

	public Bukkit getServicesManager() {
		return this;
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> type) {
		// Any requested type gets the one Economy here, while Bukkit returns null for a service
		// nobody registered.
		return () -> type.cast(economy);
	}

	public static void main(String[] args) throws Exception {
		Bukkit server = new Bukkit();
		long start = System.currentTimeMillis();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			server.tick((System.currentTimeMillis() - start) / 50);
			server.chat(line);
		}
	}
}
