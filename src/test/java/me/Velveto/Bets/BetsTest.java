/*
 * Each test builds a fresh stub server that enables the plugin, sends chat lines made of player,
 * command and arguments, and compares that player's last message with config text after its &
 * colour codes are translated.
 */
package me.Velveto.Bets;

import static org.junit.Assert.assertEquals;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

public class BetsTest {
	Bukkit server;

	@Before
	public void start() throws Exception {
		server = new Bukkit();
	}

	String message(String key) {
		return ChatColor.translateAlternateColorCodes('&', server.config.getString("Config." + key));
	}

	void expect(String told, String line) {
		assertEquals(told, server.chat(line).told);
	}

	@Test
	public void refusals() {
		expect(message("usageExample"), "al bet");
		expect(message("notANumber"), "al bet x");
		expect(message("notANumber"), "al bet 0");
		expect(message("limitMessage"), "al bet 1001");
		expect(message("notEnoughMoney"), "al bet 101");
	}

	@Test
	public void fundedBet() {
		Player al = server.chat("al bet 60");
		// From the stub's starting balance of 100, a win of 60 leaves 160 and a loss leaves 40.
		assertEquals(al.told.equals(message("betWon")) ? 160 : 40, BetsMain.economy.getBalance(al), 0);
		expect(message("cooldownMessage").replaceFirst("%seconds", "5"), "al bet 1");
	}

	@Test
	public void cooldownsFallEverySecond() {
		server.chat("al bet 1");
		server.tick(20);
		server.chat("bo bet 1");
		server.tick(120);
		// By tick 120 al's cooldown has passed, so a bet of 500 reaches the funds check.
		expect(message("notEnoughMoney"), "al bet 500");
		expect(message("cooldownMessage").replaceFirst("%seconds", "0"), "bo bet 1");
	}
}
