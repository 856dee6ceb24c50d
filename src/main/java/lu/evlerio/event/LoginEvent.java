/*
 * Greets each joining player with a fixed /pyc banner in chat. It creates a PlayerSettings for the
 * plugin, which copies the bundled playersettings.yml into place if it is missing and loads it.
 */
package lu.evlerio.event;

import lu.evlerio.chestplugin.Mainplugin;
import lu.evlerio.data.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class LoginEvent implements Listener {

	private final Mainplugin plugin;
	private PlayerSettings playersettings;


	public LoginEvent(Mainplugin plugin) {
		this.plugin =plugin;
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e) {
		
		Player player = e.getPlayer();
		playersettings = new PlayerSettings(plugin);
		player.sendMessage(ChatColor.GOLD+"=================[PYC]=================");
		player.sendMessage(ChatColor.AQUA+"Type /pyc help");
		player.sendMessage(ChatColor.AQUA+"[New features] Add multiple Friends to your chests");
		player.sendMessage(ChatColor.GREEN+"Please report bugs!");
		player.sendMessage(ChatColor.GOLD+"========================================");
		// The lookup's result is unused; the call only makes sure the settings file is loaded.
		playersettings.getConfig().contains(player.getName());
		
	}
}
