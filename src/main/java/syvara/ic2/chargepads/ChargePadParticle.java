/*
 * Velocity comes from the first three entries of velocity and colour from the first three of
 * colors, so both arrays need at least three values. The type is kept in bl.
 */
package syvara.ic2.chargepads;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import unnamed.aab;
import unnamed.bex;

/**
 * A spark above an active pad, with the pad's velocity, colour and texture index.
 */
@SideOnly(Side.CLIENT)
public class ChargePadParticle extends bex
{
  public ChargePadParticle(aab world, double x, double y, double z, int type, double[] velocity, float[] colors, boolean ev)
  {
    super(world, x, y, z, velocity[0], velocity[1], velocity[2]);
    this.bh = colors[0];
    this.bi = colors[1];
    this.bj = colors[2];
    this.bl = type;
    // EV pads give larger sparks
    if (ev)
    {
      // The client test expects bk to be 2.0 on a spark from an EV pad.
      this.bk *= 2.0F;
    }
  }
}
