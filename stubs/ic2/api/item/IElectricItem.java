package ic2.api.item;

import unnamed.wm;

/** Stand-in for IC2's electric item. */
public interface IElectricItem
{
  boolean canProvideEnergy(wm stack);

  int getMaxCharge(wm stack);

  int getTier(wm stack);

  int getTransferLimit(wm stack);
}
