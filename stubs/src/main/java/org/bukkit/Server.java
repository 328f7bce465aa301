// Stand-in for the Minecraft server; main (JAR BALANCE LINE...) presses a charged button.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Properties;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	Economy economy;
	Listener listener;

	public Server getPluginManager() { return this; }
	public Server getServicesManager() { return this; }
	/**
	 * Keeps only the last listener here, whereas Bukkit's plugin manager keeps every registered
	 * one.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }
	public void disablePlugin(JavaPlugin plugin) { listener = null; plugin.onDisable(); }
	public RegisteredServiceProvider<Economy> getRegistration(Class<Economy> service) { return economy == null ? null : new RegisteredServiceProvider<>(economy); }

	/**
	 * Finds a player by economy account here, whereas Bukkit looks among players online.
	 */
	public Player getPlayer(String name) { return economy.hasAccount(name, null) ? new Player(name) : null; }

	public static void main(String[] args) throws Exception {
		File jar = new File(args[0]);
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader());
		Properties description = new Properties();
		description.load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getProperty("main")).newInstance();
		Server server = plugin.server = new Server();
		plugin.folder = jar.toPath().resolveSibling(description.getProperty("name"));
		if (!args[1].equals("none")) {
			server.economy = new Economy();
			server.economy.put("alice", Double.valueOf(args[1]));
			server.economy.put(args[3], 0.0);
		}
		plugin.onEnable();
		PlayerInteractEvent event = new PlayerInteractEvent();
		event.player = new Player("alice");
		event.action = Action.RIGHT_CLICK_BLOCK;
		World world = new World();
		event.clicked = new Block(world, 0, 64, 0, Material.STONE_BUTTON);
		new Block(world, 1, 64, 0, Material.WALL_SIGN, Arrays.copyOfRange(args, 2, args.length));
		// Calls each public @EventHandler method with this event, skipping Bukkit's check that the
		// parameter matches the event type.
		if (server.listener != null) for (Method method : server.listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null && !(handler.ignoreCancelled() && event.isCancelled())) method.invoke(server.listener, event);
		}
		System.out.println(event.isCancelled() ? "Button stayed up" : "Button went down");
		if (server.economy != null) System.out.println(server.economy);
		if (server.listener != null) server.disablePlugin(plugin);
	}
}
