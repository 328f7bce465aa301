// Stand-in for a Bukkit block, its own state; a sign's has lines.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block implements Sign {
	final World world;
	final int x, y, z;
	final Material type;
	final String[] lines;

	public Block(World world, int x, int y, int z, Material type, String... lines) {
		this.world = world;
		this.x = x; this.y = y; this.z = z;
		this.type = type;
		this.lines = lines;
		if (type != Material.AIR) world.put(getLocation(), this);
	}

	public Block getRelative(int x, int y, int z) {
		Block air = new Block(world, this.x + x, this.y + y, this.z + z, Material.AIR);
		return world.getOrDefault(air.getLocation(), air);
	}

	public Material getType() { return type; }
	/**
	 * Returns the block itself here, whereas Bukkit returns a separate BlockState snapshot.
	 */
	public Block getState() { return this; }
	public World getWorld() { return world; }
	public String getLocation() { return world.getName() + " " + x + "," + y + "," + z; }
	public String getLine(int index) { return index < lines.length ? lines[index] : ""; }
}
