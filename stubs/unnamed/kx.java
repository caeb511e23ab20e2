package unnamed;

/** Stand-in for the game's maths helper. */
public class kx
{
  /** Rounds down to an int. */
  public static int f(double value)
  {
    return (int) Math.floor(value);
  }
}
