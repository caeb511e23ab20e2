package net.minecraftforge.common;

/** Stand-in for Forge's config entry. */
public class Property
{
  String value;
  String comment;
  private final boolean read;

  Property(String value, String comment, boolean read)
  {
    this.value = value;
    this.comment = comment;
    this.read = read;
  }

  /** Whether the entry came from the file. */
  public boolean wasRead()
  {
    return read;
  }

  public int getInt(int fallback)
  {
    try
    {
      return Integer.parseInt(value);
    }
    catch (NumberFormatException e)
    {
      return fallback;
    }
  }

  public double getDouble(double fallback)
  {
    try
    {
      return Double.parseDouble(value);
    }
    catch (NumberFormatException e)
    {
      return fallback;
    }
  }

  public boolean getBoolean(boolean fallback)
  {
    // Only lower-case true and false are read here; Forge's own check ignores case.
    return "true".equals(value) || ("false".equals(value) ? false : fallback);
  }
}
