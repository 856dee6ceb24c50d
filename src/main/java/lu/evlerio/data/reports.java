/*
 * Declares an empty reports class with no fields or methods.
 */
package lu.evlerio.data;

public class reports {
}
