package lu.evlerio.features;

import java.util.Random;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class punishment implements punish{

    PotionEffect potionEffect;
    /**
     * Potion time in ticks; 200 ticks is 10 seconds at 20 ticks per second.
     */
    int duration = 200;

    boolean enabled = true;


    @Override
    public void blind(Player player) {
        // Amplifier 1 gives effect level II; slowness and nausea use the same level.
        potionEffect = new PotionEffect(PotionEffectType.BLINDNESS, duration, 1);
        potionEffect.apply(player);
    }

    @Override
    public void slowness(Player player) {
        potionEffect = new PotionEffect(PotionEffectType.SLOW,duration,1);
        potionEffect.apply(player);
    }

    @Override
    public void poison(Player player) {
        // Half the time, 100 ticks or 5 seconds, at amplifier 0, which is effect level I.
        potionEffect = new PotionEffect(PotionEffectType.POISON, duration/2, 0);
        potionEffect.apply(player);
    }

    @Override
    public void nausea(Player player) {
        potionEffect = new PotionEffect(PotionEffectType.CONFUSION, duration, 1);
        potionEffect.apply(player);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void disarm(Player player) {
        player.dropItem(true); //drops the whole held stack
    }

    @Override
    public void explode(Player player) {
        World world = player.getWorld();
        world.createExplosion(player.getLocation(),0.5f,false,false); //small explosion without fire or block damage
    }

    public void randomizer(Player player){ //randomize the punishment handle
        // A fresh generator is seeded from the clock on each call, so calls within one millisecond
        // get the same pick.
        Random rand = new Random(System.currentTimeMillis());
        // nextInt(6) yields 0 to 5, one value per case, so default is never reached.
        int num = rand.nextInt(6); //if you add a new punishment method, change the int to the exact number of the methods
        switch (num){
            case 0: //this is the blinding
                blind(player);
                break;
            case 1: //this is the slowness
                slowness(player);
                break;
            case 2: //this is the poison
                poison(player);
                break;
            case 3: //this is the nausea
                nausea(player);
                break;
            case 4: //this is the disarm
                disarm(player);
                break;
            case 5: //this is the kaboom
                explode(player);
                break;
            default:
                break;
        }
    }
}
