package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the mod loader's language registry. */
public class LanguageRegistry
{
  private static final LanguageRegistry INSTANCE = new LanguageRegistry();
  private final Map<String, String> strings = new HashMap<String, String>();

  public static LanguageRegistry instance()
  {
    return INSTANCE;
  }

  public void addStringLocalization(String key, String lang, String value)
  {
    strings.put(lang + ":" + key, value);
  }

  /**
   * A missing key gives null in this stub, where the real registry gives an empty string.
   */
  public String getStringLocalization(String key, String lang)
  {
    return strings.get(lang + ":" + key);
  }
}
