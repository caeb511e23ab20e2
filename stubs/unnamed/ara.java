package unnamed;

/** Stand-in for the game's ray trace hit: the block and the face (0 down, 1 up, 2 to 5 sides). */
public class ara
{
  public final int b;
  public final int c;
  public final int d;
  public final int e;

  public ara(int x, int y, int z, int side)
  {
    this.b = x;
    this.c = y;
    this.d = z;
    this.e = side;
  }
}
