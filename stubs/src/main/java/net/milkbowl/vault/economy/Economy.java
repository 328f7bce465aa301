// Stand-in for Vault's Economy: balances by player name, in every world.
package net.milkbowl.vault.economy;

import java.util.TreeMap;

public class Economy extends TreeMap<String, Double> {
	public boolean hasAccount(String player, String world) { return containsKey(player); }
	public boolean has(String player, String world, double amount) { return hasAccount(player, world) && get(player) >= amount; }
	/**
	 * Returns nothing here, unlike Vault, whose withdrawPlayer returns an EconomyResponse.
	 */
	public void withdrawPlayer(String player, String world, double amount) { merge(player, -amount, Double::sum); }
	public void depositPlayer(String player, String world, double amount) { merge(player, amount, Double::sum); }
	public String currencyNameSingular() { return "coin"; }
	public String currencyNamePlural() { return "coins"; }
}
