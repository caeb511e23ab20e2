package unnamed;

/** Stand-in for the game's icon register (kind "blocks" or "items"); a missing texture fails. */
public class ly
{
  private final String kind;

  public ly(String kind)
  {
    this.kind = kind;
  }

  /** Registers "domain:name", found at /mods/domain/textures/kind/name.png. */
  public lx a(String name)
  {
    String[] parts = name.split(":", 2);
    String path = "/mods/" + parts[0] + "/textures/" + kind + "/" + parts[1] + ".png";
    if (ly.class.getResource(path) == null)
    {
      throw new IllegalStateException("Missing texture " + path);
    }
    return new lx(name);
  }
}
