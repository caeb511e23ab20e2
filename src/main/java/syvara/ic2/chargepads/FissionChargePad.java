/*
 * EV pad that adds uranium cells to the inherited charging. Cells come from the stack returned by
 * a(0). Each fuelled call to chargeFromBattery adds the cell's energy to batteryBuffer and
 * advances or replaces the cell, then waits out a 20-call cooldown. The same stack decides
 * isNuclear and getExplosionPower.
 */
package syvara.ic2.chargepads;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.Random;

import unnamed.wm;

public class FissionChargePad extends BaseChargePad
{
  /**
   * Number of chargeFromBattery calls left before another cell may be burned; 0 means ready.
   */
  private int cooldown = 0;

  public FissionChargePad()
  {
    super(ChargePadTier.EV);
  }

  @Override
  protected boolean chargeFromBattery()
  {
    boolean retval = super.chargeFromBattery();

    if (cooldown > 0)
    {
      cooldown--;
    }
    final int emptySpace = getMaxStorage() - this.storage;

    if (cooldown == 0 && emptySpace > 0)
    {
      wm stack = this.a(0);

      // An empty or non-uranium stack gives 0 and is skipped. With the fallback value 5, a single
      // cell gives 1*5*20 = 100 and a quad cell 12*5*20 = 1200.
      final int chargeValue = ReactorCells.getEnergyValue(stack) * 20;
      // only uranium cells give energy
      if (chargeValue > 0)
      {
        // 20 tick cooldown
        cooldown = 20;

        // next slot up or rollover
        if ((stack.k() + 1) < stack.l())
        {
          // While k()+1 is below l(), the stack is kept and its b value advanced. At the last step
          // the stack is swapped for rollDepletedCell's result, which is null two times in three.
          stack.b(stack.k() + 1);
        }
        else
        {
          // cell used up, may leave a depleted cell behind
          a(0, ReactorCells.rollDepletedCell(stack));
        }

        // An empty buffer restarts its tracking: for 100, element 1 becomes 100 and element 2
        // becomes 5, and then element 0 becomes 100.
        if (this.batteryBuffer[0] == 0)
        {
          this.batteryBuffer[1] = chargeValue;
          this.batteryBuffer[2] = chargeValue / 20;
        }
        this.batteryBuffer[0] += chargeValue;

        // keep the peak buffered amount as the buffer maximum
        if (this.batteryBuffer[0] > this.batteryBuffer[1])
        {
          this.batteryBuffer[1] = this.batteryBuffer[0];
        }
      }
    }

    return retval;
  }

  @Override
  public boolean isNuclear()
  {
    return ReactorCells.isUraniumCell(a(0));
  }

  @Override
  public float getExplosionPower()
  {
    // Gives 12, 14 or 18 for single, dual or quad cells, and 0 without a uranium cell.
    return ReactorCells.getUraniumOutput(a(0));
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
    return new double[] {0.0D, 7.6D, 0.0D};
  }

  @Override
  @SideOnly(Side.CLIENT)
  protected float[] getParticleColor(Random rand)
  {
    // yellow
    float r = 251.0F / 256.0F;
    float g = 214.0F / 256.0F;
    float b = 35.0F / 256.0F;

    // darker when draining
    if (drainUpgrade)
    {
      g /= 2.0F;
      b /= 2.0F;
    }

    // fixed red and green when damaging, random red level otherwise
    if (damageUpgrade)
    {
      // Green still gets the random 0.6 to 1.0 factor in the returned array, so only red is fixed
      // here.
      r = 0.4F;
      g = 0.4F;
    }
    else
    {
      r *= 0.6F + 0.4F * rand.nextFloat();
    }

    return new float[] {
            r,
            g * (0.6F + 0.4F * rand.nextFloat()),
            b * (0.6F + 0.4F * rand.nextFloat())
    };
  }
}
