package unnamed;

/** Stand-in for the game's player inventory: a the 36 main slots (0 to 8 the hotbar), b the armour, c the selected slot. */
public class so implements lt
{
  public final wm[] a = new wm[36];
  public final wm[] b = new wm[4];
  public int c;

  @Override
  public wm a(int slot)
  {
    return slot < a.length ? a[slot] : b[slot - a.length];
  }

  @Override
  public void a(int slot, wm stack)
  {
    if (slot < a.length)
    {
      a[slot] = stack;
    }
    else
    {
      b[slot - a.length] = stack;
    }
  }
}
