/*
 * Declares the operations a chest holder offers: editing the friend list, adding and removing
 * chest locations, checking ownership or friendship by name and player id, and a protection flag.
 */
package lu.evlerio.chestplugin;

public interface chestmethods {

	void addFriends(String name);
	void removeFriends(String name);
	void addChest(ChestObject cobj, LocationChest locchest);
	void removeChest(LocationChest lchest);
	boolean isFriend(String name, int playerid);
	boolean isOwner(String name, int playerid);
	boolean isProtected();
	void setProtect(boolean bol);
}
