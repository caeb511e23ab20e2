package unnamed;

/** Stand-in for the game's 3D vector. */
public class arc
{
  public final double c;
  public final double d;
  public final double e;

  private arc(double x, double y, double z)
  {
    this.c = x;
    this.d = y;
    this.e = z;
  }

  public static arc a(double x, double y, double z)
  {
    return new arc(x, y, z);
  }

  public arc c(double x, double y, double z)
  {
    return new arc(c + x, d + y, e + z);
  }
}
