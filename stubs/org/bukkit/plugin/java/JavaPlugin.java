// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

	public static final Map<String, Object> DESCRIPTION = new Yaml()
			.load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));

	private FileConfiguration config;

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public Server getServer() {
		return Bukkit.getServer();
	}

	/**
	 * Unlike Bukkit's saveDefaultConfig, this also loads the file into config.
	 */
	public void saveDefaultConfig() {
		Path file = Path.of("plugins", (String) DESCRIPTION.get("name"), "config.yml");
		try {
			if (Files.notExists(file)) {
				Files.createDirectories(file.getParent());
				Files.copy(getClass().getResourceAsStream("/config.yml"), file);
			}
			config = new FileConfiguration(new Yaml().load(Files.readString(file)));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns null until saveDefaultConfig runs, unlike Bukkit, which loads the config on first
	 * call.
	 */
	public FileConfiguration getConfig() {
		return config;
	}

	public record FileConfiguration(Map<?, ?> values) {

		private Object get(String path) {
			Object value = values;
			for (String key : path.split("\\.")) {
				value = value instanceof Map<?, ?> map ? map.get(key) : null;
			}
			return value;
		}

		public String getString(String path) {
			return (String) get(path);
		}

		public int getInt(String path) {
			return get(path) instanceof Number number ? number.intValue() : 0;
		}
	}
}
