/*
 * Four compass directions, listed clockwise starting from north.
 */
package lu.evlerio.chestplugin;

public enum Facing {
    NORTH, EAST, SOUTH, WEST
}
