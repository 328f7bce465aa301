// Stand-in for the one Bukkit world: its blocks by position, air elsewhere.
package org.bukkit;

import java.util.HashMap;

import org.bukkit.block.Block;

public class World extends HashMap<String, Block> {
	public String getName() { return "world"; }
}
