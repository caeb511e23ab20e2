package unnamed;

/** Stand-in for the game's item form of a block: its id is the block's. */
public class xn extends wk
{
  private static final int[][] OFFSETS = {{0, -1, 0}, {0, 1, 0}, {0, 0, -1}, {0, 0, 1}, {-1, 0, 0}, {1, 0, 0}};

  public xn(int id)
  {
    super(id);
  }

  /** The block metadata placed for an item damage value. */
  public int a(int damage)
  {
    return 0;
  }

  /** Used on a block face: places the block beside it. */
  public boolean a(wm stack, sq player, aab world, int x, int y, int z, int side, float hitX, float hitY, float hitZ)
  {
    // Places the block with none of the game's checks on stack size or free space.
    int[] offset = OFFSETS[side];
    world.f(x + offset[0], y + offset[1], z + offset[2], cp, a(stack.k()), 3);
    stack.a--;
    return true;
  }
}
