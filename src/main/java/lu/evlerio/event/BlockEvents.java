/*
 * Listens for chest placing, breaking and right-clicking, and checks each against the chest
 * records kept by JsonHandler, keyed by world, block coordinates and chest properties. Placing
 * registers a new record owned by the player, or by None when their protection setting is off.
 * Breaking removes the record for its owner or an operator. Opening a protected chest is refused
 * to anyone but the owner, a friend or an operator. A refused action cancels the event, so the
 * block change or opening does not happen.
 */
package lu.evlerio.event;

import lu.evlerio.chestplugin.ChestObject;
import lu.evlerio.chestplugin.ChestProperties;
import lu.evlerio.chestplugin.JsonHandler;
import lu.evlerio.chestplugin.LocationChest;
import lu.evlerio.chestplugin.Mainplugin;
import lu.evlerio.data.PlayerSettings;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.data.type.Chest;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.json.simple.JSONObject;

public class BlockEvents implements Listener {
	private static int uid = 1;
	/**
	 * Shared by every call of both handlers; each call replaces it before use.
	 */
	private static ChestObject chest;
	private Mainplugin plugin;
	JsonHandler json;
	LocationChest locchest;

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e) {

		if(e.getBlock().getType().equals(Material.CHEST)) {


			Block b = e.getBlock();
			b.getLocation();
			Player p = e.getPlayer();
			World w = p.getWorld();
			Chest cbd = (Chest) e.getBlock().getBlockData();

			// The player's /pyc list settings: with protection off the chest is placed unowned
			// ("None"), and the default friends go onto it.
			FileConfiguration settings = new PlayerSettings(Mainplugin.getInstance()).getConfig();
			// Only an explicit false turns ownership off; a missing setting leaves the chest owned
			// by the placer.
			chest = new ChestObject(Boolean.FALSE.equals(settings.get(p.getName()+".protection")) ? "None" : p.getName());
			for(String friend : settings.getStringList(p.getName()+".friends"))
				chest.addFriends(friend);
			ChestProperties CP = new ChestProperties(cbd.getType(),cbd.getFacing());

			locchest = new LocationChest(w.getName(), b.getX(), b.getY(), b.getZ(),CP);

			json = new JsonHandler();
			// A false result cancels the placement, so the block is not set.
			boolean placed = json.placeChest(chest, locchest);
			if(placed) {
				p.sendMessage(ChatColor.GREEN+"Chest placed Status protected");
			}else {
				e.setCancelled(true);
				p.sendMessage(ChatColor.RED+"You're not the Owner of that other Chest");
			}

		}

	}


	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {

		Block b = e.getBlock();
		b.getLocation();
		Player p = e.getPlayer();
		World w = p.getWorld();

		if (e.getBlock().getType().equals(Material.CHEST)) {
			Chest cbd = (Chest) e.getBlock().getBlockData();

			chest = new ChestObject(e.getPlayer().getName());
			ChestProperties CP = new ChestProperties(cbd.getType(),cbd.getFacing());
			LocationChest locchest = new LocationChest(w.getName(), b.getX(), b.getY(), b.getZ(),CP);

			JsonHandler json = new JsonHandler();
			JSONObject registeredChest = json.getChest(locchest);
			// A chest with no record is broken freely; the owner check uses the uid stored in the
			// record, not the ChestObject built above.
			if(registeredChest != null) {
				if(json.isOwner(p.getName(),Integer.valueOf(registeredChest.get("uid").toString()))||p.isOp()) {
					json.removeChest(locchest);
					p.sendMessage(ChatColor.GREEN+"Chest destroyed");
				}else {
					e.setCancelled(true);
					p.sendMessage(ChatColor.RED+"You're not the Owner of that Chest");
				}
			}
		}
	}

	@EventHandler
	public void onBlockEvent(PlayerInteractEvent e) {

		Player p = e.getPlayer();
		Chest cbd = null;
		World w = p.getWorld();
		JsonHandler json = null;
		Block b = null;

		// Only a clicked chest gets the block, its data and a handler; for any other click b stays
		// null and the rest is skipped.
		if(e.getClickedBlock()!= null) {
			if(e.getClickedBlock().getBlockData().getMaterial()==Material.CHEST) {
				b=e.getClickedBlock();
				cbd = (Chest) b.getBlockData();
				json = new JsonHandler();
			}
		}
		Action a = e.getAction();

		if(b != null) {
			if (b.getBlockData().getMaterial() == Material.CHEST) {
				if(a == Action.RIGHT_CLICK_BLOCK) {
					ChestProperties CP = new ChestProperties(cbd.getType(),cbd.getFacing());
					locchest = new LocationChest(w.getName(), b.getX(), b.getY(), b.getZ(),CP);
					JSONObject registeredChest = json.getChest(locchest);
					if(registeredChest != null) {
						boolean OwnerAccess = json.isOwner(p.getName(),Integer.valueOf(registeredChest.get("uid").toString()));
						boolean FriendAccess = json.isFriend(p.getName(),Integer.valueOf(registeredChest.get("uid").toString()));
						boolean prot = json.isChestProtected(locchest);
						boolean isOperator = json.isOperator(p.getName());
						// Access is refused only when the record marks the chest protected and the
						// player is neither owner, friend nor operator; an operator who would
						// otherwise be refused gets a notice instead.
						if (!OwnerAccess && !FriendAccess && prot && !(isOperator)) {
							e.setCancelled(true);
							p.sendMessage(ChatColor.RED + "Chest is protected Owner: "+registeredChest.get("Owner"));
						}else if (isOperator && prot && !OwnerAccess && !FriendAccess) {
							p.sendMessage(ChatColor.DARK_RED + "Operator access granted");
						}
					}
				}
			}
		}
	}

}
