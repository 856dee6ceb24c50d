// Stand-in for Bukkit's Enchantment, not the real API.
package org.bukkit.enchantments;

public final class Enchantment {

	public static final Enchantment PROTECTION_ENVIRONMENTAL = new Enchantment();
}
