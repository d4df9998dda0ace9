/*
 * Runs the bet command for players. A player who still has a cooldown entry only gets the
 * remaining time. Otherwise the stake is parsed and must be positive, no higher than the
 * configured limit and covered by the player's balance. A covered bet starts the cooldown, and a
 * random roll then either deposits or withdraws the stake through the shared economy. The cooldown
 * map belongs to BetsMain, which counts it down.
 */
package me.Velveto.Bets;

import java.util.Random;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class BetsCommand implements CommandExecutor {

	/**
	 * Set as the object is built, so it expects BetsMain to be loaded already.
	 */
	private BetsMain pl = JavaPlugin.getPlugin(BetsMain.class);
	/**
	 * Read once when the object is built, so later config changes to the cooldown do not reach
	 * this executor.
	 */
	int cooldownTime = pl.getConfig().getInt("Config.cooldown");
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player)sender;
			if (cmd.getName().equalsIgnoreCase("bet")) {
				if (!pl.cooldowns.isEmpty() && pl.cooldowns != null && pl.cooldowns.containsKey(p.getUniqueId())) {
					// The first "%seconds" in the message becomes the remaining count from the
					// map.
					p.sendMessage(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Config.cooldownMessage").replaceFirst("%seconds",""+pl.cooldowns.get(p.getUniqueId()))));
					return true;
				}
				if (args.length >= 1) { 
					try {
						int toBet = Integer.parseInt(args[0]);
						// Zero and negative stakes get the same message as text that is not a
						// number.
						if (toBet <= 0) {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Config.notANumber")));
							return true;
						}
						// The limit is inclusive, so a stake equal to betLimit is accepted.
						if (toBet > pl.getConfig().getInt("Config.betLimit")) {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Config.limitMessage")));
							return true;
						}
						OfflinePlayer op = Bukkit.getOfflinePlayer(p.getUniqueId());
						if (BetsMain.economy.getBalance(op) >= toBet) {
							// The cooldown starts only once the balance covers the stake, so
							// rejected bets do not start one.
							pl.cooldowns.put(p.getUniqueId(), cooldownTime);
							if (pariu()) {
								// A win credits an amount equal to the stake, and a loss withdraws
								// it.
								BetsMain.economy.depositPlayer(op, toBet);
								p.sendMessage(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Config.betWon")));
								return true;
							} else {
								BetsMain.economy.withdrawPlayer(op, toBet);
								p.sendMessage(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Config.betLost")));
								return true;
							}
						} else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Config.notEnoughMoney")));
							return true;
						}
					} catch(NumberFormatException e) {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&',pl.getConfig().getString("Config.notANumber")));
						return true;
					}
				} else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', pl.getConfig().getString("Config.usageExample")));
					return true;
				}
			}
		}
		// Other senders get no reply, and returning true keeps the usage text from showing.
		return true;
	}
	
	public boolean pariu() {
		Random rnd = new Random(); 
		// The roll is 1 to 100. With a winChance of 30, rolls 1 to 30 win, so the chance is 30%. A
		// winChance of 0 never wins, and 100 or more always wins.
		int chance = rnd.nextInt(100) + 1;
		if (chance <= pl.getConfig().getInt("Config.winChance")) {
			return true;
		} else {
			return false;
		}
	}
}
