/*
 * Completes the first argument of /pyc for players only, offering each entry of the config's pyc
 * list whose start matches the typed text, ignoring case. Any other command, a sender that is not
 * a player, or a later argument gets null.
 */
package lu.evlerio.chestplugin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class ConstructTabCompleter implements TabCompleter{

	public static Mainplugin plugin;
	/**
	 * Read again from the config on every completion, so it holds only the last list read.
	 */
	List<String> attributes;
	
	
	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {			
		if(command.getName().equalsIgnoreCase("pyc") && sender instanceof Player) {
			attributes = Mainplugin.getInstance().getConfig().getStringList("pyc");	
			List<String> choice = new ArrayList<>();
			if(args.length == 1) {
				for(String attribute: attributes) {
					if(attribute.toLowerCase().startsWith(args[0].toLowerCase())) {
						choice.add(attribute);
					}
				}
				return choice;
				}
			}
		return null;
	}

}
