package syvara.ic2.chargepads;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import ic2.api.item.ElectricItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import unnamed.jc;
import unnamed.ng;
import unnamed.sq;
import unnamed.wm;

/**
 * LV pad. It holds the charging logic that the higher tiers inherit.
 */
public class BaseChargePad extends AbstractChargePad
{
  public BaseChargePad()
  {
    this(ChargePadTier.LV);
  }

  protected BaseChargePad(ChargePadTier tier)
  {
    super(tier);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void emitEnergy()
  {
    List entities = getEntitiesInArea(ng.class);
    // With no entities in range, no energy is spent and the active state is left unchanged.
    if (entities.size() == 0)
    {
      return;
    }

    ArrayList stacks = new ArrayList();

    // The budget is the per-operation energy, capped at what is stored.
    int powerSpent = Math.min(storage, getOperatingEnergy());
    // Each efficiency level cuts cost by 0.5%, compounded. At level 4, 0.995^4 ≈ 0.980, so 100 EU
    // costs ceil(98.0) = 99. In damage mode the whole budget is deducted, whatever the effect did.
    double modifier = Math.pow(LOSS_FACTOR, efficiencyUpgrade);
    // damaging upgrade, do that instead of charging
    if (ChargePadsMod.allowEmitterUpgrade && damageUpgrade)
    {
      // shock entities
      applyEffectToEntities(powerSpent, tier, entities);

      // deplete battery
      this.storage -= (int) Math.ceil(powerSpent * modifier);
      return;
    }

    for (Iterator i = entities.iterator(); i.hasNext(); )
    {
      Object obj = i.next();
      if (!(obj instanceof jc))
      {
        continue;
      }

      // armour priority upgrade: armour first, held slots last
      // normal mode: held slots first, armour last
      if (armourPriorityUpgrade)
      {
        // The second slot group is scanned only when the first added nothing, so one entity
        // contributes from a single group per call.
        int before = stacks.size();

        addArmourSlots((jc) obj, stacks);

        // check for changed list size
        if (stacks.size() == before)
        {
          addSlotRange((jc) obj, stacks);
        }
      }
      else  // normal mode
      {
        int before = stacks.size();

        addSlotRange((jc) obj, stacks);
        // check for changed list size
        if (stacks.size() == before)
        {
          addArmourSlots((jc) obj, stacks);
        }
      }
    }

    // no items or they are fully charged
    if (stacks.isEmpty())
    {
      // This is also reached when entities are present but none holds a chargeable item. The pad
      // is still marked active.
      setActive(true);
      return;
    }

    // equal split of energy between items
    int count = stacks.size();

    // Each item's share is the remaining budget over the remaining item count, using integer
    // division. Energy one item refuses passes to the next. Example: 90 over 3 items gives a share
    // of 30. If the first item takes 10, the next two get 80 / 2 = 40 each.
    for (Iterator i = stacks.iterator(); i.hasNext(); )
    {
      wm stack = (wm) i.next();

      int transfer = (int) Math.ceil(powerSpent / count--);

      int used = 0;
      // recharging by default, discharging if upgraded
      if (ChargePadsMod.allowEmitterUpgrade && drainUpgrade)
      {
        used = ElectricItem.manager.discharge(stack, transfer, tier, true, false);
      }
      else
      {
        used = ElectricItem.manager.charge(stack, transfer, tier, true, false);
      }

      if (used > 0)
      {
        // Storage and the remaining budget both drop by the efficiency-scaled cost, not by the raw
        // amount moved.
        int energyUsed = (int) Math.ceil(used * modifier);
        this.storage -= energyUsed;
        powerSpent -= energyUsed;
      }
    }
  }

  /**
   * Add the entity's armour slots to the manager's charge.
   * @param entity  the entity to work on
   * @param stacks  the list to update
   */
  @SuppressWarnings("unchecked")
  private void addArmourSlots(final jc entity, final ArrayList stacks)
  {
    // Every entry for which chargeItem is true is added, in index order.
    for (int index = 0; index < ((sq) entity).bK.b.length; index++)
    {
      wm stack = ((sq) entity).bK.b[index];
      if (chargeItem(stack))
      {
        stacks.add(stack);
      }
    }
  }

  /**
   * Add player's held slot, or adjacent slots (if proximity upgrade installed) to charge manager.
   * With the wideband upgrade and no proximity upgrade, the player's entire hotbar is added.
   *
   * @param entity       the entity getting charged
   * @param stacks  the list to update
   */
  @SuppressWarnings("unchecked")
  private void addSlotRange(final jc entity, final ArrayList stacks)
  {
    // default to held item only
    int start = ((sq) entity).bK.c;
    // The range starts as the single selected index. Unless wideband applies, a selected index
    // outside 0..8 yields no slots.
    int end = start;

    // modify upward and down if proximity is selected
    if (proximityUpgrade)
    {
      // Proximity clamps to 0..8, so index 0 scans 0..1 and index 8 scans 7..8. Proximity takes
      // precedence over wideband.
      start = Math.max(0, start - 1);
      end = Math.min(8, end + 1);
    }

    // otherwise full hotbar if wideband is installed
    else if (wideBandUpgrade)
    {
      start = 0;
      end = 8;
    }

    // if there is a range to check
    if (start >= 0 && end <= 8)
    {
      // collect chargeable hotbar items
      for (int index = start; index <= end; index++)
      {
        wm stack = ((sq) entity).bK.a[index];
        if (chargeItem(stack))
        {
          stacks.add(stack);
        }
      }
    }
  }

  @Override
  @SideOnly(Side.CLIENT)
  protected int getParticleCount(Random rand)
  {
    // little extra "zip" on these guys
    return 6;
  }

  @Override
  @SideOnly(Side.CLIENT)
  protected int getParticleType()
  {
    return 5;
  }

  @Override
  @SideOnly(Side.CLIENT)
  protected double[] getParticleVelocity(Random rand)
  {
    // upward burst
    return new double[]{0.0D, 3.0D, 0.0D};
  }

  @Override
  @SideOnly(Side.CLIENT)
  protected float[] getParticleColor(Random rand)
  {
    // red when damaging, orange when draining, random green otherwise
    float r = (this.damageUpgrade || this.drainUpgrade) ? 1.0F : 0.0F;
    // Blue is always 0, so draining shows orange to yellow and damaging shows red.
    float gb = this.damageUpgrade ? 0.0F : 0.6F;

    return new float[]{
      r,
      gb + 0.4F * rand.nextFloat(),
      0.0F
    };
  }

  @Override
  protected double getScanRange()
  {
    // default detection range
    return 0.5D;
  }
}
