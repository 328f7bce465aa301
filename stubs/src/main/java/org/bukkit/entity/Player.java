// Stand-in for a Bukkit player; prints its messages.
package org.bukkit.entity;

public class Player {
	final String name;

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
}
