// Stand-in for Bukkit's PotionEffect, not the real API.
package org.bukkit.potion;

import org.bukkit.entity.LivingEntity;

/**
 * Holds an effect's type, duration and amplifier; unlike Bukkit, whose constructor throws on a
 * null type, this stub's constructor accepts null.
 */
public class PotionEffect {

	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public boolean apply(LivingEntity entity) {
		return entity.addPotionEffect(this);
	}
}
