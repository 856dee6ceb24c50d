// Stand-in for Bukkit's hopper block data, not the real API: the plugin only names the type.
package org.bukkit.block.data.type;

public interface Hopper {
}
