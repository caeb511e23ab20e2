/*
 * MV pad that reuses BaseChargePad's charging and particle colour, but shows five particles of
 * type 14 in a faster upward burst.
 */
package syvara.ic2.chargepads;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

public class CrystalizorChargePad extends BaseChargePad
{
  public CrystalizorChargePad()
  {
    super(ChargePadTier.MV);
  }

  @Override
  @SideOnly(Side.CLIENT)
  protected int getParticleCount(Random rand)
  {
    // standard count
    return 5;
  }

  @Override
  @SideOnly(Side.CLIENT)
  protected int getParticleType()
  {
    return 14;
  }

  @Override
  @SideOnly(Side.CLIENT)
  protected double[] getParticleVelocity(Random rand)
  {
    // upward burst
    return new double[]{0.0D, 7.6D, 0.0D};
  }
}
