package cpw.mods.fml.common;

/** Stand-in for the mod loader's mod metadata. */
public class ModMetadata
{
  public String version;
}
