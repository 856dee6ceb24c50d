/*
 * Collects items with createItem, lays them out over one or more pages in createNavigation, and
 * opens the page at currentIndex. inv is the page being filled: before createNavigation it is the
 * first page, afterwards the last. So addItem and createExtraIcon land on different pages
 * depending on when they are called. The page changes through a set call followed by the matching
 * get call.
 */
package lu.evlerio.chestGui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.HumanEntity;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * Splits a list of items into pages of size-9 entries, keeping each page's bottom row for
 * controls.
 */
public class Navigation implements InventoryHolder{

	private ArrayList<Inventory> inventory;
	private ArrayList<ItemStack> items;
	private String name;
	private int InvSize;
	/**
	 * Every item createItem adds uses this material, heads and list entries alike.
	 */
	private Material material;
	private int currentIndex=0;
	private Inventory inv;

	public Navigation(String name, int invSize,Material material){
		this.InvSize=invSize;
		this.material=material;
		this.name=name;
		inv = Bukkit.createInventory(this, InvSize, name);
		items = new ArrayList<>();
		inventory = new ArrayList<>();
	}

	public void createNavigation(HumanEntity ent){
		// Every build starts at the first page.
		currentIndex = 0;
		// An empty list still yields one page, holding a red placeholder pane.
		if(items.isEmpty()){
			items.add(new ItemStack (Material.RED_STAINED_GLASS_PANE, 1));
			ItemMeta meta = items.get(0).getItemMeta();
			meta.setDisplayName("§cNo Friends");
			items.get(0).setItemMeta(meta);
		}
		int count=0;
		boolean needPrevious=false;
		inventory.add(inv);
		for(Iterator<ItemStack> iterator = items.iterator(); iterator.hasNext();) {
			ItemStack listItem= iterator.next();
			inv.addItem(listItem);
			// The first item placed on a new page also adds Previous to the first slot of its
			// bottom row, e.g. slot 27 for 36 slots.
			if(needPrevious&&items.size()>1){
				ItemStack item = createGuiItem(Material.YELLOW_BANNER,"Previous", "");
				inv.setItem(InvSize-9, item);
				needPrevious=false;
			}
			count++;
			// A page is full after size-9 items, e.g. 27 for 36 slots, so 30 items give pages of
			// 27 and 3, and 27 items give one page. Next takes the last slot, which the final page
			// gives to QUIT instead.
			if(count>=(InvSize-9) && iterator.hasNext()){
				count=0;
				ItemStack item = createGuiItem(Material.BARRIER,"§dQUIT", "");
				// A full page that is not the last gets QUIT, HOME and Next in its bottom row,
				// e.g. slots 34, 31 and 35 for 36 slots. inv then moves to a fresh page.
				inv.setItem((InvSize-2), item);
				item = createGuiItem(Material.BEACON,"§cHOME", "");
				inv.setItem((InvSize-5), item);
				item = createGuiItem(Material.BLUE_BANNER,"Next", "");
				inv.setItem(InvSize-1, item);
				inv=Bukkit.createInventory(this, InvSize, name);
				inventory.add(inv);
				needPrevious=true;


			}
			// The page holding the last item is the last page, so QUIT takes the final slot
			// instead of Next.
			if(!iterator.hasNext()){
				ItemStack item = createGuiItem(Material.BARRIER,"§dQUIT", "");
				inv.setItem(InvSize-1, item);
				item = createGuiItem(Material.BEACON,"§cHOME", "");
				inv.setItem((InvSize-5), item);
			}
		}
	}

	public void createExtraIcon(Material material,String name,int index){
		// index 1 to 8 maps to the bottom-row slots from the first to the second last, e.g. 4
		// gives slot 30 of 36. Other values are ignored.
		if(index<9 && index>0){
			ItemStack item = createGuiItem(material,name,"");
			inv.setItem((InvSize-10+index), item);	 
		}
	}
	
	public Inventory createInventory(HumanEntity ent, int size){
		return Bukkit.createInventory(ent, size);
	}

	public void addItem(Material material, String name, boolean enchant, int pos){
		ItemStack item= new ItemStack(material);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		if(enchant){
			item.addEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL,1);
		}
		inv.setItem(pos, item);
	}



	/**
	 * Only one source is used: with playerhead the names, skipping nulls, otherwise the JSON
	 * objects, each titled text, a space and its uid. Items are appended, so repeated calls add
	 * up.
	 */
	public void createItem(boolean playerhead, JSONArray list, String text, ArrayList<String> names){
		if(playerhead){
			for (String name : names) {
				if(name!=null){
					ItemStack item = getPlayerHead(material, name, "");
					items.add(item);
				}
			}
		}else{
			for (Iterator<JSONObject> iterator = list.iterator(); iterator.hasNext();){
				JSONObject c = iterator.next();
				ItemStack item = createGuiItem(material, text+" "+c.get("uid"), "");
				items.add(item);
			}
		}
	}

	private ItemStack getPlayerHead(final Material material, String name, String Meta){
		final ItemStack item= new ItemStack(material,1);
		SkullMeta meta = (SkullMeta) item.getItemMeta();

		meta.setOwner(name);
		meta.setDisplayName(name);

		item.setItemMeta(meta);
		return item;
	}

	private ItemStack createGuiItem(final Material material, final String name, final String... lore) {
		final ItemStack item = new ItemStack(material, 1);
		final ItemMeta meta = item.getItemMeta();

		meta.setDisplayName(name);
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);

		return item;
	}

	public ArrayList<Inventory> getTheInventory() {
		return inventory;
	}
	public void setInventory(ArrayList<Inventory> inventory) {
		this.inventory = inventory;
	}
	public int getInvSize() {
		return InvSize;
	}
	public void setInvSize(int invSize) {
		InvSize = invSize;
	}
	public Material getMaterial() {
		return material;
	}

	public void setMaterial(Material material) {
		this.material = material;
	}

	public int getCurrentIndex() {
		return currentIndex;
	}

	public void setCurrentIndex(int currentIndex) {
		this.currentIndex = currentIndex;
	}

	public void setNextPage(){
		// The index stops at the last page.
		if(currentIndex<(inventory.size()-1)){
			currentIndex = currentIndex +1;
			System.out.println(currentIndex);
		}
	}

	public void setPreviousPage(){
		if(currentIndex>0){
			currentIndex = currentIndex -1;
		}
	}
	public void openInventory(HumanEntity ent){
		ent.openInventory(inventory.get(currentIndex));
	}

	/**
	 * Both get methods only reopen the page at currentIndex; the direction comes from the set call
	 * made before.
	 */
	public void getNextPage(HumanEntity ent){
		ent.closeInventory();
		ent.openInventory(inventory.get(currentIndex));
	}
	
	public void getPreviousPage(HumanEntity ent){
		ent.closeInventory();
		ent.openInventory(inventory.get(currentIndex));
	}

	@Override
	public Inventory getInventory() {
		return null;
	}



}
