// Stand-in for Bukkit's Material, not the real API: the materials the plugin and the stand-in server use.
package org.bukkit;

public enum Material {
	/**
	 * Far fewer constants than Bukkit's Material.
	 */
	AIR, STONE, CHEST, HOPPER, PAPER, BARRIER, BEACON, REDSTONE, GOLD_INGOT, IRON_INGOT, GOLD_BLOCK, IRON_BLOCK,
	DIAMOND_CHESTPLATE, WOODEN_AXE, PLAYER_HEAD, BLUE_STAINED_GLASS_PANE, RED_STAINED_GLASS_PANE, YELLOW_BANNER,
	BLUE_BANNER
}
