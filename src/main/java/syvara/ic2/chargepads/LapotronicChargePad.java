/*
 * HV pad that keeps BaseChargePad's charging and particle count, and changes only the particle
 * type, the burst speed and the cyan-based colour.
 */
package syvara.ic2.chargepads;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

public class LapotronicChargePad extends BaseChargePad
{
  public LapotronicChargePad()
  {
    super(ChargePadTier.HV);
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

  @Override
  @SideOnly(Side.CLIENT)
  protected float[] getParticleColor(Random rand)
  {
    // red when damaging, pale pink when draining, random cyan otherwise
    float r = (this.damageUpgrade || this.drainUpgrade) ? 1.0F : 0.0F;
    float gb = this.damageUpgrade ? 0.0F : 0.6F;

    // Damaging gives (1, 0 to 0.4, 0 to 0.4), draining gives (1, 0.6 to 1.0, 0.6 to 1.0), and
    // otherwise (0, 0.6 to 1.0, 0.6 to 1.0).
    return new float[]{
      r,
      gb + 0.4F * rand.nextFloat(),
      gb + 0.4F * rand.nextFloat()
    };
  }
}
