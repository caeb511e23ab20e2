package cpw.mods.fml.common;

import java.util.logging.Logger;

/** Stand-in for the mod loader's log. */
public class FMLLog
{
  public static Logger getLogger()
  {
    return Logger.getLogger("ForgeModLoader");
  }
}
