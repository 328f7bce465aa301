// Stand-in for Bukkit's player click event.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent {
	public Player player;
	public Action action;
	public Block clicked;
	/**
	 * A plain flag here; Bukkit derives cancellation from useInteractedBlock.
	 */
	boolean cancelled;

	public Player getPlayer() { return player; }
	public Action getAction() { return action; }
	public Block getClickedBlock() { return clicked; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
