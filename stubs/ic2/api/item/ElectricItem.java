package ic2.api.item;

import unnamed.bs;
import unnamed.wm;

/**
 * Stand-in for IC2's electric item manager. The charge is kept in the stack's tag, bounded by the
 * item's max charge, its tier and, unless ignoreTransferLimit, its transfer limit.
 */
public class ElectricItem
{
  public static final ElectricItem manager = new ElectricItem();

  /** Returns the energy taken by the item. */
  public int charge(wm stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate)
  {
    // Stacks of more than one item are charged here, unlike IC2's manager, which returns 0 for
    // them; discharge below does the same.
    IElectricItem item = electric(stack, tier);
    if (item == null)
    {
      return 0;
    }
    int charge = getCharge(stack);
    int moved = Math.max(0, Math.min(limit(stack, item, amount, ignoreTransferLimit), item.getMaxCharge(stack) - charge));
    if (!simulate)
    {
      setCharge(stack, charge + moved);
    }
    return moved;
  }

  /** Returns the energy given by the item. */
  public int discharge(wm stack, int amount, int tier, boolean ignoreTransferLimit, boolean simulate)
  {
    IElectricItem item = electric(stack, tier);
    if (item == null || !item.canProvideEnergy(stack))
    {
      return 0;
    }
    int charge = getCharge(stack);
    int moved = Math.max(0, Math.min(limit(stack, item, amount, ignoreTransferLimit), charge));
    if (!simulate)
    {
      setCharge(stack, charge - moved);
    }
    return moved;
  }

  public int getCharge(wm stack)
  {
    return stack.p() ? stack.q().e("charge") : 0;
  }

  private static IElectricItem electric(wm stack, int tier)
  {
    if (stack == null || !(stack.b() instanceof IElectricItem))
    {
      return null;
    }
    IElectricItem item = (IElectricItem) stack.b();
    return item.getTier(stack) > tier ? null : item;
  }

  private static int limit(wm stack, IElectricItem item, int amount, boolean ignoreTransferLimit)
  {
    return ignoreTransferLimit ? amount : Math.min(amount, item.getTransferLimit(stack));
  }

  private static void setCharge(wm stack, int charge)
  {
    if (!stack.p())
    {
      stack.d(new bs());
    }
    stack.q().a("charge", charge);
  }
}
