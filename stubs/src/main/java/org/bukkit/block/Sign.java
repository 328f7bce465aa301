// Stand-in for Bukkit's sign state: the lines written on it.
package org.bukkit.block;

public interface Sign {
	String getLine(int index);
}
