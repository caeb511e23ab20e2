package codechicken.nei;

import java.util.ArrayList;
import java.util.List;

import unnamed.apa;
import unnamed.wk;

/** Stand-in for NEI's item range: each entry is an id and its first and last damage (-1 for all). */
public class MultiItemRange
{
  public final List<int[]> ranges = new ArrayList<int[]>();

  public MultiItemRange add(int id, int damageStart, int damageEnd)
  {
    ranges.add(new int[] {id, damageStart, damageEnd});
    return this;
  }

  public MultiItemRange add(apa block, int damageStart, int damageEnd)
  {
    return add(block.cz, damageStart, damageEnd);
  }

  public MultiItemRange add(wk item, int damageStart, int damageEnd)
  {
    return add(item.cp, damageStart, damageEnd);
  }

  public MultiItemRange add(wk item)
  {
    return add(item.cp, -1, -1);
  }
}
