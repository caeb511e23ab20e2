package unnamed;

/** Stand-in for the game's container slot over one inventory index. */
public class ul
{
  public final lt f;
  public final int g;
  public final int h;
  public final int i;

  public ul(lt inventory, int index, int x, int y)
  {
    this.f = inventory;
    this.g = index;
    this.h = x;
    this.i = y;
  }

  /** Whether the slot takes the stack. */
  public boolean a(wm stack)
  {
    return true;
  }

  /** Most items the slot holds. */
  public int a()
  {
    return 64;
  }
}
