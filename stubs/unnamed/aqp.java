package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the game's tile entity: k its world, l m n its position. */
public class aqp
{
  private static final Map<Class, String> ids = new HashMap<Class, String>();

  public aab k;
  public int l;
  public int m;
  public int n;
  private boolean invalid;

  /** Maps a tile class to the id it saves under. */
  public static void a(Class type, String id)
  {
    ids.put(type, id);
  }

  public void a(bs tag)
  {
    l = tag.e("x");
    m = tag.e("y");
    n = tag.e("z");
  }

  public void b(bs tag)
  {
    String id = ids.get(getClass());
    if (id == null)
    {
      throw new RuntimeException(getClass() + " is missing a mapping!");
    }
    tag.a("id", id);
    tag.a("x", l);
    tag.a("y", m);
    tag.a("z", n);
  }

  /** A world tick. */
  public void h()
  {
  }

  public void k_()
  {
  }

  public boolean r()
  {
    return invalid;
  }

  public void s()
  {
    invalid = false;
  }

  public void w_()
  {
    invalid = true;
  }

  public void onChunkUnload()
  {
  }

  public boolean canUpdate()
  {
    return true;
  }

  /** Whether the tile has debug text. */
  public boolean v()
  {
    return false;
  }

  public String w()
  {
    return "";
  }
}
