// Stand-in for Bukkit's LivingEntity, not the real API.
package org.bukkit.entity;

import org.bukkit.potion.PotionEffect;

public interface LivingEntity {

	boolean addPotionEffect(PotionEffect effect);
}
