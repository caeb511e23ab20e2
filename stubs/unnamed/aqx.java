package unnamed;

/** Stand-in for the game's axis-aligned bounding box. */
public class aqx
{
  public final double a;
  public final double b;
  public final double c;
  public final double d;
  public final double e;
  public final double f;

  private aqx(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
  {
    a = minX;
    b = minY;
    c = minZ;
    d = maxX;
    e = maxY;
    f = maxZ;
  }

  public static aqx a(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
  {
    return new aqx(minX, minY, minZ, maxX, maxY, maxZ);
  }

  /** Grows the box by the given amounts on both sides of each axis. */
  public aqx b(double x, double y, double z)
  {
    // Gives a new box here; the game's expand changes this box and returns it.
    return new aqx(a - x, b - y, c - z, d + x, e + y, f + z);
  }

  public boolean a(aqx other)
  {
    return other.d > a && other.a < d && other.e > b && other.b < e && other.f > c && other.c < f;
  }
}
