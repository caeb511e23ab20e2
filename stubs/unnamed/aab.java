package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the game's world: block ids and metadata, tile entities, entities, scheduled block
 * ticks and explosions. I is true on a client world, s is its random source.
 */
public class aab
{
  private static final int[] MIN_FACE = {4, 0, 2};
  private static final int[] MAX_FACE = {5, 1, 3};

  public final boolean I;
  public final Random s = new Random();
  /** Each entry is x, y, z, id, meta. */
  private final Map<List<Integer>, int[]> blocks = new LinkedHashMap<List<Integer>, int[]>();
  private final Map<List<Integer>, aqp> tiles = new LinkedHashMap<List<Integer>, aqp>();
  /** Each entry is x, y, z, id, ticks left. */
  private final List<int[]> scheduled = new ArrayList<int[]>();
  public final List<mp> entities = new ArrayList<mp>();
  /** Each entry is x, y, z, power. */
  public final List<double[]> explosions = new ArrayList<double[]>();
  private final als provider = new als();

  public aab(boolean remote)
  {
    this.I = remote;
  }

  private static List<Integer> key(int x, int y, int z)
  {
    return Arrays.asList(x, y, z);
  }

  public int a(int x, int y, int z)
  {
    int[] block = blocks.get(key(x, y, z));
    return block == null ? 0 : block[3];
  }

  public int h(int x, int y, int z)
  {
    int[] block = blocks.get(key(x, y, z));
    return block == null ? 0 : block[4];
  }

  public aqp r(int x, int y, int z)
  {
    return tiles.get(key(x, y, z));
  }

  public als M()
  {
    return provider;
  }

  /** Sets a block; the old one is told first, and a block with a tile entity gets a fresh one. */
  public boolean f(int x, int y, int z, int id, int meta, int flags)
  {
    // The flags are ignored here, so neighbours are never told; in the game they choose neighbour
    // updates and client syncing.
    List<Integer> key = key(x, y, z);
    int[] old = blocks.get(key);
    if (old != null)
    {
      apa.r[old[3]].a(this, x, y, z, old[3], old[4]);
    }
    aqp oldTile = tiles.remove(key);
    if (oldTile != null)
    {
      oldTile.w_();
    }
    if (id == 0)
    {
      blocks.remove(key);
      return true;
    }
    blocks.put(key, new int[] {x, y, z, id, meta});
    apa block = apa.r[id];
    if (block.hasTileEntity(meta))
    {
      aqp tile = block.createTileEntity(this, meta);
      tile.k = this;
      tile.l = x;
      tile.m = y;
      tile.n = z;
      tiles.put(key, tile);
      tile.s();
    }
    return true;
  }

  /** Sets the metadata of a block that is there. */
  public boolean b(int x, int y, int z, int meta, int flags)
  {
    // The flags are ignored here as well.
    int[] block = blocks.get(key(x, y, z));
    if (block == null)
    {
      return false;
    }
    block[4] = meta;
    return true;
  }

  /** Tells the neighbours of a change; none of the stand-in's blocks react. */
  public void f(int x, int y, int z, int id)
  {
  }

  public void a(int x, int y, int z, int id, int delay)
  {
    scheduled.add(new int[] {x, y, z, id, delay});
  }

  public boolean d(mp entity)
  {
    entity.q = this;
    return entities.add(entity);
  }

  public List a(Class type, aqx box)
  {
    List found = new ArrayList();
    for (mp entity : entities)
    {
      if (type.isInstance(entity) && entity.boundingBox().a(box))
      {
        found.add(entity);
      }
    }
    return found;
  }

  public void a(mp entity, double x, double y, double z, float power, boolean smoke)
  {
    // Only records the blast; unlike the game, no block or entity is harmed.
    explosions.add(new double[] {x, y, z, power});
  }

  /** The first block face the segment hits, or null. */
  public ara a(arc start, arc end)
  {
    double[] from = {start.c, start.d, start.e};
    double[] dir = {end.c - start.c, end.d - start.d, end.e - start.e};
    ara hit = null;
    double nearest = Double.MAX_VALUE;
    for (int[] block : blocks.values())
    {
      aqx box = apa.r[block[3]].b(this, block[0], block[1], block[2]);
      double[] min = {box.a, box.b, box.c};
      double[] max = {box.d, box.e, box.f};
      double enter = 0;
      double exit = 1;
      int side = -1;
      for (int axis = 0; axis < 3; axis++)
      {
        if (dir[axis] == 0)
        {
          exit = from[axis] < min[axis] || from[axis] > max[axis] ? -1 : exit;
          continue;
        }
        double t1 = (min[axis] - from[axis]) / dir[axis];
        double t2 = (max[axis] - from[axis]) / dir[axis];
        if (Math.min(t1, t2) > enter)
        {
          enter = Math.min(t1, t2);
          side = dir[axis] > 0 ? MIN_FACE[axis] : MAX_FACE[axis];
        }
        exit = Math.min(exit, Math.max(t1, t2));
      }
      if (side >= 0 && enter <= exit && enter < nearest)
      {
        nearest = enter;
        hit = new ara(block[0], block[1], block[2], side);
      }
    }
    return hit;
  }

  /**
   * One game tick: tiles that update, the block each entity stands in (a landing first), the
   * scheduled block ticks that are due and, on a client, the random display ticks.
   */
  public void tick()
  {
    for (aqp tile : new ArrayList<aqp>(tiles.values()))
    {
      if (!tile.r() && tile.canUpdate())
      {
        tile.h();
      }
    }
    for (mp entity : new ArrayList<mp>(entities))
    {
      int x = kx.f(entity.u), y = kx.f(entity.v), z = kx.f(entity.w);
      apa block = apa.r[a(x, y, z)];
      if (block != null)
      {
        if (entity.T > 0)
        {
          block.a(this, x, y, z, entity, entity.T);
          entity.T = 0;
        }
        block.a(this, x, y, z, entity);
      }
    }
    List<int[]> due = new ArrayList<int[]>();
    for (Iterator<int[]> it = scheduled.iterator(); it.hasNext(); )
    {
      int[] entry = it.next();
      if (--entry[4] <= 0)
      {
        due.add(entry);
        it.remove();
      }
    }
    for (int[] entry : due)
    {
      if (a(entry[0], entry[1], entry[2]) == entry[3])
      {
        apa.r[entry[3]].a(this, entry[0], entry[1], entry[2], s);
      }
    }
    if (I)
    {
      for (int[] block : new ArrayList<int[]>(blocks.values()))
      {
        apa.r[block[3]].b(this, block[0], block[1], block[2], s);
      }
    }
  }

  /** A player breaks the block: the block removes itself, then its drops are spawned. */
  public boolean breakBlock(sq player, int x, int y, int z)
  {
    int meta = h(x, y, z);
    apa block = apa.r[a(x, y, z)];
    if (block == null || !block.removeBlockByPlayer(this, player, x, y, z))
    {
      return false;
    }
    for (wm drop : block.getBlockDropped(this, x, y, z, meta, 0))
    {
      d(new rh(this, x + 0.5D, y + 0.5D, z + 0.5D, drop));
    }
    return true;
  }
}
