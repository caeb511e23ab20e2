package net.minecraftforge.common;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Forge's config file, as plain text: each entry is a "# comment" line followed by
 * "category.key=value".
 */
public class Configuration
{
  public static final String CATEGORY_GENERAL = "general";

  private final File file;
  private final Map<String, Property> entries = new LinkedHashMap<String, Property>();
  private boolean changed;

  public Configuration(File file)
  {
    this.file = file;
  }

  public void load() throws IOException
  {
    if (!file.exists())
    {
      return;
    }
    for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8))
    {
      int split = line.indexOf('=');
      if (!line.startsWith("#") && split > 0)
      {
        entries.put(line.substring(0, split).trim(), new Property(line.substring(split + 1).trim(), null, true));
      }
    }
  }

  public Property get(String category, String key, boolean defaultValue, String comment)
  {
    return get(category, key, String.valueOf(defaultValue), comment);
  }

  public Property get(String category, String key, double defaultValue, String comment)
  {
    return get(category, key, String.valueOf(defaultValue), comment);
  }

  public Property getBlock(String key, int defaultId, String comment)
  {
    // Returns the default id as it is; Forge's getBlock searches for a free block id when the
    // default one is taken.
    return get("block", key, String.valueOf(defaultId), comment);
  }

  public Property getItem(String key, int defaultId, String comment)
  {
    return get("item", key, String.valueOf(defaultId), comment);
  }

  /** The entry, added with its default when the file lacks it. */
  private Property get(String category, String key, String defaultValue, String comment)
  {
    Property property = entries.get(category + "." + key);
    if (property == null)
    {
      property = new Property(defaultValue, comment, false);
      entries.put(category + "." + key, property);
      changed = true;
    }
    property.comment = comment;
    return property;
  }

  /** Whether entries were added since the file was read. */
  public boolean hasChanged()
  {
    return changed;
  }

  public void save()
  {
    List<String> lines = new ArrayList<String>();
    for (Map.Entry<String, Property> entry : entries.entrySet())
    {
      if (entry.getValue().comment != null)
      {
        lines.add("# " + entry.getValue().comment);
      }
      lines.add(entry.getKey() + "=" + entry.getValue().value);
    }
    try
    {
      file.getParentFile().mkdirs();
      Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
    }
    catch (IOException e)
    {
      throw new RuntimeException(e);
    }
  }
}
