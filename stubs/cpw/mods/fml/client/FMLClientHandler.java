package cpw.mods.fml.client;

import net.minecraft.client.Minecraft;

/** Stand-in for the mod loader's client handler. */
public class FMLClientHandler
{
  private static final FMLClientHandler INSTANCE = new FMLClientHandler();
  /**
   * FML returns the running game's client rather than a new object made here.
   */
  private final Minecraft client = new Minecraft();

  public static FMLClientHandler instance()
  {
    return INSTANCE;
  }

  public Minecraft getClient()
  {
    return client;
  }
}
