package unnamed;

/** Stand-in for the game's particle: bh bi bj its colour, bk its scale, bl its texture index. */
public class bex extends mp
{
  public float bh = 1.0F;
  public float bi = 1.0F;
  public float bj = 1.0F;
  public float bk = 1.0F;
  public int bl;

  public bex(aab world, double x, double y, double z, double motionX, double motionY, double motionZ)
  {
    super(world);
    setPosition(x, y, z);
    this.x = motionX;
    this.y = motionY;
    this.z = motionZ;
  }
}
