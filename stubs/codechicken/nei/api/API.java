package codechicken.nei.api;

import codechicken.nei.MultiItemRange;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for NEI's API: it keeps each named range. */
public class API
{
  public static final Map<String, MultiItemRange> setRanges = new LinkedHashMap<String, MultiItemRange>();

  public static void addSetRange(String name, MultiItemRange range)
  {
    setRanges.put(name, range);
  }
}
