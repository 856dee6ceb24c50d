// Stand-in for Bukkit's ChatColor, not the real API: the colour codes the plugin sends.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only eight of Bukkit's many colours and formats.
	 */
	AQUA('b'), YELLOW('e'), RED('c'), GREEN('a'), GOLD('6'), GRAY('7'), DARK_RED('4'), ITALIC('o');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	/** The text without its colour codes. */
	public static String stripColor(String text) {
		return text == null ? null : text.replaceAll("\u00a7.", "");
	}
}
