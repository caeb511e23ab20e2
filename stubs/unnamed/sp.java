package unnamed;

/** Stand-in for the game's player capabilities: d is creative mode. */
public class sp
{
  public boolean d;
}
