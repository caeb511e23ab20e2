package cpw.mods.fml.common;

import cpw.mods.fml.relauncher.Side;

/** Stand-in for the mod loader's handler: code on the thread named "Client thread" runs client side. */
public class FMLCommonHandler
{
  private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();

  public static FMLCommonHandler instance()
  {
    return INSTANCE;
  }

  public Side getEffectiveSide()
  {
    return "Client thread".equals(Thread.currentThread().getName()) ? Side.CLIENT : Side.SERVER;
  }
}
