/*
 * Exposes per-player chest settings, a protection flag and a default friends list, stored under
 * name.protection and name.friends in one PlayerSettings store. defaultCommand seeds both keys.
 * The protection and friend methods act only once those keys exist, so a player's entries must be
 * seeded first. Each change is saved through setConfig, and getList reads the values back as chat
 * lines.
 */
package lu.evlerio.data;

import java.util.ArrayList;

import lu.evlerio.chestplugin.Mainplugin;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class SettingFile {

	private PlayerSettings playersettings;

	private String protloc = null;
	private String defaultfriends = null;


	public SettingFile(Mainplugin plugin) {
		playersettings = new PlayerSettings(plugin);
	}


	/**
	 * With reset false, only missing keys are written, so existing settings survive; with reset
	 * true, both are overwritten with protection on and an empty friends list.
	 */
	public void defaultCommand(Player p,boolean reset) {

		if(!playersettings.getConfig().contains(p.getName()+".protection") ||reset ) {
			protloc = p.getName()+".protection";
			playersettings.setConfig(protloc, true);
		}

		if(!playersettings.getConfig().contains(p.getName()+".friends") ||reset) { 
			defaultfriends = p.getName()+".friends";
			playersettings.setConfig(defaultfriends, new ArrayList<String>());
		}
	}

	public void protection(String value,Player p) {
		if (playersettings.getConfig().contains(p.getName()+".protection") ) {
			protloc = p.getName()+".protection";
			// Any value other than true, ignoring case, stores false, e.g. "yes" becomes false,
			// which matches the message branch below.
			playersettings.setConfig(protloc, Boolean.parseBoolean(value));
			playersettings.getConfig().get(p.getName()+".protection");
			p.sendMessage("You have toggled the protection for your chests to "+value);
			if(value.toLowerCase().equals("true")) p.sendMessage("The next chest you'll place will be protected ");
			else p.sendMessage("The next chest you'll place will not be protected ");
		}
	}


	
	@SuppressWarnings("unchecked")
	public void addFriends(String value,Player p ) {
		
		ArrayList<String> oldFriends = null;
		if(playersettings.getConfig().contains(p.getName()+".friends")) {
			oldFriends = (ArrayList<String>) playersettings.getConfig().get(p.getName()+".friends");
			defaultfriends = p.getName()+".friends";
			// Names are split on commas without trimming, so "a, b" adds "a" and " b"; a name
			// already in the list is not added again.
			if (!"".equals(value) && value != null) {
				String friend[] = null;
				if(value.contains(",")){
					friend = value.split(",");
				}else { 
					friend = new String[1];
					friend[0] = value;
				}
				for(int i=0;i<friend.length;i++) {
					if(!oldFriends.contains(friend[i])) {
						oldFriends.add(friend[i]);
					}
				}
				playersettings.setConfig(defaultfriends, oldFriends);
				p.sendMessage("Added default Friends to your List!");
			}
		}
	}

	@SuppressWarnings("unchecked")
	public void removeFriends(String value,Player p ) {
		ArrayList<String> oldFriends = null;
		if(playersettings.getConfig().contains(p.getName()+".friends")) {
			oldFriends = (ArrayList<String>) playersettings.getConfig().get(p.getName()+".friends");
			defaultfriends = p.getName()+".friends";
			if (!"".equals(value) && value != null) {
				String friend[] = null;
				if(value.contains(",")){
					friend = value.split(",");
				}else { 
					friend = new String[1];
					friend[0] = value;
				}
				for(int i=0;i<friend.length;i++) {
					// Each missing name gets its own notice, yet the list is still saved and the
					// summary still sent.
					if(oldFriends.contains(friend[i])) {
						oldFriends.remove(friend[i]);
					}else {
						p.sendMessage(ChatColor.ITALIC+friend[i]+ChatColor.GREEN+" was not in your list");
					}
				}
				playersettings.setConfig(defaultfriends, oldFriends);
				p.sendMessage("Removed default Friends from your List !");
			}
		}
	}

	public void reset(Player p) {
		defaultCommand(p, true);
	}

	public void getList(Player p) {
		@SuppressWarnings("unchecked")
		ArrayList<String> Friends = (ArrayList<String>) playersettings.getConfig().get(p.getName()+".friends");
		p.sendMessage(ChatColor.GREEN+">>>Settings: ");
		p.sendMessage(ChatColor.RED+"Chest Protection: "+ChatColor.GOLD+playersettings.getConfig().get(p.getName()+".protection"));
		p.sendMessage(ChatColor.RED+"Default Friends: ");
		for(String name:Friends) {
			p.sendMessage(ChatColor.GOLD+"- "+name);
		}
		p.sendMessage(ChatColor.GREEN+"-----------------------");

	}
}
