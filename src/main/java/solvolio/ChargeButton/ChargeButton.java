/*
 * Charges a player for right-clicking a stone button that has a tagged sign beside it, and pays
 * the amount to the account named on that sign through a Vault economy. onEnable registers the
 * class as its own listener and looks up the economy, disabling the plugin if none is found.
 * onButtonPress finds the sign with getAdjacentPricing and isPricing, checks the price and the
 * balances, moves the money, and reports the result through sendMessage.
 */
package solvolio.ChargeButton;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class ChargeButton extends JavaPlugin implements Listener{
	
	/**
	 * Set only by setupEconomy, and used by both the handler and sendMessage; it stays null when
	 * no provider is registered, and the plugin then disables itself.
	 */
	public Economy economy;
	
	@Override
	public void onEnable(){
		getServer().getPluginManager().registerEvents(this, this);
		
		// Writes the bundled default config to the data folder only when no config file exists
		// yet.
		saveDefaultConfig();
		
		if(!setupEconomy()){
			getLogger().severe("Failed to load economy. Shutting down.");
			getServer().getPluginManager().disablePlugin(this);
			return;
		}
		
		getLogger().info("Enabled");
	}
	
	@Override
	public void onDisable(){
		getLogger().info("Dissabled");
	}
	
	private boolean setupEconomy() {
        RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
        if (economyProvider != null) {
            economy = economyProvider.getProvider();
        }

        return (economy != null);
    }
	
	@EventHandler(ignoreCancelled = true)
	public void onButtonPress(PlayerInteractEvent event){
		if(!event.getAction().equals(Action.RIGHT_CLICK_BLOCK)){
			return;
		}
		
		if(!event.getClickedBlock().getType().equals(Material.STONE_BUTTON)){
			return;
		}
		
		Sign pricing = getAdjacentPricing(event.getClickedBlock());
		
		if(pricing == null){
			return;
		}
		
		String receiver = pricing.getLine(1);
		
		double price = 0.0;
		
		// A non-numeric price leaves price at 0.0, which the check below rejects, so the button
		// then behaves as a plain button.
		try{
			price = Double.parseDouble(pricing.getLine(2));
		} catch (NumberFormatException exception){
			//Bad input meaning we can't use this sign as a pricing
		}
		
		String activator = event.getPlayer().getName();
		String world = event.getClickedBlock().getWorld().getName();
		
		// The negated comparison also rejects NaN, because NaN > 0.0 is false; "abc" gives 0.0 and
		// "-5" gives -5.0, and both are ignored.
		if(!(price > 0.0) || Double.isInfinite(price)){
			return;
		} else if(!economy.hasAccount(receiver, world)) {
			return;
		}
		 
		getLogger().info(activator + " pressed charged button at " + event.getClickedBlock().getLocation().toString());
		if (!economy.has(activator, world, price)){
			// Cancelling the interaction keeps the button from being pressed when the activator
			// cannot pay.
			event.setCancelled(true);
			sendMessage(event.getPlayer(), "messages.activator.failure", price, activator, receiver);
			sendMessage(getServer().getPlayer(receiver), "messages.receiver.failure", price, activator, receiver);
			getLogger().info(activator + " had insufficient funds");
			return;
		}
		
		economy.withdrawPlayer(activator, world, price);
		economy.depositPlayer(receiver, world, price);
		sendMessage(event.getPlayer(), "messages.activator.success", price, activator, receiver);
		sendMessage(getServer().getPlayer(receiver), "messages.receiver.success", price, activator, receiver);
		getLogger().info(activator + " paid " + price + " to " + receiver);
	}
	
	/**
	 * %c becomes the singular currency name only when the price is exactly 1.0, so 2.5 gives the
	 * plural; an empty template sends nothing.
	 */
	public void sendMessage(Player player, String message_path, double price, String activator, String receiver){
		String message = getConfig().getString(message_path);
		
		message = message.replace("%p", Double.toString(price));
		message = message.replace("%a", activator);
		message = message.replace("%r", receiver);
		message = message.replace("%c", price == 1.0 ? economy.currencyNameSingular() : economy.currencyNamePlural());
		
		// The receiver may be offline, in which case there is no player to message
		if(player != null && !message.equals("")){
			player.sendMessage(message);
		}
	}
	
	/**
	 * Checks the six face neighbours in the order +x, -x, +y, -y, +z, -z and returns the first
	 * tagged sign, so if there are two signs the one at +x wins.
	 */
	public Sign getAdjacentPricing(Block block){
		Block check = block.getRelative(1, 0, 0);
		
		if(isPricing(check)){
			return (Sign) check.getState();
		}
		
		check = block.getRelative(-1, 0, 0);
		
		if(isPricing(check)){
			return (Sign) check.getState();
		}
		
		check = block.getRelative(0, 1, 0);
		
		if(isPricing(check)){
			return (Sign) check.getState();
		}
		
		check = block.getRelative(0, -1, 0);
		
		if(isPricing(check)){
			return (Sign) check.getState();
		}
		
		check = block.getRelative(0, 0, 1);
		
		if(isPricing(check)){
			return (Sign) check.getState();
		}
		
		check = block.getRelative(0, 0, -1);
		
		if(isPricing(check)){
			return (Sign) check.getState();
		}
		
		return null;
	}
	
	public boolean isPricing(Block block){
		if(!block.getType().equals(Material.SIGN_POST) && !block.getType().equals(Material.WALL_SIGN)){
			return false;
		}
		
		// The tag match ignores case.
		if(!((Sign) block.getState()).getLine(0).equalsIgnoreCase(getConfig().getString("tag"))){
			return false;
		}
		
		return true;
	}
}
