package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's container: c holds its slots. */
public abstract class tj
{
  public final List<ul> c = new ArrayList<ul>();

  protected ul a(ul slot)
  {
    c.add(slot);
    return slot;
  }

  /** Whether the player may keep using it. */
  public abstract boolean a(sq player);
}
