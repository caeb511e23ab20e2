package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the game's NBT compound tag. */
public class bs extends ce
{
  private final Map<String, Object> values = new LinkedHashMap<String, Object>();

  public void a(String key, int value)
  {
    values.put(key, value);
  }

  public void a(String key, byte value)
  {
    values.put(key, value);
  }

  public void a(String key, String value)
  {
    values.put(key, value);
  }

  public void a(String key, ce tag)
  {
    values.put(key, tag);
  }

  public int e(String key)
  {
    Object value = values.get(key);
    return value instanceof Number ? ((Number) value).intValue() : 0;
  }

  public byte c(String key)
  {
    return (byte) e(key);
  }

  public String i(String key)
  {
    Object value = values.get(key);
    return value instanceof String ? (String) value : "";
  }

  /** The compound under key, or null. */
  public bs l(String key)
  {
    // A missing key gives null here; the game gives a new empty compound.
    Object value = values.get(key);
    return value instanceof bs ? (bs) value : null;
  }

  public ca m(String key)
  {
    Object value = values.get(key);
    return value instanceof ca ? (ca) value : new ca();
  }

  @Override
  public ce b()
  {
    bs copy = new bs();
    for (Map.Entry<String, Object> entry : values.entrySet())
    {
      Object value = entry.getValue();
      copy.values.put(entry.getKey(), value instanceof ce ? ((ce) value).b() : value);
    }
    return copy;
  }
}
