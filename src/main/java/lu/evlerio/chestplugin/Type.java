/*
 * Chest halves; removeChest writes the name SINGLE from here into stored properties.
 */
package lu.evlerio.chestplugin;

public enum Type {

	SINGLE,
	RIGHT,
	LEFT,
}
