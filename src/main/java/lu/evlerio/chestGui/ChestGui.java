/*
 * Builds a fixed nine-slot menu and opens it for a player. The class is the inventory's holder, so
 * the menu can be recognised by its holder, and the constructor fills it once.
 */
package lu.evlerio.chestGui;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ChestGui implements InventoryHolder{

	private final Inventory inv;

	public ChestGui() {
		inv = Bukkit.createInventory(this, 9, "ChestGUI");
		initializeItems();
	}

	public void openInventory(HumanEntity ent) {
	    ent.openInventory(inv);
	}

	public void initializeItems() {
		inv.addItem(createGuiItem(Material.CHEST, "§bChest list", "§aShows a list of your chests", ""));
		inv.addItem(createGuiItem(Material.PAPER, "§cConfig", "§aShows your Configurations", "§d-----"));
		// With nine slots the loop fills slots 2 to 7 with panes. The two addItem calls above took
		// slots 0 and 1, so the QUIT barrier below lands in slot 8, the only slot still empty.
		for(int i = inv.getSize()-7; i<inv.getSize()-1; i++){
			ItemStack item = createGuiItem(Material.BLUE_STAINED_GLASS_PANE, "", "", "");
			inv.setItem(i, item);
		}
		inv.addItem(createGuiItem(Material.BARRIER, "§cQUIT", "", ""));
	}

	/**
	 * Even an empty lore string adds one blank lore line.
	 */
	protected ItemStack createGuiItem(final Material material, final String name, final String... lore) {
		final ItemStack item = new ItemStack(material, 1);
		final ItemMeta meta = item.getItemMeta();
		
		meta.setDisplayName(name);
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);
		
		return item;
	}

	@Override
	public Inventory getInventory() {	
		return inv;
	}

}
