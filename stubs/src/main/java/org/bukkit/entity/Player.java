// Stand-in for Bukkit's Player, not the real API: what it is sent, and the inventories opened for it, are printed as "[NAME] ...".
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Player implements HumanEntity, CommandSender, OfflinePlayer, LivingEntity {

	private final Server server;
	private final String name;
	private final Inventory inventory;
	private final List<PotionEffect> effects = new ArrayList<>();
	private Block target;

	public Player(Server server, String name) {
		this.server = server;
		this.name = name;
		inventory = new Inventory(36, name, InventoryType.PLAYER, null);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		server.getOut().println("[" + name + "] " + ChatColor.stripColor(message));
	}

	public boolean isOp() {
		return server.getOperators().contains(name);
	}

	public World getWorld() {
		return server.getWorld();
	}

	public Location getLocation() {
		// Always 0, 0, 0 here, unlike a real player's position.
		return new Location(getWorld(), 0, 0, 0);
	}

	/** The block the player looks at, or null where it is air. */
	public Block getTargetBlockExact(int maxDistance) {
		// maxDistance is ignored here; Bukkit stops the search at that distance.
		return target == null || target.getType() == Material.AIR ? null : target;
	}

	public void setTarget(Block target) {
		this.target = target;
	}

	/** Drops the held stack (slot 0) when dropAll is set, else one item of it; false with empty hands. */
	public boolean dropItem(boolean dropAll) {
		// Always slot 0 here, where Bukkit drops from the selected hotbar slot.
		ItemStack held = inventory.getItem(0);
		if (held == null)
			return false;
		held.setAmount(dropAll ? 0 : held.getAmount() - 1);
		if (held.getAmount() == 0)
			inventory.setItem(0, null);
		return true;
	}

	@Override
	public boolean addPotionEffect(PotionEffect effect) {
		return effects.add(effect);
	}

	@Override
	public void openInventory(Inventory inventory) {
		sendMessage("sees \"" + inventory.getTitle() + "\"");
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			ItemStack item = inventory.getItem(slot);
			if (item != null)
				server.getOut().println("  " + slot + " " + item.getType() + " \""
						+ ChatColor.stripColor(item.getItemMeta().getDisplayName()) + "\"");
		}
	}

	/** An inventory is shown only when it opens, so closing one leaves nothing to take away. */
	@Override
	public void closeInventory() {
	}

	@Override
	public Inventory getInventory() {
		return inventory;
	}
}
