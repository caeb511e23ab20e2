package unnamed;

/** Stand-in for the game's dropped item entity. */
public class rh extends mp
{
  private final wm stack;

  public rh(aab world, double x, double y, double z, wm stack)
  {
    super(world);
    setPosition(x, y, z);
    this.stack = stack;
  }

  public wm d()
  {
    return stack;
  }
}
