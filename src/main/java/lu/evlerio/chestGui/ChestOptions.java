/*
 * Opens a player's chest menus on Navigation pages: owned chests, one chest's friends, the config
 * screen, and the add-friend and remove-friend lists. getChest loads a chest into selectedChest
 * and keeps its handler in json. openAddFriend, openRemoveFriend, addFriend and removeFriend all
 * read selectedChest's friends list, so getChest must run first. Each open method replaces navi,
 * and the paging methods forward to the Navigation built last.
 */
package lu.evlerio.chestGui;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import lu.evlerio.chestplugin.JsonHandler;
import lu.evlerio.chestplugin.Mainplugin;
import lu.evlerio.data.SettingFile;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

/**
 * One instance per player: json, selectedChest and navi belong to it, so the paging and friend
 * methods act on this player's own menu and chest.
 */
public class ChestOptions implements InventoryHolder{

	/**
	 * chest and currentIndex are static, so all instances share them, unlike the other fields.
	 */
	private  static  ArrayList<Inventory> chest;
	private Inventory inv;
	private Mainplugin plugin;
	private JsonHandler json;
	private JSONObject selectedChest;
	private Navigation navi;
	/**
	 * The player lists are snapshots taken in the constructor, so players who join later are
	 * missing from an instance made earlier.
	 */
	private OfflinePlayer[] offPlayers;
	private Collection<? extends Player> onPlayers;
	private static int currentIndex;
	private SettingFile settingFile;


	public ChestOptions(Mainplugin plugin){
		this.plugin = plugin;
		inv = Bukkit.createInventory(this, 54, "Chests");
		offPlayers = Bukkit.getOfflinePlayers();
		onPlayers=Bukkit.getOnlinePlayers();
	}

	public void getChestList(HumanEntity ent) {
		json = new JsonHandler(plugin);
		// The entity is cast to Player, so only players can use this. Each chest becomes one item
		// titled with its uid, e.g. "UID: 12".
		JSONArray chestList = json.getOwnedChests((Player) ent);
		navi = new Navigation("ChestList", 54, Material.CHEST);
		navi.createItem(false, chestList,"UID:",null);
		navi.createNavigation(ent);
		navi.openInventory(ent);
	}

	public void getChest(HumanEntity ent, int idchest){
		json = new JsonHandler(plugin);
		selectedChest=json.getLocation(idchest);
		navi= new Navigation("Chest "+selectedChest.get("uid").toString(),36,Material.PLAYER_HEAD);
		// The cast needs the stored friends value to be an ArrayList, as a json-simple JSONArray
		// is. addFriend and removeFriend later change this same list.
		ArrayList<String> friends =(ArrayList<String>) selectedChest.get("friends");
		navi.createItem(true, new JSONArray(), "", friends);
		navi.createNavigation(ent);
		// These run after createNavigation, so the icons go on the last page. For 36 slots,
		// indexes 7, 6 and 4 give slots 33, 32 and 30, beside HOME in 31 and QUIT in 35.
		navi.createExtraIcon(Material.GOLD_INGOT,"Add Friend",7);
		navi.createExtraIcon(Material.IRON_INGOT,"Remove Friend",6);
		navi.createExtraIcon(Material.REDSTONE,"§bChest list",4);
		navi.openInventory(ent);

	}

	public void openConfig(HumanEntity ent) {
		settingFile = new SettingFile(plugin);
		navi = new Navigation("Config", 18, Material.WOODEN_AXE);
		// Positions are raw slot indexes in the top row. createNavigation then writes its own
		// controls into the bottom row.
		navi.addItem(Material.DIAMOND_CHESTPLATE, "Protection", true,1);
		navi.addItem(Material.GOLD_BLOCK, "Add Friends", false,6);
		navi.addItem(Material.IRON_BLOCK, "Remove Friends", false,4);
		navi.createNavigation(ent);
		navi.openInventory(ent);
	}

	public void openAddFriend(HumanEntity ent){
		ArrayList<String> player = new ArrayList<>();
		ArrayList<String> friends =(ArrayList<String>) selectedChest.get("friends");
		// getName can give null, and createItem skips null names, so such entries add no head.
		for (OfflinePlayer offplayer : offPlayers) {
			if(offplayer!=null){
				player.add(offplayer.getName());
			}
		} 
		// Online players are among the offline ones too (every player who has played), so each
		// name goes in once.
		for (Player p : onPlayers) {
			if(p!=null && !player.contains(p.getName())){
				player.add(p.getName());
			}
		}
		for (String friend : friends) {
			if(player.contains(friend)){
				player.remove(friend);
			}
		}
		navi = new Navigation("Add Friends", 36, Material.PLAYER_HEAD);
		navi.createItem(true, new JSONArray(), "", player);
		// This runs before createNavigation, so the icon goes on the first page, in slot 30 of 36.
		navi.createExtraIcon(Material.REDSTONE,"§bChest list",4);
		navi.createNavigation(ent);
		navi.openInventory(ent);
	}

	public void openRemoveFriend(HumanEntity ent){
		ArrayList<String> friends =(ArrayList<String>) selectedChest.get("friends");
		navi = new Navigation("Remove Friends", 36, Material.PLAYER_HEAD);
		navi.createItem(true, new JSONArray(), "", friends);
		navi.createExtraIcon(Material.REDSTONE,"§bChest List",4);
		navi.createNavigation(ent);
		navi.openInventory(ent);
	}


	public void pingChest(){

	}
	/**
	 * Changes the friends list inside selectedChest in place, then has json write its file. A name
	 * already present causes no change and no write. json is the handler from the last getChest or
	 * getChestList call.
	 */
	public void addFriend(String name){
		ArrayList<String> friends =(ArrayList<String>) selectedChest.get("friends");
		if(!friends.contains(name)){
			friends.add(name);
			json.updateFile();
		}
	}
	
	/**
	 * Removes the first match and writes only if the name was present.
	 */
	public void removeFriend(String name){
		ArrayList<String> friends =(ArrayList<String>) selectedChest.get("friends");
		if(friends.contains(name)){
			friends.remove(name);
			json.updateFile();
		}
	}


	/**
	 * Paging takes two steps: a set call moves navi's index within its bounds, then the matching
	 * get call reopens that page. Before any menu is built, both do nothing.
	 */
	public void setNextPage(){
		if(navi!=null){
			navi.setNextPage();
		}
	}
	public void setPreviousPage(){
		if(navi!=null){
			navi.setPreviousPage();
		}
	}
	public void getNextPage(HumanEntity ent){
		if(navi!=null){
			navi.getNextPage(ent);
		}
	}
	public void getPreviousPage(HumanEntity ent){
		if(navi!=null){
			navi.getPreviousPage(ent);
		}
	}

	@Override
	public Inventory getInventory() {	
		return inv;
	}

	/**
	 * material must be a head type, since the meta is cast to SkullMeta. name becomes both the
	 * head's owner and its display name.
	 */
	protected ItemStack getPlayerHead(final Material material, String name, String Meta){
		final ItemStack item= new ItemStack(material,1);
		SkullMeta meta = (SkullMeta) item.getItemMeta();

		meta.setOwner(name);
		meta.setDisplayName(name);

		item.setItemMeta(meta);
		return item;
	}

	protected ItemStack createGuiItem(final Material material, final String name, final String... lore) {
		final ItemStack item = new ItemStack(material, 1);
		final ItemMeta meta = item.getItemMeta();

		meta.setDisplayName(name);
		meta.setLore(Arrays.asList(lore));
		item.setItemMeta(meta);

		return item;
	}

	public static ArrayList<Inventory> getChest() {
		return chest;
	}

	public static void setChest(ArrayList<Inventory> chest) {
		ChestOptions.chest = chest;
	}


	public Inventory getInv() {
		return inv;
	}

	public void setInv(Inventory inv) {
		this.inv = inv;
	}

	public JSONObject getSelectedChest() {
		return selectedChest;
	}

	public void setSelectedChest(JSONObject selectedChest) {
		this.selectedChest = selectedChest;
	}

	public Navigation getNavi() {
		return navi;
	}

	public void setNavi(Navigation navi) {
		this.navi = navi;
	}	

	public OfflinePlayer[] getOffPlayers() {
		return offPlayers;
	}

	public void setOffPlayers(OfflinePlayer[] offPlayers) {
		this.offPlayers = offPlayers;
	}
	public Collection<? extends Player> getOnPlayers() {
		return onPlayers;
	}

	public void setOnPlayers(Collection<? extends Player> onPlayers) {
		this.onPlayers = onPlayers;
	}

	public static int getCurrentIndex() {
		return currentIndex;
	}

	public static void setCurrentIndex(int currentIndex) {
		ChestOptions.currentIndex = currentIndex;
	}




}
