package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the game's block, with the Forge hooks the charge pads use: r holds every block by
 * id, cz is its id. The world calls the hooks; each default does what a plain block does.
 */
public class apa
{
  public static final apa[] r = new apa[4096];
  public static final apa aO = new apa(70);

  public final int cz;

  public apa(int id)
  {
    // An id already in use is silently replaced here; the game's block throws instead.
    this.cz = id;
    r[id] = this;
  }

  public apa a(ve tab)
  {
    // The tab is ignored here; the game's block stores it.
    return this;
  }

  /** The block's collision box at that position. */
  public aqx b(aab world, int x, int y, int z)
  {
    return aqx.a(x, y, z, x + 1, y + 1, z + 1);
  }

  /** Hardness at that position. */
  public float l(aab world, int x, int y, int z)
  {
    return 1.0F;
  }

  /** Metadata of the item the block drops. */
  public int b(int meta)
  {
    return 0;
  }

  /** Creative list entries. */
  public void a(int id, ve tab, List list)
  {
    list.add(new wm(this, 1, 0));
  }

  public void a(ly iconRegister)
  {
  }

  /** The icon of a face (0 bottom, 1 top, 2 to 5 sides). */
  public lx a(int side, int meta)
  {
    // Always null here; the game's block returns its registered icon.
    return null;
  }

  /** Right-click; true when handled. */
  public boolean a(aab world, int x, int y, int z, sq player, int side, float hitX, float hitY, float hitZ)
  {
    return false;
  }

  /** An entity stands in the block. */
  public void a(aab world, int x, int y, int z, mp entity)
  {
  }

  /** An entity lands on the block after falling that far. */
  public void a(aab world, int x, int y, int z, mp entity, float fallDistance)
  {
  }

  /** A scheduled tick. */
  public void a(aab world, int x, int y, int z, Random random)
  {
  }

  /** The client's random display tick. */
  public void b(aab world, int x, int y, int z, Random random)
  {
  }

  /** The block is being replaced; its tile entity is still there. */
  public void a(aab world, int x, int y, int z, int id, int meta)
  {
  }

  public boolean hasTileEntity(int meta)
  {
    return false;
  }

  public aqp createTileEntity(aab world, int meta)
  {
    return null;
  }

  public ArrayList<wm> getBlockDropped(aab world, int x, int y, int z, int meta, int fortune)
  {
    ArrayList<wm> drops = new ArrayList<wm>();
    drops.add(new wm(this, 1, b(meta)));
    return drops;
  }

  public boolean removeBlockByPlayer(aab world, sq player, int x, int y, int z)
  {
    return world.f(x, y, z, 0, 0, 3);
  }
}
