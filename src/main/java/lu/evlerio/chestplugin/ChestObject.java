/*
 * Holds one chest claim: an owner name, a list of friend names, up to two location ids and a uid
 * that alone decides equality and hashing. Access checks compare plain names, so isOwner matches
 * the owner and isFriend scans the friends list. Getters hand out the live lists, so changes by a
 * caller change this object.
 */
package lu.evlerio.chestplugin;

import java.util.ArrayList;

public class ChestObject implements chestmethods {

    private int uid;
    private LocationChest location;
    private String owner;
    private String friend;
    /**
     * Friend names in insertion order, and addFriends does not check for duplicates.
     */
    private ArrayList<String> friends = new ArrayList<String>();
    ArrayList<Integer> locationid = new ArrayList<>();
    private boolean protect;

    /**
     * A new claim starts with protect set to true, while uid and location stay unset until their
     * setters run.
     */
    public ChestObject(String owner){
        this.owner = owner;
        protect = true;
    }

    /**
     * Takes an id only while the list holds zero or one entry, so a third call finds size 2 and
     * only prints a message. setLocationid replaces the list without this limit.
     */
    public void addlocationid(int locaid){
        if(locationid.size() <= 1){
            locationid.add(locaid);
        }else
            System.out.println("Can't add more than 2 chests");
    }

    public ArrayList<Integer> getLocationid() {
        return locationid;
    }

    public void setLocationid(ArrayList<Integer> locationid) {
        this.locationid = locationid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public LocationChest getLocation() {
        return location;
    }

    public void setLocation(LocationChest location) {
        this.location = location;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public ArrayList<String> getFriends() {
        return friends;
    }

    public void setFriends(ArrayList<String> friends) {
        this.friends = friends;
    }

    /**
     * The result comes from the owner name alone: the literal "None" means unprotected, and any
     * other name counts as protected.
     */
    public boolean isProtected(){
        if(owner.equals("None")){
            return false;
        }
        return true;
    }

    public void setProtect(boolean protect) {
        this.protect = protect;
    }

    public void addFriends(String name){
        friends.add(name);
    }

    /**
     * Removes every match. After a removal, i-- makes the loop check the same index again, which
     * now holds the shifted next element. With [a, a], removing a deletes index 0, rechecks index
     * 0 and deletes again.
     */
    public void removeFriends(String name){
        for(int i = 0 ; i < friends.size(); i++){
            if(friends.get(i).equals(name)){
                friends.remove(i--);
            }
        }
    }

    public void emptyFriends(){
        friends.clear();
    }

    public boolean isOwner(String name, int uid){
        if(owner.equals(name)){
            return true;
        }
       return false;
    }

    public boolean isFriend(String name, int uid){

        for (int i = 0 ; i < friends.size(); i++){
            if(friends.get(i).equals(name)){
                return true;
            }
        }
        return false;
    }


    /**
     * Hashes on uid only, which matches equals. For example, uid 5 gives 31 * 1 + 5 = 36.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + uid;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        ChestObject other = (ChestObject) obj;
        if (uid != other.uid)
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "Chest [uid=" + uid + ", location=" + location + ", owner=" + owner + ", friend=" + friend
                + ", friends=" + friends + ", protect=" + "]";
    }

    public void addChest(ChestObject chest) {

    }

    @Override
    public void removeChest(LocationChest lchest) {

    }

    @Override
    public void addChest(ChestObject chest, LocationChest locchest){

    }
}
