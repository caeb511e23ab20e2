package unnamed;

import cpw.mods.fml.common.network.IGuiHandler;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.client.FMLClientHandler;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's player: inventory, capabilities, chat, look and the open GUI. */
public class sq extends ng implements jc
{
  public final so bK = new so();
  public final sp ce = new sp();
  public final List<String> chat = new ArrayList<String>();
  /** The open container on a server world. */
  public Object openContainer;
  public float yaw;
  public float pitch;

  public sq(aab world)
  {
    super(world);
  }

  public void a(String message)
  {
    chat.add(message);
  }

  public double e(double x, double y, double z)
  {
    return (u - x) * (u - x) + (v - y) * (v - y) + (w - z) * (w - z);
  }

  /** The look direction. */
  public arc i(float partialTicks)
  {
    // Partial ticks are ignored here; the game blends in the previous rotation when they are below
    // one.
    double yawRad = Math.toRadians(yaw);
    double pitchRad = Math.toRadians(pitch);
    return arc.a(-Math.sin(yawRad) * Math.cos(pitchRad), -Math.sin(pitchRad), Math.cos(yawRad) * Math.cos(pitchRad));
  }

  /** Opens the mod's GUI: the server element on a server world, the client element on a client world. */
  public void openGui(Object mod, int id, aab world, int x, int y, int z)
  {
    IGuiHandler handler = NetworkRegistry.instance().getGuiHandler(mod);
    if (world.I)
    {
      FMLClientHandler.instance().getClient().s = handler.getClientGuiElement(id, this, world, x, y, z);
    }
    else
    {
      openContainer = handler.getServerGuiElement(id, this, world, x, y, z);
    }
  }
}
