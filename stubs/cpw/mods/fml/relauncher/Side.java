package cpw.mods.fml.relauncher;

/** Stand-in for the mod loader's side. */
public enum Side
{
  CLIENT, SERVER;

  public boolean isClient()
  {
    return this == CLIENT;
  }
}
