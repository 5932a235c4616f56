// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record Player(String name, boolean op) implements CommandSender {

	public String getName() {
		return name;
	}

	/**
	 * Ignores the permission name, unlike Bukkit's per-node check.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
