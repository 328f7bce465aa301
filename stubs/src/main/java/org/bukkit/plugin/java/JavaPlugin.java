// Stand-in for Bukkit's plug-in base class.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;
import java.util.logging.Logger;

import org.bukkit.Server;

public class JavaPlugin {
	public Server server;
	public Path folder;
	final Properties config = new Properties();

	public Server getServer() { return server; }
	public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }

	/**
	 * Also loads the file, as flat properties rather than YAML, unlike Bukkit, which only copies
	 * it.
	 */
	public void saveDefaultConfig() {
		Path file = folder.resolve("config.yml");
		try {
			Files.createDirectories(folder);
			if (!Files.exists(file)) Files.copy(getClass().getClassLoader().getResourceAsStream("config.yml"), file);
			config.load(Files.newInputStream(file));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public JavaPlugin getConfig() { return this; }
	public String getString(String path) { return config.getProperty(path); }
	public void onEnable() {}
	public void onDisable() {}
}
