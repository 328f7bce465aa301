// Stand-in for Bukkit's block types.
package org.bukkit;

public enum Material { AIR, STONE_BUTTON, SIGN_POST, WALL_SIGN }
