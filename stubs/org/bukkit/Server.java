// Stand-in for a Bukkit server; its main starts the plugin, as README.md tells.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final Map<Class<?>, Object> services = new HashMap<>();

	public Server getServicesManager() {
		return this;
	}

	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
		T provider = service.cast(services.get(service));
		return provider == null ? null : () -> provider;
	}

	/**
	 * Unlike Bukkit, which runs the task on the main server thread, this stub runs it on a
	 * common-pool thread after ticks times 50 ms.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		CompletableFuture.delayedExecutor(ticks * 50, TimeUnit.MILLISECONDS).execute(task);
	}

	public static void main(String[] args) throws Exception {
		Map<String, Double> balances = new HashMap<>();
		for (String arg : args) {
			String[] pair = arg.split("=");
			balances.put(pair[0], Double.valueOf(pair[1]));
		}
		Economy economy = (playerName, amount) -> {
			boolean paid = balances.getOrDefault(playerName, 0.0) >= amount;
			if (paid) {
				balances.merge(playerName, -amount, Double::sum);
			}
			return () -> paid;
		};
		Bukkit.getServer().services.put(Economy.class, economy);
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) JavaPlugin.DESCRIPTION.get("main"))
				.getDeclaredConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.split(" ");
			CommandSender sender = words[0].equals("console") ? Bukkit.getConsoleSender()
					: new Player(words[0], balances.containsKey(words[0]));
			if (!plugin.onCommand(sender, () -> words[1], words[1], Arrays.copyOfRange(words, 2, words.length))) {
				sender.sendMessage("/" + words[1]);
			}
		}
		plugin.onDisable();
	}
}
