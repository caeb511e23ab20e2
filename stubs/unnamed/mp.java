package unnamed;

/**
 * Stand-in for the game's entity: q its world, u v w its position (v at its feet), x y z its
 * motion, T its fall distance, N its eye offset.
 */
public class mp
{
  public aab q;
  public double u;
  public double v;
  public double w;
  public double x;
  public double y;
  public double z;
  public float N;
  public float T;
  /**
   * Both are 0.25 here; the game's entity starts 0.6 wide and 1.8 tall.
   */
  protected float width = 0.25F;
  protected float height = 0.25F;

  public mp(aab world)
  {
    this.q = world;
  }

  public void setPosition(double x, double y, double z)
  {
    u = x;
    v = y;
    w = z;
  }

  public aqx boundingBox()
  {
    return aqx.a(u - width / 2, v, w - width / 2, u + width / 2, v + height, w + width / 2);
  }
}
