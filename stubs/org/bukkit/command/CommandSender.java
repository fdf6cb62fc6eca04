// Bukkit API stand-in.
package org.bukkit.command;

public class CommandSender {
	String name;
	boolean op;

	public CommandSender(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Permission name ignored; Bukkit checks the named permission.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}
}
