package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's living entity: health and potion effects. */
public class ng extends mp
{
  public int health = 20;
  public final Map<Integer, ml> effects = new HashMap<Integer, ml>();

  public ng(aab world)
  {
    super(world);
    width = 0.6F;
    height = 1.8F;
  }

  /** Damage from a source; true when taken. */
  public boolean a(mg source, int amount)
  {
    // Damage is always taken here, with no hurt cooldown, unlike the game.
    health -= amount;
    return true;
  }

  public boolean a(mk potion)
  {
    return effects.containsKey(potion.H);
  }

  public void d(ml effect)
  {
    effects.put(effect.id, effect);
  }
}
