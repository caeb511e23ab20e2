package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's NBT list tag. */
public class ca extends ce
{
  private final List<ce> tags = new ArrayList<ce>();

  public void a(ce tag)
  {
    tags.add(tag);
  }

  public int c()
  {
    return tags.size();
  }

  public ce b(int index)
  {
    return tags.get(index);
  }

  @Override
  public ce b()
  {
    ca copy = new ca();
    for (ce tag : tags)
    {
      copy.a(tag.b());
    }
    return copy;
  }
}
