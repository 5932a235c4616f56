// Stand-in for Bukkit's static facade over the one running Server.
package org.bukkit;

import org.bukkit.command.CommandSender;

public final class Bukkit {

	private static final Server server = new Server();

	public static Server getServer() {
		return server;
	}

	public static CommandSender getConsoleSender() {
		return message -> System.out.println(message);
	}

	public static void broadcastMessage(String message) {
		System.out.println(message);
	}

	/**
	 * Bukkit returns a BukkitScheduler; here the Server schedules tasks.
	 */
	public static Server getScheduler() {
		return server;
	}
}
