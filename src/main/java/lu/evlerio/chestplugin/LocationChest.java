/*
 * Holds a chest block's world name and integer x, y, z together with a uid, a chestid and a
 * properties object giving chest type and facing. Equality and hashing use only the world and
 * coordinates, so two instances for the same block are equal whatever their uid, chestid or
 * properties. For one half of a double chest, returnCordsSecondChest works out where the other
 * half sits and which side it is, using the stored facing and type.
 */
package lu.evlerio.chestplugin;

import org.bukkit.block.data.type.Chest;

public class LocationChest {

	/**
	 * Set from the stored record's uid when a chest is added; it is not part of equality.
	 */
	private int uid;
	private String world;
	private int x;
	private int y;
	private int z;
	private int chestid;
	/**
	 * Chest type and facing; the four-argument constructor leaves it null, and toString and
	 * returnCordsSecondChest both read from it.
	 */
	private ChestProperties properties;
	 

	public LocationChest(String world, int x, int y, int z) {
		super();
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;

	}

	public LocationChest(String world, int x, int y, int z, ChestProperties properties) {
		super();
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.properties = properties;
	}

	public ChestProperties getProperties() {
		return properties;
	}

	public void setProperties(ChestProperties properties) {
		this.properties = properties;
	}

	public int getChestid() {
		return chestid;
	}

	public void setChestid(int chestid) {
		this.chestid = chestid;
	}

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getWorld() {
		return world;
	}

	public void setWorld(String world) {
		this.world = world;
	}

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getZ() {
		return z;
	}

	public void setZ(int z) {
		this.z = z;
	}

	@Override
	public String toString() {
		return "LocationChest [uid=" + uid + ", world=" + world + ", x=" + x + ", y=" + y + ", z=" + z + ", chestid="
				+ chestid + ", properties={facing:" +  this.properties.getFacing()+", type:" + this.properties.getType()+"}"+
				"]";
	}

	@Override
	public int hashCode() {
		// Mixes the world hash and the three coordinates with the usual 31 multiplier and leaves
		// out uid, chestid and properties, so it stays consistent with equals.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((world == null) ? 0 : world.hashCode());
		result = prime * result + x;
		result = prime * result + y;
		result = prime * result + z;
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
		LocationChest other = (LocationChest) obj;
		if (world == null) {
			if (other.world != null)
				return false;
		} else if (!world.equals(other.world))
			return false;
		if (x != other.x)
			return false;
		if (y != other.y)
			return false;
		if (z != other.z)
			return false;
		return true;
	}
	
	
	// Location and properties of the other half of a double chest, or null for a single chest
	public LocationChest returnCordsSecondChest() {
		LocationChest chest2 = null;
		Chest.Type type2 = null;
		// A single chest has no partner, so the method returns null in that case.
		if(this.properties.getType() != Chest.Type.SINGLE) {			
			int x = this.x;
			int z = this.z;
			// The partner is one block along the horizontal axis across the facing, so y never
			// changes; a RIGHT half pairs with a LEFT half and any other type pairs with a RIGHT
			// half.
			switch(this.properties.getFacing()) {
				// For example, a RIGHT chest facing NORTH at x=10 gives a LEFT partner at x=9, and
				// a LEFT chest there gives a RIGHT partner at x=11.
				case NORTH:{				
					if(this.properties.getType() == Chest.Type.RIGHT) {						
						x = getX()-1;
						type2 = Chest.Type.LEFT;
					}else {
						x = getX()+1;
						type2 = Chest.Type.RIGHT;
					}
					break;
				}
				case EAST:{
					if(this.properties.getType() == Chest.Type.RIGHT) {
						z = getZ()-1;
						type2 = Chest.Type.LEFT;
					}else {
						z = getZ()+1;
						type2 = Chest.Type.RIGHT;
					}
					break;
				}
				case SOUTH:{
					if(this.properties.getType() == Chest.Type.RIGHT) {						
						x = getX()+1;
						type2 = Chest.Type.LEFT;
					}else {
						x = getX()-1;
						type2 = Chest.Type.RIGHT;
					}
					break;
				}
				case WEST:{
					if(this.properties.getType() == Chest.Type.RIGHT) {
						z = getZ()+1;
						type2 = Chest.Type.LEFT;

					}else {
						z = getZ()-1;
						type2 = Chest.Type.RIGHT;
					}
					break;
				}default:{
				
				}
			}
			// Any facing outside the four cases leaves x and z unchanged and type2 null, and the
			// partner still copies this chest's facing.
			ChestProperties properties2 = new ChestProperties(type2, this.properties.getFacing());
			chest2 = new LocationChest(this.getWorld(), x, this.getY(), z, properties2);
		}
		
		return chest2;
	}
		
}
