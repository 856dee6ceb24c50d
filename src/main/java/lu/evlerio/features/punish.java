/*
 * Contract for actions that punish one player, plus a flag telling whether punishing is on.
 */
package lu.evlerio.features;

import org.bukkit.entity.Player;

public interface punish {
    void blind(Player player);
    void slowness(Player player);
    void poison(Player player);
    void nausea(Player player);
    /**
     * In punishment, this drops the player's whole held stack.
     */
    void disarm(Player player);
    boolean isEnabled();
    void explode(Player player);
}
