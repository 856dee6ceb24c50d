// Stand-in for Bukkit's HandlerList, not the real API: the stand-in's plugin manager keeps the handlers itself.
package org.bukkit.event;

public class HandlerList {
}
